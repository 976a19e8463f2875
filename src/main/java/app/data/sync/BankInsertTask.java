package app.data.sync;

import com.pk.pitb.gov.cylero.data.dbhelper.controller.AppDatabase;
import com.pk.pitb.gov.cylero.data.models.TablesModel;

import app.bank.dao.Bank;
import app.bank.dao.BankDao;
import app.bank.dao.BankDaoImpl;

import java.util.List;

/**
 * Writes the banks list from a synced TablesModel; meant to run on AppDatabase.databaseExecutor,
 * off the caller's thread.
 */
public final class BankInsertTask implements Runnable {
    public final TablesSyncManager controller;
    public final TablesModel tablesModel;

    public BankInsertTask(final TablesSyncManager controller, final TablesModel tablesModel) {
        this.controller = controller;
        this.tablesModel = tablesModel;
    }

    @Override
    public final void run() {
        BankDao bankDao = AppDatabase.getInstance(controller.context).getBankDao();
        List<Bank> banks = tablesModel.getBanks();
        // The cast needs getBankDao to return BankDaoImpl; any other BankDao fails here with
        // ClassCastException.
        BankDaoImpl bankDaoImpl = (BankDaoImpl) bankDao;
        // Insert all banks inside a single transaction
        bankDaoImpl.__db.assertNotSuspendingTransaction();
        bankDaoImpl.__db.beginTransaction();
        try {
            bankDaoImpl.__insertionAdapterOfBank.insert(banks);
            bankDaoImpl.__db.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike so the transaction is always closed; without
            // setTransactionSuccessful first, the inserts are not kept.
            bankDaoImpl.__db.endTransaction();
        }
    }
}
