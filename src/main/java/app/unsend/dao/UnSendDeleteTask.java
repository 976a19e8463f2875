package app.unsend.dao;

import com.pk.pitb.gov.cylero.data.dbhelper.tableUnsendFiles.UnSend;

import h.v.k_2;
import h.x.a.f.f_2;

public final class UnSendDeleteTask implements Runnable {
    public final UnSendRepository repository;
    public final UnSend unSend;

    public UnSendDeleteTask(UnSendRepository repository, UnSend unSend) {
        this.repository = repository;
        this.unSend = unSend;
    }

    @Override
    public final void run() {
        // Deletes the stored row whose id matches this UnSend. Only the id is bound, so the other
        // fields do not affect which row goes.
        UnSendDaoImpl daoImpl = (UnSendDaoImpl) this.repository.dao;
        daoImpl.__db.b();
        daoImpl.__db.c();
        try {
            k_2 adapter = daoImpl.__deletionAdapterOfUnSend;
            f_2 stmt = adapter.a();
            try {
                stmt.e.bindLong(1, this.unSend.getId());
                stmt.f.executeUpdateDelete();
            } catch (Throwable error) {
                adapter.d(stmt);
                throw error;
            }
            if (stmt == adapter.c) {
                adapter.a.set(false);
            }
            daoImpl.__db.k();
        } finally {
            daoImpl.__db.g();
        }
    }
}
