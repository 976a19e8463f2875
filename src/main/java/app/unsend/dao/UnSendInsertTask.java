/*
 * Runnable doing the same as UnSendInsertJob: hands one UnSend to UnSendDaoImpl.insert on
 * whichever thread runs it.
 */
package app.unsend.dao;

import com.pk.pitb.gov.cylero.data.dbhelper.tableUnsendFiles.UnSend;

public final class UnSendInsertTask implements Runnable {
    public final UnSendRepository repository;
    public final UnSend unSend;

    public UnSendInsertTask(UnSendRepository repository, UnSend unSend) {
        this.repository = repository;
        this.unSend = unSend;
    }

    @Override
    public final void run() {
        ((UnSendDaoImpl) this.repository.dao).insert(this.unSend);
    }
}
