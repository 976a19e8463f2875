/*
 * Backs a Room database of three tables, benefits, unSend and bank, at schema version 4. On open,
 * Room's helper runs the delegate built in createOpenHelper: it creates the tables and records an
 * identity hash on first creation, and checks each table's layout against the expected columns.
 * The DAO getters each build their implementation once and pass it this database, so every DAO
 * shares one open helper and one invalidation tracker. clearAllTables empties all three tables in
 * a single transaction and then compacts the file.
 */
package com.pk.pitb.gov.cylero.data.dbhelper.controller;

import android.content.Context;

import app.bank.dao.BankDao;
import app.bank.dao.BankDaoImpl;
import app.data.dao.BenefitDao;
import app.data.dao.BenefitDaoImpl;
import app.unsend.dao.UnSendDao;
import app.unsend.dao.UnSendDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database whose abstract DAO getters and factory hooks are declared in AppDatabase; Room
 * calls createOpenHelper and createInvalidationTracker while the database is being built.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is filled by its getter; volatile lets the unlocked first read
   * in the getter see an instance fully built by another thread.
   */
  public volatile BenefitDao benefitDao;

  public volatile UnSendDao unSendDao;

  public volatile BankDao bankDao;

  @Override
  public void clearAllTables() {
    // Room throws here if called on the main thread (unless main-thread queries are allowed),
    // since the deletes and VACUUM below block on disk work.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through the database's own beginTransaction, not the raw handle, lets Room's
      // invalidation tracker see the deletes and notify observers of all three tables.
      beginTransaction();
      // The three deletes share one transaction, so either all tables are emptied or, if any
      // statement throws, none of them are.
      _db.execSQL("DELETE FROM `benefits`");
      _db.execSQL("DELETE FROM `unSend`");
      _db.execSQL("DELETE FROM `bank`");
      // Without this mark, endTransaction in the finally block rolls the deletes back.
      setTransactionSuccessful();
    } finally {
      // Runs even after a failed delete, so the transaction is always closed before the
      // checkpoint.
      endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // The checkpoint in FULL mode copies the write-ahead log back into the main file, so the
      // VACUUM that follows can shrink the file after the rows are gone.
      // VACUUM cannot run inside a transaction
      if (! _db.inTransaction()) {
        // inTransaction is still true when the caller wrapped this method in its own transaction;
        // the nested endTransaction leaves that outer one open, so the compaction is skipped in
        // that case.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 4 passed to the delegate is the schema version; RoomOpenHelper compares it with the
    // version stored in the file to decide between creating, migrating or just opening.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room falls back to a destructive migration: the tables are dropped here and
        // then rebuilt by createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `benefits`");
        _db.execSQL("DROP TABLE IF EXISTS `unSend`");
        _db.execSQL("DROP TABLE IF EXISTS `bank`");
      }

      // No extra work is needed after first creation, because createAllTables already builds
      // everything.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle on the database so later queries and transactions use it.
        mDatabase = _db;
        // Must run on every open, not only on creation, so the tracker's bookkeeping exists before
        // any DAO write reports a change.
        internalInitInvalidationTracker(_db);
      }

      // Creates all tables and records the schema identity hash
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every flag column is INTEGER NOT NULL, while icon_slug and the two titles are nullable
        // TEXT; id is the explicit primary key, so callers supply it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `benefits` (`id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `has_child` INTEGER NOT NULL, `m1_certificate` INTEGER NOT NULL, `social_security_card_front` INTEGER NOT NULL, `social_security_card_back` INTEGER NOT NULL, `leave_recommendation` INTEGER NOT NULL, `pension_application` INTEGER NOT NULL, `m2_certificate` INTEGER NOT NULL, `cnic_front` INTEGER NOT NULL, `cnic_back` INTEGER NOT NULL, `b2_form` INTEGER NOT NULL, `b3_form` INTEGER NOT NULL, `nominee_cnic` INTEGER NOT NULL, `deceased_cnic` INTEGER NOT NULL, `death_certificate` INTEGER NOT NULL, `death_grant_form` INTEGER NOT NULL, `confinement_certificate` INTEGER NOT NULL, `birth_certificate` INTEGER NOT NULL, `marriage_certificate` INTEGER NOT NULL, `sickness_application` INTEGER NOT NULL, `accidental_report` INTEGER NOT NULL, `disease_certificate` INTEGER NOT NULL, `non_payment_certificate` INTEGER NOT NULL, `funeral_expense_application` INTEGER NOT NULL, `back_dated_leave_performa` INTEGER NOT NULL, `granted_leaves_certificate` INTEGER NOT NULL, `medical_board_assessment_report` INTEGER NOT NULL, `b_form` INTEGER NOT NULL, `claim_affidavit` INTEGER NOT NULL, `icon_slug` TEXT, `eng_title` TEXT, `urdu_title` TEXT, `transport_application` INTEGER NOT NULL, `dispensary_referral_slip` INTEGER NOT NULL, `fare_reimbursement_slip` INTEGER NOT NULL, `m3_certificate` INTEGER NOT NULL, `widow_affidavit` INTEGER NOT NULL, `relevant_document` INTEGER NOT NULL, `passport_receipt` INTEGER NOT NULL, `fitness_certificate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // id here is AUTOINCREMENT, so rows inserted with id 0 get a fresh id that is never
        // reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unSend` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `benefitId` INTEGER NOT NULL, `benefit_activity_id` INTEGER NOT NULL, `eng_title` TEXT, `urdu_title` TEXT, `requestData` TEXT, `created_at` TEXT, `observation_no` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bank` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // room_master_table keeps a single row, id 42, holding the schema identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash matches the first one passed to RoomOpenHelper below; on each later open Room
        // compares the stored value with it to detect a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a03905d95403e38a625199d62ea3560a')");
      }

      // Compares the expected table layouts with the ones found in the database
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 41 matches the 41 columns put below; each Column takes name, type, not-null
        // flag, primary-key position, default value and a source flag.
        final HashMap<String, TableInfo.Column> _columnsBenefits = new HashMap<String, TableInfo.Column>(41);
        // Primary-key position 1 marks id as the first and only key column; every other column
        // uses 0, meaning not part of the key.
        _columnsBenefits.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBenefits.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("has_child", new TableInfo.Column("has_child", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("m1_certificate", new TableInfo.Column("m1_certificate", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("social_security_card_front", new TableInfo.Column("social_security_card_front", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("social_security_card_back", new TableInfo.Column("social_security_card_back", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("leave_recommendation", new TableInfo.Column("leave_recommendation", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("pension_application", new TableInfo.Column("pension_application", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("m2_certificate", new TableInfo.Column("m2_certificate", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("cnic_front", new TableInfo.Column("cnic_front", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("cnic_back", new TableInfo.Column("cnic_back", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("b2_form", new TableInfo.Column("b2_form", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("b3_form", new TableInfo.Column("b3_form", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("nominee_cnic", new TableInfo.Column("nominee_cnic", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("deceased_cnic", new TableInfo.Column("deceased_cnic", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("death_certificate", new TableInfo.Column("death_certificate", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("death_grant_form", new TableInfo.Column("death_grant_form", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("confinement_certificate", new TableInfo.Column("confinement_certificate", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("birth_certificate", new TableInfo.Column("birth_certificate", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("marriage_certificate", new TableInfo.Column("marriage_certificate", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("sickness_application", new TableInfo.Column("sickness_application", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("accidental_report", new TableInfo.Column("accidental_report", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("disease_certificate", new TableInfo.Column("disease_certificate", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("non_payment_certificate", new TableInfo.Column("non_payment_certificate", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("funeral_expense_application", new TableInfo.Column("funeral_expense_application", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("back_dated_leave_performa", new TableInfo.Column("back_dated_leave_performa", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("granted_leaves_certificate", new TableInfo.Column("granted_leaves_certificate", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("medical_board_assessment_report", new TableInfo.Column("medical_board_assessment_report", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("b_form", new TableInfo.Column("b_form", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("claim_affidavit", new TableInfo.Column("claim_affidavit", "INTEGER", true, 0, null, 1));
        // The three TEXT columns pass false for not-null, matching the nullable TEXT declarations
        // in the CREATE statement.
        _columnsBenefits.put("icon_slug", new TableInfo.Column("icon_slug", "TEXT", false, 0, null, 1));
        _columnsBenefits.put("eng_title", new TableInfo.Column("eng_title", "TEXT", false, 0, null, 1));
        _columnsBenefits.put("urdu_title", new TableInfo.Column("urdu_title", "TEXT", false, 0, null, 1));
        _columnsBenefits.put("transport_application", new TableInfo.Column("transport_application", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("dispensary_referral_slip", new TableInfo.Column("dispensary_referral_slip", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("fare_reimbursement_slip", new TableInfo.Column("fare_reimbursement_slip", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("m3_certificate", new TableInfo.Column("m3_certificate", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("widow_affidavit", new TableInfo.Column("widow_affidavit", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("relevant_document", new TableInfo.Column("relevant_document", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("passport_receipt", new TableInfo.Column("passport_receipt", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("fitness_certificate", new TableInfo.Column("fitness_certificate", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are expected, so the found table must have none either for
        // the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBenefits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBenefits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBenefits = new TableInfo("benefits", _columnsBenefits, _foreignKeysBenefits, _indicesBenefits);
        // Reads the layout actually present in the file, so a table altered outside this schema
        // shows up as a mismatch.
        final TableInfo _existingBenefits = TableInfo.read(_db, "benefits");
        // On the first mismatch the method returns at once, so a later table is not checked and
        // only the first bad table appears in the message.
        if (! _infoBenefits.equals(_existingBenefits)) {
          // The false result carries both the expected and found layouts; RoomOpenHelper rejects
          // the open with this text, so a maintainer can compare them side by side.
          return new RoomOpenHelper.ValidationResult(false, "benefits(com.pk.pitb.gov.cylero.data.dbhelper.tableBenefits.Benefits).\n"
                  + " Expected:\n" + _infoBenefits + "\n"
                  + " Found:\n" + _existingBenefits);
        }
        // Capacity 8 matches the eight unSend columns; only id is not null among the key and text
        // columns, while both benefit id columns are also required.
        final HashMap<String, TableInfo.Column> _columnsUnSend = new HashMap<String, TableInfo.Column>(8);
        _columnsUnSend.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUnSend.put("benefitId", new TableInfo.Column("benefitId", "INTEGER", true, 0, null, 1));
        _columnsUnSend.put("benefit_activity_id", new TableInfo.Column("benefit_activity_id", "INTEGER", true, 0, null, 1));
        _columnsUnSend.put("eng_title", new TableInfo.Column("eng_title", "TEXT", false, 0, null, 1));
        _columnsUnSend.put("urdu_title", new TableInfo.Column("urdu_title", "TEXT", false, 0, null, 1));
        _columnsUnSend.put("requestData", new TableInfo.Column("requestData", "TEXT", false, 0, null, 1));
        _columnsUnSend.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
        _columnsUnSend.put("observation_no", new TableInfo.Column("observation_no", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnSend = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnSend = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnSend = new TableInfo("unSend", _columnsUnSend, _foreignKeysUnSend, _indicesUnSend);
        final TableInfo _existingUnSend = TableInfo.read(_db, "unSend");
        if (! _infoUnSend.equals(_existingUnSend)) {
          return new RoomOpenHelper.ValidationResult(false, "unSend(com.pk.pitb.gov.cylero.data.dbhelper.tableUnsendFiles.UnSend).\n"
                  + " Expected:\n" + _infoUnSend + "\n"
                  + " Found:\n" + _existingUnSend);
        }
        // The bank table has two columns: a required key id and a nullable name.
        final HashMap<String, TableInfo.Column> _columnsBank = new HashMap<String, TableInfo.Column>(2);
        _columnsBank.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBank.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBank = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBank = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBank = new TableInfo("bank", _columnsBank, _foreignKeysBank, _indicesBank);
        final TableInfo _existingBank = TableInfo.read(_db, "bank");
        if (! _infoBank.equals(_existingBank)) {
          return new RoomOpenHelper.ValidationResult(false, "bank(com.pk.pitb.gov.cylero.data.dbhelper.tablesbank.Bank).\n"
                  + " Expected:\n" + _infoBank + "\n"
                  + " Found:\n" + _existingBank);
        }
        // Reached only when all three tables match; the null message is unused on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a03905d95403e38a625199d62ea3560a", "171613ed4ddc8ac4b678a6dcbd118b7b");
    // Both values come from the builder's configuration; a null name is passed through unchanged
    // to the helper configuration.
    final Context _context = config.context;
    final String _name = config.name;
    // Checked before building the helper configuration, so a missing context fails here with a
    // clear message instead of later inside SQLite.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Attaching _openCallback means the create, validate and open steps above run whenever the
    // helper first opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(_name).callback(_openCallback).build();
    // The factory from the configuration picks the concrete SQLite implementation; this method
    // only hands it the name and callback.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no shadow tables and no views, so each tracked
    // name maps only to itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these three table names are watched; a write to any of them marks it invalid so
    // observers of queries over it are notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "benefits","unSend","bank");
  }

  @Override
  public BankDao getBankDao() {
    // Fast path: once built, the DAO is returned without taking the lock.
    if (bankDao != null) {
      return bankDao;
    } else {
      // Locking on this database makes the three getters share one monitor, so only one DAO is
      // built at a time.
      synchronized(this) {
        // Checked again inside the lock because another thread may have built the DAO between the
        // first check and acquiring the lock; without it two instances could be created.
        if(bankDao == null) {
          bankDao = new BankDaoImpl(this);
        }
        return bankDao;
      }
    }
  }

  @Override
  public BenefitDao getBenefitDao() {
    if (benefitDao != null) {
      return benefitDao;
    } else {
      synchronized(this) {
        // Same double check as the bank getter: benefitDao is built at most once per database
        // instance.
        if(benefitDao == null) {
          benefitDao = new BenefitDaoImpl(this);
        }
        return benefitDao;
      }
    }
  }

  @Override
  public UnSendDao getUnSendDao() {
    if (unSendDao != null) {
      return unSendDao;
    } else {
      synchronized(this) {
        // Same double check: unSendDao is built at most once, and every caller then shares that
        // instance.
        if(unSendDao == null) {
          unSendDao = new UnSendDaoImpl(this);
        }
        return unSendDao;
      }
    }
  }
}
