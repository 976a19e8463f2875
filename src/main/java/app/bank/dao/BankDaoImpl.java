package app.bank.dao;

import h.v.c;
import h.v.g_2;
import h.x.a.f.f_2;

/**
 * Inserts Bank rows into the bank table.
 */
public final class BankDaoImpl implements BankDao {
    public final g_2 __db;
    public final c<Bank> __insertionAdapterOfBank;

    public BankDaoImpl(g_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfBank = new c<Bank>(__db) {
            @Override
            public String c() {
                // No nullif here, so an id of 0 is stored as 0. An existing row with the same id
                // is replaced.
                return "INSERT OR REPLACE INTO `bank` (`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void e(f_2 stmt, Bank value) {
                // A null bank name is stored as SQL NULL.
                stmt.e.bindLong(1, value.bankId);
                if (value.bankName == null) {
                    stmt.e.bindNull(2);
                } else {
                    stmt.e.bindString(2, value.bankName);
                }
            }
        };
    }

}
