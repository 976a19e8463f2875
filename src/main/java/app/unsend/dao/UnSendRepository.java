/*
 * Reads UnSend rows from the app database with hand-written Room queries: all rows, or the rows
 * for one benefit id. Each read runs synchronously on the calling thread and maps every cursor
 * row, by column name, into a new UnSend. The cursor is always closed and the pooled query
 * released. The dao comes from AppDatabase.getInstance. The reads, the insert tasks and the delete
 * task cast it to UnSendDaoImpl, so another implementation would throw ClassCastException.
 */
package app.unsend.dao;

import android.app.Application;
import android.database.Cursor;

import com.pk.pitb.gov.cylero.data.dbhelper.controller.AppDatabase;
import com.pk.pitb.gov.cylero.data.dbhelper.tableUnsendFiles.UnSend;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public class UnSendRepository {
    public UnSendDao dao;

    public UnSendRepository(Application application) {
        AppDatabase db = AppDatabase.getInstance(application);
        this.dao = db.getUnSendDao();
    }

    public List<UnSend> getAll() {
        UnSendDaoImpl daoImpl = (UnSendDaoImpl) this.dao;
        // UnSend names the table created as `unSend`, since SQLite table names ignore case; 0 is
        // the count of ? arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UnSend", 0);
        daoImpl.__db.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor, and with no cancellation signal the query
        // can't be cancelled.
        Cursor cursor = DBUtil.query(daoImpl.__db, query, false, null);
        ArrayList<UnSend> list;
        try {
            // Columns are looked up by name, so their order in the table doesn't matter; a missing
            // column throws IllegalArgumentException before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int benefitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "benefitId");
            int activityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "benefit_activity_id");
            int engTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eng_title");
            int urduTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "urdu_title");
            int requestDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "requestData");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int observationNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "observation_no");
            // getCount sizes the list; an empty table yields an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                UnSend send = new UnSend();
                send.setId(cursor.getInt(idIndex));
                send.setBenefitId(cursor.getInt(benefitIdIndex));
                send.setBenefit_activity_id(cursor.getInt(activityIdIndex));
                // getString returns null for a NULL text column, and the setters store that null
                // as is.
                send.setEng_title(cursor.getString(engTitleIndex));
                send.setUrdu_title(cursor.getString(urduTitleIndex));
                send.setRequestData(cursor.getString(requestDataIndex));
                send.setCreated_at(cursor.getString(createdAtIndex));
                send.setObservation_no(cursor.getString(observationNoIndex));
                list.add(send);
            }
        } finally {
            // Runs on every path, also when a column lookup throws; release returns the query
            // object to Room's pool, so it must not be used afterwards.
            cursor.close();
            query.release();
        }
        return list;
    }

    public List<UnSend> getByBenefitId(int id) {
        UnSendDaoImpl daoImpl = (UnSendDaoImpl) this.dao;
        // One argument, bound at position 1 below; e.g. id 5 returns only rows whose benefitId is
        // 5.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UnSend WHERE benefitId = ?", 1);
        query.bindLong(1, id);
        daoImpl.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(daoImpl.__db, query, false, null);
        ArrayList<UnSend> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int benefitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "benefitId");
            int activityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "benefit_activity_id");
            int engTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eng_title");
            int urduTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "urdu_title");
            int requestDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "requestData");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int observationNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "observation_no");
            // Mapping is the same as in getAll; a column change must be made in both methods.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                UnSend send = new UnSend();
                send.setId(cursor.getInt(idIndex));
                send.setBenefitId(cursor.getInt(benefitIdIndex));
                send.setBenefit_activity_id(cursor.getInt(activityIdIndex));
                send.setEng_title(cursor.getString(engTitleIndex));
                send.setUrdu_title(cursor.getString(urduTitleIndex));
                send.setRequestData(cursor.getString(requestDataIndex));
                send.setCreated_at(cursor.getString(createdAtIndex));
                send.setObservation_no(cursor.getString(observationNoIndex));
                list.add(send);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

}
