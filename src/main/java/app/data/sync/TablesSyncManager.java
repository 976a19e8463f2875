/*
 * Turns a sync JSON payload into a TablesModel with Gson and queues one insert task per non-empty
 * table list on AppDatabase.databaseExecutor. The stored context is what those tasks use to open
 * the database.
 */
package app.data.sync;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.pk.pitb.gov.cylero.data.dbhelper.controller.AppDatabase;
import com.pk.pitb.gov.cylero.data.models.TablesModel;

import org.json.JSONObject;

public class TablesSyncManager {

    public Context context;


    public TablesSyncManager(Context context){
        this.context=context;
    }

    public void syncTables(JSONObject jsonObject) {
        Log.e("jsonObject","sfkdfhksdhfksdhfksdh");
        try {
            Gson gson=new Gson();
            TablesModel tablesModel=gson.fromJson(jsonObject.toString(),TablesModel.class);
            // A list given as null is skipped, and the other table is still synced.
            if(tablesModel.getBenefits()!=null && tablesModel.getBenefits().size()>0){
                // An empty list is skipped too; the call returns once tasks are queued, and errors
                // thrown inside a task are not caught here.
                AppDatabase.databaseExecutor.execute(new BenefitInsertTask(this,tablesModel));
            }
            if(tablesModel.getBanks()!=null && tablesModel.getBanks().size()>0){
                AppDatabase.databaseExecutor.execute(new BankInsertTask(this,tablesModel));
            }
        }catch(Exception e){
            e.printStackTrace();
            Log.e("error",e.getMessage());
        }
    }
}
