/*
 * Maps TaxType objects to and from the TaxType table of a Room database. It offers synchronous
 * reads, LiveData and RxJava Single reads that re-run their query on demand, raw single-value
 * queries, and inserts and updates that each run in a transaction. Every write goes through one of
 * four adapters built once in the constructor, and each binds the same six columns in the same
 * order: id, name, countryId, code, rate, active. So a query's column list and its bind indexes
 * must change together. Reads acquire a pooled RoomSQLiteQuery, find the columns by name, rebuild
 * each TaxType through its six-argument constructor, and close the cursor before releasing the
 * statement.
 */
package mk.ebar.management.data.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.lifecycle.LiveData;

import android.database.Cursor;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements TaxTypeDao against the database passed to the constructor; besides that database it
 * holds only the adapters built from it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaxTypeDao_Impl implements TaxTypeDao {
  // Database that every query, transaction and adapter in this class runs against.
  private final RoomDatabase __db;

  // Insert adapter with OR IGNORE: a row that conflicts on a key or constraint is skipped instead
  // of throwing, and its returned id is -1.
  private final EntityInsertionAdapter<TaxType> __insertionAdapterOfTaxType;

  // Insert adapter with OR ABORT: a conflict throws, so the surrounding transaction never reaches
  // setTransactionSuccessful and is rolled back.
  private final EntityInsertionAdapter<TaxType> __insertionAdapterOfTaxTypeAbort;

  // Insert adapter with OR REPLACE: a conflicting existing row is deleted and the new one
  // inserted, so the call succeeds whether or not the row existed.
  private final EntityInsertionAdapter<TaxType> __insertionAdapterOfTaxTypeReplace;

  // Update adapter matched on id; with OR IGNORE, an update that would break a constraint leaves
  // that row unchanged instead of failing.
  private final EntityDeletionOrUpdateAdapter<TaxType> __updateAdapterOfTaxType;

  // Builds the adapters once per instance, so each insert or update reuses its adapter instead of
  // building one per call.
  public TaxTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaxType = new EntityInsertionAdapter<TaxType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `TaxType` (`id`,`name`,`countryId`,`code`,`rate`,`active`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxType value) {
        // Bind indexes follow the query's column list, 1 for id through 6 for active; name and
        // code go through bindString with no null branch, so TaxType must supply non-null values
        // for both.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getCountryId());
        stmt.bindString(4, value.getCode());
        // The float rate is widened to double for binding; e.g. 0.18f is stored as about
        // 0.1800000072 and reads back as 0.18f through getFloat.
        stmt.bindDouble(5, value.getRate());
        // booleans are stored as 0/1
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__insertionAdapterOfTaxTypeAbort = new EntityInsertionAdapter<TaxType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `TaxType` (`id`,`name`,`countryId`,`code`,`rate`,`active`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxType value) {
        // Same bindings as the OR IGNORE adapter, with only the conflict clause different, so a
        // column change must be made in all four adapters.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getCountryId());
        stmt.bindString(4, value.getCode());
        stmt.bindDouble(5, value.getRate());
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__insertionAdapterOfTaxTypeReplace = new EntityInsertionAdapter<TaxType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TaxType` (`id`,`name`,`countryId`,`code`,`rate`,`active`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxType value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getCountryId());
        stmt.bindString(4, value.getCode());
        stmt.bindDouble(5, value.getRate());
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__updateAdapterOfTaxType = new EntityDeletionOrUpdateAdapter<TaxType>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and used in the WHERE clause with the same value, so a row's id can
        // never be changed through this statement.
        return "UPDATE OR IGNORE `TaxType` SET `id` = ?,`name` = ?,`countryId` = ?,`code` = ?,`rate` = ?,`active` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxType value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getCountryId());
        stmt.bindString(4, value.getCode());
        stmt.bindDouble(5, value.getRate());
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // WHERE clause argument
        stmt.bindLong(7, value.getId());
      }
    };
  }

  // Unlike getAllLiveData and getAllSingle, returns only rows whose countryId equals 1, read on
  // the calling thread; no match gives an empty list, never null.
  @Override
  public List<TaxType> getAll() {
    final String _sql = "SELECT * FROM TaxType WHERE countryId = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before the query starts, so a blocking read never begins inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing, so SELECT * relies on the table still
      // having all six.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      // Sized to the row count up front so the list does not grow while rows are added.
      final List<TaxType> _result = new ArrayList<TaxType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaxType _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpCountryId;
        _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final float _tmpRate;
        _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        // Any non-zero stored value, such as 1 or 2, reads as true; only 0 reads as false.
        _tmpActive = _tmp != 0;
        _item = new TaxType(_tmpId,_tmpName,_tmpCountryId,_tmpCode,_tmpRate,_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whatever its countryId; the query runs lazily in call() while the LiveData
  // is active, and again each time the TaxType table is reported changed.
  @Override
  public LiveData<List<TaxType>> getAllLiveData() {
    final String _sql = "SELECT * FROM TaxType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the TaxType table is watched; the false flag runs each refresh outside a transaction.
    return __db.getInvalidationTracker().<List<TaxType>>createLiveData(new String[] {"TaxType"}, false, new Callable<List<TaxType>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<TaxType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final List<TaxType> _result = new ArrayList<TaxType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaxType _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpCountryId;
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final float _tmpRate;
            _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            _item = new TaxType(_tmpId,_tmpName,_tmpCountryId,_tmpCode,_tmpRate,_tmpActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; releasing the statement would break later refreshes.
          _cursor.close();
        }
      }
    });
  }

  // Same query as getAllLiveData, but evaluated once per subscription through RxRoom; an empty
  // table emits an empty list.
  @Override
  public Single<List<TaxType>> getAllSingle() {
    final String _sql = "SELECT * FROM TaxType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<TaxType>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<TaxType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final List<TaxType> _result = new ArrayList<TaxType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaxType _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpCountryId;
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final float _tmpRate;
            _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            _item = new TaxType(_tmpId,_tmpName,_tmpCountryId,_tmpCode,_tmpRate,_tmpActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Binds id to the single placeholder and reads only the first row; returns null when no row has
  // that id.
  @Override
  public TaxType getById(long id) {
    final String _sql = "SELECT * FROM TaxType WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholder indexes start at 1, matching the argument count of 1 given to acquire.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final TaxType _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpCountryId;
        _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final float _tmpRate;
        _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        _result = new TaxType(_tmpId,_tmpName,_tmpCountryId,_tmpCode,_tmpRate,_tmpActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds a restaurant's tax types by joining TaxType to Country, Country to its cities, and those
  // cities to Restaurant. The WHERE on R.id drops every row in which no restaurant matched, so the
  // LEFT JOINs act as inner joins. Example: restaurant 5 in city 3, whose countryId is 2, yields
  // the tax types with countryId 2; an unknown restaurant yields an empty list.
  @Override
  public LiveData<List<TaxType>> getByRestaurantIdLiveData(long restaurantId) {
    final String _sql = "SELECT TT.* FROM TaxType TT LEFT JOIN Country C ON C.id = TT.countryId LEFT JOIN City CT ON CT.countryId = C.id LEFT JOIN Restaurant R ON R.city = CT.id WHERE R.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    // All four joined tables are watched, so adding a city or moving the restaurant to another
    // city also triggers a new query.
    return __db.getInvalidationTracker().<List<TaxType>>createLiveData(new String[] {"TaxType","Country","City","Restaurant"}, false, new Callable<List<TaxType>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<TaxType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final List<TaxType> _result = new ArrayList<TaxType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaxType _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpCountryId;
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final float _tmpRate;
            _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            _item = new TaxType(_tmpId,_tmpName,_tmpCountryId,_tmpCode,_tmpRate,_tmpActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Returns SQLite's changes(), the number of rows changed by the most recent INSERT, UPDATE or
  // DELETE on the connection that runs this query; 0 if the cursor has no row.
  @Override
  public int getChanges() {
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
      _statement.release();
    }
  }

  // With LIMIT 1 and no ORDER BY, the query does not fix which row comes back; null when the table
  // is empty.
  @Override
  public TaxType getFirst() {
    final String _sql = "SELECT * FROM TaxType LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final TaxType _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpCountryId;
        _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final float _tmpRate;
        _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        _result = new TaxType(_tmpId,_tmpName,_tmpCountryId,_tmpCode,_tmpRate,_tmpActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a query the caller built and returns the first column of the first row as a long, or 0
  // when there are no rows. A real 0 and an empty result therefore look the same. The caller owns
  // the query, so only the cursor is closed here.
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

  // Reads the first column as an int and treats any non-zero value as true; no rows gives false.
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

  // Returns the first column as a String, or null when there are no rows; a NULL in that column
  // also comes back as null.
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

  // Runs the query through a cursor like the read methods and returns the first column of the
  // first row as an int, or 0 when the statement yields no rows.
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

  // Inserts with OR ABORT and returns the new rowid. On a conflict the adapter throws,
  // setTransactionSuccessful is skipped, and endTransaction rolls back before the exception
  // reaches the caller.
  @Override
  public long insert(TaxType taxType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTaxTypeAbort.insertAndReturnId(taxType);
      // Marked successful only after the insert returns; endTransaction in finally then commits,
      // and it rolls back on any other path.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction and returns one id per element in input order, with
  // -1 for each element skipped by a conflict. E.g. a list holding an existing row and then a new
  // one gives [-1, rowid of the new row]. Any exception rolls back the entire batch.
  @Override
  public long[] insertOrIgnore(List<? extends TaxType> taxTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfTaxType.insertAndReturnIdsArray(taxTypes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Replaces any conflicting row and returns the rowid of the row just written.
  @Override
  public long insertOrReplace(TaxType taxType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTaxTypeReplace.insertAndReturnId(taxType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each element by its id in one transaction and returns the sum of rows changed.
  // Elements with no matching row, or whose update is ignored, add 0; e.g. three elements with one
  // missing id return 2.
  @Override
  public int updateOrIgnore(List<? extends TaxType> taxType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfTaxType.handleMultiple(taxType);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Single-element form of insertOrIgnore: returns the new rowid, or -1 when the row was skipped.
  @Override
  public long insertOrIgnore(TaxType taxType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTaxType.insertAndReturnId(taxType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of insertOrReplace in one transaction, returning boxed ids in input order; a failure
  // on any element rolls back all of them.
  @Override
  public List<Long> insertOrReplace(List<? extends TaxType> taxTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfTaxTypeReplace.insertAndReturnIdsList(taxTypes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed: 0 when no row has that id or the update was ignored.
  @Override
  public int updateOrIgnore(TaxType taxType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfTaxType.handle(taxType);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Same joins as getByRestaurantIdLiveData, but synchronous and limited to one row with no ORDER
  // BY; null when the restaurant is unknown or its country has no tax types.
  @Override
  public TaxType getFirst(long restaurantId) {
    final String _sql = "SELECT TT.* FROM TaxType TT LEFT JOIN Country C ON C.id = TT.countryId LEFT JOIN City CT ON CT.countryId = C.id LEFT JOIN Restaurant R ON R.city = CT.id WHERE R.id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final TaxType _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpCountryId;
        _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final float _tmpRate;
        _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        _result = new TaxType(_tmpId,_tmpName,_tmpCountryId,_tmpCode,_tmpRate,_tmpActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no type converters: every column maps to a long, String, float or boolean that the
  // bind and read code handle directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
