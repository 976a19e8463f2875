/*
 * Room adapters for the unSend table: one inserts or replaces a whole UnSend row, the other
 * deletes a row matched by id. Both are public fields. UnSendDeleteTask runs the deletion adapter
 * itself, while insert(...) wraps the insertion adapter in a transaction. Callers reach this class
 * by casting UnSendRepository.dao.
 */
package app.unsend.dao;

import com.pk.pitb.gov.cylero.data.dbhelper.tableUnsendFiles.UnSend;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class UnSendDaoImpl implements UnSendDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<UnSend> __insertionAdapterOfUnSend;
    public final EntityDeletionOrUpdateAdapter<UnSend> __deletionAdapterOfUnSend;

    public UnSendDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUnSend = new EntityInsertionAdapter<UnSend>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an UnSend with id 0 is stored with a
                // database-assigned key. An id of 12 is written as 12 and replaces any row already
                // holding it.
                return "INSERT OR REPLACE INTO `unSend` (`id`,`benefitId`,`benefit_activity_id`,`eng_title`,`urdu_title`,`requestData`,`created_at`,`observation_no`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UnSend value) {
                // Positions 1 to 8 follow the INSERT's column list; reordering one without the
                // other puts values into the wrong columns.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getBenefitId());
                stmt.bindLong(3, value.getBenefit_activity_id());
                // Each nullable string below is bound as NULL when null.
                if (value.getEng_title() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEng_title());
                }
                if (value.getUrdu_title() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUrdu_title());
                }
                if (value.getRequestData() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getRequestData());
                }
                if (value.getCreated_at() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCreated_at());
                }
                if (value.getObservation_no() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getObservation_no());
                }
            }
        };
        this.__deletionAdapterOfUnSend = new EntityDeletionOrUpdateAdapter<UnSend>(__db) {
            @Override
            public String createQuery() {
                // Only the id is matched, so every other field of the passed UnSend is ignored; an
                // id with no row deletes nothing.
                return "DELETE FROM `unSend` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UnSend value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    /**
     * Inserts or replaces one row inside a transaction; an exception propagates after the finally
     * block ends the transaction.
     */
    public void insert(UnSend unSend) {
        // Room's guard against use inside a suspending transaction from another thread. If
        // setTransactionSuccessful is not reached, endTransaction rolls the insert back.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfUnSend.insert(unSend);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

}
