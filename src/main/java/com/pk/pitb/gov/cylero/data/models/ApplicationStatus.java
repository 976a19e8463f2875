/*
 * Maps a JSON payload of applications through Gson: the outer object holds a list under the public
 * field applications, and each entry is an APPS object whose fields are bound to JSON keys by
 * @SerializedName. APPS is a non-static inner class, so every instance belongs to an outer
 * ApplicationStatus. Most values arrive as Strings, benefit_id and approved_amount included, while
 * the status code and application id are ints. Two observation fields stay as raw JsonObject trees
 * for later reading.
 */
package com.pk.pitb.gov.cylero.data.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ApplicationStatus
{
    /**
     * Returns the live list, not a copy; it is null if the JSON had no "applications" key, since
     * the field has no initialiser.
     */
    public ArrayList<APPS> getApplications ()
    {
        return applications;
    }

    /**
     * Stores the given reference, so later changes to the caller's list show through
     * getApplications.
     */
    public void setApplications (ArrayList<APPS> apps)
    {
        this.applications = apps;
    }
    /**
     * Public as well as reachable through the getter, so code can also read or replace it
     * directly.
     */
    public ArrayList<APPS> applications;

    /**
     * Non-static, so creating one in code needs an ApplicationStatus instance, as in outer.new
     * APPS().
     */
    public class APPS implements Serializable
    {
        public String getApplication_no() {
            return application_no;
        }

        public void setApplication_no(String application_no) {
            this.application_no = application_no;
        }

        /**
         * The only public field in APPS; the rest are private and reached through accessors.
         */
        @SerializedName("application_no")
        public String application_no;
        @SerializedName("observation_no")
        private String observation_no;
        @SerializedName("observation_type")
        private String observation_type;
        /**
         * Read as a String even when the server sends a number, since Gson's String adapter
         * accepts JSON numbers.
         */
        @SerializedName("benefit_id")
        private String benefit_id;
        @SerializedName("benefit_title_urdu")
        private String benefit_title_urdu;
        @SerializedName("benefit_title_eng")
        private String benefit_title_eng;
        @SerializedName("info_eng")
        private String info_eng;
        @SerializedName("info_urdu")
        private String info_urdu;
        @SerializedName("application_status")
        private String application_status;
        /**
         * Gson builds this inner class without running its initialisers, so an absent date reads as
         * null, not "".
         */
        @SerializedName("application_date")
        private String application_date= "";
        /**
         * As with application_date, this initialiser does not run when Gson builds the object, so
         * a missing key leaves null.
         */
        @SerializedName("inprogress_level")
        private String inprogress_level = "";
        /**
         * Text, not a number, so any arithmetic means the caller must parse it; null when absent.
         */
        @SerializedName("approved_amount")
        private String approved_amount= null;
        @SerializedName("bank_account_no")
        private String bank_account_no= null;
        @SerializedName("approval_date")
        private String approval_date= null;
        /**
         * Kept as an unparsed JsonObject tree; a JSON null or missing key leaves null, and a value
         * that is not an object, such as an array, makes deserialisation fail.
         */
        @SerializedName("worker_details_observation")
        private JsonObject worker_details_observation= null;
        @SerializedName("application_documents_observation")
        private JsonObject application_documents_observation= null;
        /**
         * Numeric status; Gson fails on text that is not a number here, and a missing key leaves
         * the int default 0.
         */
        @SerializedName("application_status_code")
        private int application_status_code= 0;
        /**
         * 0 when the key is missing, which cannot be told apart from a real id of 0.
         */
        @SerializedName("application_id")
        private int application_id= 0;

        public String getApplication_date() {
            return application_date;
        }

        public void setApplication_date(String application_date) {
            this.application_date = application_date;
        }

        public String getInprogress_level() {
            return inprogress_level;
        }

        public void setInprogress_level(String inprogress_level) {
            this.inprogress_level = inprogress_level;
        }

        /**
         * Returns the stored tree itself, so edits made through it change this object's data.
         */
        public JsonObject getApplication_documents_observation() {
            return application_documents_observation;
        }

        public void setApplication_documents_observation(JsonObject application_documents_observation) {
            this.application_documents_observation = application_documents_observation;
        }

        public int getApplication_id() {
            return application_id;
        }

        public void setApplication_id(int application_id) {
            this.application_id = application_id;
        }

        public int getApplication_status_code() {
            return application_status_code;
        }
        public void setApplication_status_code(int application_status_code) {
            this.application_status_code = application_status_code;
        }
        /**
         * Text form of the status, separate from application_status_code; nothing here keeps the
         * two consistent.
         */
        public String getApplication_status() {
            return application_status;
        }

        public void setApplication_status(String application_status) {
            this.application_status = application_status;
        }

        public String getApproval_date() {
            return approval_date;
        }

        public void setApproval_date(String approval_date) {
            this.approval_date = approval_date;
        }

        public String getApproved_amount() {
            return approved_amount;
        }

        public void setApproved_amount(String approved_amount) {
            this.approved_amount = approved_amount;
        }

        public String getBank_account_no() {
            return bank_account_no;
        }

        public void setBank_account_no(String bank_account_no) {
            this.bank_account_no = bank_account_no;
        }

        public String getBenefit_id() {
            return benefit_id;
        }

        public void setBenefit_id(String benefit_id) {
            this.benefit_id = benefit_id;
        }

        public String getBenefit_title_eng() {
            return benefit_title_eng;
        }

        public void setBenefit_title_eng(String benefit_title_eng) {
            this.benefit_title_eng = benefit_title_eng;
        }

        public String getBenefit_title_urdu() {
            return benefit_title_urdu;
        }

        public void setBenefit_title_urdu(String benefit_title_urdu) {
            this.benefit_title_urdu = benefit_title_urdu;
        }

        public String getInfo_eng() {
            return info_eng;
        }

        public void setInfo_eng(String info_eng) {
            this.info_eng = info_eng;
        }

        public String getInfo_urdu() {
            return info_urdu;
        }

        public void setInfo_urdu(String info_urdu) {
            this.info_urdu = info_urdu;
        }

        public String getObservation_no() {
            return observation_no;
        }

        public void setObservation_no(String observation_no) {
            this.observation_no = observation_no;
        }

        public String getObservation_type() {
            return observation_type;
        }

        public void setObservation_type(String observation_type) {
            this.observation_type = observation_type;
        }

        /**
         * Returns the stored tree itself; a caller must check for null before reading members.
         */
        public JsonObject getWorker_details_observation() {
            return worker_details_observation;
        }

        public void setWorker_details_observation(JsonObject worker_details_observation) {
            this.worker_details_observation = worker_details_observation;
        }
    }
}
