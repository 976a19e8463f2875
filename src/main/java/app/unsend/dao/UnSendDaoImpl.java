package app.unsend.dao;

import com.pk.pitb.gov.cylero.data.dbhelper.tableUnsendFiles.UnSend;

import h.v.b;
import h.v.c;
import h.v.g_2;
import h.x.a.f.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes UnSend rows to the unSend table through the shown adapters.
 */
public final class UnSendDaoImpl implements UnSendDao {
    public final g_2 __db;
    public final c<UnSend> __insertionAdapterOfUnSend;
    public final b<UnSend> __deletionAdapterOfUnSend;

    public UnSendDaoImpl(g_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfUnSend = new c<UnSend>(__db) {
            @Override
            public String c() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. A
                // nonzero id replaces the row that has that id, because of OR REPLACE.
                return "INSERT OR REPLACE INTO `unSend` (`id`,`benefitId`,`benefit_activity_id`,`eng_title`,`urdu_title`,`requestData`,`created_at`,`observation_no`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void e(f_2 stmt, UnSend value) {
                // Bind positions 1 to 8 follow the column list of the INSERT above. Reordering one
                // side without the other would store values in the wrong columns.
                stmt.e.bindLong(1, value.getId());
                stmt.e.bindLong(2, value.getBenefitId());
                stmt.e.bindLong(3, value.getBenefit_activity_id());
                if (value.getEng_title() == null) {
                    stmt.e.bindNull(4);
                } else {
                    stmt.e.bindString(4, value.getEng_title());
                }
                if (value.getUrdu_title() == null) {
                    stmt.e.bindNull(5);
                } else {
                    stmt.e.bindString(5, value.getUrdu_title());
                }
                if (value.getRequestData() == null) {
                    stmt.e.bindNull(6);
                } else {
                    stmt.e.bindString(6, value.getRequestData());
                }
                if (value.getCreated_at() == null) {
                    stmt.e.bindNull(7);
                } else {
                    stmt.e.bindString(7, value.getCreated_at());
                }
                if (value.getObservation_no() == null) {
                    stmt.e.bindNull(8);
                } else {
                    stmt.e.bindString(8, value.getObservation_no());
                }
            }
        };
        this.__deletionAdapterOfUnSend = new b<UnSend>(__db) {
            @Override
            public String c() {
                // Rows are matched by id alone.
                return "DELETE FROM `unSend` WHERE `id` = ?";
            }
        };
        boolean initialState = false;
        new AtomicBoolean(initialState);
        new AtomicBoolean(initialState);
    }

    /**
     * Inserts or replaces one row. If binding or executing throws, the statement is handed back
     * and the exception propagates after the finally block runs.
     */
    public void insert(UnSend unSend) {
        this.__db.b();
        this.__db.c();
        try {
            c<UnSend> adapter = this.__insertionAdapterOfUnSend;
            f_2 stmt = adapter.a();
            try {
                adapter.e(stmt, unSend);
                stmt.f.executeInsert();
            } catch (Throwable error) {
                adapter.d(stmt);
                throw error;
            }
            if (stmt == adapter.c) {
                adapter.a.set(false);
            }
            this.__db.k();
        } finally {
            this.__db.g();
        }
    }

}
