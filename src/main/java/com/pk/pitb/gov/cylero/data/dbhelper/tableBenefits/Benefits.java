/*
 * Holds one benefit record as plain mutable state: English and Urdu titles, an icon slug, numeric
 * id, parent_id, has_child and leave_recommendation values, and a long run of int fields named
 * after documents. Every method is a direct getter or setter with no checks, so any int, negatives
 * included, and any string, null included, is stored exactly as given. TablesModel reads a list of
 * these from JSON under "benefits" through Gson, which matches keys to these field names exactly
 * because none carries @SerializedName. The document-named ints start at 0, and any the JSON omits
 * stay 0.
 */
package com.pk.pitb.gov.cylero.data.dbhelper.tableBenefits;

public class Benefits {
    /**
     * English display text; it has no initialiser, so it stays null until a setter or Gson assigns
     * it.
     */
    private String eng_title;
    /**
     * Kept as an int rather than a boolean, so any integer can be stored; it is 0 until set.
     */
    private int has_child;

    /**
     * Returns the slug as stored, which is null if it was never set or the JSON lacked an
     * "icon_slug" key.
     */
    public String getIcon_slug() {
        return icon_slug;
    }

    public void setIcon_slug(String icon_slug) {
        this.icon_slug = icon_slug;
    }

    /**
     * Declared after its accessors; field order changes nothing for Java or for Gson's name-based
     * mapping.
     */
    private String icon_slug;
    /**
     * Record id over the full int range, 0 when unset; nothing here checks that it is unique.
     */
    private int id;
    private int leave_recommendation;
    /**
     * Defaults to 0 like the other ints; this class does not check that it matches any other
     * record's id.
     */
    private int parent_id;
    private String urdu_title;

    /**
     * Like every document getter below, this returns the stored int unchanged: 0 unless a setter
     * or Gson assigned another value.
     */
    public int getAccidental_report() {
        return accidental_report;
    }

    public int getB2_form() {
        return b2_form;
    }

    public int getB3_form() {
        return b3_form;
    }

    public int getB_form() {
        return b_form;
    }

    public int getBack_dated_leave_performa() {
        return back_dated_leave_performa;
    }

    public int getBirth_certificate() {
        return birth_certificate;
    }

    public int getClaim_affidavit() {
        return claim_affidavit;
    }

    public int getCnic_back() {
        return cnic_back;
    }

    public int getCnic_front() {
        return cnic_front;
    }

    public int getConfinement_certificate() {
        return confinement_certificate;
    }

    public int getDeath_certificate() {
        return death_certificate;
    }

    public int getDeath_grant_form() {
        return death_grant_form;
    }

    public int getDeceased_cnic() {
        return deceased_cnic;
    }

    public int getDisease_certificate() {
        return disease_certificate;
    }

    public int getDispensary_referral_slip() {
        return dispensary_referral_slip;
    }

    /**
     * One of the three String getters, so unlike the int getters it can return null.
     */
    public String getEng_title() {
        return eng_title;
    }

    public int getFare_reimbursement_slip() {
        return fare_reimbursement_slip;
    }

    public int getFitness_certificate() {
        return fitness_certificate;
    }

    public int getFuneral_expense_application() {
        return funeral_expense_application;
    }

    public int getGranted_leaves_certificate() {
        return granted_leaves_certificate;
    }

    /**
     * Returns the raw int, so a caller treating it as yes or no must decide for itself how values
     * other than 0 and 1 count.
     */
    public int getHas_child() {
        return has_child;
    }

    /**
     * Returns 0 for a record built in code whose id was never set, which looks the same as a real
     * id of 0.
     */
    public int getId() {
        return id;
    }

    public int getLeave_recommendation() {
        return leave_recommendation;
    }

    public int getM1_certificate() {
        return m1_certificate;
    }

    public int getM2_certificate() {
        return m2_certificate;
    }

    public int getM3_certificate() {
        return m3_certificate;
    }

    public int getMarriage_certificate() {
        return marriage_certificate;
    }

    public int getMedical_board_assessment_report() {
        return medical_board_assessment_report;
    }

    public int getNominee_cnic() {
        return nominee_cnic;
    }

    public int getNon_payment_certificate() {
        return non_payment_certificate;
    }

    /**
     * Returns 0 when unset, the same value a record would hold if it were deliberately given
     * parent 0.
     */
    public int getParent_id() {
        return parent_id;
    }

    public int getPassport_receipt() {
        return passport_receipt;
    }

    public int getPension_application() {
        return pension_application;
    }

    public int getRelevant_document() {
        return relevant_document;
    }

    public int getSickness_application() {
        return sickness_application;
    }

    public int getSocial_security_card_back() {
        return social_security_card_back;
    }

    public int getSocial_security_card_front() {
        return social_security_card_front;
    }

    public int getTransport_application() {
        return transport_application;
    }

    public String getUrdu_title() {
        return urdu_title;
    }

    public int getWidow_affidavit() {
        return widow_affidavit;
    }

    /**
     * Setters below store the argument with no range check; a value written here overwrites
     * whatever Gson filled in earlier.
     */
    public void setAccidental_report(int accidental_report) {
        this.accidental_report = accidental_report;
    }

    public void setB2_form(int b2_form) {
        this.b2_form = b2_form;
    }

    public void setB3_form(int b3_form) {
        this.b3_form = b3_form;
    }

    public void setB_form(int b_form) {
        this.b_form = b_form;
    }

    public void setBack_dated_leave_performa(int back_dated_leave_performa) {
        this.back_dated_leave_performa = back_dated_leave_performa;
    }

    public void setBirth_certificate(int birth_certificate) {
        this.birth_certificate = birth_certificate;
    }

    public void setClaim_affidavit(int claim_affidavit) {
        this.claim_affidavit = claim_affidavit;
    }

    public void setCnic_back(int cnic_back) {
        this.cnic_back = cnic_back;
    }

    public void setCnic_front(int cnic_front) {
        this.cnic_front = cnic_front;
    }

    public void setConfinement_certificate(int confinement_certificate) {
        this.confinement_certificate = confinement_certificate;
    }

    public void setDeath_certificate(int death_certificate) {
        this.death_certificate = death_certificate;
    }

    public void setDeath_grant_form(int death_grant_form) {
        this.death_grant_form = death_grant_form;
    }

    public void setDeceased_cnic(int deceased_cnic) {
        this.deceased_cnic = deceased_cnic;
    }

    public void setDisease_certificate(int disease_certificate) {
        this.disease_certificate = disease_certificate;
    }

    public void setDispensary_referral_slip(int dispensary_referral_slip) {
        this.dispensary_referral_slip = dispensary_referral_slip;
    }

    /**
     * Accepts null, after which getEng_title returns null.
     */
    public void setEng_title(String eng_title) {
        this.eng_title = eng_title;
    }

    public void setFare_reimbursement_slip(int fare_reimbursement_slip) {
        this.fare_reimbursement_slip = fare_reimbursement_slip;
    }

    public void setFitness_certificate(int fitness_certificate) {
        this.fitness_certificate = fitness_certificate;
    }

    public void setFuneral_expense_application(int funeral_expense_application) {
        this.funeral_expense_application = funeral_expense_application;
    }

    public void setGranted_leaves_certificate(int granted_leaves_certificate) {
        this.granted_leaves_certificate = granted_leaves_certificate;
    }

    /**
     * Any int is accepted, not only 0 or 1.
     */
    public void setHas_child(int has_child) {
        this.has_child = has_child;
    }

    /**
     * Overwrites the id with no uniqueness or sign check.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setLeave_recommendation(int leave_recommendation) {
        this.leave_recommendation = leave_recommendation;
    }

    public void setM1_certificate(int m1_certificate) {
        this.m1_certificate = m1_certificate;
    }

    public void setM2_certificate(int m2_certificate) {
        this.m2_certificate = m2_certificate;
    }

    public void setM3_certificate(int m3_certificate) {
        this.m3_certificate = m3_certificate;
    }

    public void setMarriage_certificate(int marriage_certificate) {
        this.marriage_certificate = marriage_certificate;
    }

    public void setMedical_board_assessment_report(int medical_board_assessment_report) {
        this.medical_board_assessment_report = medical_board_assessment_report;
    }

    public void setNominee_cnic(int nominee_cnic) {
        this.nominee_cnic = nominee_cnic;
    }

    public void setNon_payment_certificate(int non_payment_certificate) {
        this.non_payment_certificate = non_payment_certificate;
    }

    /**
     * No check that the given value names an existing record or differs from this record's own id.
     */
    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setPassport_receipt(int passport_receipt) {
        this.passport_receipt = passport_receipt;
    }

    public void setPension_application(int pension_application) {
        this.pension_application = pension_application;
    }

    public void setRelevant_document(int relevant_document) {
        this.relevant_document = relevant_document;
    }

    public void setSickness_application(int sickness_application) {
        this.sickness_application = sickness_application;
    }

    public void setSocial_security_card_back(int social_security_card_back) {
        this.social_security_card_back = social_security_card_back;
    }

    public void setSocial_security_card_front(int social_security_card_front) {
        this.social_security_card_front = social_security_card_front;
    }

    public void setTransport_application(int transport_application) {
        this.transport_application = transport_application;
    }

    /**
     * Accepts null or any text, with no check on script or length.
     */
    public void setUrdu_title(String urdu_title) {
        this.urdu_title = urdu_title;
    }

    public void setWidow_affidavit(int widow_affidavit) {
        this.widow_affidavit = widow_affidavit;
    }

    /**
     * Document-named ints; the explicit 0 equals Java's default for int, and because Gson builds
     * this class through its implicit no-arg constructor, any of these the JSON omits keep that 0.
     */
    private int m1_certificate= 0;
    private int social_security_card_front= 0;
    private int social_security_card_back= 0;
    private int pension_application= 0;
    private int m2_certificate= 0;
    private int cnic_front= 0;
    private int cnic_back= 0;
    private int b2_form= 0;
    private int b3_form= 0;
    private int nominee_cnic= 0;
    private int deceased_cnic= 0;
    private int death_certificate= 0;
    private int death_grant_form= 0;
    private int confinement_certificate= 0;
    private int birth_certificate= 0;
    private int marriage_certificate= 0;
    private int sickness_application= 0;
    private int accidental_report= 0;
    private int disease_certificate= 0;
    private int non_payment_certificate= 0;
    private int funeral_expense_application= 0;
    private int back_dated_leave_performa= 0;
    private int granted_leaves_certificate= 0;
    private int medical_board_assessment_report= 0;
    /**
     * b_form, b2_form and b3_form are three separate fields, each with its own getter, setter and
     * JSON key.
     */
    private int b_form = 0;
    private int claim_affidavit = 0;
    private int transport_application = 0;
    private int dispensary_referral_slip = 0;
    private int fare_reimbursement_slip = 0;
    private int m3_certificate = 0;
    private int widow_affidavit = 0;
    private int relevant_document = 0;
    private int passport_receipt = 0;
    /**
     * Last of the document ints; adding another needs a hand-written getter and setter, and its
     * JSON key must equal the field name for Gson to fill it.
     */
    private int fitness_certificate = 0;

}
