/*
 * Runnable that deletes one UnSend row by id inside a transaction, rolled back if the delete
 * throws. It reaches the repository's dao as UnSendDaoImpl to use its deletion adapter.
 */
package app.unsend.dao;

import com.pk.pitb.gov.cylero.data.dbhelper.tableUnsendFiles.UnSend;


public final class UnSendDeleteTask implements Runnable {
    public final UnSendRepository repository;
    public final UnSend unSend;

    public UnSendDeleteTask(UnSendRepository repository, UnSend unSend) {
        this.repository = repository;
        this.unSend = unSend;
    }

    @Override
    public final void run() {
        UnSendDaoImpl daoImpl = (UnSendDaoImpl) this.repository.dao;
        daoImpl.__db.assertNotSuspendingTransaction();
        daoImpl.__db.beginTransaction();
        try {
            daoImpl.__deletionAdapterOfUnSend.handle(this.unSend);
            daoImpl.__db.setTransactionSuccessful();
        } finally {
            daoImpl.__db.endTransaction();
        }
    }
}
