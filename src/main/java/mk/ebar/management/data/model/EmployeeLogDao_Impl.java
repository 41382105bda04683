/*
 * Stores EmployeeLog rows through Room. The constructor builds four statement adapters that turn
 * an EmployeeLog into the seven columns of the EmployeeLog table, and each write method picks one
 * by conflict policy and runs it in a transaction of its own. No method here reads EmployeeLog
 * objects back. Reads are a changes() probe and caller-built queries, whose column 0 in the first
 * row comes back as a long, boolean, string or int. All four adapters bind posId, role and admin
 * the same way, so a row has the same column layout whichever policy wrote it.
 */
package mk.ebar.management.data.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

import app.database.EnumConverters;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "StringBufferMayBeStringBuilder"})
public final class EmployeeLogDao_Impl implements EmployeeLogDao {
  // The adapters are bound to this database, and every transaction below runs on it.
  private final RoomDatabase __db;

  // INSERT OR IGNORE adapter: a conflicting row is skipped and reported with id -1.
  private final EntityInsertionAdapter<EmployeeLog> __insertionAdapterOfEmployeeLog;

  // INSERT OR ABORT adapter: a conflict throws; only insert(EmployeeLog) uses it.
  private final EntityInsertionAdapter<EmployeeLog> __insertionAdapterOfEmployeeLog_1;

  // INSERT OR REPLACE adapter: a conflicting row is deleted and the new one written in its place.
  private final EntityInsertionAdapter<EmployeeLog> __insertionAdapterOfEmployeeLog_2;

  // UPDATE OR IGNORE adapter that finds the row by id.
  private final EntityDeletionOrUpdateAdapter<EmployeeLog> __updateAdapterOfEmployeeLog;

  public EmployeeLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmployeeLog = new EntityInsertionAdapter<EmployeeLog>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `EmployeeLog` (`id`,`restaurantId`,`posId`,`employeeId`,`role`,`admin`,`time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmployeeLog value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRestaurantId());
        // posId is a nullable boxed value, so a missing one is stored as SQL NULL; passing it to
        // bindLong unboxed would throw a NullPointerException.
        if (value.getPosId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPosId());
        }
        stmt.bindLong(4, value.getEmployeeId());
        final int _tmp;
        // Role is stored as the int from EnumConverters.roleToInt, so anything reading the column
        // must map it back the same way.
        _tmp = EnumConverters.roleToInt(value.getRole());
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        // The admin flag is stored as 1 or 0.
        _tmp_1 = value.getAdmin() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // time is written as a raw long, with no conversion.
        stmt.bindLong(7, value.getTime());
      }
    };
    this.__insertionAdapterOfEmployeeLog_1 = new EntityInsertionAdapter<EmployeeLog>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `EmployeeLog` (`id`,`restaurantId`,`posId`,`employeeId`,`role`,`admin`,`time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmployeeLog value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRestaurantId());
        if (value.getPosId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPosId());
        }
        stmt.bindLong(4, value.getEmployeeId());
        final int _tmp;
        _tmp = EnumConverters.roleToInt(value.getRole());
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getAdmin() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getTime());
      }
    };
    this.__insertionAdapterOfEmployeeLog_2 = new EntityInsertionAdapter<EmployeeLog>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `EmployeeLog` (`id`,`restaurantId`,`posId`,`employeeId`,`role`,`admin`,`time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmployeeLog value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRestaurantId());
        if (value.getPosId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPosId());
        }
        stmt.bindLong(4, value.getEmployeeId());
        final int _tmp;
        _tmp = EnumConverters.roleToInt(value.getRole());
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getAdmin() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getTime());
      }
    };
    this.__updateAdapterOfEmployeeLog = new EntityDeletionOrUpdateAdapter<EmployeeLog>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `EmployeeLog` SET `id` = ?,`restaurantId` = ?,`posId` = ?,`employeeId` = ?,`role` = ?,`admin` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmployeeLog value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRestaurantId());
        if (value.getPosId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPosId());
        }
        stmt.bindLong(4, value.getEmployeeId());
        final int _tmp;
        _tmp = EnumConverters.roleToInt(value.getRole());
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getAdmin() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getTime());
        // Parameter 8 is the WHERE key and equals the id in SET, so an update keeps the row's id;
        // an EmployeeLog with no stored row changes nothing.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  // Empty even though EnumConverters is used, since it is only called through static methods and
  // Room needs no instance of it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int getChanges() {
    // changes() reports how many rows the latest INSERT, UPDATE or DELETE on the connection
    // touched; one replaced row gives 1.
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _result;
      // With no row the result is 0, not an exception.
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
  public long insert(final EmployeeLog object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result;
      _result = __insertionAdapterOfEmployeeLog_1.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends EmployeeLog> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result;
      _result = __insertionAdapterOfEmployeeLog.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final EmployeeLog object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result;
      _result = __insertionAdapterOfEmployeeLog_2.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends EmployeeLog> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfEmployeeLog.handleMultiple(objects);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final EmployeeLog object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result;
      _result = __insertionAdapterOfEmployeeLog.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends EmployeeLog> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result;
      _result = __insertionAdapterOfEmployeeLog_2.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final EmployeeLog object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfEmployeeLog.handle(object);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
