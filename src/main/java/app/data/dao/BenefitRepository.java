package app.data.dao;

import android.app.Application;

import com.pk.pitb.gov.cylero.data.dbhelper.controller.AppDatabase;

/**
 * Fetches the benefit DAO from the shared AppDatabase instance built from the application.
 */
public class BenefitRepository {
    public BenefitDao benefitDao;

    public BenefitRepository(Application application) {
        AppDatabase db = AppDatabase.getInstance(application);
        benefitDao = db.getBenefitDao();
    }



}
