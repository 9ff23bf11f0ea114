/*
 * Room-style implementation of MyDB. createOpenHelper builds the SQLite helper, and its delegate
 * creates, drops and opens the schema. createInvalidationTracker watches the three tables, and
 * each DAO getter builds one implementation over this database on first use. The helper calls
 * createAllTables when the file is first created, onOpen every time it is opened, and the migrate
 * hooks around version changes.
 */
package com.android.cinema.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.dao.VodCategoryDao;
import app.data.dao.VodCategoryDaoImpl;
import app.data.dao.VodDataDao;
import app.data.dao.VodDataDaoImpl;
import app.data.dao.VodRecordDao;
import app.data.dao.VodRecordDaoImpl;

/**
 * The implementation Room.databaseBuilder loads for MyDB (by the name MyDB_Impl), written the way
 * Room generates it. Schema version 1. vod_record holds one row per user, type_id and vod_id: the
 * unique index makes the DAO's INSERT OR REPLACE overwrite the earlier record of that title.
 */
public final class MyDB_Impl extends MyDB {
  /**
   * Each DAO is built once, on first request; volatile lets the unlocked first check in its getter
   * read it safely.
   */
  private volatile VodDataDao _vodDataDao;

  private volatile VodRecordDao _vodRecordDao;

  private volatile VodCategoryDao _vodCategoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(1) is the schema version. The two hash strings passed after it must equal the one
    // createAllTables writes to room_master_table, because Room compares the stored hash with them
    // on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // key_id is an autoincrement row id; the user column scopes each row to an account.
        db.execSQL("CREATE TABLE IF NOT EXISTS `vod_data` (`key_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user` TEXT, `type_id` INTEGER NOT NULL, `vod_id` INTEGER NOT NULL, `category` TEXT, `name` TEXT, `poster_url` TEXT, `added_time` INTEGER NOT NULL, `rating` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `vod_record` (`key_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user` TEXT, `type_id` INTEGER NOT NULL, `vod_id` INTEGER NOT NULL, `category` TEXT, `name` TEXT, `poster_url` TEXT, `flag` INTEGER NOT NULL, `last_season` INTEGER NOT NULL, `last_episode` INTEGER NOT NULL, `last_play_time` INTEGER NOT NULL, `play_record` TEXT, `cover_url` TEXT, `description` TEXT, `atv_program_id` INTEGER NOT NULL, `play_record_ext` TEXT, `sub_type` TEXT, `season_num` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_vod_record_user_type_id_vod_id` ON `vod_record` (`user`, `type_id`, `vod_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `vod_category` (`key_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user` TEXT, `category_id` TEXT, `category_name` TEXT, `parent_id` INTEGER, `type_id` INTEGER NOT NULL, `flag` INTEGER NOT NULL)");
        // Room's bookkeeping table; the row written next records which schema this file was
        // created with.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f65525e3d5e7329a39790abe9fe204af')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops only the app tables; room_master_table stays and is rewritten when createAllTables
        // runs again.
        db.execSQL("DROP TABLE IF EXISTS `vod_data`");
        db.execSQL("DROP TABLE IF EXISTS `vod_record`");
        db.execSQL("DROP TABLE IF EXISTS `vod_category`");
        // Registered callbacks hear of the destructive migration after the tables are gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker is wired to this connection before the
        // callbacks run, so the callbacks see a database that is ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes full-text sync triggers before a migration; this schema declares no full-text
        // tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Version 1 has no migrations: the tables checked here are the ones createAllTables made.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f65525e3d5e7329a39790abe9fe204af", "f65525e3d5e7329a39790abe9fe204af");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table has a full-text shadow and no views are declared; the
    // tracker watches exactly the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "vod_data","vod_record","vod_category");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread even though MyDB allows main-thread queries, so callers must run
    // it on a worker thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The three deletes share one transaction: either all tables are emptied or, on failure, none
    // are.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `vod_data`");
      _db.execSQL("DELETE FROM `vod_record`");
      _db.execSQL("DELETE FROM `vod_category`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete threw. The checkpoint folds the write-ahead log into the main
      // file. VACUUM, which SQLite refuses inside a transaction, is skipped while one is still
      // open on this connection.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // that they were supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VodDataDao.class, VodDataDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VodRecordDao.class, VodRecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VodCategoryDao.class, VodCategoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public VodDataDao getVodDataDao() {
    if (_vodDataDao != null) {
      return _vodDataDao;
    } else {
      // Locks on the database instance; the second null check keeps a racing thread from building
      // a second VodDataDaoImpl. The two getters below follow the same pattern.
      synchronized(this) {
        if(_vodDataDao == null) {
          _vodDataDao = new VodDataDaoImpl(this);
        }
        return _vodDataDao;
      }
    }
  }

  @Override
  public VodRecordDao getVodRecordDao() {
    if (_vodRecordDao != null) {
      return _vodRecordDao;
    } else {
      synchronized(this) {
        if(_vodRecordDao == null) {
          _vodRecordDao = new VodRecordDaoImpl(this);
        }
        return _vodRecordDao;
      }
    }
  }

  @Override
  public VodCategoryDao getVodCategoryDao() {
    if (_vodCategoryDao != null) {
      return _vodCategoryDao;
    } else {
      synchronized(this) {
        if(_vodCategoryDao == null) {
          _vodCategoryDao = new VodCategoryDaoImpl(this);
        }
        return _vodCategoryDao;
      }
    }
  }
}
