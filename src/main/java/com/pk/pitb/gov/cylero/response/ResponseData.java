package com.pk.pitb.gov.cylero.response;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pk.pitb.gov.cylero.request.ServerResponse;

/**
 * A ServerResponse that also carries the reply's "data" as a Gson JsonElement.
 */
public class ResponseData extends ServerResponse {
    /**
     * Stays null when the reply has no "data" field.
     */
    @Expose
    @SerializedName("data")
    private JsonElement data;

    public JsonElement getData() {
        return data;
    }
}
