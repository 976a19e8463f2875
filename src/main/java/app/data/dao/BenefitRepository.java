/*
 * Reads the benefits rows for one parent id into Benefits objects by running a raw Room query on
 * the calling thread. The constructor fetches the DAO from AppDatabase, and getBenefits casts it
 * to BenefitDaoImpl to use its database handle. Each cursor row is copied column by column through
 * setters, so the column names here must match those written by the DAO's insert statement.
 */
package app.data.dao;

import android.app.Application;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.pk.pitb.gov.cylero.data.dbhelper.controller.AppDatabase;
import com.pk.pitb.gov.cylero.data.dbhelper.tableBenefits.Benefits;

import java.util.ArrayList;
import java.util.List;

public class BenefitRepository {
    /**
     * Set once in the constructor; getBenefits requires it to be a BenefitDaoImpl.
     */
    public BenefitDao benefitDao;

    /**
     * Needs an Application so the database lookup has a context; the DAO is fetched once and kept
     * for all later queries.
     */
    public BenefitRepository(Application application) {
        AppDatabase db = AppDatabase.getInstance(application);
        benefitDao = db.getBenefitDao();
    }

    /**
     * Returns the benefits whose parent_id equals parentId (0 gives the top level).
     */
    public List<Benefits> getBenefits(int parentId) {
        // Any other BenefitDao implementation makes this cast throw ClassCastException before the
        // query runs.
        BenefitDaoImpl daoImpl = (BenefitDaoImpl) benefitDao;
        // Takes a pooled query object sized for one argument; it must be released after use, which
        // the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM benefits WHERE parent_id = ?", 1);
        // Binds the int parentId as a long to the single placeholder; for example getBenefits(0)
        // matches rows whose parent_id is 0.
        query.bindLong(1, parentId);
        // Throws if called inside one of Room's suspending transactions, where a blocking query on
        // this thread is not allowed.
        daoImpl.database.assertNotSuspendingTransaction();
        // Runs synchronously and returns a cursor that is not copied into memory first (the false
        // flag) and has no cancellation signal.
        Cursor cursor = DBUtil.query(daoImpl.database, query, false, null);
        // Created before the loop so a query with no matching rows yields an empty list, never
        // null.
        List<Benefits> list = new ArrayList<>();
        try {
            // moveToNext starts before the first row and returns false past the last, so every row
            // is visited once.
            while (cursor.moveToNext()) {
                Benefits benefit = new Benefits();
                // Each column index is looked up by name on every row; a column missing from the
                // table makes getColumnIndexOrThrow throw IllegalArgumentException.
                benefit.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
                benefit.setParent_id(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "parent_id")));
                benefit.setHas_child(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "has_child")));
                benefit.setM1_certificate(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "m1_certificate")));
                benefit.setSocial_security_card_front(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "social_security_card_front")));
                benefit.setSocial_security_card_back(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "social_security_card_back")));
                benefit.setLeave_recommendation(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "leave_recommendation")));
                benefit.setPension_application(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "pension_application")));
                benefit.setM2_certificate(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "m2_certificate")));
                benefit.setCnic_front(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "cnic_front")));
                benefit.setCnic_back(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "cnic_back")));
                benefit.setB2_form(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "b2_form")));
                benefit.setB3_form(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "b3_form")));
                benefit.setNominee_cnic(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "nominee_cnic")));
                benefit.setDeceased_cnic(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "deceased_cnic")));
                benefit.setDeath_certificate(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "death_certificate")));
                benefit.setDeath_grant_form(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "death_grant_form")));
                benefit.setConfinement_certificate(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "confinement_certificate")));
                benefit.setBirth_certificate(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "birth_certificate")));
                benefit.setMarriage_certificate(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "marriage_certificate")));
                benefit.setSickness_application(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "sickness_application")));
                benefit.setAccidental_report(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "accidental_report")));
                benefit.setDisease_certificate(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "disease_certificate")));
                benefit.setNon_payment_certificate(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "non_payment_certificate")));
                benefit.setFuneral_expense_application(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "funeral_expense_application")));
                benefit.setBack_dated_leave_performa(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "back_dated_leave_performa")));
                benefit.setGranted_leaves_certificate(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "granted_leaves_certificate")));
                benefit.setMedical_board_assessment_report(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "medical_board_assessment_report")));
                benefit.setB_form(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "b_form")));
                benefit.setClaim_affidavit(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "claim_affidavit")));
                // The three text columns are read with getString, which gives null for a SQL NULL
                // written by the DAO's bindNull.
                benefit.setIcon_slug(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "icon_slug")));
                benefit.setEng_title(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "eng_title")));
                benefit.setUrdu_title(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "urdu_title")));
                benefit.setTransport_application(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "transport_application")));
                benefit.setDispensary_referral_slip(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "dispensary_referral_slip")));
                benefit.setFare_reimbursement_slip(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "fare_reimbursement_slip")));
                benefit.setM3_certificate(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "m3_certificate")));
                benefit.setWidow_affidavit(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "widow_affidavit")));
                benefit.setRelevant_document(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "relevant_document")));
                benefit.setPassport_receipt(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "passport_receipt")));
                benefit.setFitness_certificate(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "fitness_certificate")));
                list.add(benefit);
            }
        } finally {
            // Closing the cursor and returning the query to the pool happen even if a getter or
            // setter throws, so neither is left open.
            cursor.close();
            query.release();
        }
        return list;
    }
}
