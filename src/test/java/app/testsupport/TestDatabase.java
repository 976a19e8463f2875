package app.testsupport;

import com.pk.pitb.gov.cylero.data.dbhelper.controller.AppDatabase;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Waits for the app's queued database work, and closes the database between tests once that
 * work is done (closing under a running insert deadlocks).
 */
public final class TestDatabase {
    public static void drain() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AppDatabase.databaseExecutor;
        while (pool.getCompletedTaskCount() < pool.getTaskCount()) {
            Thread.sleep(10);
        }
    }

    public static void close() throws InterruptedException {
        drain();
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
        }
        AppDatabase.instance = null;
    }
}
