/*
 * Stores, changes and reads rows of the IdentificationUser table through Room, mapping each
 * IdentificationUser to the five columns identificationId, userId, commissionerId, config and
 * _del. The constructor builds one reusable statement object per kind of write: three insertion
 * adapters that bind the same columns and differ only in their conflict clause, an update adapter
 * keyed on identificationId, and two shared statements for a partial update and a delete. Each
 * write method runs inside its own transaction, so an exception rolls the change back. The raw
 * query methods and getChanges read only the first column of the first result row, while
 * getAllIdentifications turns whole rows into objects through one cursor converter.
 */
package mk.ebar.management.data.model.identification;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for IdentificationUser, written in the style of the generated DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IdentificationUserDao_Impl implements IdentificationUserDao {
  // Every adapter and statement is bound to this database; each DAO method that touches it first
  // asserts that it is not running inside a suspending coroutine transaction.
  private final RoomDatabase __db;

  // INSERT OR IGNORE adapter: a row whose identificationId already exists is skipped rather than
  // raising an error, and the row id returned for it is then -1, the value executeInsert gives
  // when nothing was inserted.
  private final EntityInsertionAdapter<IdentificationUser> __insertionAdapterOfIdentificationUser;

  // INSERT OR ABORT adapter used by insert: a duplicate identificationId makes the statement fail
  // with a constraint exception, and the surrounding transaction ends without committing.
  private final EntityInsertionAdapter<IdentificationUser> __insertionAdapterOfIdentificationUser_1;

  // INSERT OR REPLACE adapter: on a duplicate identificationId, SQLite deletes the old row and
  // writes the new one, so every column, including _del, takes the new entity's value.
  private final EntityInsertionAdapter<IdentificationUser> __insertionAdapterOfIdentificationUser_2;

  // Finds the row by the entity's own identificationId and rewrites all five columns; OR IGNORE
  // makes a constraint conflict skip the row instead of failing.
  private final EntityDeletionOrUpdateAdapter<IdentificationUser> __updateAdapterOfIdentificationUser;

  // Acquire and release must be paired around each use so that later calls can reuse the compiled
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCustomer;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public IdentificationUserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIdentificationUser = new EntityInsertionAdapter<IdentificationUser>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `IdentificationUser` (`identificationId`,`userId`,`commissionerId`,`config`,`_del`) VALUES (?,?,?,?,?)";
      }

      // Placeholders are filled in column order. Nullable Long and String fields bind SQL NULL
      // when absent, and isDeleted is stored as 1 or 0, which __entityCursorConverter reads back
      // with a nonzero test.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final IdentificationUser entity) {
        statement.bindLong(1, entity.getIdentificationId());
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getUserId());
        }
        if (entity.getCommissionerId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getCommissionerId());
        }
        if (entity.getConfig() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getConfig());
        }
        statement.bindLong(5, entity.isDeleted() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfIdentificationUser_1 = new EntityInsertionAdapter<IdentificationUser>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `IdentificationUser` (`identificationId`,`userId`,`commissionerId`,`config`,`_del`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final IdentificationUser entity) {
        statement.bindLong(1, entity.getIdentificationId());
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getUserId());
        }
        if (entity.getCommissionerId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getCommissionerId());
        }
        if (entity.getConfig() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getConfig());
        }
        statement.bindLong(5, entity.isDeleted() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfIdentificationUser_2 = new EntityInsertionAdapter<IdentificationUser>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `IdentificationUser` (`identificationId`,`userId`,`commissionerId`,`config`,`_del`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final IdentificationUser entity) {
        statement.bindLong(1, entity.getIdentificationId());
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getUserId());
        }
        if (entity.getCommissionerId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getCommissionerId());
        }
        if (entity.getConfig() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getConfig());
        }
        statement.bindLong(5, entity.isDeleted() ? 1 : 0);
      }
    };
    this.__updateAdapterOfIdentificationUser = new EntityDeletionOrUpdateAdapter<IdentificationUser>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR IGNORE `IdentificationUser` SET `identificationId` = ?,`userId` = ?,`commissionerId` = ?,`config` = ?,`_del` = ? WHERE `identificationId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final IdentificationUser entity) {
        statement.bindLong(1, entity.getIdentificationId());
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getUserId());
        }
        if (entity.getCommissionerId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getCommissionerId());
        }
        if (entity.getConfig() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getConfig());
        }
        statement.bindLong(5, entity.isDeleted() ? 1 : 0);
        // Parameter 6 feeds the WHERE clause. Because it repeats parameter 1, an update never
        // moves a row to a different identificationId.
        statement.bindLong(6, entity.getIdentificationId());
      }
    };
    this.__preparedStmtOfUpdateCustomer = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE IdentificationUser SET userId = ?, commissionerId = ? WHERE identificationId = ?";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM IdentificationUser WHERE identificationId = ?";
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No column needs a type converter, since every field binds as a plain long or string.
    return Collections.emptyList();
  }

  @Override
  public long insert(final IdentificationUser item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in the
      // finally block rolls the insert back.
      final long _result = __insertionAdapterOfIdentificationUser_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final IdentificationUser item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfIdentificationUser.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends IdentificationUser> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in one transaction. The array holds one row id per item in list order, with
      // -1 for each skipped duplicate, and any other failure undoes the whole batch.
      final long[] _result = __insertionAdapterOfIdentificationUser.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final IdentificationUser item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfIdentificationUser_2.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends IdentificationUser> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as the array form, but returned as a List<Long>. An item that replaces an existing
      // row still gets a row id, because a new row is written.
      final List<Long> _result = __insertionAdapterOfIdentificationUser_2.insertAndReturnIdsList(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final IdentificationUser item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed: 0 when no row has this identificationId or the
      // update was ignored, and 1 otherwise.
      final int _result = __updateAdapterOfIdentificationUser.handle(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends IdentificationUser> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update for each item and sums the counts, so three items of which
      // one has no matching row give 2.
      final int _result = __updateAdapterOfIdentificationUser.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int rawSetQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The caller's query runs as given. Only column 0 of the first row is read, and a query that
    // returns no rows gives 0.
    final Cursor _cursor = DBUtil.query(__db, query, false);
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
  public long rawGetQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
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

  @Override
  public boolean rawGetQueryBool(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        // Any nonzero integer in column 0 counts as true; a query with no rows gives false.
        _result = _cursor.getInt(0) != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public String rawGetQueryString(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        // A query with no rows gives null rather than an empty string.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int getChanges() {
    // SQLite's changes() gives the number of rows modified by the most recent INSERT, UPDATE or
    // DELETE on the connection; an empty cursor falls back to 0.
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      // Releasing returns the acquired RoomSQLiteQuery to Room's pool, so it follows the cursor
      // close on every path.
      _statement.release();
    }
  }

  /** Reads the row under the cursor; every column of the table must be in the result. */
  private IdentificationUser __entityCursorConverter(@NonNull final Cursor _cursor) {
    // Looking indexes up by name makes the mapping independent of column order. NULL in userId,
    // commissionerId or config becomes a null field, while identificationId is read as a plain
    // long.
    final int _userId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _commissionerId = CursorUtil.getColumnIndexOrThrow(_cursor, "commissionerId");
    final int _config = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
    final IdentificationUser _item = new IdentificationUser(
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "identificationId")),
        _cursor.isNull(_userId) ? null : _cursor.getLong(_userId),
        _cursor.isNull(_commissionerId) ? null : _cursor.getLong(_commissionerId),
        _cursor.isNull(_config) ? null : _cursor.getString(_config));
    // _del is not a constructor argument, so it is set after construction; any nonzero value reads
    // as deleted.
    _item.setDeleted(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "_del")) != 0);
    return _item;
  }

  @Override
  public List<IdentificationUser> getAllIdentifications() {
    final String _sql = "SELECT * FROM IdentificationUser";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // The list is sized by the cursor's row count. An empty table gives an empty list, and rows
      // marked _del are included like any other.
      final List<IdentificationUser> _result = new ArrayList<IdentificationUser>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateCustomer(final long id, final Long userId, final Long commissionerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCustomer.acquire();
    // A null userId or commissionerId writes SQL NULL rather than leaving the column unchanged.
    // For example, updateCustomer(5, null, 7) sets userId to NULL and commissionerId to 7 on the
    // row whose identificationId is 5, and it changes nothing if no such row exists.
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, userId);
    }
    if (commissionerId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindLong(2, commissionerId);
    }
    _stmt.bindLong(3, id);
    // Parameters are bound before the transaction starts. The outer finally releases the shared
    // statement even when the update or the transaction handling throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCustomer.release(_stmt);
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // Only the row with this identificationId is removed; an unknown id deletes nothing and raises
    // no error.
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }
}
