/*
 * Holds one row's values as plain mutable fields: an id, English and Urdu titles, an observation
 * number, a created_at string, request text in requestData and two separate int ids,
 * benefit_activity_id and benefitId. Each accessor reads or writes a single field with no
 * validation.
 */
package com.pk.pitb.gov.cylero.data.dbhelper.tableUnsendFiles;

public class UnSend
{
   /**
    * Date kept as plain text; nothing here parses it or checks its format.
    */
   private String created_at;

    public int getBenefit_activity_id() {
        return benefit_activity_id;
    }

    public void setBenefit_activity_id(int benefit_activity_id) {
        this.benefit_activity_id = benefit_activity_id;
    }

    private int benefit_activity_id;
    private String eng_title;
    private int id;
    private String observation_no;
    /**
     * A single String; nothing in this class parses it, so its format is whatever the writer
     * stored.
     */
    private String requestData;
    private String urdu_title;
    /**
     * Starts at 0, the same as benefit_activity_id's implicit default; the two ids are independent
     * fields.
     */
    private int benefitId = 0;;

    public int getBenefitId() {
        return benefitId;
    }

    public void setBenefitId(int benefitId) {
        this.benefitId = benefitId;
    }

    public String getCreated_at ()
    {
        return created_at;
    }

    public void setCreated_at (String created_at)
    {
        this.created_at = created_at;
    }

    public String getEng_title ()
    {
        return eng_title;
    }

    public void setEng_title (String eng_title)
    {
        this.eng_title = eng_title;
    }

    public int getId ()
    {
        return id;
    }

    public void setId (int id)
    {
        this.id = id;
    }

    public String getObservation_no ()
    {
        return observation_no;
    }

    public void setObservation_no (String observation_no)
    {
        this.observation_no = observation_no;
    }

    public String getRequestData ()
    {
        return requestData;
    }

    public void setRequestData (String requestData)
    {
        this.requestData = requestData;
    }

    public String getUrdu_title ()
    {
        return urdu_title;
    }

    public void setUrdu_title (String urdu_title)
    {
        this.urdu_title = urdu_title;
    }

}
