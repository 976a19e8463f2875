package app.testsupport;

import com.pk.pitb.gov.cylero.data.dbhelper.controller.AppDatabase;

import app.ui.util.NetworkUtils;
import app.ui.util.PrefsManager;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Waits for the app's queued database work, and closes the database between tests once that
 * work is done (closing under a running insert deadlocks); the app's singletons that hold the
 * previous test's context go with it.
 */
public final class TestDatabase {
    public static void drain() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AppDatabase.databaseExecutor;
        // Loops until every task handed to the pool has finished, tasks queued while waiting
        // included; the cast needs a ThreadPoolExecutor.
        while (pool.getCompletedTaskCount() < pool.getTaskCount()) {
            Thread.sleep(10);
        }
    }

    public static void close() throws InterruptedException {
        drain();
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
        }
        // Nulled so the next getInstance builds each singleton with the next test's application.
        AppDatabase.instance = null;
        PrefsManager.instance = null;
        NetworkUtils.instance = null;
    }
}
