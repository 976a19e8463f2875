/*
 * Gson-mapped bank record: JSON "id" fills bankId and "name" fills bankName.
 */
package app.bank.dao;

import com.google.gson.annotations.SerializedName;

public class Bank {

    @SerializedName("id")
    public int bankId;

    @SerializedName("name")
    public String bankName;
}
