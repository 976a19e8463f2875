/*
 * Builds a view model whose constructor fetches the AppDatabase from getInstance with the
 * application and asks it for the benefit DAO, keeping neither.
 */
package app.database;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.pk.pitb.gov.cylero.data.dbhelper.controller.AppDatabase;

public class DatabaseViewModel extends AndroidViewModel {

    public DatabaseViewModel(Application application, Context context) {
        super(application);


        AppDatabase db = AppDatabase.getInstance(application);
        db.getBenefitDao();
    }
}
