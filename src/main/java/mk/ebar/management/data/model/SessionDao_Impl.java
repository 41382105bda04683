/*
 * Stores and reads Session rows through a Room database and looks up restaurant employees by the
 * device a session was opened on. Writes use three insert statements that bind the same fifteen
 * columns and differ only in conflict clause (IGNORE, ABORT, REPLACE), plus an UPDATE OR IGNORE
 * matched on id. Each insert, update and delete method opens its own transaction on the shared
 * RoomDatabase. Each read closes its cursor in a finally block. The raw query helpers take SQL
 * built by the caller and return only the first column of the first row, falling back to 0, false
 * or null when there is no row.
 */
package mk.ebar.management.data.model;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.EnumConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mk.ebar.management.data.model.identification.UserIdProgramAccess;

/**
 * All statement adapters are built once in the constructor and kept in final fields, so calls
 * share them and the DAO holds no per-call state of its own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDao_Impl implements SessionDao {
  // Every method checks, opens transactions on and queries through this handle; each adapter below
  // is bound to the same instance.
  private final RoomDatabase __db;

  // Backs both insertOrIgnore overloads: a row that clashes on id or another unique key is skipped
  // instead of raising an error.
  private final EntityInsertionAdapter<Session> __insertionAdapterOfSession;

  // Backs insert(): with OR ABORT a conflicting row makes the statement throw, so the caller sees
  // the failure rather than a silent skip.
  private final EntityInsertionAdapter<Session> __insertionAdapterOfSession_1;

  // Backs both insertOrReplace overloads: a row clashing on a key is removed and the new values
  // are written in its place.
  private final EntityInsertionAdapter<Session> __insertionAdapterOfSession_2;

  // Backs both updateOrIgnore overloads; rows are matched on id, and an update that would break a
  // constraint is skipped.
  private final EntityDeletionOrUpdateAdapter<Session> __updateAdapterOfSession;

  // Pooled DELETE used only by delete(); every acquire must be paired with a release so the shared
  // statement goes back to the pool.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SessionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSession = new EntityInsertionAdapter<Session>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Session` (`id`,`userId`,`deviceUID`,`publicKey`,`uuid`,`publicIP`,`localIP`,`created`,`lastUsed`,`tableId`,`tableTime`,`appVersion`,`devPlatform`,`platform`,`clientVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Session entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        statement.bindString(3, entity.getDeviceUID());
        if (entity.getPublicKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindBlob(4, entity.getPublicKey());
        }
        statement.bindString(5, entity.getUuid());
        statement.bindString(6, entity.getPublicIP());
        if (entity.getLocalIP() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLocalIP());
        }
        statement.bindLong(8, entity.getCreated());
        statement.bindLong(9, entity.getLastUsed());
        // tableId and tableTime are boxed, and passing a null one to bindLong would throw on
        // unboxing, hence the explicit check.
        if (entity.getTableId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getTableId());
        }
        if (entity.getTableTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTableTime());
        }
        statement.bindLong(12, entity.getAppVersion());
        statement.bindString(13, entity.getDevPlatform());
        statement.bindString(14, entity.getPlatform());
        statement.bindString(15, entity.getClientVersion());
      }
    };
    this.__insertionAdapterOfSession_1 = new EntityInsertionAdapter<Session>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same columns and bindings as the IGNORE adapter; only the conflict clause differs, so a
        // column change has to be made in all four adapters of this class.
        return "INSERT OR ABORT INTO `Session` (`id`,`userId`,`deviceUID`,`publicKey`,`uuid`,`publicIP`,`localIP`,`created`,`lastUsed`,`tableId`,`tableTime`,`appVersion`,`devPlatform`,`platform`,`clientVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Session entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        statement.bindString(3, entity.getDeviceUID());
        if (entity.getPublicKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindBlob(4, entity.getPublicKey());
        }
        statement.bindString(5, entity.getUuid());
        statement.bindString(6, entity.getPublicIP());
        if (entity.getLocalIP() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLocalIP());
        }
        statement.bindLong(8, entity.getCreated());
        statement.bindLong(9, entity.getLastUsed());
        if (entity.getTableId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getTableId());
        }
        if (entity.getTableTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTableTime());
        }
        statement.bindLong(12, entity.getAppVersion());
        statement.bindString(13, entity.getDevPlatform());
        statement.bindString(14, entity.getPlatform());
        statement.bindString(15, entity.getClientVersion());
      }
    };
    this.__insertionAdapterOfSession_2 = new EntityInsertionAdapter<Session>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Because OR REPLACE removes the clashing row before writing, any column left out of this
        // list would not keep its old value; all fifteen are written every time.
        return "INSERT OR REPLACE INTO `Session` (`id`,`userId`,`deviceUID`,`publicKey`,`uuid`,`publicIP`,`localIP`,`created`,`lastUsed`,`tableId`,`tableTime`,`appVersion`,`devPlatform`,`platform`,`clientVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Session entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        statement.bindString(3, entity.getDeviceUID());
        if (entity.getPublicKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindBlob(4, entity.getPublicKey());
        }
        statement.bindString(5, entity.getUuid());
        statement.bindString(6, entity.getPublicIP());
        if (entity.getLocalIP() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLocalIP());
        }
        statement.bindLong(8, entity.getCreated());
        statement.bindLong(9, entity.getLastUsed());
        if (entity.getTableId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getTableId());
        }
        if (entity.getTableTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTableTime());
        }
        statement.bindLong(12, entity.getAppVersion());
        statement.bindString(13, entity.getDevPlatform());
        statement.bindString(14, entity.getPlatform());
        statement.bindString(15, entity.getClientVersion());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both bounds are inclusive, so delete(5, 7) removes ids 5, 6 and 7; when startId is
        // greater than endId nothing matches and no row is removed.
        return "DELETE FROM Session WHERE id BETWEEN ? AND ?";
      }
    };
    this.__updateAdapterOfSession = new EntityDeletionOrUpdateAdapter<Session>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The SET list rewrites every column, including id, and the sixteenth placeholder in WHERE
        // receives the same id, so a row keeps its key; an entity whose id matches no row changes
        // nothing.
        return "UPDATE OR IGNORE `Session` SET `id` = ?,`userId` = ?,`deviceUID` = ?,`publicKey` = ?,`uuid` = ?,`publicIP` = ?,`localIP` = ?,`created` = ?,`lastUsed` = ?,`tableId` = ?,`tableTime` = ?,`appVersion` = ?,`devPlatform` = ?,`platform` = ?,`clientVersion` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Session entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        statement.bindString(3, entity.getDeviceUID());
        if (entity.getPublicKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindBlob(4, entity.getPublicKey());
        }
        statement.bindString(5, entity.getUuid());
        statement.bindString(6, entity.getPublicIP());
        if (entity.getLocalIP() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLocalIP());
        }
        statement.bindLong(8, entity.getCreated());
        statement.bindLong(9, entity.getLastUsed());
        if (entity.getTableId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getTableId());
        }
        if (entity.getTableTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTableTime());
        }
        statement.bindLong(12, entity.getAppVersion());
        statement.bindString(13, entity.getDevPlatform());
        statement.bindString(14, entity.getPlatform());
        statement.bindString(15, entity.getClientVersion());
        // The WHERE id comes from the same getId() as the SET id, so an update cannot move a row
        // to a different id.
        statement.bindLong(16, entity.getId());
      }
    };
  }

  // Reports no converter classes; getEmployeeByDeviceID calls EnumConverters statically instead.
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final long startId, final long endId) {
    // Throws if a suspending transaction is active, since this method runs its own blocking
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Both ids are bound before the transaction starts; the outer finally returns the statement to
    // the pool even if beginning or running the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, startId);
    _stmt.bindLong(2, endId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Only marking success before endTransaction commits the delete; if executeUpdateDelete
        // throws, endTransaction rolls it back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public int getChanges() {
    // SQLite's changes() counts the rows touched by the most recent completed INSERT, UPDATE or
    // DELETE on the connection that runs this query, so it is meaningful only right after the
    // write it is meant to measure.
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // An empty cursor yields 0 instead of throwing.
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

  @Override
  public List<RestaurantEmployee> getEmployeeByDeviceID(final String deviceUID) {
    // Because the WHERE clause tests a Session column, employees with no session row for the
    // device are filtered out. An employee with several sessions on the same device appears once
    // per session.
    final String _sql = "SELECT RE.* FROM RestaurantEmployee RE LEFT JOIN Session S ON S.userId = RE.employeeId WHERE S.deviceUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, deviceUID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop; a column missing from
      // RestaurantEmployee makes the lookup throw before any row is read.
      final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCode");
      final int _cursorIndexOfPatternCode = CursorUtil.getColumnIndexOrThrow(_cursor, "patternCode");
      final int _cursorIndexOfNfcTag = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcTag");
      final int _cursorIndexOfUserData = CursorUtil.getColumnIndexOrThrow(_cursor, "userData");
      final int _cursorIndexOfFaceData = CursorUtil.getColumnIndexOrThrow(_cursor, "faceData");
      final int _cursorIndexOfUserIdProgramAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdProgramAccess");
      // The list is presized from the row count; a deviceUID with no match gives an empty list,
      // never null.
      final List<RestaurantEmployee> _result = new ArrayList<RestaurantEmployee>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RestaurantEmployee _item;
        final long restaurantId;
        restaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
        final long employeeId;
        employeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
        final Role _tmpRole;
        // role is stored as an int and turned back into a Role through EnumConverters.
        _tmpRole = EnumConverters.intToRole(_cursor.getInt(_cursorIndexOfRole));
        final String _tmpLang;
        // lang and userData are read without an isNull check, unlike the nullable code and
        // biometric fields that follow.
        _tmpLang = _cursor.getString(_cursorIndexOfLang);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpPinCode;
        if (_cursor.isNull(_cursorIndexOfPinCode)) {
          _tmpPinCode = null;
        } else {
          _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode);
        }
        final String _tmpPatternCode;
        if (_cursor.isNull(_cursorIndexOfPatternCode)) {
          _tmpPatternCode = null;
        } else {
          _tmpPatternCode = _cursor.getString(_cursorIndexOfPatternCode);
        }
        final String _tmpNfcTag;
        if (_cursor.isNull(_cursorIndexOfNfcTag)) {
          _tmpNfcTag = null;
        } else {
          _tmpNfcTag = _cursor.getString(_cursorIndexOfNfcTag);
        }
        final String _tmpUserData;
        _tmpUserData = _cursor.getString(_cursorIndexOfUserData);
        final byte[] _tmpFaceData;
        if (_cursor.isNull(_cursorIndexOfFaceData)) {
          _tmpFaceData = null;
        } else {
          _tmpFaceData = _cursor.getBlob(_cursorIndexOfFaceData);
        }
        // The column is read into a nullable Integer so that the converter receives null for SQL
        // NULL rather than 0.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUserIdProgramAccess);
        }
        final UserIdProgramAccess _tmpUserIdProgramAccess;
        _tmpUserIdProgramAccess = EnumConverters.integerToUserIdProgramAccess(_tmp);
        // The employee requires this field, so a null from the converter aborts the whole read
        // with IllegalStateException; the finally block still closes the cursor and releases the
        // statement.
        if (_tmpUserIdProgramAccess == null) {
          throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.");
        }
        _item = new RestaurantEmployee(restaurantId,employeeId,_tmpRole,_tmpLang,_tmpCode,_tmpPinCode,_tmpPatternCode,_tmpNfcTag,_tmpUserData,_tmpFaceData,_tmpUserIdProgramAccess);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long rawGetQuery(@NonNull final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the SupportSQLiteQuery comes from the caller and is not
      // released by this method.
      _cursor.close();
    }
  }

  @Override
  public boolean rawGetQueryBool(@NonNull final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any non-zero value counts as true, so 2 and -1 both give true; an empty result gives
        // false.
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
  public String rawGetQueryString(@NonNull final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // A NULL first column and an empty result both give null, so callers cannot tell the two
        // apart.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int rawSetQuery(@NonNull final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false);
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

  @Override
  public long insert(final Session session) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A key conflict throws out of insertAndReturnId before setTransactionSuccessful runs, so
      // endTransaction rolls the insert back and the exception reaches the caller; on success the
      // new row id is returned.
      final long _result = __insertionAdapterOfSession_1.insertAndReturnId(session);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends Session> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so an exception part-way through rolls back
      // the rows already inserted; the array has one entry per element, in input order.
      final long[] _result = __insertionAdapterOfSession.insertAndReturnIdsArray(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final Session session) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A replaced row is written as a new insert, and the id of the row that now holds the values
      // is returned.
      final long _result = __insertionAdapterOfSession_2.insertAndReturnId(session);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends Session> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned total adds up the rows changed by each entity; an entity with no matching id,
      // or one whose update is skipped by a constraint, adds 0.
      final int _total =  __updateAdapterOfSession.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final Session session) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-row form of the list overload above, using the same OR IGNORE adapter.
      final long _result = __insertionAdapterOfSession.insertAndReturnId(session);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends Session> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are replaced in one transaction; the returned list follows the input order.
      final List<Long> _result = __insertionAdapterOfSession_2.insertAndReturnIdsList(models);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final Session obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns 1 when a row with this id was updated and 0 when none matched or the update was
      // skipped.
      final int _total =  __updateAdapterOfSession.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
