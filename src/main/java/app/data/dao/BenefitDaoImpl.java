/*
 * Holds the Room database handle and a prepared insert for the benefits table, both set once in
 * the constructor. The adapter's SQL names 41 columns with 41 placeholders, and its bind method
 * fills them from one Benefits object in that same order. Other code reaches both public fields
 * directly: the insert task wraps insertionAdapter in its own transaction, and the repository
 * queries through database.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;

import com.pk.pitb.gov.cylero.data.dbhelper.tableBenefits.Benefits;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class BenefitDaoImpl implements BenefitDao {
    /**
     * Shared by the adapter and by outside callers, who use it to begin and end transactions and
     * to run queries.
     */
    public final RoomDatabase database;

    // Binds each Benefits row to the INSERT OR REPLACE statement
    public final EntityInsertionAdapter<Benefits> insertionAdapter;

    /**
     * __db must be the open Room database; the adapter is tied to it and prepares its statement
     * against it lazily, on first insert.
     */
    public BenefitDaoImpl(RoomDatabase __db) {
        this.database = __db;
        insertionAdapter = new EntityInsertionAdapter<Benefits>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row whose key or unique column clashes with a stored
                // row overwrites it instead of failing, so re-inserting a clashing row keeps only
                // the newer copy rather than throwing.
                return "INSERT OR REPLACE INTO `benefits` (`id`,`parent_id`,`has_child`,`m1_certificate`,`social_security_card_front`,`social_security_card_back`,`leave_recommendation`,`pension_application`,`m2_certificate`,`cnic_front`,`cnic_back`,`b2_form`,`b3_form`,`nominee_cnic`,`deceased_cnic`,`death_certificate`,`death_grant_form`,`confinement_certificate`,`birth_certificate`,`marriage_certificate`,`sickness_application`,`accidental_report`,`disease_certificate`,`non_payment_certificate`,`funeral_expense_application`,`back_dated_leave_performa`,`granted_leaves_certificate`,`medical_board_assessment_report`,`b_form`,`claim_affidavit`,`icon_slug`,`eng_title`,`urdu_title`,`transport_application`,`dispensary_referral_slip`,`fare_reimbursement_slip`,`m3_certificate`,`widow_affidavit`,`relevant_document`,`passport_receipt`,`fitness_certificate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder indexes are 1-based and must follow the column list above exactly;
            // adding or moving a column means changing the SQL and every later index together.
            @Override
            public void bind(SupportSQLiteStatement stmt, Benefits value) {
                // Indexes 1 to 30 and 34 to 41 are bound as integers; only 31 to 33 hold text.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getParent_id());
                stmt.bindLong(3, value.getHas_child());
                stmt.bindLong(4, value.getM1_certificate());
                stmt.bindLong(5, value.getSocial_security_card_front());
                stmt.bindLong(6, value.getSocial_security_card_back());
                stmt.bindLong(7, value.getLeave_recommendation());
                stmt.bindLong(8, value.getPension_application());
                stmt.bindLong(9, value.getM2_certificate());
                stmt.bindLong(10, value.getCnic_front());
                stmt.bindLong(11, value.getCnic_back());
                stmt.bindLong(12, value.getB2_form());
                stmt.bindLong(13, value.getB3_form());
                stmt.bindLong(14, value.getNominee_cnic());
                stmt.bindLong(15, value.getDeceased_cnic());
                stmt.bindLong(16, value.getDeath_certificate());
                stmt.bindLong(17, value.getDeath_grant_form());
                stmt.bindLong(18, value.getConfinement_certificate());
                stmt.bindLong(19, value.getBirth_certificate());
                stmt.bindLong(20, value.getMarriage_certificate());
                stmt.bindLong(21, value.getSickness_application());
                stmt.bindLong(22, value.getAccidental_report());
                stmt.bindLong(23, value.getDisease_certificate());
                stmt.bindLong(24, value.getNon_payment_certificate());
                stmt.bindLong(25, value.getFuneral_expense_application());
                stmt.bindLong(26, value.getBack_dated_leave_performa());
                stmt.bindLong(27, value.getGranted_leaves_certificate());
                stmt.bindLong(28, value.getMedical_board_assessment_report());
                stmt.bindLong(29, value.getB_form());
                stmt.bindLong(30, value.getClaim_affidavit());
                // bindString does not accept null, so a missing icon slug is written as SQL NULL
                // instead; the same check repeats for indexes 32 and 33.
                if (value.getIcon_slug() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getIcon_slug());
                }
                if (value.getEng_title() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getEng_title());
                }
                if (value.getUrdu_title() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getUrdu_title());
                }
                // Integer binding resumes at 34 because the three text columns sit in the middle
                // of the column list.
                stmt.bindLong(34, value.getTransport_application());
                stmt.bindLong(35, value.getDispensary_referral_slip());
                stmt.bindLong(36, value.getFare_reimbursement_slip());
                stmt.bindLong(37, value.getM3_certificate());
                stmt.bindLong(38, value.getWidow_affidavit());
                stmt.bindLong(39, value.getRelevant_document());
                stmt.bindLong(40, value.getPassport_receipt());
                stmt.bindLong(41, value.getFitness_certificate());
            }
        };
    }
}
