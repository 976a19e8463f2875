/*
 * Room database for the app, exposing three DAOs through a lazily built, process-wide singleton.
 * It also shares a fixed pool of four threads for database work off the main thread.
 */
package com.pk.pitb.gov.cylero.data.dbhelper.controller;

import android.content.Context;

import app.bank.dao.BankDao;
import app.data.dao.BenefitDao;
import app.unsend.dao.UnSendDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AppDatabase extends RoomDatabase {

    public abstract BenefitDao getBenefitDao();
    public abstract UnSendDao getUnSendDao();
    public abstract BankDao getBankDao();

    public static final ExecutorService databaseExecutor =
            Executors.newFixedThreadPool(4);



    public static volatile AppDatabase instance;

    public static AppDatabase getInstance(final Context context) {
        // Double-checked locking: because instance is volatile, the unlocked read sees a fully
        // built database, and the second check inside the lock stops two threads from each
        // building one.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Uses the application context so no activity is held. When the schema version
                    // changes and no migration is given, fallbackToDestructiveMigration drops and
                    // recreates the tables, losing stored rows. allowMainThreadQueries lets
                    // callers query on the UI thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, "Cylero_database")
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }


}
