/*
 * Room data access for the City table, whose rows hold an id, a countryId and a numeric name that
 * getByName joins to Translation.id. The constructor builds one insert adapter per conflict policy
 * (IGNORE, ABORT, REPLACE) plus an UPDATE OR IGNORE adapter. Each write wraps one adapter call in
 * a transaction that commits only after setTransactionSuccessful and rolls back if the adapter
 * throws. Reads acquire a pooled RoomSQLiteQuery and release it in finally.
 */
package mk.ebar.management.data.model;

import androidx.annotation.NonNull;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CityDao_Impl implements CityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<City> __insertionAdapterOfCity;

  // INSERT OR ABORT adapter, used only by insert; an id conflict raises a constraint error and the
  // surrounding transaction rolls back.
  private final EntityInsertionAdapter<City> __insertionAdapterOfCity_1;

  private final EntityInsertionAdapter<City> __insertionAdapterOfCity_2;

  private final EntityDeletionOrUpdateAdapter<City> __updateAdapterOfCity;

  public CityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCity = new EntityInsertionAdapter<City>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `City` (`id`,`countryId`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final City entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCountryId());
        statement.bindLong(3, entity.getName());
      }
    };
    this.__insertionAdapterOfCity_1 = new EntityInsertionAdapter<City>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `City` (`id`,`countryId`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final City entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCountryId());
        statement.bindLong(3, entity.getName());
      }
    };
    this.__insertionAdapterOfCity_2 = new EntityInsertionAdapter<City>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `City` (`id`,`countryId`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final City entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCountryId());
        statement.bindLong(3, entity.getName());
      }
    };
    this.__updateAdapterOfCity = new EntityDeletionOrUpdateAdapter<City>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR IGNORE `City` SET `id` = ?,`countryId` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final City entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCountryId());
        statement.bindLong(3, entity.getName());
        // Position 4 fills the WHERE clause, so the row is chosen by the entity's own id; City(5,
        // 2, 40) binds 5, 2, 40, 5.
        statement.bindLong(4, entity.getId());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<City> getByName(final String x) {
    // The same argument fills both LIKE placeholders, so a City matches when either its en or mk
    // translation matches; x is used as the pattern unchanged, so "Sko%" gives prefix matches.
    final String _sql = "SELECT C.* FROM Translation T INNER JOIN City C ON C.name = T.id WHERE T.en LIKE ? OR T.mk LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, x);
    _argIndex = 2;
    _statement.bindString(_argIndex, x);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<City> _result = new ArrayList<City>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final City _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCountryId;
        _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
        final long _tmpName;
        _tmpName = _cursor.getLong(_cursorIndexOfName);
        _item = new City(_tmpId,_tmpCountryId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getChanges() {
    // changes() reports the rows affected by the last INSERT, UPDATE or DELETE on the connection
    // running it; an empty cursor yields 0.
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a caller-built query and returns column 0 of its first row as a long, or 0 for no rows;
  // no pooled statement is involved, so only the cursor is closed.
  @Override
  public long rawGetQuery(@NonNull final SupportSQLiteQuery sqlQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sqlQuery, false);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Reads column 0 of the first row as an int and maps any nonzero value to true; no rows gives
  // false.
  @Override
  public boolean rawGetQueryBool(@NonNull final SupportSQLiteQuery sqlQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sqlQuery, false);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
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

  // Returns column 0 of the first row as text, or null when the query returns no rows.
  @Override
  public String rawGetQueryString(@NonNull final SupportSQLiteQuery sqlQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sqlQuery, false);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // The statement is run through DBUtil.query like the readers above; the result is column 0 of
  // the first row as an int, or 0 when it yields no rows.
  @Override
  public int rawSetQuery(@NonNull final SupportSQLiteQuery sqlQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sqlQuery, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns the new row id; a duplicate id throws from the ABORT adapter, and endTransaction then
  // rolls the insert back.
  @Override
  public long insert(final City image) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCity_1.insertAndReturnId(image);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction and returns ids in list order, with -1 in the slot
  // of each City skipped by a conflict.
  @Override
  public long[] insertOrIgnore(final List<? extends City> image) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfCity.insertAndReturnIdsArray(image);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  // Returns the id of the inserted row; any old row with the same id is replaced inside the same
  // transaction.
  @Override
  public long insertOrReplace(final City city) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCity_2.insertAndReturnId(city);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  // Returns the total count of rows updated across the list; a City whose id has no row, or whose
  // update hits a constraint, adds 0.
  @Override
  public int updateOrIgnore(final List<? extends City> cities) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final int _result = __updateAdapterOfCity.handleMultiple(cities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  // Single-row form of insertOrIgnore: returns the new row id, or -1 when the id already exists.
  @Override
  public long insertOrIgnore(final City city) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCity.insertAndReturnId(city);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  // List form of insertOrReplace, returning one id per City in list order.
  @Override
  public List<Long> insertOrReplace(final List<? extends City> cities) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCity_2.insertAndReturnIdsList(cities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  // Returns 1 when a row with old's id was updated and 0 when none exists or the update is
  // ignored.
  @Override
  public int updateOrIgnore(final City old) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final int _result = __updateAdapterOfCity.handle(old);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }
}
