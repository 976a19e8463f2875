/*
 * Robolectric tests of the app database. They cover syncing a JSON payload into the benefits and
 * bank tables, reading benefits by parent id, inserting, replacing and deleting unsent requests,
 * and clearing every table. Sync writes are queued on the database executor, so each test drains
 * that queue before reading. After each test the database is closed and the singletons are reset.
 */
package app.data.sync;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;

import com.pk.pitb.gov.cylero.data.dbhelper.controller.AppDatabase;
import com.pk.pitb.gov.cylero.data.dbhelper.tableBenefits.Benefits;
import com.pk.pitb.gov.cylero.data.dbhelper.tableUnsendFiles.UnSend;

import app.data.dao.BenefitRepository;
import app.unsend.dao.UnSendDeleteTask;
import app.unsend.dao.UnSendInsertJob;
import app.unsend.dao.UnSendInsertTask;
import app.unsend.dao.UnSendRepository;

import app.testsupport.TestDatabase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() throws Exception {
        // Waits for queued writes, then drops the database and the singletons that hold this
        // test's context, so the next test opens them afresh.
        TestDatabase.close();
    }

    /**
     * Benefits 1 and 4 have parent 0, benefits 2 and 3 are children of 1, and there is one bank.
     */
    private void syncSample() throws Exception {
        new TablesSyncManager(app).syncTables(new JSONObject("{\"benefits\":["
                + "{\"id\":1,\"parent_id\":0,\"has_child\":1,\"eng_title\":\"Medical\",\"icon_slug\":\"medical\"},"
                + "{\"id\":2,\"parent_id\":1,\"eng_title\":\"Sickness\",\"cnic_front\":1},"
                + "{\"id\":3,\"parent_id\":1,\"eng_title\":\"Injury\"},"
                + "{\"id\":4,\"parent_id\":0,\"eng_title\":\"Death grant\"}],"
                + "\"banks\":[{\"id\":7,\"name\":\"First Bank\"}]}"));
        // syncTables only queues the inserts; without draining, the reads below could see empty
        // tables.
        TestDatabase.drain();
    }

    private int count(String table) {
        // The table name is concatenated into the SQL, so only fixed names from these tests are
        // passed.
        try (Cursor cursor = AppDatabase.getInstance(app).query("SELECT COUNT(*) FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void syncedBenefitsAreReadByParent() throws Exception {
        syncSample();
        BenefitRepository repository = new BenefitRepository(app);
        List<Benefits> parents = repository.getBenefits(0);
        // Ids 1 and 4 are top level, and Medical is expected first.
        assertEquals(2, parents.size());
        assertEquals("medical", parents.get(0).getIcon_slug());
        List<Benefits> children = repository.getBenefits(1);
        assertEquals(2, children.size());
        assertEquals("Sickness", children.get(0).getEng_title());
        // Only Sickness carries cnic_front 1 in the sample.
        assertEquals(1, children.get(0).getCnic_front());
        assertEquals(1, count("bank"));
    }

    @Test
    public void nullBenefitListStillSyncsBanks() throws Exception {
        // A null benefits list must not stop the bank rows from being written.
        new TablesSyncManager(app).syncTables(new JSONObject("{\"benefits\":null,\"banks\":[{\"id\":7,\"name\":\"First Bank\"}]}"));
        TestDatabase.drain();
        assertEquals(1, count("bank"));
    }

    @Test
    public void unsentRowsAreInsertedReplacedAndDeleted() throws Exception {
        UnSendRepository repository = new UnSendRepository(app);
        UnSend row = new UnSend();
        row.setBenefitId(5);
        row.setBenefit_activity_id(11);
        row.setRequestData("[]");
        // run() is called on the test thread, so the row is stored before the next read without
        // draining.
        new UnSendInsertTask(repository, row).run();
        List<UnSend> stored = repository.getByBenefitId(5);
        assertEquals(1, stored.size());
        assertEquals(0, repository.getByBenefitId(6).size());

        UnSend update = stored.get(0);
        update.setRequestData("[1]");
        // The row read back keeps its id, so saving it again is expected to replace it: the count
        // stays 1 and the data becomes "[1]".
        new UnSendInsertJob(repository, update).run();
        assertEquals(1, repository.getAll().size());
        assertEquals("[1]", repository.getAll().get(0).getRequestData());

        new UnSendDeleteTask(repository, update).run();
        assertEquals(0, repository.getAll().size());
    }

    @Test
    public void clearAllTablesEmptiesEveryTable() throws Exception {
        syncSample();
        UnSend row = new UnSend();
        row.setBenefitId(1);
        new UnSendInsertTask(new UnSendRepository(app), row).run();
        AppDatabase.getInstance(app).clearAllTables();
        assertEquals(0, count("benefits"));
        assertEquals(0, count("bank"));
        assertEquals(0, count("unSend"));
    }
}
