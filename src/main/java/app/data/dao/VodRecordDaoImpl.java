/*
 * Stores and reads per-user video playback rows in the vod_record table, turning VodRecordBean
 * objects into SQL parameters and cursor rows back into beans. The constructor builds an insertion
 * adapter and six shared update or delete statements once, and the write methods borrow them
 * inside a database transaction. Each read binds its arguments to a pooled RoomSQLiteQuery in
 * placeholder order, runs it through DBUtil.query, builds beans from the cursor, and then closes
 * the cursor and releases the query in a finally block. Every instance method first rejects calls
 * from the main thread, so callers must use a background thread. Most reads return one of two
 * views of a user's rows: rows whose play_record is non-empty, or rows whose flag is 1.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.android.cinema.bean.VodRecordBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements VodRecordDao on one RoomDatabase. The fields hold reusable statement wrappers. The
 * SQL text of each wrapper is fixed in the constructor, and the methods acquire the wrapper, bind
 * it, run it and release it. The read methods map all eighteen columns in the same way, so a
 * change to the table must be made in every copy of that mapping.
 */
public final class VodRecordDaoImpl implements VodRecordDao {
  /**
   * The database behind every method here: it runs the thread check, opens and ends transactions,
   * and executes the queries. The statement wrappers below are tied to this same instance.
   */
  public final RoomDatabase __db;

  /**
   * Inserts one bean per call. Its SQL names all eighteen columns, and its bind method must fill
   * the placeholders in exactly that column order.
   */
  public final EntityInsertionAdapter<VodRecordBean> __insertionAdapterOfVodRecordBean;

  /**
   * Shared statement used by updateRecord. It is acquired and bound for each call and released
   * afterwards, so two calls do not hold it at the same time.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateAtvProgramId;

  /**
   * Shared statement whose SQL resets playback progress for one user. Its query text is defined in
   * the constructor.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearPlayRecords;

  /**
   * Shared statement whose SQL clears flag 1 for one user and sets atv_program_id to -1.
   */
  public final SharedSQLiteStatement __preparedStmtOfResetFlag;

  /**
   * Shared statement that moves every row from one user value to another.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateUser;

  /**
   * Shared statement that deletes every row of one user.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByUser;

  /**
   * Shared statement that deletes every row of the table, whatever the user.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Supplies only SQL text and binding logic here. Room compiles each statement when it is first
   * acquired, so an SQL error in any of these strings appears on first use, not at construction.
   */
  public VodRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Builds the insert for save. Because the SQL uses INSERT OR REPLACE, an insert that breaks a
    // unique or primary-key constraint replaces the existing row instead of throwing.
    this.__insertionAdapterOfVodRecordBean = new EntityInsertionAdapter<VodRecordBean>(__db) {
      @Override
      public String createQuery() {
        // nullif maps a key_id of 0 to NULL
        return "INSERT OR REPLACE INTO `vod_record` (`key_id`,`user`,`type_id`,`vod_id`,`category`,`name`,`poster_url`,`flag`,`last_season`,`last_episode`,`last_play_time`,`play_record`,`cover_url`,`description`,`atv_program_id`,`play_record_ext`,`sub_type`,`season_num`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the eighteen placeholders in the order of the column list in createQuery. Text
      // fields go through a null check, and numeric fields are bound directly as longs. For
      // example, a bean with key id 0, user "u" and flag 1 binds 0 to placeholder 1, which the SQL
      // turns into NULL; "u" goes to 2 and 1 goes to 8.
      @Override
      public void bind(SupportSQLiteStatement stmt, VodRecordBean value) {
        // The key id is bound as-is, even when it is 0. The nullif in the SQL, not this code, is
        // what turns 0 into NULL.
        stmt.bindLong(1, value.getKeyId());
        // SupportSQLiteStatement.bindString does not accept a null value, so each nullable text
        // field switches to bindNull. The stored column then holds SQL NULL, which the read
        // methods turn back into a null field.
        if (value.getUser() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser());
        }
        stmt.bindLong(3, value.getTypeId());
        stmt.bindLong(4, value.getVodId());
        if (value.getCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getPosterUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPosterUrl());
        }
        // The flag is stored as an integer. The reads in findRecordsByUser, findRecordsBySite and
        // findRecordsByIds only return rows where it equals 1.
        stmt.bindLong(8, value.getFlag());
        stmt.bindLong(9, value.getLastSeason());
        stmt.bindLong(10, value.getLastEpisode());
        // last_play_time goes to placeholder 11, between last_episode and play_record, matching
        // its place in the column list.
        stmt.bindLong(11, value.getLastPlayTime());
        // play_record at placeholder 12 decides whether the row appears in the play-history reads.
        // A null value here keeps the row out of findAllRecords, findRecordsByCategory and
        // findRecordsByKeys.
        if (value.getPlayRecord() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPlayRecord());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCoverUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        // atv_program_id is bound from the bean unchanged. updateRecord can later overwrite it,
        // and the reset-flag statement sets it to -1.
        stmt.bindLong(15, value.getAtvProgramId());
        if (value.getPlayRecordExt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPlayRecordExt());
        }
        if (value.getSubtype() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSubtype());
        }
        // season_num is the eighteenth and last placeholder. Adding a column means extending both
        // the column list and this sequence at the same position.
        stmt.bindLong(18, value.getSeasonNum());
      }
    };
    // Sets atv_program_id on rows matching one user, type_id and vod_id. The placeholders are 1 =
    // new id, 2 = user, 3 = type_id and 4 = vod_id, so updateRecord binds them in that order
    // rather than in its own parameter order.
    this.__preparedStmtOfUpdateAtvProgramId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE vod_record SET atv_program_id = ? WHERE user = ? AND type_id = ? AND vod_id = ?";
        return _query;
      }
    };
    // For one user, sets last_season, last_episode and last_play_time to 0 and play_record to
    // NULL, touching only rows that still have a play_record. The rows stay in the table with
    // their flag unchanged. They drop out of the play-history reads but still appear in the flag =
    // 1 reads.
    this.__preparedStmtOfClearPlayRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE vod_record SET last_season = 0, last_episode = 0, last_play_time = 0, play_record = NULL WHERE user = ? AND play_record IS NOT NULL";
        return _query;
      }
    };
    // For one user, turns every flag of 1 into 0 and sets atv_program_id to -1 on those same rows.
    // Example: two flagged rows with program ids 5 and 9 both end up with flag 0 and id -1. They
    // then leave findRecordsByUser, and countRecords over those rows yields -1.
    this.__preparedStmtOfResetFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE vod_record SET flag = 0, atv_program_id = -1 WHERE user = ? AND flag = 1";
        return _query;
      }
    };
    // Renames a user: placeholder 1 is the new value and placeholder 2 is the old one. Example:
    // moving "a" to "b" binds "b" then "a". Rows already owned by "b" are not touched, so both
    // sets end up under "b".
    this.__preparedStmtOfUpdateUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE vod_record SET user = ? WHERE user = ?";
        return _query;
      }
    };
    // Deletes every row whose user equals the bound value. A NULL argument matches nothing,
    // because user = NULL is never true in SQL.
    this.__preparedStmtOfDeleteByUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM vod_record WHERE user = ?";
        return _query;
      }
    };
    // Takes no arguments and empties the whole table for all users.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM vod_record";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps directly to a Java int, long or String, so no
   * type converter class is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts or replaces one row inside a transaction. If insert throws, setTransactionSuccessful
   * is skipped, and endTransaction in the finally block rolls the change back.
   */
  @Override
  public void save(final VodRecordBean record) {
    // The thread check runs before the transaction opens, so a main-thread call fails without
    // starting one.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVodRecordBean.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates atv_program_id on the rows matching user, typeId and vodId. If no row matches, nothing
   * changes and no error is raised. A null user is bound as NULL and so matches no rows.
   */
  @Override
  public void updateRecord(final String user, final int typeId, final int vodId,
      final long atvProgramId) {
    __db.assertNotMainThread();
    // Borrows the shared compiled statement. The outer finally must return it with release, or
    // later callers would compile a new statement instead of reusing this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAtvProgramId.acquire();
    int _argIndex = 1;
    // atvProgramId goes to placeholder 1 because the SET clause comes before the WHERE clause in
    // the SQL, even though it is the last method parameter.
    _stmt.bindLong(_argIndex, atvProgramId);
    _argIndex = 2;
    if (user == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, user);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, typeId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, vodId);
    // Two try blocks separate two clean-up steps. The inner finally ends the transaction, and the
    // outer finally releases the statement even if ending the transaction throws.
    try {
      __db.beginTransaction();
      try {
        // The returned count of changed rows is ignored, so callers cannot tell whether any row
        // matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAtvProgramId.release(_stmt);
    }
  }

  /**
   * Looks up one row by user, typeId and vodId and returns null if none exists. Without ORDER BY,
   * if several rows share these three values, the row returned is whichever SQLite yields first.
   */
  @Override
  public VodRecordBean getRecord(final String user, final int typeId, final int vodId) {
    final String _sql = "SELECT * FROM vod_record WHERE user = ? AND type_id = ? and vod_id = ?";
    // Acquires a pooled query sized for three arguments. It must be released after use, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, typeId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, vodId);
    // The thread check comes after binding but before the query runs, so no database work happens
    // on the main thread.
    __db.assertNotMainThread();
    // Runs the query directly on the database. The cursor must be closed by this method, which the
    // finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name because SELECT * returns columns in table order.
      // getColumnIndexOrThrow throws if a column is missing, for example after a schema change the
      // mapping does not follow.
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_url");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfLastSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "last_season");
      final int _cursorIndexOfLastEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode");
      final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _cursorIndexOfPlayRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "play_record");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAtvProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "atv_program_id");
      final int _cursorIndexOfPlayRecordExt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_record_ext");
      final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final int _cursorIndexOfSeasonNum = CursorUtil.getColumnIndexOrThrow(_cursor, "season_num");
      final VodRecordBean _result;
      // moveToFirst returns false on an empty result, which leads to the null return below. Any
      // rows after the first are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpUser;
        // Each text column is checked with isNull so that SQL NULL becomes a Java null rather than
        // whatever getString would give.
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        final int _tmpVodId;
        _tmpVodId = _cursor.getInt(_cursorIndexOfVodId);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPosterUrl;
        if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
          _tmpPosterUrl = null;
        } else {
          _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
        }
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        final int _tmpLastSeason;
        _tmpLastSeason = _cursor.getInt(_cursorIndexOfLastSeason);
        final int _tmpLastEpisode;
        _tmpLastEpisode = _cursor.getInt(_cursorIndexOfLastEpisode);
        final int _tmpLastPlayTime;
        _tmpLastPlayTime = _cursor.getInt(_cursorIndexOfLastPlayTime);
        final String _tmpPlayRecord;
        if (_cursor.isNull(_cursorIndexOfPlayRecord)) {
          _tmpPlayRecord = null;
        } else {
          _tmpPlayRecord = _cursor.getString(_cursorIndexOfPlayRecord);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpPlayRecordExt;
        if (_cursor.isNull(_cursorIndexOfPlayRecordExt)) {
          _tmpPlayRecordExt = null;
        } else {
          _tmpPlayRecordExt = _cursor.getString(_cursorIndexOfPlayRecordExt);
        }
        final int _tmpSeasonNum;
        _tmpSeasonNum = _cursor.getInt(_cursorIndexOfSeasonNum);
        // The constructor's argument order differs from the column order: play_record_ext and
        // season_num come before cover_url. Reordering these locals or the constructor's
        // parameters must keep that pairing.
        _result = new VodRecordBean(_tmpUser,_tmpTypeId,_tmpVodId,_tmpCategory,_tmpName,_tmpPosterUrl,_tmpFlag,_tmpLastSeason,_tmpLastEpisode,_tmpLastPlayTime,_tmpPlayRecord,_tmpPlayRecordExt,_tmpSeasonNum,_tmpCoverUrl);
        // key_id, description, atv_program_id and sub_type are not constructor arguments, so they
        // are set through setters after construction. key_id is read with getInt.
        _result.setKeyId(_cursor.getInt(_cursorIndexOfKeyId));
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        // atv_program_id is read as a long, matching the long bound by updateRecord and the -1
        // written by the reset-flag statement.
        _result.setAtvProgramId(_cursor.getLong(_cursorIndexOfAtvProgramId));
        final String _tmpSubtype;
        if (_cursor.isNull(_cursorIndexOfSubtype)) {
          _tmpSubtype = null;
        } else {
          _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
        }
        _result.setSubtype(_tmpSubtype);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the user's play history: rows whose play_record is neither NULL nor empty, newest key
   * first. Example: rows with key ids 3, 8 and 5 holding non-empty records come back as 8, 5, 3.
   * It returns an empty list, not null, when nothing matches.
   */
  @Override
  public List<VodRecordBean> findAllRecords(final String user) {
    // The two play_record tests exclude both rows reset to NULL by the clear-records statement and
    // rows saved with an empty string.
    final String _sql = "SELECT * FROM vod_record WHERE user = ? AND play_record IS NOT NULL AND play_record <> '' ORDER BY key_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_url");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfLastSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "last_season");
      final int _cursorIndexOfLastEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode");
      final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _cursorIndexOfPlayRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "play_record");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAtvProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "atv_program_id");
      final int _cursorIndexOfPlayRecordExt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_record_ext");
      final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final int _cursorIndexOfSeasonNum = CursorUtil.getColumnIndexOrThrow(_cursor, "season_num");
      // The list is sized from the cursor's row count, so adding rows does not need to grow it.
      final List<VodRecordBean> _result = new ArrayList<VodRecordBean>(_cursor.getCount());
      // A fresh cursor starts before the first row, so moveToNext visits each row once and the
      // loop ends when it returns false.
      while (_cursor.moveToNext()) {
        final VodRecordBean _item;
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        final int _tmpVodId;
        _tmpVodId = _cursor.getInt(_cursorIndexOfVodId);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPosterUrl;
        if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
          _tmpPosterUrl = null;
        } else {
          _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
        }
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        final int _tmpLastSeason;
        _tmpLastSeason = _cursor.getInt(_cursorIndexOfLastSeason);
        final int _tmpLastEpisode;
        _tmpLastEpisode = _cursor.getInt(_cursorIndexOfLastEpisode);
        final int _tmpLastPlayTime;
        _tmpLastPlayTime = _cursor.getInt(_cursorIndexOfLastPlayTime);
        final String _tmpPlayRecord;
        if (_cursor.isNull(_cursorIndexOfPlayRecord)) {
          _tmpPlayRecord = null;
        } else {
          _tmpPlayRecord = _cursor.getString(_cursorIndexOfPlayRecord);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpPlayRecordExt;
        if (_cursor.isNull(_cursorIndexOfPlayRecordExt)) {
          _tmpPlayRecordExt = null;
        } else {
          _tmpPlayRecordExt = _cursor.getString(_cursorIndexOfPlayRecordExt);
        }
        final int _tmpSeasonNum;
        _tmpSeasonNum = _cursor.getInt(_cursorIndexOfSeasonNum);
        _item = new VodRecordBean(_tmpUser,_tmpTypeId,_tmpVodId,_tmpCategory,_tmpName,_tmpPosterUrl,_tmpFlag,_tmpLastSeason,_tmpLastEpisode,_tmpLastPlayTime,_tmpPlayRecord,_tmpPlayRecordExt,_tmpSeasonNum,_tmpCoverUrl);
        _item.setKeyId(_cursor.getInt(_cursorIndexOfKeyId));
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        _item.setAtvProgramId(_cursor.getLong(_cursorIndexOfAtvProgramId));
        final String _tmpSubtype;
        if (_cursor.isNull(_cursorIndexOfSubtype)) {
          _tmpSubtype = null;
        } else {
          _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
        }
        _item.setSubtype(_tmpSubtype);
        // Rows are appended in cursor order, which keeps the key_id DESC order of the SQL in the
        // returned list.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a row by atv_program_id alone, across all users, and returns null when none matches.
   * After a flag reset, several rows can hold -1, so a lookup of -1 returns whichever of them
   * SQLite yields first.
   */
  @Override
  public VodRecordBean findRecordById(final long programId) {
    final String _sql = "SELECT * FROM vod_record WHERE atv_program_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long, matching how the column is written and read elsewhere here.
    _statement.bindLong(_argIndex, programId);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_url");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfLastSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "last_season");
      final int _cursorIndexOfLastEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode");
      final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _cursorIndexOfPlayRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "play_record");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAtvProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "atv_program_id");
      final int _cursorIndexOfPlayRecordExt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_record_ext");
      final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final int _cursorIndexOfSeasonNum = CursorUtil.getColumnIndexOrThrow(_cursor, "season_num");
      final VodRecordBean _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        final int _tmpVodId;
        _tmpVodId = _cursor.getInt(_cursorIndexOfVodId);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPosterUrl;
        if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
          _tmpPosterUrl = null;
        } else {
          _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
        }
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        final int _tmpLastSeason;
        _tmpLastSeason = _cursor.getInt(_cursorIndexOfLastSeason);
        final int _tmpLastEpisode;
        _tmpLastEpisode = _cursor.getInt(_cursorIndexOfLastEpisode);
        final int _tmpLastPlayTime;
        _tmpLastPlayTime = _cursor.getInt(_cursorIndexOfLastPlayTime);
        final String _tmpPlayRecord;
        if (_cursor.isNull(_cursorIndexOfPlayRecord)) {
          _tmpPlayRecord = null;
        } else {
          _tmpPlayRecord = _cursor.getString(_cursorIndexOfPlayRecord);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpPlayRecordExt;
        if (_cursor.isNull(_cursorIndexOfPlayRecordExt)) {
          _tmpPlayRecordExt = null;
        } else {
          _tmpPlayRecordExt = _cursor.getString(_cursorIndexOfPlayRecordExt);
        }
        final int _tmpSeasonNum;
        _tmpSeasonNum = _cursor.getInt(_cursorIndexOfSeasonNum);
        _result = new VodRecordBean(_tmpUser,_tmpTypeId,_tmpVodId,_tmpCategory,_tmpName,_tmpPosterUrl,_tmpFlag,_tmpLastSeason,_tmpLastEpisode,_tmpLastPlayTime,_tmpPlayRecord,_tmpPlayRecordExt,_tmpSeasonNum,_tmpCoverUrl);
        _result.setKeyId(_cursor.getInt(_cursorIndexOfKeyId));
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        _result.setAtvProgramId(_cursor.getLong(_cursorIndexOfAtvProgramId));
        final String _tmpSubtype;
        if (_cursor.isNull(_cursorIndexOfSubtype)) {
          _tmpSubtype = null;
        } else {
          _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
        }
        _result.setSubtype(_tmpSubtype);
      } else {
        // No matching row gives null rather than an exception, so callers must handle a null
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the user's non-empty play history limited to one type_id, newest key first. The
   * parameter named category is compared with the type_id column, not with the category column.
   */
  @Override
  public List<VodRecordBean> findRecordsByCategory(final String user, final int category) {
    // The SQL has two placeholders: 1 is user and 2 is type_id. The ORDER BY keeps the newest keys
    // first, as in findAllRecords.
    final String _sql = "SELECT * FROM vod_record WHERE user = ? AND play_record IS NOT NULL AND play_record <> '' AND type_id = ? ORDER BY key_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    _argIndex = 2;
    // The int argument is bound as a long for the type_id comparison.
    _statement.bindLong(_argIndex, category);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_url");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfLastSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "last_season");
      final int _cursorIndexOfLastEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode");
      final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _cursorIndexOfPlayRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "play_record");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAtvProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "atv_program_id");
      final int _cursorIndexOfPlayRecordExt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_record_ext");
      final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final int _cursorIndexOfSeasonNum = CursorUtil.getColumnIndexOrThrow(_cursor, "season_num");
      final List<VodRecordBean> _result = new ArrayList<VodRecordBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodRecordBean _item;
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        final int _tmpVodId;
        _tmpVodId = _cursor.getInt(_cursorIndexOfVodId);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPosterUrl;
        if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
          _tmpPosterUrl = null;
        } else {
          _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
        }
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        final int _tmpLastSeason;
        _tmpLastSeason = _cursor.getInt(_cursorIndexOfLastSeason);
        final int _tmpLastEpisode;
        _tmpLastEpisode = _cursor.getInt(_cursorIndexOfLastEpisode);
        final int _tmpLastPlayTime;
        _tmpLastPlayTime = _cursor.getInt(_cursorIndexOfLastPlayTime);
        final String _tmpPlayRecord;
        if (_cursor.isNull(_cursorIndexOfPlayRecord)) {
          _tmpPlayRecord = null;
        } else {
          _tmpPlayRecord = _cursor.getString(_cursorIndexOfPlayRecord);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpPlayRecordExt;
        if (_cursor.isNull(_cursorIndexOfPlayRecordExt)) {
          _tmpPlayRecordExt = null;
        } else {
          _tmpPlayRecordExt = _cursor.getString(_cursorIndexOfPlayRecordExt);
        }
        final int _tmpSeasonNum;
        _tmpSeasonNum = _cursor.getInt(_cursorIndexOfSeasonNum);
        _item = new VodRecordBean(_tmpUser,_tmpTypeId,_tmpVodId,_tmpCategory,_tmpName,_tmpPosterUrl,_tmpFlag,_tmpLastSeason,_tmpLastEpisode,_tmpLastPlayTime,_tmpPlayRecord,_tmpPlayRecordExt,_tmpSeasonNum,_tmpCoverUrl);
        _item.setKeyId(_cursor.getInt(_cursorIndexOfKeyId));
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        _item.setAtvProgramId(_cursor.getLong(_cursorIndexOfAtvProgramId));
        final String _tmpSubtype;
        if (_cursor.isNull(_cursorIndexOfSubtype)) {
          _tmpSubtype = null;
        } else {
          _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
        }
        _item.setSubtype(_tmpSubtype);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the user's rows with flag 1 and the given type_id, newest key first. It does not test
   * play_record, so rows cleared by the clear-records statement still appear if their flag is 1.
   */
  @Override
  public List<VodRecordBean> findRecordsBySite(final String user, final int typeId) {
    // flag = 1 is fixed in the SQL. After the reset-flag statement sets flags to 0, those rows no
    // longer appear here.
    final String _sql = "SELECT * FROM vod_record WHERE user = ? AND flag = 1 AND type_id = ? ORDER BY key_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, typeId);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_url");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfLastSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "last_season");
      final int _cursorIndexOfLastEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode");
      final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _cursorIndexOfPlayRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "play_record");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAtvProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "atv_program_id");
      final int _cursorIndexOfPlayRecordExt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_record_ext");
      final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final int _cursorIndexOfSeasonNum = CursorUtil.getColumnIndexOrThrow(_cursor, "season_num");
      final List<VodRecordBean> _result = new ArrayList<VodRecordBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodRecordBean _item;
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        final int _tmpVodId;
        _tmpVodId = _cursor.getInt(_cursorIndexOfVodId);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPosterUrl;
        if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
          _tmpPosterUrl = null;
        } else {
          _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
        }
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        final int _tmpLastSeason;
        _tmpLastSeason = _cursor.getInt(_cursorIndexOfLastSeason);
        final int _tmpLastEpisode;
        _tmpLastEpisode = _cursor.getInt(_cursorIndexOfLastEpisode);
        final int _tmpLastPlayTime;
        _tmpLastPlayTime = _cursor.getInt(_cursorIndexOfLastPlayTime);
        final String _tmpPlayRecord;
        if (_cursor.isNull(_cursorIndexOfPlayRecord)) {
          _tmpPlayRecord = null;
        } else {
          _tmpPlayRecord = _cursor.getString(_cursorIndexOfPlayRecord);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpPlayRecordExt;
        if (_cursor.isNull(_cursorIndexOfPlayRecordExt)) {
          _tmpPlayRecordExt = null;
        } else {
          _tmpPlayRecordExt = _cursor.getString(_cursorIndexOfPlayRecordExt);
        }
        final int _tmpSeasonNum;
        _tmpSeasonNum = _cursor.getInt(_cursorIndexOfSeasonNum);
        _item = new VodRecordBean(_tmpUser,_tmpTypeId,_tmpVodId,_tmpCategory,_tmpName,_tmpPosterUrl,_tmpFlag,_tmpLastSeason,_tmpLastEpisode,_tmpLastPlayTime,_tmpPlayRecord,_tmpPlayRecordExt,_tmpSeasonNum,_tmpCoverUrl);
        _item.setKeyId(_cursor.getInt(_cursorIndexOfKeyId));
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        _item.setAtvProgramId(_cursor.getLong(_cursorIndexOfAtvProgramId));
        final String _tmpSubtype;
        if (_cursor.isNull(_cursorIndexOfSubtype)) {
          _tmpSubtype = null;
        } else {
          _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
        }
        _item.setSubtype(_tmpSubtype);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of the user with flag 1, across all type ids, newest key first. An empty
   * list means either no rows or no flagged rows.
   */
  @Override
  public List<VodRecordBean> findRecordsByUser(final String user) {
    // Only the user is bound. A null user is bound as NULL, which never equals any value, so the
    // result is empty.
    final String _sql = "SELECT * FROM vod_record WHERE user = ? AND flag = 1 ORDER BY key_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_url");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfLastSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "last_season");
      final int _cursorIndexOfLastEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode");
      final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _cursorIndexOfPlayRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "play_record");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAtvProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "atv_program_id");
      final int _cursorIndexOfPlayRecordExt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_record_ext");
      final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final int _cursorIndexOfSeasonNum = CursorUtil.getColumnIndexOrThrow(_cursor, "season_num");
      final List<VodRecordBean> _result = new ArrayList<VodRecordBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodRecordBean _item;
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        final int _tmpVodId;
        _tmpVodId = _cursor.getInt(_cursorIndexOfVodId);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPosterUrl;
        if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
          _tmpPosterUrl = null;
        } else {
          _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
        }
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        final int _tmpLastSeason;
        _tmpLastSeason = _cursor.getInt(_cursorIndexOfLastSeason);
        final int _tmpLastEpisode;
        _tmpLastEpisode = _cursor.getInt(_cursorIndexOfLastEpisode);
        final int _tmpLastPlayTime;
        _tmpLastPlayTime = _cursor.getInt(_cursorIndexOfLastPlayTime);
        final String _tmpPlayRecord;
        if (_cursor.isNull(_cursorIndexOfPlayRecord)) {
          _tmpPlayRecord = null;
        } else {
          _tmpPlayRecord = _cursor.getString(_cursorIndexOfPlayRecord);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpPlayRecordExt;
        if (_cursor.isNull(_cursorIndexOfPlayRecordExt)) {
          _tmpPlayRecordExt = null;
        } else {
          _tmpPlayRecordExt = _cursor.getString(_cursorIndexOfPlayRecordExt);
        }
        final int _tmpSeasonNum;
        _tmpSeasonNum = _cursor.getInt(_cursorIndexOfSeasonNum);
        _item = new VodRecordBean(_tmpUser,_tmpTypeId,_tmpVodId,_tmpCategory,_tmpName,_tmpPosterUrl,_tmpFlag,_tmpLastSeason,_tmpLastEpisode,_tmpLastPlayTime,_tmpPlayRecord,_tmpPlayRecordExt,_tmpSeasonNum,_tmpCoverUrl);
        _item.setKeyId(_cursor.getInt(_cursorIndexOfKeyId));
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        _item.setAtvProgramId(_cursor.getLong(_cursorIndexOfAtvProgramId));
        final String _tmpSubtype;
        if (_cursor.isNull(_cursorIndexOfSubtype)) {
          _tmpSubtype = null;
        } else {
          _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
        }
        _item.setSubtype(_tmpSubtype);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the user's flag 1 rows whose category column matches any of the given integers, newest
   * key first. The SQL is built per call because the number of placeholders depends on the list
   * size. A null list throws at ids.size() before any SQL runs.
   */
  @Override
  public List<VodRecordBean> findRecordsByIds(final String user, final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The user placeholder is written before the IN list, so it is argument 1 and the list values
    // start at argument 2.
    _stringBuilder.append("SELECT * FROM vod_record WHERE user = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND flag = 1 AND category in (");
    final int _inputSize = ids.size();
    // one placeholder per list element
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // For an empty list the clause becomes category in (), which SQLite accepts and which matches
    // no row, so the result is empty.
    _stringBuilder.append(") ORDER BY key_id DESC");
    final String _sql = _stringBuilder.toString();
    // One argument for the user plus one per list element. Example: ids [3, 7] give the SQL
    // category in (?,?) and three arguments: user at 1, 3 at 2 and 7 at 3.
    final int _argCount = 1 + _inputSize;
    // The pooled query is sized to the argument count computed for this call, so the count and the
    // placeholders in the SQL must agree.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    _argIndex = 2;
    // Binds each element in list order, starting at index 2. A null element is bound as NULL, and
    // a NULL inside IN never matches, so that entry finds nothing.
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_url");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfLastSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "last_season");
      final int _cursorIndexOfLastEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode");
      final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _cursorIndexOfPlayRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "play_record");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAtvProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "atv_program_id");
      final int _cursorIndexOfPlayRecordExt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_record_ext");
      final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final int _cursorIndexOfSeasonNum = CursorUtil.getColumnIndexOrThrow(_cursor, "season_num");
      // From here the mapping matches the other list queries, but its per-row variable is named
      // _item_1, because the binding loop above already uses _item.
      final List<VodRecordBean> _result = new ArrayList<VodRecordBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodRecordBean _item_1;
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        final int _tmpVodId;
        _tmpVodId = _cursor.getInt(_cursorIndexOfVodId);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPosterUrl;
        if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
          _tmpPosterUrl = null;
        } else {
          _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
        }
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        final int _tmpLastSeason;
        _tmpLastSeason = _cursor.getInt(_cursorIndexOfLastSeason);
        final int _tmpLastEpisode;
        _tmpLastEpisode = _cursor.getInt(_cursorIndexOfLastEpisode);
        final int _tmpLastPlayTime;
        _tmpLastPlayTime = _cursor.getInt(_cursorIndexOfLastPlayTime);
        final String _tmpPlayRecord;
        if (_cursor.isNull(_cursorIndexOfPlayRecord)) {
          _tmpPlayRecord = null;
        } else {
          _tmpPlayRecord = _cursor.getString(_cursorIndexOfPlayRecord);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpPlayRecordExt;
        if (_cursor.isNull(_cursorIndexOfPlayRecordExt)) {
          _tmpPlayRecordExt = null;
        } else {
          _tmpPlayRecordExt = _cursor.getString(_cursorIndexOfPlayRecordExt);
        }
        final int _tmpSeasonNum;
        _tmpSeasonNum = _cursor.getInt(_cursorIndexOfSeasonNum);
        _item_1 = new VodRecordBean(_tmpUser,_tmpTypeId,_tmpVodId,_tmpCategory,_tmpName,_tmpPosterUrl,_tmpFlag,_tmpLastSeason,_tmpLastEpisode,_tmpLastPlayTime,_tmpPlayRecord,_tmpPlayRecordExt,_tmpSeasonNum,_tmpCoverUrl);
        _item_1.setKeyId(_cursor.getInt(_cursorIndexOfKeyId));
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1.setDescription(_tmpDescription);
        _item_1.setAtvProgramId(_cursor.getLong(_cursorIndexOfAtvProgramId));
        final String _tmpSubtype;
        if (_cursor.isNull(_cursorIndexOfSubtype)) {
          _tmpSubtype = null;
        } else {
          _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
        }
        _item_1.setSubtype(_tmpSubtype);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as findRecordsByIds except for the filter: it keeps rows with a non-empty play_record
   * instead of rows with flag 1. The keys are also compared with the category column. An empty
   * list gives an empty result, and a null list throws at keys.size().
   */
  @Override
  public List<VodRecordBean> findRecordsByKeys(final String user, final List<Integer> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM vod_record WHERE user = ");
    _stringBuilder.append("?");
    // The play_record tests match those in findAllRecords, so this returns the subset of that
    // history whose category is in the list.
    _stringBuilder.append(" AND play_record IS NOT NULL AND play_record <> '' AND category in (");
    final int _inputSize = keys.size();
    // one placeholder per list element
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY key_id DESC");
    final String _sql = _stringBuilder.toString();
    // Example: keys [1, 2, 4] give three placeholders and four arguments in total, with the user
    // at 1 and the keys at 2, 3 and 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    _argIndex = 2;
    // Each key takes the next index after the user. Reordering the list changes the binding order
    // but not the result set.
    for (Integer _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_url");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfLastSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "last_season");
      final int _cursorIndexOfLastEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "last_episode");
      final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _cursorIndexOfPlayRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "play_record");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAtvProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "atv_program_id");
      final int _cursorIndexOfPlayRecordExt = CursorUtil.getColumnIndexOrThrow(_cursor, "play_record_ext");
      final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final int _cursorIndexOfSeasonNum = CursorUtil.getColumnIndexOrThrow(_cursor, "season_num");
      final List<VodRecordBean> _result = new ArrayList<VodRecordBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodRecordBean _item_1;
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        final int _tmpVodId;
        _tmpVodId = _cursor.getInt(_cursorIndexOfVodId);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPosterUrl;
        if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
          _tmpPosterUrl = null;
        } else {
          _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
        }
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        final int _tmpLastSeason;
        _tmpLastSeason = _cursor.getInt(_cursorIndexOfLastSeason);
        final int _tmpLastEpisode;
        _tmpLastEpisode = _cursor.getInt(_cursorIndexOfLastEpisode);
        final int _tmpLastPlayTime;
        _tmpLastPlayTime = _cursor.getInt(_cursorIndexOfLastPlayTime);
        final String _tmpPlayRecord;
        if (_cursor.isNull(_cursorIndexOfPlayRecord)) {
          _tmpPlayRecord = null;
        } else {
          _tmpPlayRecord = _cursor.getString(_cursorIndexOfPlayRecord);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpPlayRecordExt;
        if (_cursor.isNull(_cursorIndexOfPlayRecordExt)) {
          _tmpPlayRecordExt = null;
        } else {
          _tmpPlayRecordExt = _cursor.getString(_cursorIndexOfPlayRecordExt);
        }
        final int _tmpSeasonNum;
        _tmpSeasonNum = _cursor.getInt(_cursorIndexOfSeasonNum);
        _item_1 = new VodRecordBean(_tmpUser,_tmpTypeId,_tmpVodId,_tmpCategory,_tmpName,_tmpPosterUrl,_tmpFlag,_tmpLastSeason,_tmpLastEpisode,_tmpLastPlayTime,_tmpPlayRecord,_tmpPlayRecordExt,_tmpSeasonNum,_tmpCoverUrl);
        _item_1.setKeyId(_cursor.getInt(_cursorIndexOfKeyId));
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1.setDescription(_tmpDescription);
        _item_1.setAtvProgramId(_cursor.getLong(_cursorIndexOfAtvProgramId));
        final String _tmpSubtype;
        if (_cursor.isNull(_cursorIndexOfSubtype)) {
          _tmpSubtype = null;
        } else {
          _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
        }
        _item_1.setSubtype(_tmpSubtype);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Despite its name, this returns the largest atv_program_id among the user's rows, not a row
   * count. Example: rows holding 4, -1 and 12 give 12, and if every row was reset to -1 the result
   * is -1.
   */
  @Override
  public long countRecords(final String user) {
    // MAX without GROUP BY returns one row even when no row matches. In that case its single value
    // is SQL NULL, not an empty result.
    final String _sql = "SELECT MAX(atv_program_id) FROM vod_record WHERE user = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // The else branch returns 0 only if the cursor has no row at all. A NULL maximum still
      // reaches the getLong call above.
      if (_cursor.moveToFirst()) {
        // Column 0 is the only column, the MAX expression, so it is read by position instead of by
        // name.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closing and releasing happen in finally, as in the other reads, so a failed getLong does
      // not leave the cursor open.
      _cursor.close();
      _statement.release();
    }
  }
}
