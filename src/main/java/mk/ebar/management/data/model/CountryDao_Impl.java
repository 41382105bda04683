/*
 * Stores Country rows in SQLite through Room and reads them back. The constructor builds four
 * statement adapters over one RoomDatabase: three inserts that differ only in conflict policy
 * (IGNORE, ABORT, REPLACE) and one UPDATE OR IGNORE keyed on id. Each write method picks one
 * adapter and runs it in a transaction of its own, so an exception rolls that whole call back.
 * Reads either map Country columns into Country objects by column name, or run a caller-built
 * query and return only column 0 of its first row. Each overridden method first checks that the
 * caller is not inside a suspending transaction.
 */
package mk.ebar.management.data.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "StringBufferMayBeStringBuilder"})
public final class CountryDao_Impl implements CountryDao {
  // Every adapter is bound to this database, and the transactions opened below run on it.
  private final RoomDatabase __db;

  // INSERT OR IGNORE adapter: a row that hits a constraint conflict is skipped, and its returned
  // id is -1.
  private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

  // INSERT OR ABORT adapter: a conflict makes the statement throw; only insert(Country) uses it.
  private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry_1;

  // INSERT OR REPLACE adapter: a row in conflict with the new one is deleted before the new one is
  // written.
  private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry_2;

  // UPDATE OR IGNORE adapter keyed on id: a row whose update would break a constraint is left as
  // it was.
  private final EntityDeletionOrUpdateAdapter<Country> __updateAdapterOfCountry;

  public CountryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Country` (`id`,`name`,`_del`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        stmt.bindLong(1, value.getId());
        // name is a long, so it is bound as an integer, not as text.
        stmt.bindLong(2, value.getName());
        final int _tmp;
        // The deleted flag is stored as 0 or 1; getByName reads any non-zero value back as true.
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__insertionAdapterOfCountry_1 = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Country` (`id`,`name`,`_del`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getName());
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__insertionAdapterOfCountry_2 = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Country` (`id`,`name`,`_del`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getName());
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__updateAdapterOfCountry = new EntityDeletionOrUpdateAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `Country` SET `id` = ?,`name` = ?,`_del` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getName());
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // The fourth parameter is the WHERE key. It equals the id put in SET, so an update never
        // moves a row to another id, and a Country with no stored row changes nothing.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  // Empty because every Country column binds as a plain long or 0/1 int and needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Country> getByName(final String name) {
    // Only C.* is selected, so "id", "name" and "_del" resolve to Country's columns and never to
    // Translation's. The join compares Country.name with Translation.id, so name holds a
    // Translation key rather than text. Because this is an inner JOIN, a Translation row that
    // matches but has no Country yields no row.
    final String _sql = "SELECT C.* FROM Translation T JOIN Country C ON C.name = T.id WHERE T.en LIKE ? OR T.mk LIKE ?";
    // Taken from Room's shared query pool with two parameter slots; the finally block gives it
    // back through release().
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same pattern is bound to both language columns. Wildcards such as % must already be in
    // name; without them SQLite's LIKE finds only whole-value matches, ignoring ASCII case.
    _stmt.bindString(_argIndex, name);
    _argIndex = 2;
    _stmt.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Columns are found by name in the result; a missing one throws instead of reading the wrong
      // column.
      final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _columnIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      // Sized from the row count so the list does not grow while it is filled.
      final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Country _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_columnIndexOfId);
        final long _tmpName;
        _tmpName = _cursor.getLong(_columnIndexOfName);
        // The constructor takes only id and name, so the deleted flag is applied afterwards
        // through the setter.
        _item = new Country(_tmpId,_tmpName);
        final int _tmpIsDeleted;
        _tmpIsDeleted = _cursor.getInt(_columnIndexOfIsDeleted);
        _item.setDeleted(_tmpIsDeleted != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including an exception while mapping, so the cursor is closed and the
      // pooled query goes back to the pool.
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public int getChanges() {
    // SQLite's changes() counts the rows touched by the latest INSERT, UPDATE or DELETE on the
    // connection; if that statement updated two rows, this returns 2.
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _result;
      // No row gives 0 instead of an exception.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public long rawGetQuery(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public boolean rawGetQueryBool(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public String rawGetQueryString(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int rawSetQuery(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public long insert(final Country object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result;
      _result = __insertionAdapterOfCountry_1.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends Country> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result;
      _result = __insertionAdapterOfCountry.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final Country object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result;
      _result = __insertionAdapterOfCountry_2.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends Country> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfCountry.handleMultiple(objects);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final Country object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result;
      _result = __insertionAdapterOfCountry.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends Country> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result;
      _result = __insertionAdapterOfCountry_2.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final Country object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfCountry.handle(object);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
