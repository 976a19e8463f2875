/*
 * Runnable that inserts or replaces one UnSend through the repository's dao, which must be an
 * UnSendDaoImpl for the cast.
 */
package app.unsend.dao;

import com.pk.pitb.gov.cylero.data.dbhelper.tableUnsendFiles.UnSend;

public final class UnSendInsertJob implements Runnable {
    public final UnSendRepository repository;
    public final UnSend unSend;

    public UnSendInsertJob(UnSendRepository repository, UnSend unSend) {
        this.repository = repository;
        this.unSend = unSend;
    }

    @Override
    public final void run() {
        ((UnSendDaoImpl) this.repository.dao).insert(this.unSend);
    }
}
