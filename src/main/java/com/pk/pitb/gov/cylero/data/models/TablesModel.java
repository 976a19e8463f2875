/*
 * Groups three lists read from one JSON object through Gson: benefits, banks and applications,
 * each bound by @SerializedName. The lists start empty, so a missing key yields an empty list, but
 * an explicit JSON null replaces the list with null.
 */
package com.pk.pitb.gov.cylero.data.models;

import com.google.gson.annotations.SerializedName;
import com.pk.pitb.gov.cylero.data.dbhelper.tableBenefits.Benefits;

import app.bank.dao.Bank;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TablesModel implements Serializable
{
    @SerializedName("benefits")
    private List<Benefits> benefits = new ArrayList<>();
    @SerializedName("banks")
    private List<Bank> banks= new ArrayList<>();

    public List<ApplicationStatus> getApplications() {
        return applications;
    }

    public void setApplications(List<ApplicationStatus> applications) {
        this.applications = applications;
    }

    /**
     * Each element is a whole ApplicationStatus, so the APPS entries sit one level deeper, inside
     * each element's own applications list.
     */
    @SerializedName("applications")
    private List<ApplicationStatus> applications= new ArrayList<>();

    public List<Benefits> getBenefits() {
        return benefits;
    }

    public void setBenefits(List<Benefits> benefits) {
        this.benefits = benefits;
    }

    public List<Bank> getBanks() {
        return banks;
    }

    public void setBanks(List<Bank> banks) {
        this.banks = banks;
    }
}
