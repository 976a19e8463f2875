/*
 * Runnable that writes every Benefits item from a parsed TablesModel into the benefits table;
 * TablesSyncManager runs it on the database executor. It finds the DAO through the context held by
 * that TablesSyncManager, and uses the DAO's public database and insertion adapter directly.
 */
package app.data.sync;

import com.pk.pitb.gov.cylero.data.dbhelper.controller.AppDatabase;
import com.pk.pitb.gov.cylero.data.dbhelper.tableBenefits.Benefits;
import com.pk.pitb.gov.cylero.data.models.TablesModel;

import app.data.dao.BenefitDao;
import app.data.dao.BenefitDaoImpl;

import java.util.List;

public final class BenefitInsertTask implements Runnable {
    public final TablesSyncManager controller;
    public final TablesModel tablesModel;

    public BenefitInsertTask(final TablesSyncManager controller, final TablesModel tablesModel) {
        this.controller = controller;
        this.tablesModel = tablesModel;
    }

    @Override
    public final void run() {
        BenefitDao benefitDao = AppDatabase.getInstance(controller.context).getBenefitDao();
        List<Benefits> benefits = tablesModel.getBenefits();
        BenefitDaoImpl benefitDaoImpl = (BenefitDaoImpl) benefitDao;
        // Insert all benefits inside a single transaction
        benefitDaoImpl.database.assertNotSuspendingTransaction();
        benefitDaoImpl.database.beginTransaction();
        try {
            // Inserts each item with INSERT OR REPLACE in list order; if one fails, the exception
            // skips setTransactionSuccessful and no item from this batch is kept.
            benefitDaoImpl.insertionAdapter.insert(benefits);
            benefitDaoImpl.database.setTransactionSuccessful();
        } finally {
            // Closes the transaction whatever happens; inserts are kept only if
            // setTransactionSuccessful was reached.
            benefitDaoImpl.database.endTransaction();
        }
    }
}
