package com.pk.pitb.gov.cylero.data.dbhelper.controller;

import android.content.Context;

import app.bank.dao.BankDao;
import app.bank.dao.BankDaoImpl;
import app.data.dao.BenefitDao;
import app.data.dao.BenefitDaoImpl;
import app.unsend.dao.UnSendDao;
import app.unsend.dao.UnSendDaoImpl;

import h.v.f_2;
import h.v.h_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  public static final int RESERVED;

  public volatile BenefitDao benefitDao;

  public volatile UnSendDao unSendDao;

  public volatile BankDao bankDao;

  static {
    RESERVED = 0;
  }

  @Override
  public void d() {
    a();
    // Fetches the writable database that the three DELETE statements and the later VACUUM run
    // against.
    final h.x.a.b _db = super.c_3.b();
    try {
      // The three tables are cleared inside one transaction, so either all of them are emptied or,
      // if a statement throws, none are.
      c();
      ((h.x.a.f.a) _db).e.execSQL("DELETE FROM `benefits`");
      ((h.x.a.f.a) _db).e.execSQL("DELETE FROM `unSend`");
      ((h.x.a.f.a) _db).e.execSQL("DELETE FROM `bank`");
      // Marks the transaction as successful. If any DELETE throws, this is skipped and the end
      // call in the finally block rolls the deletes back.
      k();
    } finally {
      // The transaction is ended before the checkpoint and VACUUM. VACUUM fails inside an open
      // transaction, so this call must come first.
      g();
      ((h.x.a.f.a) _db).i(new h.x.a.a("PRAGMA wal_checkpoint(FULL)")).close();
      // The checkpoint in FULL mode copies the write-ahead log back into the main file, so the
      // VACUUM that follows can shrink the file after the rows are gone.
      h.x.a.f.a _db_1 = (h.x.a.f.a) _db;
      // VACUUM cannot run inside a transaction
      if (! _db_1.f()) {
        // This is skipped when a transaction is still open on this connection, so calling clear
        // from inside an outer transaction leaves the file uncompacted without throwing.
        _db_1.e.execSQL("VACUUM");
      }
    }
  }

  @Override
  public h.x.a.c f(h.v.a config) {
    // The number 4 passed here is the schema version. The first hash is written into
    // room_master_table on create and compared on open. If any table or column below changes, the
    // version and both hashes have to change with it.
    final h.v.h_2 _openCallback = new h.v.h_2(config, new h.v.h_2.a(4) {
      // Creates all tables and records the schema identity hash
      @Override
      public void a(h.x.a.b _db) {
        ((h.x.a.f.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS `benefits` (`id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `has_child` INTEGER NOT NULL, `m1_certificate` INTEGER NOT NULL, `social_security_card_front` INTEGER NOT NULL, `social_security_card_back` INTEGER NOT NULL, `leave_recommendation` INTEGER NOT NULL, `pension_application` INTEGER NOT NULL, `m2_certificate` INTEGER NOT NULL, `cnic_front` INTEGER NOT NULL, `cnic_back` INTEGER NOT NULL, `b2_form` INTEGER NOT NULL, `b3_form` INTEGER NOT NULL, `nominee_cnic` INTEGER NOT NULL, `deceased_cnic` INTEGER NOT NULL, `death_certificate` INTEGER NOT NULL, `death_grant_form` INTEGER NOT NULL, `confinement_certificate` INTEGER NOT NULL, `birth_certificate` INTEGER NOT NULL, `marriage_certificate` INTEGER NOT NULL, `sickness_application` INTEGER NOT NULL, `accidental_report` INTEGER NOT NULL, `disease_certificate` INTEGER NOT NULL, `non_payment_certificate` INTEGER NOT NULL, `funeral_expense_application` INTEGER NOT NULL, `back_dated_leave_performa` INTEGER NOT NULL, `granted_leaves_certificate` INTEGER NOT NULL, `medical_board_assessment_report` INTEGER NOT NULL, `b_form` INTEGER NOT NULL, `claim_affidavit` INTEGER NOT NULL, `icon_slug` TEXT, `eng_title` TEXT, `urdu_title` TEXT, `transport_application` INTEGER NOT NULL, `dispensary_referral_slip` INTEGER NOT NULL, `fare_reimbursement_slip` INTEGER NOT NULL, `m3_certificate` INTEGER NOT NULL, `widow_affidavit` INTEGER NOT NULL, `relevant_document` INTEGER NOT NULL, `passport_receipt` INTEGER NOT NULL, `fitness_certificate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        ((h.x.a.f.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS `unSend` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `benefitId` INTEGER NOT NULL, `benefit_activity_id` INTEGER NOT NULL, `eng_title` TEXT, `urdu_title` TEXT, `requestData` TEXT, `created_at` TEXT, `observation_no` TEXT)");
        ((h.x.a.f.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS `bank` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        ((h.x.a.f.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((h.x.a.f.a) _db).e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a03905d95403e38a625199d62ea3560a')");
      }

      // Compares the expected table layouts with the ones found in the database
      @Override
      public h.v.h_2.b b(h.x.a.b _db) {
        // The capacity 41 matches the column count of the benefits CREATE statement. Each entry
        // here has to match that statement exactly (name, type, NOT NULL, primary-key position) or
        // validation fails.
        final HashMap<String, h.v.m.c.a> _columnsBenefits = new HashMap<String, h.v.m.c.a>(41);
        // Only id carries primary-key position 1. Every other column uses 0, matching the
        // single-column PRIMARY KEY(`id`).
        _columnsBenefits.put("id", new h.v.m.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsBenefits.put("parent_id", new h.v.m.c.a("parent_id", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("has_child", new h.v.m.c.a("has_child", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("m1_certificate", new h.v.m.c.a("m1_certificate", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("social_security_card_front", new h.v.m.c.a("social_security_card_front", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("social_security_card_back", new h.v.m.c.a("social_security_card_back", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("leave_recommendation", new h.v.m.c.a("leave_recommendation", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("pension_application", new h.v.m.c.a("pension_application", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("m2_certificate", new h.v.m.c.a("m2_certificate", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("cnic_front", new h.v.m.c.a("cnic_front", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("cnic_back", new h.v.m.c.a("cnic_back", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("b2_form", new h.v.m.c.a("b2_form", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("b3_form", new h.v.m.c.a("b3_form", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("nominee_cnic", new h.v.m.c.a("nominee_cnic", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("deceased_cnic", new h.v.m.c.a("deceased_cnic", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("death_certificate", new h.v.m.c.a("death_certificate", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("death_grant_form", new h.v.m.c.a("death_grant_form", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("confinement_certificate", new h.v.m.c.a("confinement_certificate", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("birth_certificate", new h.v.m.c.a("birth_certificate", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("marriage_certificate", new h.v.m.c.a("marriage_certificate", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("sickness_application", new h.v.m.c.a("sickness_application", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("accidental_report", new h.v.m.c.a("accidental_report", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("disease_certificate", new h.v.m.c.a("disease_certificate", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("non_payment_certificate", new h.v.m.c.a("non_payment_certificate", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("funeral_expense_application", new h.v.m.c.a("funeral_expense_application", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("back_dated_leave_performa", new h.v.m.c.a("back_dated_leave_performa", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("granted_leaves_certificate", new h.v.m.c.a("granted_leaves_certificate", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("medical_board_assessment_report", new h.v.m.c.a("medical_board_assessment_report", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("b_form", new h.v.m.c.a("b_form", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("claim_affidavit", new h.v.m.c.a("claim_affidavit", "INTEGER", true, 0, null, 1));
        // The TEXT columns are the only nullable ones in benefits (false here, no NOT NULL in the
        // CREATE statement). Every INTEGER column is NOT NULL.
        _columnsBenefits.put("icon_slug", new h.v.m.c.a("icon_slug", "TEXT", false, 0, null, 1));
        _columnsBenefits.put("eng_title", new h.v.m.c.a("eng_title", "TEXT", false, 0, null, 1));
        _columnsBenefits.put("urdu_title", new h.v.m.c.a("urdu_title", "TEXT", false, 0, null, 1));
        _columnsBenefits.put("transport_application", new h.v.m.c.a("transport_application", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("dispensary_referral_slip", new h.v.m.c.a("dispensary_referral_slip", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("fare_reimbursement_slip", new h.v.m.c.a("fare_reimbursement_slip", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("m3_certificate", new h.v.m.c.a("m3_certificate", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("widow_affidavit", new h.v.m.c.a("widow_affidavit", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("relevant_document", new h.v.m.c.a("relevant_document", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("passport_receipt", new h.v.m.c.a("passport_receipt", "INTEGER", true, 0, null, 1));
        _columnsBenefits.put("fitness_certificate", new h.v.m.c.a("fitness_certificate", "INTEGER", true, 0, null, 1));
        // Empty sets mean the table must have no foreign keys and no indices. Adding either to the
        // CREATE statement without listing it here makes the comparison fail.
        final HashSet<h.v.m.c.b> _foreignKeysBenefits = new HashSet<h.v.m.c.b>(0);
        final HashSet<h.v.m.c.d> _indicesBenefits = new HashSet<h.v.m.c.d>(0);
        final h.v.m.c _infoBenefits = new h.v.m.c("benefits", _columnsBenefits, _foreignKeysBenefits, _indicesBenefits);
        final h.v.m.c _existingBenefits = h.v.m.c.a(_db, "benefits");
        // The first mismatch stops validation and returns false with an expected-versus-found
        // dump. The later tables are then not checked at all.
        if (! _infoBenefits.equals(_existingBenefits)) {
          return new h_2.b(false, "benefits(com.pk.pitb.gov.cylero.data.dbhelper.tableBenefits.Benefits).\n"
                  + " Expected:\n" + _infoBenefits + "\n"
                  + " Found:\n" + _existingBenefits);
        }
        final HashMap<String, h.v.m.c.a> _columnsUnSend = new HashMap<String, h.v.m.c.a>(8);
        // `id` here is declared AUTOINCREMENT. That does not appear in the column info, so only
        // name, type, NOT NULL and key position are compared.
        _columnsUnSend.put("id", new h.v.m.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsUnSend.put("benefitId", new h.v.m.c.a("benefitId", "INTEGER", true, 0, null, 1));
        _columnsUnSend.put("benefit_activity_id", new h.v.m.c.a("benefit_activity_id", "INTEGER", true, 0, null, 1));
        _columnsUnSend.put("eng_title", new h.v.m.c.a("eng_title", "TEXT", false, 0, null, 1));
        _columnsUnSend.put("urdu_title", new h.v.m.c.a("urdu_title", "TEXT", false, 0, null, 1));
        _columnsUnSend.put("requestData", new h.v.m.c.a("requestData", "TEXT", false, 0, null, 1));
        _columnsUnSend.put("created_at", new h.v.m.c.a("created_at", "TEXT", false, 0, null, 1));
        _columnsUnSend.put("observation_no", new h.v.m.c.a("observation_no", "TEXT", false, 0, null, 1));
        final HashSet<h.v.m.c.b> _foreignKeysUnSend = new HashSet<h.v.m.c.b>(0);
        final HashSet<h.v.m.c.d> _indicesUnSend = new HashSet<h.v.m.c.d>(0);
        final h.v.m.c _infoUnSend = new h.v.m.c("unSend", _columnsUnSend, _foreignKeysUnSend, _indicesUnSend);
        final h.v.m.c _existingUnSend = h.v.m.c.a(_db, "unSend");
        if (! _infoUnSend.equals(_existingUnSend)) {
          return new h_2.b(false, "unSend(com.pk.pitb.gov.cylero.data.dbhelper.tableUnsendFiles.UnSend).\n"
                  + " Expected:\n" + _infoUnSend + "\n"
                  + " Found:\n" + _existingUnSend);
        }
        final HashMap<String, h.v.m.c.a> _columnsBank = new HashMap<String, h.v.m.c.a>(2);
        _columnsBank.put("id", new h.v.m.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsBank.put("name", new h.v.m.c.a("name", "TEXT", false, 0, null, 1));
        final HashSet<h.v.m.c.b> _foreignKeysBank = new HashSet<h.v.m.c.b>(0);
        final HashSet<h.v.m.c.d> _indicesBank = new HashSet<h.v.m.c.d>(0);
        final h.v.m.c _infoBank = new h.v.m.c("bank", _columnsBank, _foreignKeysBank, _indicesBank);
        final h.v.m.c _existingBank = h.v.m.c.a(_db, "bank");
        if (! _infoBank.equals(_existingBank)) {
          return new h_2.b(false, "bank(com.pk.pitb.gov.cylero.data.dbhelper.tablesbank.Bank).\n"
                  + " Expected:\n" + _infoBank + "\n"
                  + " Found:\n" + _existingBank);
        }
        // Reached only when all three tables match their expected layouts.
        return new h_2.b(true, null);
      }
    }, "a03905d95403e38a625199d62ea3560a", "171613ed4ddc8ac4b678a6dcbd118b7b");
    final Context _context = config.b;
    final String _name = config.c;
    // This is checked after the callback is built but before the helper is created. The database
    // name read just above may be null, but the context may not.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final h.x.a.c.b _sqliteConfig = new h.x.a.c.b(_context, _name, _openCallback);
    // Building the helper is handed to the factory in the configuration. The open callback above
    // is what runs create and validate on that helper.
    final h.x.a.c _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public f_2 e() {
    // There are no shadow tables and no views, so both maps stay empty. The table names passed
    // next are the ones tracked for change notification, and they must match the tables created
    // above.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new f_2(this, _shadowTablesMap, _viewTables, "benefits","unSend","bank");
  }

  @Override
  public BankDao getBankDao() {
    // This is double-checked lazy creation. The field is volatile, so a thread that sees it
    // non-null without the lock also sees a fully built DAO.
    if (bankDao != null) {
      return bankDao;
    } else {
      // The lock is on the database instance, and the same lock is shared by all three DAO
      // getters. At most one BankDaoImpl is ever created per database.
      synchronized(this) {
        if(bankDao == null) {
          bankDao = new BankDaoImpl(this);
        }
        return bankDao;
      }
    }
  }

  @Override
  public BenefitDao getBenefitDao() {
    // This uses the same double-checked pattern as the bank DAO. The fast path skips locking once
    // the DAO exists.
    if (benefitDao != null) {
      return benefitDao;
    } else {
      synchronized(this) {
        if(benefitDao == null) {
          benefitDao = new BenefitDaoImpl(this);
        }
        return benefitDao;
      }
    }
  }

  @Override
  public UnSendDao getUnSendDao() {
    // This uses the same double-checked pattern. The second null test inside the lock stops two
    // threads that both missed the fast path from each creating an UnSendDaoImpl.
    if (unSendDao != null) {
      return unSendDao;
    } else {
      synchronized(this) {
        if(unSendDao == null) {
          unSendDao = new UnSendDaoImpl(this);
        }
        return unSendDao;
      }
    }
  }
}
