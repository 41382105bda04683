/*
 * Stores and reads employee-to-restaurant rows on Room: writes go through three insert adapters
 * that differ only in their conflict clause, one full-row UPDATE OR IGNORE adapter, and eight
 * reusable single-column UPDATE statements. Reads return these rows alone or joined with Profile,
 * Pos, Receipt, EmployeeLog and identification tables. Every write method opens a transaction on
 * the shared RoomDatabase and ends it in finally, so an exception rolls the write back. Reads come
 * in three shapes: blocking calls that return null, zero or an empty list when nothing matches;
 * RxJava Singles that fail with EmptyResultSetException; and LiveData that re-runs its query
 * whenever a listed table changes. The row-mapping reads rebuild a RestaurantEmployee from eleven
 * named columns, converting role, access and birthday through EnumConverters, and most wrap it
 * with a Profile in an EmployeeProfile.
 */
package mk.ebar.management.data.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;

import app.database.EnumConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import mk.ebar.management.data.model.identification.UserIdProgramAccess;
import mk.ebar.management.data.model.identification.UserIdProgramType;

public final class RestaurantEmployeeDao_Impl implements RestaurantEmployeeDao {
  /**
   * Database that every statement, cursor and transaction in this class runs against.
   * getByIdSingle also casts it to AppDatabase, so a different RoomDatabase subclass would make
   * only that method fail, with ClassCastException.
   */
  private final RoomDatabase __db;

  /**
   * Insert with OR IGNORE: a row that clashes with an existing key or another constraint is
   * skipped instead of raising an error. Both insertOrIgnore overloads share it.
   */
  private final EntityInsertionAdapter<RestaurantEmployee> __insertionAdapterOfRestaurantEmployee;

  /**
   * Insert with OR ABORT, used only by insert: a constraint clash stops the statement and surfaces
   * as an exception, so the caller learns of a duplicate instead of getting a silent skip.
   */
  private final EntityInsertionAdapter<RestaurantEmployee> __insertionAdapterOfRestaurantEmployee_1;

  /**
   * Insert with OR REPLACE, shared by both insertOrReplace overloads: on a clash, SQLite removes
   * the existing row and then inserts the new one.
   */
  private final EntityInsertionAdapter<RestaurantEmployee> __insertionAdapterOfRestaurantEmployee_2;

  /**
   * Full-row UPDATE OR IGNORE that matches on the restaurantId and employeeId pair; both
   * updateOrIgnore overloads use it.
   */
  private final EntityDeletionOrUpdateAdapter<RestaurantEmployee> __updateAdapterOfRestaurantEmployee;

  /**
   * Each SharedSQLiteStatement below holds one reusable compiled UPDATE. A method acquires it,
   * binds arguments, runs it and releases it in finally, so one statement object serves repeated
   * calls. The setters match a row by restaurantId and employeeId.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetRole;

  private final SharedSQLiteStatement __preparedStmtOfSetUserPatternCode;

  private final SharedSQLiteStatement __preparedStmtOfSetUserPinCode;

  private final SharedSQLiteStatement __preparedStmtOfSetUserNfcTag;

  /**
   * The three clear statements match by restaurantId and by the stored value itself, not by
   * employee. They reset that value on every row of the restaurant that holds it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearNfcTag;

  private final SharedSQLiteStatement __preparedStmtOfClearPinCode;

  private final SharedSQLiteStatement __preparedStmtOfClearPatternCode;

  /**
   * Replaces userData for one employee of one restaurant; it is the only single-column setter for
   * that column.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetUserData;

  /**
   * Wires every adapter and shared statement to the given database. No SQL runs here, and the same
   * objects are reused for the lifetime of this DAO.
   */
  public RestaurantEmployeeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRestaurantEmployee = new EntityInsertionAdapter<RestaurantEmployee>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind positions 1 to 11 used in bind below. The same order
        // appears in all three insert adapters and in the update adapter, so adding or moving a
        // column means changing all four in step, plus every reader.
        return "INSERT OR IGNORE INTO `RestaurantEmployee` (`restaurantId`,`employeeId`,`role`,`lang`,`code`,`pinCode`,`patternCode`,`nfcTag`,`userData`,`faceData`,`userIdProgramAccess`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RestaurantEmployee value) {
        // The key pair is bound from primitive getters, so neither part can be NULL.
        stmt.bindLong(1, value.getRestaurantId());
        stmt.bindLong(2, value.getEmployeeId());
        // Role is stored as the integer EnumConverters gives for it. The readers turn it back with
        // intToRole, and the queries that compare role numerically depend on that same mapping.
        stmt.bindLong(3, EnumConverters.roleToInt(value.getRole()));
        // lang, and userData at position 9, are bound with no null branch. Android's bindString
        // rejects a null argument, so both must be non-null on the entity or the insert throws
        // before any row is written.
        stmt.bindString(4, value.getLang());
        // Nullable text columns need an explicit bindNull because bindString cannot carry a null.
        // The readers mirror this with isNull checks on the same four columns.
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getPinCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPinCode());
        }
        if (value.getPatternCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPatternCode());
        }
        if (value.getNfcTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNfcTag());
        }
        stmt.bindString(9, value.getUserData());
        // faceData is bound as raw bytes into a BLOB column, or as NULL when the entity has none.
        if (value.getFaceData() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindBlob(10, value.getFaceData());
        }
        // The access converter yields a boxed Integer that may be null, and a null is stored as
        // NULL. Every row reader in this class throws IllegalStateException when this column
        // converts back to null, so a row saved that way cannot be read through these mappers.
        Integer _tmp = EnumConverters.userIdProgramAccessToInteger(value.getUserIdProgramAccess());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
      }
    };
    this.__insertionAdapterOfRestaurantEmployee_1 = new EntityInsertionAdapter<RestaurantEmployee>(__db) {
      @Override
      public String createQuery() {
        // ABORT undoes only the failing statement's changes and throws. insert then skips
        // setTransactionSuccessful, so its endTransaction rolls back the enclosing transaction.
        return "INSERT OR ABORT INTO `RestaurantEmployee` (`restaurantId`,`employeeId`,`role`,`lang`,`code`,`pinCode`,`patternCode`,`nfcTag`,`userData`,`faceData`,`userIdProgramAccess`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RestaurantEmployee value) {
        stmt.bindLong(1, value.getRestaurantId());
        stmt.bindLong(2, value.getEmployeeId());
        stmt.bindLong(3, EnumConverters.roleToInt(value.getRole()));
        stmt.bindString(4, value.getLang());
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getPinCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPinCode());
        }
        if (value.getPatternCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPatternCode());
        }
        if (value.getNfcTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNfcTag());
        }
        stmt.bindString(9, value.getUserData());
        if (value.getFaceData() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindBlob(10, value.getFaceData());
        }
        Integer _tmp = EnumConverters.userIdProgramAccessToInteger(value.getUserIdProgramAccess());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
      }
    };
    this.__insertionAdapterOfRestaurantEmployee_2 = new EntityInsertionAdapter<RestaurantEmployee>(__db) {
      @Override
      public String createQuery() {
        // REPLACE lets SQLite delete the conflicting row first, so every column of the old row is
        // overwritten by this entity's values, including nullable ones the entity leaves null.
        return "INSERT OR REPLACE INTO `RestaurantEmployee` (`restaurantId`,`employeeId`,`role`,`lang`,`code`,`pinCode`,`patternCode`,`nfcTag`,`userData`,`faceData`,`userIdProgramAccess`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RestaurantEmployee value) {
        stmt.bindLong(1, value.getRestaurantId());
        stmt.bindLong(2, value.getEmployeeId());
        stmt.bindLong(3, EnumConverters.roleToInt(value.getRole()));
        stmt.bindString(4, value.getLang());
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getPinCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPinCode());
        }
        if (value.getPatternCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPatternCode());
        }
        if (value.getNfcTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNfcTag());
        }
        stmt.bindString(9, value.getUserData());
        if (value.getFaceData() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindBlob(10, value.getFaceData());
        }
        Integer _tmp = EnumConverters.userIdProgramAccessToInteger(value.getUserIdProgramAccess());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
      }
    };
    this.__updateAdapterOfRestaurantEmployee = new EntityDeletionOrUpdateAdapter<RestaurantEmployee>(__db) {
      @Override
      public String createQuery() {
        // The SET list writes all eleven columns and the WHERE clause adds positions 12 and 13. OR
        // IGNORE skips a row instead of failing when the new values break a constraint.
        return "UPDATE OR IGNORE `RestaurantEmployee` SET `restaurantId` = ?,`employeeId` = ?,`role` = ?,`lang` = ?,`code` = ?,`pinCode` = ?,`patternCode` = ?,`nfcTag` = ?,`userData` = ?,`faceData` = ?,`userIdProgramAccess` = ? WHERE `restaurantId` = ? AND `employeeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RestaurantEmployee value) {
        stmt.bindLong(1, value.getRestaurantId());
        stmt.bindLong(2, value.getEmployeeId());
        stmt.bindLong(3, EnumConverters.roleToInt(value.getRole()));
        stmt.bindString(4, value.getLang());
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getPinCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPinCode());
        }
        if (value.getPatternCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPatternCode());
        }
        if (value.getNfcTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNfcTag());
        }
        stmt.bindString(9, value.getUserData());
        if (value.getFaceData() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindBlob(10, value.getFaceData());
        }
        Integer _tmp = EnumConverters.userIdProgramAccessToInteger(value.getUserIdProgramAccess());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        // The WHERE key comes from the same entity as the SET values, so an update rewrites the
        // key with itself and cannot move a row to another restaurant or employee. An entity whose
        // key pair is not yet stored simply matches no row.
        stmt.bindLong(12, value.getRestaurantId());
        stmt.bindLong(13, value.getEmployeeId());
      }
    };
    this.__preparedStmtOfSetRole = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // role is bound at position 1 as the EnumConverters integer, as in the adapters, followed
        // by the key pair at positions 2 and 3.
        final String _query = "UPDATE RestaurantEmployee SET role = ? WHERE restaurantId = ? AND employeeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetUserPatternCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RestaurantEmployee SET patternCode = ? WHERE restaurantId = ? AND employeeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetUserPinCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RestaurantEmployee SET pinCode = ? WHERE restaurantId = ? AND employeeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetUserNfcTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RestaurantEmployee SET nfcTag = ? WHERE restaurantId = ? AND employeeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearNfcTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets nfcTag to an empty string, not NULL, on every row in the restaurant holding the
        // given tag. The readers then see a non-null empty string for this column, because their
        // isNull check does not fire.
        final String _query = "UPDATE RestaurantEmployee SET nfcTag = '' WHERE restaurantId = ? AND nfcTag = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearPinCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the nfcTag clear, applied to pinCode: matched by restaurant and stored
        // value, written as an empty string.
        final String _query = "UPDATE RestaurantEmployee SET pinCode = '' WHERE restaurantId = ? AND pinCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearPatternCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape again for patternCode. Because the match is on the value, one call can reset
        // several employees of the restaurant at once.
        final String _query = "UPDATE RestaurantEmployee SET patternCode = '' WHERE restaurantId = ? AND patternCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetUserData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // userData is replaced whole with the bound text; SQL does no merge with the stored value.
        final String _query = "UPDATE RestaurantEmployee SET userData = ? WHERE restaurantId = ? AND employeeId = ?";
        return _query;
      }
    };
  }
  /**
   * Forwards to the Profile DAO of the same database instead of querying here, so the behaviour of
   * the Single on a missing row is whatever that DAO defines.
   */
  @Override
  public io.reactivex.Single<Profile> getByIdSingle(final long userId) {
    return ((mk.ebar.management.data.AppDatabase) __db).profileDao().getByIdSingle(userId);
  }


  /**
   * Reports no converter classes that need instances, because this class reaches EnumConverters
   * only through static calls.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Plain insert: begins a transaction, inserts through the ABORT adapter and returns the new row
   * id. If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
   * finally rolls back, so a duplicate key leaves the table unchanged and the exception reaches
   * the caller.
   */
  @Override
  public long insert(final RestaurantEmployee user) {
    // Room guard against being called from inside a suspending coroutine transaction; the blocking
    // transaction opened below is a separate mechanism.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRestaurantEmployee_1.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns SQLite's changes() for the connection that runs this query: the number of rows touched
   * by the most recent completed INSERT, UPDATE or DELETE there. For example, on the same
   * connection right after a clear that reset three rows it reads 3. SQLite always yields one row
   * for this SELECT, so the 0 fallback only guards an empty cursor.
   */
  @Override
  public int getChanges() {
    final String _sql = "SELECT changes()";
    // Borrowed from Room's statement pool with zero arguments and handed back in finally, together
    // with closing the cursor.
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

  /**
   * Runs a caller-built query and returns the first column of its first row as an int, or 0 when
   * there is no row, so a real 0 and an empty result look the same. The query object stays the
   * caller's, so only the cursor is closed here.
   */
  @Override
  public int rawSetQuery(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final android.database.Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Text variant: the first column of the first row, or null when there is no row. A SQL NULL in
   * that cell also comes back as null, so the two cases cannot be told apart.
   */
  @Override
  public String rawGetQueryString(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final android.database.Cursor _cursor = DBUtil.query(__db, query, false);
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

  /**
   * Reads the first column of the first row as an int and treats any non-zero value as true. For
   * example, 1 or 5 give true, 0 gives false, and an empty result keeps the initial false.
   */
  @Override
  public boolean rawGetQueryBool(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    boolean _result = false;
    final android.database.Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Long variant: the first column of the first row, or 0L on an empty result. Callers that need
   * to tell an empty result from a stored 0 need a different query shape.
   */
  @Override
  public long rawGetQuery(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final android.database.Cursor _cursor = DBUtil.query(__db, query, false);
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

  /**
   * Inserts through the IGNORE adapter. A skipped row reports -1 as its id, so callers can detect
   * an existing key without catching an exception.
   */
  @Override
  public long insertOrIgnore(final RestaurantEmployee user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRestaurantEmployee.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts through the REPLACE adapter inside a transaction and returns the row id SQLite reports
   * for the written row, whether it was new or replaced an old one.
   */
  @Override
  public long insertOrReplace(final RestaurantEmployee user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRestaurantEmployee_2.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form: every row goes through the IGNORE adapter inside one transaction, and the array
   * holds one id per input element, in order, with -1 where a row was skipped. For three employees
   * where the second already exists, the result is {id1, -1, id3}.
   */
  @Override
  public long[] insertOrIgnore(final List<? extends RestaurantEmployee> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfRestaurantEmployee.insertAndReturnIdsArray(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of replace: one transaction for the whole list, with ids returned as a List<Long> in
   * input order. If any row throws, the transaction is never marked successful, so rows written
   * earlier in the same call are rolled back as well.
   */
  @Override
  public List<Long> insertOrReplace(final List<? extends RestaurantEmployee> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfRestaurantEmployee_2.insertAndReturnIdsList(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows the UPDATE changed: 1 when one row carries the entity's key pair and 0
   * when none does. Because of OR IGNORE, a constraint clash also yields 0 rather than an
   * exception.
   */
  @Override
  public int updateOrIgnore(final RestaurantEmployee user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfRestaurantEmployee.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the update once per element inside one transaction and sums the changed-row counts.
   * Updating three entities, one of which matches no row, returns 2.
   */
  @Override
  public int updateOrIgnore(final List<? extends RestaurantEmployee> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfRestaurantEmployee.handleMultiple(users);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default implementation inside a transaction.
  @Override
  public void insertOrUpdate(final RestaurantEmployee employee) {
    // The default body receives this same instance. Any transaction-opening methods of this class
    // that it calls nest inside this outer transaction, so their work commits or rolls back as one
    // unit when the endTransaction below runs.
    __db.beginTransaction();
    try {
      RestaurantEmployeeDao.DefaultImpls.insertOrUpdate(this, employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default setNfcTag inside a transaction. setUserNfcTag, further down,
   * instead runs a single UPDATE of the column. An exception from the default body skips
   * setTransactionSuccessful, so nothing it wrote is kept.
   */
  @Override
  public void setNfcTag(final long restaurantId, final long userId, final String nfcTag) {
    __db.beginTransaction();
    try {
      RestaurantEmployeeDao.DefaultImpls.setNfcTag(this, restaurantId, userId, nfcTag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction wrapper around the default setPatternCode. It differs from
   * setUserPatternCode, which only runs the shared UPDATE statement.
   */
  @Override
  public void setPatternCode(final long restaurantId, final long userId, final String patternCode) {
    __db.beginTransaction();
    try {
      RestaurantEmployeeDao.DefaultImpls.setPatternCode(this, restaurantId, userId, patternCode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction wrapper around the default setPinCode. The direct column write is
   * setUserPinCode.
   */
  @Override
  public void setPinCode(final long restaurantId, final long userId, final String pinCode) {
    __db.beginTransaction();
    try {
      RestaurantEmployeeDao.DefaultImpls.setPinCode(this, restaurantId, userId, pinCode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds role, restaurantId and employeeId into the shared statement before opening the
   * transaction, then runs the UPDATE. A pair that matches no row changes nothing and raises no
   * error, because the row count returned by executeUpdateDelete is discarded.
   */
  @Override
  public void setRole(final long restaurantId, final long employeeId, final Role role) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It must reach release below on every path,
    // or the next caller has to compile a fresh one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetRole.acquire();
    _stmt.bindLong(1, EnumConverters.roleToInt(role));
    _stmt.bindLong(2, restaurantId);
    _stmt.bindLong(3, employeeId);
    // Two nested finally blocks: the inner one ends the transaction, and the outer one returns the
    // statement even if beginTransaction itself throws. A failed call therefore never keeps the
    // statement checked out.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetRole.release(_stmt);
    }
  }

  /**
   * patternCode goes through bindString, which rejects null, so this setter cannot store NULL.
   * clearPatternCode writes an empty string and matches by value instead of by employee.
   */
  @Override
  public void setUserPatternCode(final long restaurantId, final long userId,
      final String patternCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetUserPatternCode.acquire();
    _stmt.bindString(1, patternCode);
    _stmt.bindLong(2, restaurantId);
    _stmt.bindLong(3, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetUserPatternCode.release(_stmt);
    }
  }

  /**
   * Same single-row UPDATE for pinCode, keyed by restaurantId and userId; a null pinCode is
   * rejected at binding, before the transaction opens.
   */
  @Override
  public void setUserPinCode(final long restaurantId, final long userId, final String pinCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetUserPinCode.acquire();
    _stmt.bindString(1, pinCode);
    _stmt.bindLong(2, restaurantId);
    _stmt.bindLong(3, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetUserPinCode.release(_stmt);
    }
  }

  /**
   * Same single-row UPDATE for nfcTag. It does not check whether another employee of the
   * restaurant already holds the tag; the SQL does no such lookup.
   */
  @Override
  public void setUserNfcTag(final long restaurantId, final long userId, final String nfcTag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetUserNfcTag.acquire();
    _stmt.bindString(1, nfcTag);
    _stmt.bindLong(2, restaurantId);
    _stmt.bindLong(3, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetUserNfcTag.release(_stmt);
    }
  }

  /**
   * Resets the tag on every row of the restaurant whose nfcTag equals the given text. With
   * restaurantId 7 and tag "A1", two employees of restaurant 7 who both hold "A1" are both reset,
   * while a holder in restaurant 8 is untouched. SQL equality never matches a NULL column.
   */
  @Override
  public void clearNfcTag(final long restaurantId, final String nfcTag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearNfcTag.acquire();
    _stmt.bindLong(1, restaurantId);
    _stmt.bindString(2, nfcTag);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearNfcTag.release(_stmt);
    }
  }

  /**
   * Value-matched reset of pinCode within one restaurant. With restaurantId 7 and pin "1234",
   * every employee of restaurant 7 storing "1234" gets an empty string; other restaurants keep
   * theirs.
   */
  @Override
  public void clearPinCode(final long restaurantId, final String pinCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPinCode.acquire();
    _stmt.bindLong(1, restaurantId);
    _stmt.bindString(2, pinCode);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearPinCode.release(_stmt);
    }
  }

  /**
   * Value-matched reset of patternCode within one restaurant, with the same bind order as the
   * other clears: restaurantId at 1 and the stored value at 2.
   */
  @Override
  public void clearPatternCode(final long restaurantId, final String patternCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPatternCode.acquire();
    _stmt.bindLong(1, restaurantId);
    _stmt.bindString(2, patternCode);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearPatternCode.release(_stmt);
    }
  }

  /**
   * Stores the given text as userData for one employee of one restaurant. It must be non-null
   * because it goes through bindString.
   */
  @Override
  public void setUserData(final long restaurantId, final long userId, final String json) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetUserData.acquire();
    _stmt.bindString(1, json);
    _stmt.bindLong(2, restaurantId);
    _stmt.bindLong(3, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetUserData.release(_stmt);
    }
  }

  /**
   * Looks up an employee by nfcTag across all restaurants and pairs the row with its Profile. The
   * argument is bound now, but the query itself runs each time the Single is subscribed.
   */
  @Override
  public Single<EmployeeProfile> getByNfcTokenSingle(final String nfcToken) {
    final String _sql = "SELECT * FROM RestaurantEmployee RE LEFT JOIN Profile P ON RE.employeeId = P.userId WHERE RE.nfcTag = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, nfcToken);
    // RxRoom.createSingle calls the callable on subscription. A thrown exception, including the
    // empty-result one below, reaches the subscriber as onError instead of returning.
    return RxRoom.createSingle(new Callable<EmployeeProfile>() {
      @Override
      public EmployeeProfile call() throws Exception {
        final android.database.Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per run, before any row is read. A missing
          // column throws IllegalArgumentException rather than reading a wrong cell.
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
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfFbAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fbAccessToken");
          final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
          final int _cursorIndexOfIsPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneVerified");
          final EmployeeProfile _result;
          // Only the first row is mapped. If several rows share the tag, which one comes first is
          // not fixed, because the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            final RestaurantEmployee _tmpRestaurantEmployee;
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final long _tmpEmployeeId;
            _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
            final Role _tmpRole;
            // The stored integer is turned back into a Role with the same converter the writers
            // used.
            _tmpRole = EnumConverters.intToRole(_cursor.getInt(_cursorIndexOfRole));
            final String _tmpLang;
            _tmpLang = _cursor.getString(_cursorIndexOfLang);
            final String _tmpCode;
            // Nullable columns are checked with isNull first, so a stored NULL becomes a Java null
            // instead of whatever getString would give.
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
            final UserIdProgramAccess _tmpUserIdProgramAccess;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfUserIdProgramAccess);
            }
            _tmpUserIdProgramAccess = EnumConverters.integerToUserIdProgramAccess(_tmp);
            // A null from the access converter aborts the whole read with IllegalStateException.
            // Through the Single, this arrives as an error, not as a partly built object.
            if (_tmpUserIdProgramAccess == null) {
              throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.");
            }
            _tmpRestaurantEmployee = new RestaurantEmployee(_tmpRestaurantId,_tmpEmployeeId,_tmpRole,_tmpLang,_tmpCode,_tmpPinCode,_tmpPatternCode,_tmpNfcTag,_tmpUserData,_tmpFaceData,_tmpUserIdProgramAccess);
            final Profile _tmpProfile;
            final long _tmpUserId;
            // Profile fields come from a LEFT JOIN, so they are NULL when the employee has no
            // Profile row. The isNull branches turn those into null, while userId, name and the
            // flags are read with no such check.
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpFbAccessToken;
            if (_cursor.isNull(_cursorIndexOfFbAccessToken)) {
              _tmpFbAccessToken = null;
            } else {
              _tmpFbAccessToken = _cursor.getString(_cursorIndexOfFbAccessToken);
            }
            final Long _tmpFbId;
            if (_cursor.isNull(_cursorIndexOfFbId)) {
              _tmpFbId = null;
            } else {
              _tmpFbId = _cursor.getLong(_cursorIndexOfFbId);
            }
            final Date _tmpBirthday;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
            }
            // birthday is read as a nullable long and handed to EnumConverters.longToDate as is,
            // NULL case included.
            _tmpBirthday = EnumConverters.longToDate(_tmp_1);
            final boolean _tmpIsAdmin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdmin);
            // Boolean columns are stored as integers: any non-zero value reads as true, and 0
            // reads as false.
            _tmpIsAdmin = _tmp_2 != 0;
            final boolean _tmpIsEmailVerified;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
            _tmpIsEmailVerified = _tmp_3 != 0;
            final boolean _tmpIsPhoneVerified;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPhoneVerified);
            _tmpIsPhoneVerified = _tmp_4 != 0;
            _tmpProfile = new Profile(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAddress,_tmpPicture,_tmpPassword,_tmpFbAccessToken,_tmpFbId,_tmpBirthday,_tmpIsAdmin,_tmpIsEmailVerified,_tmpIsPhoneVerified);
            // The third EmployeeProfile argument is null here. Only getForIdentification fills it,
            // with the rfid column.
            _result = new EmployeeProfile(_tmpRestaurantEmployee,_tmpProfile,null);
          } else {
            _result = null;
          }
          if (_result == null) {
            // With no row there is no EmployeeProfile, and a Single cannot emit null, so it fails
            // with EmptyResultSetException carrying the SQL text.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when the callable is finalized, not at the end of
      // call(), because every new subscription re-runs call() against the same bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Resolves a point of sale to its restaurant, then finds an employee of that restaurant with the
   * given nfcTag whose stored role integer is above 0. It returns that employee's User row (id and
   * lang only), or null when nothing matches. For pos 3 in restaurant 7, an employee of restaurant
   * 7 tagged "A1" with role stored as 0 is not returned.
   */
  @Override
  public User getEmployeeByPosIdNfcTag(final long pos, final String nfcTag) {
    // Testing P.id in WHERE means only the restaurant owning that Pos qualifies. The User join
    // stays a LEFT JOIN, so the User columns are the ones this method reads back.
    final String _sql = "SELECT U.* FROM RestaurantEmployee UR LEFT JOIN Pos P ON P.restaurantId = UR.restaurantId LEFT JOIN User U ON U.id = UR.employeeId WHERE P.id = ? AND UR.nfcTag = ? AND UR.role > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pos);
    _argIndex = 2;
    _statement.bindString(_argIndex, nfcTag);
    // Binding is complete before the guard; the query then runs on the calling thread and blocks
    // it.
    __db.assertNotSuspendingTransaction();
    final android.database.Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final User _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpLang;
        _tmpLang = _cursor.getString(_cursorIndexOfLang);
        // Only id and lang are taken from the row, even though U.* returns every User column.
        _result = new User(_tmpId,_tmpLang);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Single and LiveData methods, the blocking readers release the statement right
      // here, because nothing will re-run it.
      _statement.release();
    }
  }

  /**
   * Blocking lookup of one employee with their Profile by employee id alone, across restaurants;
   * it returns null when no row qualifies.
   */
  @Override
  public EmployeeProfile getEmployeeProfileById(final long employeeId) {
    // P.userId IS NOT NULL drops employees with no Profile row, so the LEFT JOIN acts as an inner
    // one. An employee of several restaurants still yields one row per restaurant, and only the
    // first row is mapped.
    final String _sql = "SELECT * FROM RestaurantEmployee RE LEFT JOIN Profile P ON RE.employeeId = P.userId WHERE RE.employeeId = ? AND P.userId IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, employeeId);
    __db.assertNotSuspendingTransaction();
    final android.database.Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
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
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfFbAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fbAccessToken");
      final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
      final int _cursorIndexOfIsPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneVerified");
      final EmployeeProfile _result;
      if(_cursor.moveToFirst()) {
        final RestaurantEmployee _tmpRestaurantEmployee;
        final long _tmpRestaurantId;
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
        final long _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
        final Role _tmpRole;
        _tmpRole = EnumConverters.intToRole(_cursor.getInt(_cursorIndexOfRole));
        final String _tmpLang;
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
        final UserIdProgramAccess _tmpUserIdProgramAccess;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUserIdProgramAccess);
        }
        _tmpUserIdProgramAccess = EnumConverters.integerToUserIdProgramAccess(_tmp);
        if (_tmpUserIdProgramAccess == null) {
          throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.");
        }
        _tmpRestaurantEmployee = new RestaurantEmployee(_tmpRestaurantId,_tmpEmployeeId,_tmpRole,_tmpLang,_tmpCode,_tmpPinCode,_tmpPatternCode,_tmpNfcTag,_tmpUserData,_tmpFaceData,_tmpUserIdProgramAccess);
        final Profile _tmpProfile;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpPicture;
        if (_cursor.isNull(_cursorIndexOfPicture)) {
          _tmpPicture = null;
        } else {
          _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpFbAccessToken;
        if (_cursor.isNull(_cursorIndexOfFbAccessToken)) {
          _tmpFbAccessToken = null;
        } else {
          _tmpFbAccessToken = _cursor.getString(_cursorIndexOfFbAccessToken);
        }
        final Long _tmpFbId;
        if (_cursor.isNull(_cursorIndexOfFbId)) {
          _tmpFbId = null;
        } else {
          _tmpFbId = _cursor.getLong(_cursorIndexOfFbId);
        }
        final Date _tmpBirthday;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
        }
        _tmpBirthday = EnumConverters.longToDate(_tmp_1);
        final boolean _tmpIsAdmin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp_2 != 0;
        final boolean _tmpIsEmailVerified;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
        _tmpIsEmailVerified = _tmp_3 != 0;
        final boolean _tmpIsPhoneVerified;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPhoneVerified);
        _tmpIsPhoneVerified = _tmp_4 != 0;
        _tmpProfile = new Profile(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAddress,_tmpPicture,_tmpPassword,_tmpFbAccessToken,_tmpFbId,_tmpBirthday,_tmpIsAdmin,_tmpIsEmailVerified,_tmpIsPhoneVerified);
        // As in the other single-row readers, the pair is built from the first row only; any
        // further rows for other restaurants are ignored.
        _result = new EmployeeProfile(_tmpRestaurantEmployee,_tmpProfile,null);
      } else {
        // Blocking variant: an empty result returns null instead of throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single lookup of one employee in one restaurant, paired with the Profile. It fails with
   * EmptyResultSetException when the pair is not stored.
   */
  @Override
  public Single<EmployeeProfile> getEmployeeByRestaurantIdSingle(final long restaurantId,
      final long employeeId) {
    // No IS NOT NULL filter here, so an employee without a Profile row is still returned, with the
    // Profile fields read from NULL columns.
    final String _sql = "SELECT * FROM RestaurantEmployee RE LEFT JOIN Profile P ON P.userId = RE.employeeId WHERE RE.restaurantId = ? AND RE.employeeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, employeeId);
    // The callable runs per subscription, and the bound restaurantId and employeeId stay fixed for
    // every run.
    return RxRoom.createSingle(new Callable<EmployeeProfile>() {
      @Override
      public EmployeeProfile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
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
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfFbAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fbAccessToken");
          final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
          final int _cursorIndexOfIsPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneVerified");
          final EmployeeProfile _result;
          if(_cursor.moveToFirst()) {
            final RestaurantEmployee _tmpRestaurantEmployee;
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final long _tmpEmployeeId;
            _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
            final Role _tmpRole;
            _tmpRole = EnumConverters.intToRole(_cursor.getInt(_cursorIndexOfRole));
            final String _tmpLang;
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
            final UserIdProgramAccess _tmpUserIdProgramAccess;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfUserIdProgramAccess);
            }
            _tmpUserIdProgramAccess = EnumConverters.integerToUserIdProgramAccess(_tmp);
            if (_tmpUserIdProgramAccess == null) {
              throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.");
            }
            _tmpRestaurantEmployee = new RestaurantEmployee(_tmpRestaurantId,_tmpEmployeeId,_tmpRole,_tmpLang,_tmpCode,_tmpPinCode,_tmpPatternCode,_tmpNfcTag,_tmpUserData,_tmpFaceData,_tmpUserIdProgramAccess);
            final Profile _tmpProfile;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpFbAccessToken;
            if (_cursor.isNull(_cursorIndexOfFbAccessToken)) {
              _tmpFbAccessToken = null;
            } else {
              _tmpFbAccessToken = _cursor.getString(_cursorIndexOfFbAccessToken);
            }
            final Long _tmpFbId;
            if (_cursor.isNull(_cursorIndexOfFbId)) {
              _tmpFbId = null;
            } else {
              _tmpFbId = _cursor.getLong(_cursorIndexOfFbId);
            }
            final Date _tmpBirthday;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
            }
            _tmpBirthday = EnumConverters.longToDate(_tmp_1);
            final boolean _tmpIsAdmin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdmin);
            _tmpIsAdmin = _tmp_2 != 0;
            final boolean _tmpIsEmailVerified;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
            _tmpIsEmailVerified = _tmp_3 != 0;
            final boolean _tmpIsPhoneVerified;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPhoneVerified);
            _tmpIsPhoneVerified = _tmp_4 != 0;
            _tmpProfile = new Profile(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAddress,_tmpPicture,_tmpPassword,_tmpFbAccessToken,_tmpFbId,_tmpBirthday,_tmpIsAdmin,_tmpIsEmailVerified,_tmpIsPhoneVerified);
            _result = new EmployeeProfile(_tmpRestaurantEmployee,_tmpProfile,null);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays acquired for as long as the callable can be re-run by a new
      // subscriber.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Single lookup of an employee through a point of sale: the Pos row gives the restaurant, and
   * the employee must belong to it.
   */
  @Override
  public Single<EmployeeProfile> getEmployeeForUserIdPosIdSingle(final long userId, final long posId) {
    // Starts from Pos, so a row is found only when the Pos exists and the employee belongs to its
    // restaurant. SELECT * also brings Pos columns into the cursor, and each field below is found
    // by column name.
    final String _sql = "SELECT * FROM Pos LEFT JOIN RestaurantEmployee RE ON RE.restaurantId = Pos.restaurantId LEFT JOIN Profile P ON P.userId = RE.employeeId WHERE Pos.id = ? AND RE.employeeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The SQL asks for the Pos id first and the employee second, the reverse of the parameter
    // order. posId therefore goes to position 1 and userId to 2, and swapping them would look up
    // the wrong rows without any error.
    _statement.bindLong(_argIndex, posId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createSingle(new Callable<EmployeeProfile>() {
      @Override
      public EmployeeProfile call() throws Exception {
        final android.database.Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // The lookups run in a different order from the other mappers, which does not matter,
          // since each index is found by name.
          final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUserIdProgramAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdProgramAccess");
          final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCode");
          final int _cursorIndexOfPatternCode = CursorUtil.getColumnIndexOrThrow(_cursor, "patternCode");
          final int _cursorIndexOfNfcTag = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcTag");
          final int _cursorIndexOfUserData = CursorUtil.getColumnIndexOrThrow(_cursor, "userData");
          final int _cursorIndexOfFaceData = CursorUtil.getColumnIndexOrThrow(_cursor, "faceData");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfFbAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fbAccessToken");
          final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
          final int _cursorIndexOfIsPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneVerified");
          final EmployeeProfile _result;
          if(_cursor.moveToFirst()) {
            final RestaurantEmployee _tmpEmployee;
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final UserIdProgramAccess _tmpUserIdProgramAccess;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfUserIdProgramAccess);
            }
            // Here the access column is converted before the other employee fields, so a null
            // value aborts before they are read.
            _tmpUserIdProgramAccess = EnumConverters.integerToUserIdProgramAccess(_tmp);
            if (_tmpUserIdProgramAccess == null) {
              throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.");
            }
            final long _tmpEmployeeId;
            _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
            final Role _tmpRole;
            _tmpRole = EnumConverters.intToRole(_cursor.getInt(_cursorIndexOfRole));
            final String _tmpLang;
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
            _tmpEmployee = new RestaurantEmployee(_tmpRestaurantId,_tmpEmployeeId,_tmpRole,_tmpLang,_tmpCode,_tmpPinCode,_tmpPatternCode,_tmpNfcTag,_tmpUserData,_tmpFaceData,_tmpUserIdProgramAccess);
            final Profile _tmpProfile;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpFbAccessToken;
            if (_cursor.isNull(_cursorIndexOfFbAccessToken)) {
              _tmpFbAccessToken = null;
            } else {
              _tmpFbAccessToken = _cursor.getString(_cursorIndexOfFbAccessToken);
            }
            final Long _tmpFbId;
            if (_cursor.isNull(_cursorIndexOfFbId)) {
              _tmpFbId = null;
            } else {
              _tmpFbId = _cursor.getLong(_cursorIndexOfFbId);
            }
            final Date _tmpBirthday;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
            }
            _tmpBirthday = EnumConverters.longToDate(_tmp_1);
            final boolean _tmpIsAdmin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdmin);
            _tmpIsAdmin = _tmp_2 != 0;
            final boolean _tmpIsEmailVerified;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
            _tmpIsEmailVerified = _tmp_3 != 0;
            final boolean _tmpIsPhoneVerified;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPhoneVerified);
            _tmpIsPhoneVerified = _tmp_4 != 0;
            _tmpProfile = new Profile(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAddress,_tmpPicture,_tmpPassword,_tmpFbAccessToken,_tmpFbId,_tmpBirthday,_tmpIsAdmin,_tmpIsEmailVerified,_tmpIsPhoneVerified);
            // The result is built like the other readers, with a null third argument, despite the
            // different join path.
            _result = new EmployeeProfile(_tmpEmployee,_tmpProfile,null);
          } else {
            _result = null;
          }
          if (_result == null) {
            // A missing Pos, or an employee outside that Pos's restaurant, ends in
            // EmptyResultSetException.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking list of the RestaurantEmployee rows, without Profile, for the restaurant owning the
   * given Pos, limited to one exact role.
   */
  @Override
  public List<RestaurantEmployee> getEmployeesByPosId(final long pos, final Role role) {
    final String _sql = "SELECT RE.* FROM RestaurantEmployee RE LEFT JOIN Pos P ON P.restaurantId = RE.restaurantId WHERE P.id = ? AND RE.role = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pos);
    _argIndex = 2;
    // Exact role match: only rows whose stored integer equals the converted role are returned.
    // getByRestaurant, by contrast, uses >=.
    _statement.bindLong(_argIndex, EnumConverters.roleToInt(role));
    __db.assertNotSuspendingTransaction();
    final android.database.Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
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
      // The list is sized from getCount and filled row by row. With no matching row, the result is
      // an empty list, not null.
      final List<RestaurantEmployee> _result = new ArrayList<RestaurantEmployee>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RestaurantEmployee _item;
        final long _tmpRestaurantId;
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
        final long _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
        final Role _tmpRole;
        _tmpRole = EnumConverters.intToRole(_cursor.getInt(_cursorIndexOfRole));
        final String _tmpLang;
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
        final UserIdProgramAccess _tmpUserIdProgramAccess;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUserIdProgramAccess);
        }
        _tmpUserIdProgramAccess = EnumConverters.integerToUserIdProgramAccess(_tmp);
        if (_tmpUserIdProgramAccess == null) {
          throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.");
        }
        // Each row becomes its own entity, so a row with a null access value stops the whole list
        // with IllegalStateException.
        _item = new RestaurantEmployee(_tmpRestaurantId,_tmpEmployeeId,_tmpRole,_tmpLang,_tmpCode,_tmpPinCode,_tmpPatternCode,_tmpNfcTag,_tmpUserData,_tmpFaceData,_tmpUserIdProgramAccess);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single read of one role. The parameters are bound in the order the SQL uses them: employeeId
   * first, then restaurantId.
   */
  @Override
  public Single<Role> getRoleSingle(final long employeeId, final long restaurantId) {
    final String _sql = "SELECT role FROM RestaurantEmployee WHERE employeeId = ? AND restaurantId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, employeeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, restaurantId);
    return RxRoom.createSingle(new Callable<Role>() {
      @Override
      public Role call() throws Exception {
        final android.database.Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Role _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL role cell is kept as null rather than converted, and the check below then
            // treats it like a missing row.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp != null) {
              _result = EnumConverters.intToRole(_tmp);
            } else {
              _result = null;
            }
          } else {
            _result = null;
          }
          if (_result == null) {
            // The Single fails with EmptyResultSetException both when no row exists and when the
            // stored role is NULL.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released with the callable, not after one run, since re-subscribing runs the same
        // statement again.
        _statement.release();
      }
    });
  }

  /**
   * Same role read, but keyed by a point-of-sale id that the join turns into its restaurant.
   */
  @Override
  public Single<Role> getRoleByPosIdSingle(final long employeeId, final long posId) {
    // The join through Pos lets the caller pass a Pos id instead of a restaurant id, and the first
    // matching row decides the role.
    final String _sql = "SELECT UR.role FROM RestaurantEmployee UR LEFT JOIN Pos P ON P.restaurantId = UR.restaurantId WHERE employeeId = ? AND P.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, employeeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, posId);
    return RxRoom.createSingle(new Callable<Role>() {
      @Override
      public Role call() throws Exception {
        final android.database.Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Role _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp != null) {
              _result = EnumConverters.intToRole(_tmp);
            } else {
              _result = null;
            }
          } else {
            _result = null;
          }
          if (_result == null) {
            // As with getRoleSingle, a missing pair or a NULL role both surface as
            // EmptyResultSetException.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable role for one employee and restaurant; it emits again whenever the
   * RestaurantEmployee table changes.
   */
  @Override
  public LiveData<Role> getRoleLiveData(final long employeeId, final long restaurantId) {
    final String _sql = "SELECT role FROM RestaurantEmployee WHERE employeeId = ? AND restaurantId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, employeeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, restaurantId);
    // The LiveData re-runs the callable whenever RestaurantEmployee is written through Room, so a
    // setRole for this pair pushes a new value to observers. false means the query is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RestaurantEmployee"}, false, new Callable<Role>() {
      @Override
      public Role call() throws Exception {
        final android.database.Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Role _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp != null) {
              _result = EnumConverters.intToRole(_tmp);
            } else {
              _result = null;
            }
          } else {
            _result = null;
          }
          // Unlike the Single variants, an absent row or a NULL role reaches observers as null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable form of getEmployeeProfileById, with the same filter and first-row-only mapping.
   */
  @Override
  public LiveData<EmployeeProfile> getEmployeeProfileByIdLiveData(final long employeeId) {
    final String _sql = "SELECT * FROM RestaurantEmployee RE LEFT JOIN Profile P ON RE.employeeId = P.userId WHERE RE.employeeId = ? AND P.userId IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, employeeId);
    // Both joined tables are observed, so a Profile edit also triggers a re-query, not only
    // employee changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RestaurantEmployee","Profile"}, false, new Callable<EmployeeProfile>() {
      @Override
      public EmployeeProfile call() throws Exception {
        final android.database.Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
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
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfFbAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fbAccessToken");
          final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
          final int _cursorIndexOfIsPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneVerified");
          final EmployeeProfile _result;
          if(_cursor.moveToFirst()) {
            final RestaurantEmployee _tmpRestaurantEmployee;
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final long _tmpEmployeeId;
            _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
            final Role _tmpRole;
            _tmpRole = EnumConverters.intToRole(_cursor.getInt(_cursorIndexOfRole));
            final String _tmpLang;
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
            final UserIdProgramAccess _tmpUserIdProgramAccess;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfUserIdProgramAccess);
            }
            _tmpUserIdProgramAccess = EnumConverters.integerToUserIdProgramAccess(_tmp);
            if (_tmpUserIdProgramAccess == null) {
              throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.");
            }
            _tmpRestaurantEmployee = new RestaurantEmployee(_tmpRestaurantId,_tmpEmployeeId,_tmpRole,_tmpLang,_tmpCode,_tmpPinCode,_tmpPatternCode,_tmpNfcTag,_tmpUserData,_tmpFaceData,_tmpUserIdProgramAccess);
            final Profile _tmpProfile;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpFbAccessToken;
            if (_cursor.isNull(_cursorIndexOfFbAccessToken)) {
              _tmpFbAccessToken = null;
            } else {
              _tmpFbAccessToken = _cursor.getString(_cursorIndexOfFbAccessToken);
            }
            final Long _tmpFbId;
            if (_cursor.isNull(_cursorIndexOfFbId)) {
              _tmpFbId = null;
            } else {
              _tmpFbId = _cursor.getLong(_cursorIndexOfFbId);
            }
            final Date _tmpBirthday;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
            }
            _tmpBirthday = EnumConverters.longToDate(_tmp_1);
            final boolean _tmpIsAdmin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdmin);
            _tmpIsAdmin = _tmp_2 != 0;
            final boolean _tmpIsEmailVerified;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
            _tmpIsEmailVerified = _tmp_3 != 0;
            final boolean _tmpIsPhoneVerified;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPhoneVerified);
            _tmpIsPhoneVerified = _tmp_4 != 0;
            _tmpProfile = new Profile(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAddress,_tmpPicture,_tmpPassword,_tmpFbAccessToken,_tmpFbId,_tmpBirthday,_tmpIsAdmin,_tmpIsEmailVerified,_tmpIsPhoneVerified);
            _result = new EmployeeProfile(_tmpRestaurantEmployee,_tmpProfile,null);
          } else {
            _result = null;
          }
          // Null is delivered when no row qualifies, so observers must handle an empty state.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement outlives each run because the LiveData re-runs it on every invalidation.
        _statement.release();
      }
    });
  }

  /**
   * Observable employee and Profile for the employee recorded on one receipt.
   */
  @Override
  public LiveData<EmployeeProfile> getByReceiptIdLiveData(final long receiptId) {
    // Joins on employeeId only, with no restaurant condition, so an employee of several
    // restaurants yields several rows and the first one is mapped. The IS NOT NULL tests drop
    // receipts without an employee and receipts whose employee has no RestaurantEmployee row.
    final String _sql = "SELECT * FROM Receipt R LEFT JOIN RestaurantEmployee RE ON R.employeeId = RE.employeeId LEFT JOIN Profile P ON P.userId = RE.employeeId WHERE R.id = ? AND R.employeeId IS NOT NULL AND RE.employeeId IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    // Three tables are observed because the result depends on the receipt, the employee row and
    // the Profile.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Receipt","RestaurantEmployee","Profile"}, false, new Callable<EmployeeProfile>() {
      @Override
      public EmployeeProfile call() throws Exception {
        final android.database.Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // employeeId is looked up before restaurantId, which is harmless, since each index is
          // found by name.
          final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
          final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCode");
          final int _cursorIndexOfPatternCode = CursorUtil.getColumnIndexOrThrow(_cursor, "patternCode");
          final int _cursorIndexOfNfcTag = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcTag");
          final int _cursorIndexOfUserData = CursorUtil.getColumnIndexOrThrow(_cursor, "userData");
          final int _cursorIndexOfFaceData = CursorUtil.getColumnIndexOrThrow(_cursor, "faceData");
          final int _cursorIndexOfUserIdProgramAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdProgramAccess");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfFbAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fbAccessToken");
          final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
          final int _cursorIndexOfIsPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneVerified");
          final EmployeeProfile _result;
          if(_cursor.moveToFirst()) {
            final RestaurantEmployee _tmpRestaurantEmployee;
            final long _tmpEmployeeId;
            _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final Role _tmpRole;
            _tmpRole = EnumConverters.intToRole(_cursor.getInt(_cursorIndexOfRole));
            final String _tmpLang;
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
            final UserIdProgramAccess _tmpUserIdProgramAccess;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfUserIdProgramAccess);
            }
            _tmpUserIdProgramAccess = EnumConverters.integerToUserIdProgramAccess(_tmp);
            if (_tmpUserIdProgramAccess == null) {
              throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.");
            }
            _tmpRestaurantEmployee = new RestaurantEmployee(_tmpRestaurantId,_tmpEmployeeId,_tmpRole,_tmpLang,_tmpCode,_tmpPinCode,_tmpPatternCode,_tmpNfcTag,_tmpUserData,_tmpFaceData,_tmpUserIdProgramAccess);
            final Profile _tmpProfile;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpFbAccessToken;
            if (_cursor.isNull(_cursorIndexOfFbAccessToken)) {
              _tmpFbAccessToken = null;
            } else {
              _tmpFbAccessToken = _cursor.getString(_cursorIndexOfFbAccessToken);
            }
            final Long _tmpFbId;
            if (_cursor.isNull(_cursorIndexOfFbId)) {
              _tmpFbId = null;
            } else {
              _tmpFbId = _cursor.getLong(_cursorIndexOfFbId);
            }
            final Date _tmpBirthday;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
            }
            _tmpBirthday = EnumConverters.longToDate(_tmp_1);
            final boolean _tmpIsAdmin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdmin);
            _tmpIsAdmin = _tmp_2 != 0;
            final boolean _tmpIsEmailVerified;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
            _tmpIsEmailVerified = _tmp_3 != 0;
            final boolean _tmpIsPhoneVerified;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPhoneVerified);
            _tmpIsPhoneVerified = _tmp_4 != 0;
            _tmpProfile = new Profile(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAddress,_tmpPicture,_tmpPassword,_tmpFbAccessToken,_tmpFbId,_tmpBirthday,_tmpIsAdmin,_tmpIsEmailVerified,_tmpIsPhoneVerified);
            _result = new EmployeeProfile(_tmpRestaurantEmployee,_tmpProfile,null);
          } else {
            _result = null;
          }
          // A receipt id with no row, or one removed later, emits null to observers.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking list of a restaurant's employees that have a Profile and a role at or above the given
   * one.
   */
  @Override
  public List<EmployeeProfile> getByRestaurant(final long restaurantId, final Role role) {
    // RE.role >= ? compares stored integers. If EnumConverters maps the given role to 2, rows
    // storing 2, 3 or higher are returned, and rows storing 0 or 1 are not.
    final String _sql = "SELECT * FROM RestaurantEmployee RE LEFT JOIN Profile P ON P.userId = RE.employeeId WHERE RE.restaurantId = ? AND P.userId IS NOT NULL AND RE.role >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, EnumConverters.roleToInt(role));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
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
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfFbAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fbAccessToken");
      final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
      final int _cursorIndexOfIsPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneVerified");
      // The capacity comes from the cursor count. When no employee qualifies, the result is an
      // empty list.
      final List<EmployeeProfile> _result = new ArrayList<EmployeeProfile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EmployeeProfile _item;
        final RestaurantEmployee _tmpRestaurantEmployee;
        final long _tmpRestaurantId;
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
        final long _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
        final Role _tmpRole;
        _tmpRole = EnumConverters.intToRole(_cursor.getInt(_cursorIndexOfRole));
        final String _tmpLang;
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
        final UserIdProgramAccess _tmpUserIdProgramAccess;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUserIdProgramAccess);
        }
        _tmpUserIdProgramAccess = EnumConverters.integerToUserIdProgramAccess(_tmp);
        if (_tmpUserIdProgramAccess == null) {
          throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.");
        }
        _tmpRestaurantEmployee = new RestaurantEmployee(_tmpRestaurantId,_tmpEmployeeId,_tmpRole,_tmpLang,_tmpCode,_tmpPinCode,_tmpPatternCode,_tmpNfcTag,_tmpUserData,_tmpFaceData,_tmpUserIdProgramAccess);
        final Profile _tmpProfile;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpPicture;
        if (_cursor.isNull(_cursorIndexOfPicture)) {
          _tmpPicture = null;
        } else {
          _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpFbAccessToken;
        if (_cursor.isNull(_cursorIndexOfFbAccessToken)) {
          _tmpFbAccessToken = null;
        } else {
          _tmpFbAccessToken = _cursor.getString(_cursorIndexOfFbAccessToken);
        }
        final Long _tmpFbId;
        if (_cursor.isNull(_cursorIndexOfFbId)) {
          _tmpFbId = null;
        } else {
          _tmpFbId = _cursor.getLong(_cursorIndexOfFbId);
        }
        final Date _tmpBirthday;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
        }
        _tmpBirthday = EnumConverters.longToDate(_tmp_1);
        final boolean _tmpIsAdmin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp_2 != 0;
        final boolean _tmpIsEmailVerified;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
        _tmpIsEmailVerified = _tmp_3 != 0;
        final boolean _tmpIsPhoneVerified;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPhoneVerified);
        _tmpIsPhoneVerified = _tmp_4 != 0;
        _tmpProfile = new Profile(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAddress,_tmpPicture,_tmpPassword,_tmpFbAccessToken,_tmpFbId,_tmpBirthday,_tmpIsAdmin,_tmpIsEmailVerified,_tmpIsPhoneVerified);
        // Each list entry carries a null third argument, like the single-row readers.
        _item = new EmployeeProfile(_tmpRestaurantEmployee,_tmpProfile,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable list of every employee of a restaurant that has a Profile, with no role filter.
   */
  @Override
  public LiveData<List<EmployeeProfile>> getEmployeesByRestaurantIdLiveData(final long restaurantId) {
    // INNER JOIN leaves out employees with no Profile row, with the same effect as the IS NOT NULL
    // filters in the other queries.
    final String _sql = "SELECT * FROM RestaurantEmployee RE INNER JOIN Profile P ON RE.employeeId = P.userId WHERE RE.restaurantId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"RestaurantEmployee","Profile"}, false, new Callable<List<EmployeeProfile>>() {
      @Override
      public List<EmployeeProfile> call() throws Exception {
        final android.database.Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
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
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfFbAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fbAccessToken");
          final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
          final int _cursorIndexOfIsPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneVerified");
          // An empty restaurant emits an empty list, never null.
          final ArrayList<EmployeeProfile> _result = new ArrayList<EmployeeProfile>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EmployeeProfile _item;
            final RestaurantEmployee _tmpRestaurantEmployee;
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final long _tmpEmployeeId;
            _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
            final Role _tmpRole;
            _tmpRole = EnumConverters.intToRole(_cursor.getInt(_cursorIndexOfRole));
            final String _tmpLang;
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
            final UserIdProgramAccess _tmpUserIdProgramAccess;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfUserIdProgramAccess);
            }
            _tmpUserIdProgramAccess = EnumConverters.integerToUserIdProgramAccess(_tmp);
            if (_tmpUserIdProgramAccess == null) {
              throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.");
            }
            _tmpRestaurantEmployee = new RestaurantEmployee(_tmpRestaurantId,_tmpEmployeeId,_tmpRole,_tmpLang,_tmpCode,_tmpPinCode,_tmpPatternCode,_tmpNfcTag,_tmpUserData,_tmpFaceData,_tmpUserIdProgramAccess);
            final Profile _tmpProfile;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpFbAccessToken;
            if (_cursor.isNull(_cursorIndexOfFbAccessToken)) {
              _tmpFbAccessToken = null;
            } else {
              _tmpFbAccessToken = _cursor.getString(_cursorIndexOfFbAccessToken);
            }
            final Long _tmpFbId;
            if (_cursor.isNull(_cursorIndexOfFbId)) {
              _tmpFbId = null;
            } else {
              _tmpFbId = _cursor.getLong(_cursorIndexOfFbId);
            }
            final Date _tmpBirthday;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
            }
            _tmpBirthday = EnumConverters.longToDate(_tmp_1);
            final boolean _tmpIsAdmin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdmin);
            _tmpIsAdmin = _tmp_2 != 0;
            final boolean _tmpIsEmailVerified;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
            _tmpIsEmailVerified = _tmp_3 != 0;
            final boolean _tmpIsPhoneVerified;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPhoneVerified);
            _tmpIsPhoneVerified = _tmp_4 != 0;
            _tmpProfile = new Profile(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAddress,_tmpPicture,_tmpPassword,_tmpFbAccessToken,_tmpFbId,_tmpBirthday,_tmpIsAdmin,_tmpIsEmailVerified,_tmpIsPhoneVerified);
            _item = new EmployeeProfile(_tmpRestaurantEmployee,_tmpProfile,null);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is released with the callable, since every table change re-runs it.
        _statement.release();
      }
    });
  }

  /**
   * Observable list of a restaurant's employees with their first EmployeeLog time after a cut-off,
   * or null when none is logged since then.
   */
  @Override
  public LiveData<List<EmployeeProfileCheckIn>> getCheckedInEmployeesByRestaurantIdLiveData(
      final long restaurantId, final long since) {
    // The inner query groups by employee and takes MIN(EL.time) over log rows newer than the
    // cut-off. The LEFT JOIN keeps employees without such rows, with checkIn NULL. For a cut-off
    // of 1000, logs at 900, 1500 and 2000 give 1500, and a log at 900 alone gives NULL.
    final String _sql = "SELECT * FROM (SELECT RE.*, P.*, MIN(EL.time) checkIn FROM RestaurantEmployee RE INNER JOIN Profile P ON RE.employeeId = P.userId LEFT JOIN EmployeeLog EL ON EL.employeeId = RE.employeeId AND EL.time > ? WHERE RE.restaurantId = ? GROUP BY RE.employeeId)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // since is bound first because its placeholder sits in the join condition, which comes before
    // the WHERE restaurantId placeholder.
    _statement.bindLong(_argIndex, since);
    _argIndex = 2;
    _statement.bindLong(_argIndex, restaurantId);
    // EmployeeLog is observed too, so a new log entry updates the check-in times shown.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RestaurantEmployee","Profile","EmployeeLog"}, false, new Callable<List<EmployeeProfileCheckIn>>() {
      @Override
      public List<EmployeeProfileCheckIn> call() throws Exception {
        final android.database.Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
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
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfFbAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fbAccessToken");
          final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
          final int _cursorIndexOfIsPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneVerified");
          // checkIn is the alias of the MIN aggregate, not a stored column.
          final int _cursorIndexOfCheckIn = CursorUtil.getColumnIndexOrThrow(_cursor, "checkIn");
          final ArrayList<EmployeeProfileCheckIn> _result = new ArrayList<EmployeeProfileCheckIn>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EmployeeProfileCheckIn _item;
            final Long _tmpCheckIn;
            // A NULL checkIn, meaning no log newer than the cut-off, is passed on as null rather
            // than 0.
            if (_cursor.isNull(_cursorIndexOfCheckIn)) {
              _tmpCheckIn = null;
            } else {
              _tmpCheckIn = _cursor.getLong(_cursorIndexOfCheckIn);
            }
            final RestaurantEmployee _tmpRestaurantEmployee;
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final long _tmpEmployeeId;
            _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
            final Role _tmpRole;
            _tmpRole = EnumConverters.intToRole(_cursor.getInt(_cursorIndexOfRole));
            final String _tmpLang;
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
            final UserIdProgramAccess _tmpUserIdProgramAccess;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfUserIdProgramAccess);
            }
            _tmpUserIdProgramAccess = EnumConverters.integerToUserIdProgramAccess(_tmp);
            if (_tmpUserIdProgramAccess == null) {
              throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.");
            }
            _tmpRestaurantEmployee = new RestaurantEmployee(_tmpRestaurantId,_tmpEmployeeId,_tmpRole,_tmpLang,_tmpCode,_tmpPinCode,_tmpPatternCode,_tmpNfcTag,_tmpUserData,_tmpFaceData,_tmpUserIdProgramAccess);
            final Profile _tmpProfile;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpFbAccessToken;
            if (_cursor.isNull(_cursorIndexOfFbAccessToken)) {
              _tmpFbAccessToken = null;
            } else {
              _tmpFbAccessToken = _cursor.getString(_cursorIndexOfFbAccessToken);
            }
            final Long _tmpFbId;
            if (_cursor.isNull(_cursorIndexOfFbId)) {
              _tmpFbId = null;
            } else {
              _tmpFbId = _cursor.getLong(_cursorIndexOfFbId);
            }
            final Date _tmpBirthday;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
            }
            _tmpBirthday = EnumConverters.longToDate(_tmp_1);
            final boolean _tmpIsAdmin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdmin);
            _tmpIsAdmin = _tmp_2 != 0;
            final boolean _tmpIsEmailVerified;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
            _tmpIsEmailVerified = _tmp_3 != 0;
            final boolean _tmpIsPhoneVerified;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPhoneVerified);
            _tmpIsPhoneVerified = _tmp_4 != 0;
            _tmpProfile = new Profile(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAddress,_tmpPicture,_tmpPassword,_tmpFbAccessToken,_tmpFbId,_tmpBirthday,_tmpIsAdmin,_tmpIsEmailVerified,_tmpIsPhoneVerified);
            // The check-in time travels in EmployeeProfileCheckIn instead of the EmployeeProfile
            // used elsewhere.
            _item = new EmployeeProfileCheckIn(_tmpRestaurantEmployee,_tmpProfile,_tmpCheckIn);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking list of employees holding an active identification of the given program type in one
   * restaurant, with a role at or above the given one, each paired with that identification's
   * rfid.
   */
  @Override
  public List<EmployeeProfile> getForIdentification(final long barId, final Role role,
      final UserIdProgramType type) {
    // Starts from Identification and walks to its users, their employee rows, their profiles and
    // the owning program. The WHERE tests on RE, P and UIP make those LEFT JOINs act as inner
    // joins. Only active identifications whose IdentificationUser link has _del = 0 count.
    final String _sql = "SELECT RE.*, P.*, EID.rfid FROM Identification EID LEFT JOIN IdentificationUser IU ON IU.identificationId = EID.id LEFT JOIN RestaurantEmployee RE ON RE.employeeId = IU.userId LEFT JOIN Profile P ON P.userId = RE.employeeId LEFT JOIN UserIdProgram UIP ON UIP.id = EID.userIdProgramId WHERE UIP.restaurantId = ? AND RE.restaurantId = ? AND UIP.type = ? AND EID.active = 1 AND IU._del = 0 AND IU._del = 0 AND RE.restaurantId = ? AND P.userId IS NOT NULL AND RE.role >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // barId fills positions 1, 2 and 4. Position 3 takes the converted program type and 5 the
    // converted role. For barId 7, both the program's and the employee's restaurant must be 7.
    _statement.bindLong(_argIndex, barId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, barId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, EnumConverters.userIdProgramTypeToInt(type));
    _argIndex = 4;
    _statement.bindLong(_argIndex, barId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, EnumConverters.roleToInt(role));
    __db.assertNotSuspendingTransaction();
    final android.database.Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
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
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfFbAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fbAccessToken");
      final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
      final int _cursorIndexOfIsPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneVerified");
      // rfid comes from the Identification table, so the result has one row per matching
      // identification. An employee with two active identifications appears twice, once for each
      // rfid.
      final int _cursorIndexOfRfid = CursorUtil.getColumnIndexOrThrow(_cursor, "rfid");
      final List<EmployeeProfile> _result = new ArrayList<EmployeeProfile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EmployeeProfile _item;
        final Long _tmpRfid;
        // A NULL rfid is kept as null in the Long it is read into.
        if (_cursor.isNull(_cursorIndexOfRfid)) {
          _tmpRfid = null;
        } else {
          _tmpRfid = _cursor.getLong(_cursorIndexOfRfid);
        }
        final RestaurantEmployee _tmpRestaurantEmployee;
        final long _tmpRestaurantId;
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
        final long _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
        final Role _tmpRole;
        _tmpRole = EnumConverters.intToRole(_cursor.getInt(_cursorIndexOfRole));
        final String _tmpLang;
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
        final UserIdProgramAccess _tmpUserIdProgramAccess;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUserIdProgramAccess);
        }
        _tmpUserIdProgramAccess = EnumConverters.integerToUserIdProgramAccess(_tmp);
        if (_tmpUserIdProgramAccess == null) {
          throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.");
        }
        _tmpRestaurantEmployee = new RestaurantEmployee(_tmpRestaurantId,_tmpEmployeeId,_tmpRole,_tmpLang,_tmpCode,_tmpPinCode,_tmpPatternCode,_tmpNfcTag,_tmpUserData,_tmpFaceData,_tmpUserIdProgramAccess);
        final Profile _tmpProfile;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpPicture;
        if (_cursor.isNull(_cursorIndexOfPicture)) {
          _tmpPicture = null;
        } else {
          _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpFbAccessToken;
        if (_cursor.isNull(_cursorIndexOfFbAccessToken)) {
          _tmpFbAccessToken = null;
        } else {
          _tmpFbAccessToken = _cursor.getString(_cursorIndexOfFbAccessToken);
        }
        final Long _tmpFbId;
        if (_cursor.isNull(_cursorIndexOfFbId)) {
          _tmpFbId = null;
        } else {
          _tmpFbId = _cursor.getLong(_cursorIndexOfFbId);
        }
        final Date _tmpBirthday;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
        }
        _tmpBirthday = EnumConverters.longToDate(_tmp_1);
        final boolean _tmpIsAdmin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp_2 != 0;
        final boolean _tmpIsEmailVerified;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
        _tmpIsEmailVerified = _tmp_3 != 0;
        final boolean _tmpIsPhoneVerified;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPhoneVerified);
        _tmpIsPhoneVerified = _tmp_4 != 0;
        _tmpProfile = new Profile(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAddress,_tmpPicture,_tmpPassword,_tmpFbAccessToken,_tmpFbId,_tmpBirthday,_tmpIsAdmin,_tmpIsEmailVerified,_tmpIsPhoneVerified);
        // This is the only reader that fills the third EmployeeProfile argument, here with the
        // rfid of the identification that produced the row.
        _item = new EmployeeProfile(_tmpRestaurantEmployee,_tmpProfile,_tmpRfid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released at the end of the blocking call, as in the other blocking list readers.
      _statement.release();
    }
  }
}
