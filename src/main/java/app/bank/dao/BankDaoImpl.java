/*
 * Holds a Room insertion adapter that writes Bank objects into the bank table, binding each bank's
 * id and name to a prepared insert statement.
 */
package app.bank.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BankDaoImpl implements BankDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Bank> __insertionAdapterOfBank;

    public BankDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBank = new EntityInsertionAdapter<Bank>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE: a row that conflicts on a constraint is replaced instead of
                // making the insert fail, so writing the same bank again overwrites it.
                return "INSERT OR REPLACE INTO `bank` (`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Bank value) {
                stmt.bindLong(1, value.bankId);
                // A null name is bound as SQL NULL, because bindString takes no null.
                if (value.bankName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.bankName);
                }
            }
        };
    }

}
