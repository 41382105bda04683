/*
 * Stores ShiftEmployee rows, each linking an employee to a shift with a role, check-in and
 * last-login times and a deleted flag, through a Room database. Writes go through three insert
 * adapters that bind the same seven columns and differ only in conflict clause (IGNORE, ABORT,
 * REPLACE), and through an UPDATE OR IGNORE matched on id. Each write method wraps its adapter
 * call in its own transaction. role is stored as an int through EnumConverters, and the deleted
 * flag as 0 or 1 in the _del column. The read methods run SQL supplied by the caller or a fixed
 * query and return the first column of the first row, with 0, false or null when there is none.
 */
package mk.ebar.management.data.model;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.EnumConverters;

import java.util.Collections;
import java.util.List;

/**
 * Adapters are created once in the constructor and shared by all calls through final fields.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShiftEmployeeDao_Impl implements ShiftEmployeeDao {
  // Every adapter and query in this class works against this one database handle.
  private final RoomDatabase __db;

  // OR IGNORE adapter behind both insertOrIgnore overloads; a clashing row is skipped without an
  // error.
  private final EntityInsertionAdapter<ShiftEmployee> __insertionAdapterOfShiftEmployee;

  // OR ABORT adapter behind insert(); a clashing row makes the call throw.
  private final EntityInsertionAdapter<ShiftEmployee> __insertionAdapterOfShiftEmployee_1;

  // OR REPLACE adapter behind both insertOrReplace overloads; a clashing row is removed and
  // rewritten.
  private final EntityInsertionAdapter<ShiftEmployee> __insertionAdapterOfShiftEmployee_2;

  // UPDATE OR IGNORE adapter behind both updateOrIgnore overloads, matched on id.
  private final EntityDeletionOrUpdateAdapter<ShiftEmployee> __updateAdapterOfShiftEmployee;

  public ShiftEmployeeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShiftEmployee = new EntityInsertionAdapter<ShiftEmployee>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ShiftEmployee` (`id`,`shiftId`,`employeeId`,`role`,`checkedIn`,`lastLogin`,`_del`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShiftEmployee entity) {
        // Placeholders follow the column list: id, shiftId, employeeId, role, checkedIn,
        // lastLogin, _del; the first three are bound without a null check.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getShiftId());
        statement.bindLong(3, entity.getEmployeeId());
        // role is stored as the int returned by EnumConverters.roleToInt, so the stored form
        // depends on that mapping staying stable.
        statement.bindLong(4, EnumConverters.roleToInt(entity.getRole()));
        // checkedIn and lastLogin are boxed and may be absent, so a null is written as SQL NULL
        // instead of being unboxed into bindLong.
        if (entity.getCheckedIn() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCheckedIn());
        }
        if (entity.getLastLogin() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getLastLogin());
        }
        final int _tmp;
        // The boolean deleted flag becomes 1 or 0, so a deleted row is kept with _del = 1 rather
        // than removed.
        _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }
    };
    this.__insertionAdapterOfShiftEmployee_1 = new EntityInsertionAdapter<ShiftEmployee>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `ShiftEmployee` (`id`,`shiftId`,`employeeId`,`role`,`checkedIn`,`lastLogin`,`_del`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShiftEmployee entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getShiftId());
        statement.bindLong(3, entity.getEmployeeId());
        statement.bindLong(4, EnumConverters.roleToInt(entity.getRole()));
        if (entity.getCheckedIn() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCheckedIn());
        }
        if (entity.getLastLogin() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getLastLogin());
        }
        final int _tmp;
        _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }
    };
    this.__insertionAdapterOfShiftEmployee_2 = new EntityInsertionAdapter<ShiftEmployee>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE rewrites the whole row, so every column, including _del, takes the value of
        // the new entity.
        return "INSERT OR REPLACE INTO `ShiftEmployee` (`id`,`shiftId`,`employeeId`,`role`,`checkedIn`,`lastLogin`,`_del`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShiftEmployee entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getShiftId());
        statement.bindLong(3, entity.getEmployeeId());
        statement.bindLong(4, EnumConverters.roleToInt(entity.getRole()));
        if (entity.getCheckedIn() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCheckedIn());
        }
        if (entity.getLastLogin() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getLastLogin());
        }
        final int _tmp;
        _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }
    };
    this.__updateAdapterOfShiftEmployee = new EntityDeletionOrUpdateAdapter<ShiftEmployee>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every column, including id and _del, is rewritten; the eighth placeholder in WHERE takes
        // the same id, so the row keeps its key.
        return "UPDATE OR IGNORE `ShiftEmployee` SET `id` = ?,`shiftId` = ?,`employeeId` = ?,`role` = ?,`checkedIn` = ?,`lastLogin` = ?,`_del` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShiftEmployee entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getShiftId());
        statement.bindLong(3, entity.getEmployeeId());
        statement.bindLong(4, EnumConverters.roleToInt(entity.getRole()));
        if (entity.getCheckedIn() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCheckedIn());
        }
        if (entity.getLastLogin() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getLastLogin());
        }
        final int _tmp;
        _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // Reuses getId() for the match, so an entity whose id is not stored updates nothing.
        statement.bindLong(8, entity.getId());
      }
    };
  }

  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int getChanges() {
    // Returns the row count of the last completed write on the connection that runs this query; an
    // empty cursor gives 0.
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
        // Any non-zero value reads as true; an empty result gives false.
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
        // A NULL value and an empty result both give null.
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
  public long insert(final ShiftEmployee shiftEmployee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict throws before the transaction is marked successful, so nothing is committed;
      // otherwise the new row id is returned.
      final long _result = __insertionAdapterOfShiftEmployee_1.insertAndReturnId(shiftEmployee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends ShiftEmployee> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list, so an exception rolls back every row; the array has
      // one entry per element, in order.
      final long[] _result = __insertionAdapterOfShiftEmployee.insertAndReturnIdsArray(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final ShiftEmployee shiftEmployee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A clashing row is replaced and the id of the written row is returned.
      final long _result = __insertionAdapterOfShiftEmployee_2.insertAndReturnId(shiftEmployee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends ShiftEmployee> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the total number of rows updated across the list; entities that match no id add 0.
      final int _total =  __updateAdapterOfShiftEmployee.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final ShiftEmployee shiftEmployee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-row form of the list overload, using the same OR IGNORE adapter.
      final long _result = __insertionAdapterOfShiftEmployee.insertAndReturnId(shiftEmployee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends ShiftEmployee> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replaces all rows in one transaction and returns their ids in input order.
      final List<Long> _result = __insertionAdapterOfShiftEmployee_2.insertAndReturnIdsList(models);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final ShiftEmployee obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns 1 if a row with this id was updated, otherwise 0.
      final int _total =  __updateAdapterOfShiftEmployee.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
