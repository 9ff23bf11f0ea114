/*
 * Reads and writes category rows for one site at a time; the site string is what each method binds
 * to the user column. Reads build a RoomSQLiteQuery, bind it and hand it to queryList, which maps
 * each cursor row to a VodCategoryBean. queryFirst keeps only the first. Writes use the insertion
 * adapter or the shared delete statement inside a transaction. Every method checks that it is off
 * the main thread, so callers must run it on a worker.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.cinema.bean.VodCategoryBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO over the vod_category table, in the form Room generates. Every query is scoped by
 * user = ? and binds all caller values as parameters; lists keep insertion order (key_id).
 */
public final class VodCategoryDaoImpl implements VodCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VodCategoryBean> __insertionAdapterOfVodCategoryBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCategories;

  public VodCategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVodCategoryBean = new EntityInsertionAdapter<VodCategoryBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a key id of 0 into NULL, so a new bean gets its key from the table. INSERT
        // OR REPLACE swaps out a row whose key or other unique value matches.
        return "INSERT OR REPLACE INTO `vod_category` (`key_id`,`user`,`category_id`,`category_name`,`parent_id`,`type_id`,`flag`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VodCategoryBean value) {
        // Binds in the column order of the query: nullable object fields bind NULL, and primitives
        // are bound directly.
        stmt.bindLong(1, value.getKeyId());
        if (value.getUser() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryName());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getParentId());
        }
        stmt.bindLong(6, value.getTypeId());
        stmt.bindLong(7, value.getFlag());
      }
    };
    this.__preparedStmtOfDeleteCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM vod_category WHERE user = ? AND type_id = ?";
      }
    };
  }

  /**
   * No type converters are needed, since every column maps to a string or a number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertCategories(final List<? extends VodCategoryBean> categories) {
    // All beans go in one transaction, so a failure midway leaves none of them stored.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVodCategoryBean.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCategories(final String site, final int type) {
    __db.assertNotMainThread();
    // The shared statement is acquired here and must be released in the finally below so the next
    // caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategories.acquire();
    bindString(_stmt, 1, site);
    _stmt.bindLong(2, type);
    try {
      __db.beginTransaction();
      try {
        // Removes every row of the site with that type; matching no rows is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCategories.release(_stmt);
    }
  }

  @Override
  public List<VodCategoryBean> getByType(final String site, final int type) {
    // 2 is the number of placeholders the pooled query must hold.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM vod_category WHERE user = ? AND type_id = ? ORDER BY key_id", 2);
    bindString(_statement, 1, site);
    _statement.bindLong(2, type);
    return queryList(_statement);
  }

  /**
   * The category id is stored as text; the bound number is compared with the TEXT column's
   * affinity, so 12 matches "12".
   */
  @Override
  public VodCategoryBean findCategory(final String site, final int id, final int type) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM vod_category WHERE user = ? AND category_id = ? AND type_id = ?", 3);
    bindString(_statement, 1, site);
    _statement.bindLong(2, id);
    _statement.bindLong(3, type);
    return queryFirst(_statement);
  }

  @Override
  public VodCategoryBean findByNameAndType(final String site, final String name, final int type) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM vod_category WHERE user = ? AND category_name = ? AND type_id = ?", 3);
    bindString(_statement, 1, site);
    bindString(_statement, 2, name);
    _statement.bindLong(3, type);
    return queryFirst(_statement);
  }

  @Override
  public VodCategoryBean findCategoryByCode(final String site, final String code) {
    // The code is compared with category_name across all types. There is no ORDER BY, so among
    // several matches the first row SQLite yields is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM vod_category WHERE user = ? AND category_name = ?", 2);
    bindString(_statement, 1, site);
    bindString(_statement, 2, code);
    return queryFirst(_statement);
  }

  /**
   * Categories whose name contains every keyword, e.g. ["Action", "Adventure"] matches
   * "Action & Adventure". One LIKE term, with its own parameter, per keyword.
   */
  @Override
  public List<VodCategoryBean> findCategoriesByAllKeywords(final String site, final List<String> keywords) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM vod_category WHERE user = ?");
    // With no keywords only the site filter remains, so every category of the site comes back.
    // SQLite's LIKE ignores ASCII case, and a % or _ inside a keyword acts as a wildcard.
    for (int i = 0; i < keywords.size(); i++) {
      _stringBuilder.append(" AND category_name LIKE '%' || ? || '%'");
    }
    _stringBuilder.append(" ORDER BY key_id");
    // The placeholder count is the site plus one per keyword, so two keywords give 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 1 + keywords.size());
    bindString(_statement, 1, site);
    // Keywords bind from index 2 in list order, matching the LIKE terms appended above.
    int _argIndex = 2;
    for (String _item : keywords) {
      bindString(_statement, _argIndex, _item);
      _argIndex++;
    }
    return queryList(_statement);
  }

  @Override
  public List<VodCategoryBean> findCategoriesByKeyword(final String site, final String keyword) {
    // The keyword is joined to the wildcards inside SQL around its parameter, never spliced into
    // the query text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM vod_category WHERE user = ? AND category_name LIKE '%' || ? || '%' ORDER BY key_id", 2);
    bindString(_statement, 1, site);
    bindString(_statement, 2, keyword);
    return queryList(_statement);
  }

  /**
   * The area is the parent category id.
   */
  @Override
  public List<VodCategoryBean> findCategoriesByArea(final String site, final int area) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM vod_category WHERE user = ? AND parent_id = ? ORDER BY key_id", 2);
    bindString(_statement, 1, site);
    // Rows with a NULL parent_id never match a number.
    _statement.bindLong(2, area);
    return queryList(_statement);
  }

  /**
   * A null value binds SQL NULL, and user = NULL matches no row, so a null site finds nothing.
   */
  private static void bindString(final SupportSQLiteProgram _statement, final int _argIndex, final String value) {
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
  }

  private VodCategoryBean queryFirst(final RoomSQLiteQuery _statement) {
    final List<VodCategoryBean> _result = queryList(_statement);
    // Reads the whole result list and keeps row 0; null when the query matched nothing.
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<VodCategoryBean> queryList(final RoomSQLiteQuery _statement) {
    // Throws on the main thread unless the database was built to allow it.
    __db.assertNotMainThread();
    // No cursor copy and no cancellation signal. Column indexes are resolved once by name, so a
    // missing column throws before any row is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final List<VodCategoryBean> _result = new ArrayList<VodCategoryBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The constructor takes user, category id, name, parent id and type; key id and flag are
        // set afterwards. A NULL parent_id stays null rather than 0.
        final VodCategoryBean _item = new VodCategoryBean(
            _cursor.isNull(_cursorIndexOfUser) ? null : _cursor.getString(_cursorIndexOfUser),
            _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId),
            _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName),
            _cursor.isNull(_cursorIndexOfParentId) ? null : _cursor.getInt(_cursorIndexOfParentId),
            _cursor.getInt(_cursorIndexOfTypeId));
        _item.setKeyId(_cursor.getInt(_cursorIndexOfKeyId));
        _item.setFlag(_cursor.getInt(_cursorIndexOfFlag));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement goes back to Room's pool here, so it must not be used after the query
      // returns.
      _cursor.close();
      _statement.release();
    }
  }
}
