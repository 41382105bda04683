/*
 * Maps UserIdProgram objects to and from rows of the UserIdProgram table through Room and SQLite.
 * Writes go through three insertion adapters, one per conflict clause (IGNORE, ABORT, REPLACE),
 * and one update adapter. Every write method opens its own transaction and marks it successful
 * only after the adapter call returns, so a thrown exception rolls back the whole call. Reads run
 * SELECT * queries and copy each cursor row into a UserIdProgram through one shared pattern: look
 * up column indexes by name, read each column, then set the deleted flag separately. Deletion is a
 * soft delete that sets the _del column. The LiveData readers re-run their query whenever Room
 * reports a change to the table.
 */
package mk.ebar.management.data.model.identification;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.database.EnumConverters;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;


/**
 * Every method here works through the single RoomDatabase passed to the constructor. Blocking
 * methods call assertNotSuspendingTransaction before touching the database, and every statement or
 * cursor they take is released or closed in a finally block.
 */
public final class UserIdProgramDao_Impl implements UserIdProgramDao {
  /**
   * Source of transactions, cursors and the invalidation tracker; its accessor getDatabase exposes
   * it to other code.
   */
  private final RoomDatabase __db;

  /**
   * Runs INSERT OR IGNORE, so a row whose key already exists is skipped without an error; both
   * insertOrIgnore overloads use it.
   */
  private final EntityInsertionAdapter<UserIdProgram> __insertionAdapterOfUserIdProgram;

  /**
   * Runs INSERT OR ABORT, so a key conflict makes SQLite throw; only insert uses it.
   */
  private final EntityInsertionAdapter<UserIdProgram> __insertionAdapterOfUserIdProgram_1;

  /**
   * Runs INSERT OR REPLACE, so a row that conflicts on a key is removed and the new row takes its
   * place; both insertOrReplace overloads use it.
   */
  private final EntityInsertionAdapter<UserIdProgram> __insertionAdapterOfUserIdProgram_2;

  /**
   * Runs an UPDATE matched on id. Both updateOrIgnore overloads use it.
   */
  private final EntityDeletionOrUpdateAdapter<UserIdProgram> __updateAdapterOfUserIdProgram;

  /**
   * A SharedSQLiteStatement that compiles the soft-delete UPDATE once. delete acquires and
   * releases it on every call, so the compiled statement is reused rather than rebuilt.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Builds every adapter and the shared statement against the same database. Nothing runs SQL yet;
   * each adapter compiles its query the first time it is used.
   */
  public UserIdProgramDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserIdProgram = new EntityInsertionAdapter<UserIdProgram>(__db) {
      @Override
      public String createQuery() {
        // The fifteen placeholders follow the column list in order. Each bind method below must
        // fill indexes 1 to 15 in that same order, or values land in the wrong columns.
        return "INSERT OR IGNORE INTO `UserIdProgram` (`id`,`restaurantId`,`name`,`slug`,`type`,`startTime`,`endTime`,`enabled`,`config`,`createdById`,`updatedById`,`created`,`updated`,`seen`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserIdProgram value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRestaurantId());
        // The name column is bound as a long, because getName returns a numeric value.
        stmt.bindLong(3, value.getName());
        // The slug column can hold SQL NULL. A null slug is bound as NULL, and the readers below
        // turn NULL back into a null String.
        if (value.getSlug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlug());
        }
        // The enum is stored as an integer produced by EnumConverters. The readers use the
        // matching intToUserIdProgramType, so these two functions must stay inverse to each other.
        stmt.bindLong(5, EnumConverters.userIdProgramTypeToInt(value.getType()));
        stmt.bindLong(6, value.getStartTime());
        stmt.bindLong(7, value.getEndTime());
        final int _tmp;
        // SQLite has no boolean type. The flag is written as 1 for true and 0 for false, and read
        // back as true for any non-zero value.
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // Config is bound with bindString and has no null branch, unlike slug. Callers must supply
        // a non-null config, because the platform binding rejects a null string.
        stmt.bindString(9, value.getConfig());
        // createdById, updatedById and seen are boxed Longs. Each one is checked for null so that
        // a missing value is stored as SQL NULL rather than unboxed.
        if (value.getCreatedById() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCreatedById());
        }
        if (value.getUpdatedById() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getUpdatedById());
        }
        stmt.bindLong(12, value.getCreated());
        stmt.bindLong(13, value.getUpdated());
        if (value.getSeen() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSeen());
        }
        final int _tmp_1;
        // The deleted flag goes into the _del column as 0 or 1. That is the column that delete
        // sets and that the "active" queries filter on.
        _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
      }
    };
    this.__insertionAdapterOfUserIdProgram_1 = new EntityInsertionAdapter<UserIdProgram>(__db) {
      @Override
      public String createQuery() {
        // Same column list and binding as the IGNORE adapter. Only the conflict clause differs: a
        // key conflict here raises an exception instead of being skipped silently.
        return "INSERT OR ABORT INTO `UserIdProgram` (`id`,`restaurantId`,`name`,`slug`,`type`,`startTime`,`endTime`,`enabled`,`config`,`createdById`,`updatedById`,`created`,`updated`,`seen`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserIdProgram value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRestaurantId());
        stmt.bindLong(3, value.getName());
        if (value.getSlug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlug());
        }
        stmt.bindLong(5, EnumConverters.userIdProgramTypeToInt(value.getType()));
        stmt.bindLong(6, value.getStartTime());
        stmt.bindLong(7, value.getEndTime());
        final int _tmp;
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindString(9, value.getConfig());
        if (value.getCreatedById() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCreatedById());
        }
        if (value.getUpdatedById() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getUpdatedById());
        }
        stmt.bindLong(12, value.getCreated());
        stmt.bindLong(13, value.getUpdated());
        if (value.getSeen() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSeen());
        }
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
      }
    };
    this.__insertionAdapterOfUserIdProgram_2 = new EntityInsertionAdapter<UserIdProgram>(__db) {
      @Override
      public String createQuery() {
        // With REPLACE, SQLite deletes any existing row that conflicts with the new one and then
        // inserts it. A row with an existing id therefore ends up holding only the values bound
        // below.
        return "INSERT OR REPLACE INTO `UserIdProgram` (`id`,`restaurantId`,`name`,`slug`,`type`,`startTime`,`endTime`,`enabled`,`config`,`createdById`,`updatedById`,`created`,`updated`,`seen`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserIdProgram value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRestaurantId());
        stmt.bindLong(3, value.getName());
        if (value.getSlug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlug());
        }
        stmt.bindLong(5, EnumConverters.userIdProgramTypeToInt(value.getType()));
        stmt.bindLong(6, value.getStartTime());
        stmt.bindLong(7, value.getEndTime());
        final int _tmp;
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindString(9, value.getConfig());
        if (value.getCreatedById() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCreatedById());
        }
        if (value.getUpdatedById() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getUpdatedById());
        }
        stmt.bindLong(12, value.getCreated());
        stmt.bindLong(13, value.getUpdated());
        if (value.getSeen() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSeen());
        }
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
      }
    };
    this.__updateAdapterOfUserIdProgram = new EntityDeletionOrUpdateAdapter<UserIdProgram>(__db) {
      @Override
      public String createQuery() {
        // Sets all fifteen columns, id included, on the row whose current id equals the sixteenth
        // placeholder. OR IGNORE makes SQLite skip a row whose new values would break a constraint
        // instead of failing the whole statement.
        return "UPDATE OR IGNORE `UserIdProgram` SET `id` = ?,`restaurantId` = ?,`name` = ?,`slug` = ?,`type` = ?,`startTime` = ?,`endTime` = ?,`enabled` = ?,`config` = ?,`createdById` = ?,`updatedById` = ?,`created` = ?,`updated` = ?,`seen` = ?,`_del` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserIdProgram value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRestaurantId());
        stmt.bindLong(3, value.getName());
        if (value.getSlug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlug());
        }
        stmt.bindLong(5, EnumConverters.userIdProgramTypeToInt(value.getType()));
        stmt.bindLong(6, value.getStartTime());
        stmt.bindLong(7, value.getEndTime());
        final int _tmp;
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindString(9, value.getConfig());
        if (value.getCreatedById() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCreatedById());
        }
        if (value.getUpdatedById() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getUpdatedById());
        }
        stmt.bindLong(12, value.getCreated());
        stmt.bindLong(13, value.getUpdated());
        if (value.getSeen() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSeen());
        }
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        // The sixteenth placeholder is the WHERE id. It takes the entity's own id, so the update
        // only touches an existing row with that id; with no match, nothing changes and the count
        // is 0.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: the row stays in the table with _del set to 1. getAll, getByIds, getFirst
        // and getByIdLiveData still return it, while the active queries leave it out.
        final String _query = "UPDATE UserIdProgram SET _del = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Static accessor for the database this DAO was built with.
   */
  public static RoomDatabase getDatabase(final UserIdProgramDao_Impl _this) {
    return _this.__db;
  }

  /**
   * Returns an empty list because EnumConverters is called directly through its static methods
   * rather than registered as a type converter.
   */
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; the matching release in the outer finally
    // returns it even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction begins, so the argument is already in place when
    // executeUpdateDelete runs.
    _stmt.bindLong(_argIndex, id);
    try {
      // The nested try blocks make sure endTransaction runs before the statement is released. If
      // the update throws, setTransactionSuccessful is skipped and the change is rolled back.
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

  @Override
  public List<UserIdProgram> getAll() {
    final String _sql = "SELECT * FROM UserIdProgram";
    // RoomSQLiteQuery objects come from a shared pool; acquire takes one sized for zero arguments,
    // and release in the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called from inside a coroutine-based transaction, where this blocking call could
    // deadlock on the transaction's connection.
    __db.assertNotSuspendingTransaction();
    // The false argument means no CancellationSignal is passed, so the query cannot be cancelled
    // once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are found by column name rather than position, so the code does not depend on the
      // column order of SELECT *. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
      final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      // getCount gives the exact row count, so the list is sized once and does not have to grow
      // while rows are added.
      final List<UserIdProgram> _result = new ArrayList<UserIdProgram>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserIdProgram _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRestaurantId;
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
        final long _tmpName;
        _tmpName = _cursor.getLong(_cursorIndexOfName);
        final String _tmpSlug;
        // isNull is checked first so that a NULL slug becomes a null String, matching how the bind
        // methods write a null slug.
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final UserIdProgramType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        // Turns the stored integer back into a UserIdProgramType through the inverse of the
        // converter the bind methods use.
        _tmpType = EnumConverters.intToUserIdProgramType(_tmp);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        // Any non-zero value reads as true. For example, a stored 2 gives true and a stored 0
        // gives false.
        _tmpEnabled = _tmp_1 != 0;
        final String _tmpConfig;
        // getString is called without a null check, so a NULL config in the table is read back as
        // whatever the cursor returns for NULL.
        _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        final Long _tmpCreatedById;
        if (_cursor.isNull(_cursorIndexOfCreatedById)) {
          _tmpCreatedById = null;
        } else {
          _tmpCreatedById = _cursor.getLong(_cursorIndexOfCreatedById);
        }
        final Long _tmpUpdatedById;
        if (_cursor.isNull(_cursorIndexOfUpdatedById)) {
          _tmpUpdatedById = null;
        } else {
          _tmpUpdatedById = _cursor.getLong(_cursorIndexOfUpdatedById);
        }
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        final Long _tmpSeen;
        if (_cursor.isNull(_cursorIndexOfSeen)) {
          _tmpSeen = null;
        } else {
          _tmpSeen = _cursor.getLong(_cursorIndexOfSeen);
        }
        // The constructor takes fourteen values and has no deleted argument, so the _del column is
        // applied afterwards through setDeleted.
        _item = new UserIdProgram(_tmpId,_tmpRestaurantId,_tmpName,_tmpSlug,_tmpType,_tmpStartTime,_tmpEndTime,_tmpEnabled,_tmpConfig,_tmpCreatedById,_tmpUpdatedById,_tmpCreated,_tmpUpdated,_tmpSeen);
        final boolean _tmp_2;
        // Reads _del with the same non-zero rule as enabled, so each returned object carries the
        // soft-delete state of its row.
        _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted) != 0;
        _item.setDeleted(_tmp_2);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws, for
      // example on an unknown enum value.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserIdProgram> getAllActive() {
    // Same mapping as getAll, but rows with _del other than 0 are filtered out in SQL, so
    // soft-deleted programs never reach the list.
    final String _sql = "SELECT * FROM UserIdProgram WHERE _del = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
      final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final List<UserIdProgram> _result = new ArrayList<UserIdProgram>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserIdProgram _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRestaurantId;
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
        final long _tmpName;
        _tmpName = _cursor.getLong(_cursorIndexOfName);
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final UserIdProgramType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        _tmpType = EnumConverters.intToUserIdProgramType(_tmp);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        final String _tmpConfig;
        _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        final Long _tmpCreatedById;
        if (_cursor.isNull(_cursorIndexOfCreatedById)) {
          _tmpCreatedById = null;
        } else {
          _tmpCreatedById = _cursor.getLong(_cursorIndexOfCreatedById);
        }
        final Long _tmpUpdatedById;
        if (_cursor.isNull(_cursorIndexOfUpdatedById)) {
          _tmpUpdatedById = null;
        } else {
          _tmpUpdatedById = _cursor.getLong(_cursorIndexOfUpdatedById);
        }
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        final Long _tmpSeen;
        if (_cursor.isNull(_cursorIndexOfSeen)) {
          _tmpSeen = null;
        } else {
          _tmpSeen = _cursor.getLong(_cursorIndexOfSeen);
        }
        _item = new UserIdProgram(_tmpId,_tmpRestaurantId,_tmpName,_tmpSlug,_tmpType,_tmpStartTime,_tmpEndTime,_tmpEnabled,_tmpConfig,_tmpCreatedById,_tmpUpdatedById,_tmpCreated,_tmpUpdated,_tmpSeen);
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted) != 0;
        _item.setDeleted(_tmp_2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<UserIdProgram>> getAllActiveLiveData() {
    // The SQL text is the same as in getAllActive; only the delivery differs.
    final String _sql = "SELECT * FROM UserIdProgram WHERE _del = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // UserIdProgram is the only table watched, so only writes to it trigger a refresh. The false
    // flag means each refresh query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserIdProgram"}, false, new Callable<List<UserIdProgram>>() {
      @Override
      public List<UserIdProgram> call() throws Exception {
        // There is no assertNotSuspendingTransaction here, because call runs on Room's query
        // executor rather than on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
          final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final List<UserIdProgram> _result = new ArrayList<UserIdProgram>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserIdProgram _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final long _tmpName;
            _tmpName = _cursor.getLong(_cursorIndexOfName);
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final UserIdProgramType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = EnumConverters.intToUserIdProgramType(_tmp);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final boolean _tmpEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_1 != 0;
            final String _tmpConfig;
            _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
            final Long _tmpCreatedById;
            if (_cursor.isNull(_cursorIndexOfCreatedById)) {
              _tmpCreatedById = null;
            } else {
              _tmpCreatedById = _cursor.getLong(_cursorIndexOfCreatedById);
            }
            final Long _tmpUpdatedById;
            if (_cursor.isNull(_cursorIndexOfUpdatedById)) {
              _tmpUpdatedById = null;
            } else {
              _tmpUpdatedById = _cursor.getLong(_cursorIndexOfUpdatedById);
            }
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            final Long _tmpSeen;
            if (_cursor.isNull(_cursorIndexOfSeen)) {
              _tmpSeen = null;
            } else {
              _tmpSeen = _cursor.getLong(_cursorIndexOfSeen);
            }
            _item = new UserIdProgram(_tmpId,_tmpRestaurantId,_tmpName,_tmpSlug,_tmpType,_tmpStartTime,_tmpEndTime,_tmpEnabled,_tmpConfig,_tmpCreatedById,_tmpUpdatedById,_tmpCreated,_tmpUpdated,_tmpSeen);
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted) != 0;
            _item.setDeleted(_tmp_2);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The pooled query must stay usable because
          // call runs again on every table change.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this Callable is garbage-collected, because the
      // LiveData can re-run it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<UserIdProgram>> getAllLiveData() {
    final String _sql = "SELECT * FROM UserIdProgram";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserIdProgram"}, false, new Callable<List<UserIdProgram>>() {
      @Override
      public List<UserIdProgram> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
          final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final List<UserIdProgram> _result = new ArrayList<UserIdProgram>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserIdProgram _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final long _tmpName;
            _tmpName = _cursor.getLong(_cursorIndexOfName);
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final UserIdProgramType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = EnumConverters.intToUserIdProgramType(_tmp);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final boolean _tmpEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_1 != 0;
            final String _tmpConfig;
            _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
            final Long _tmpCreatedById;
            if (_cursor.isNull(_cursorIndexOfCreatedById)) {
              _tmpCreatedById = null;
            } else {
              _tmpCreatedById = _cursor.getLong(_cursorIndexOfCreatedById);
            }
            final Long _tmpUpdatedById;
            if (_cursor.isNull(_cursorIndexOfUpdatedById)) {
              _tmpUpdatedById = null;
            } else {
              _tmpUpdatedById = _cursor.getLong(_cursorIndexOfUpdatedById);
            }
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            final Long _tmpSeen;
            if (_cursor.isNull(_cursorIndexOfSeen)) {
              _tmpSeen = null;
            } else {
              _tmpSeen = _cursor.getLong(_cursorIndexOfSeen);
            }
            _item = new UserIdProgram(_tmpId,_tmpRestaurantId,_tmpName,_tmpSlug,_tmpType,_tmpStartTime,_tmpEndTime,_tmpEnabled,_tmpConfig,_tmpCreatedById,_tmpUpdatedById,_tmpCreated,_tmpUpdated,_tmpSeen);
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted) != 0;
            _item.setDeleted(_tmp_2);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<UserIdProgram> getByIdLiveData(final long id) {
    final String _sql = "SELECT * FROM UserIdProgram WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when the LiveData is built. Every refresh re-queries that same id.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserIdProgram"}, false, new Callable<UserIdProgram>() {
      @Override
      public UserIdProgram call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
          final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final UserIdProgram _result;
          // Only the first row is mapped. Extra rows, if any, are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final long _tmpName;
            _tmpName = _cursor.getLong(_cursorIndexOfName);
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final UserIdProgramType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = EnumConverters.intToUserIdProgramType(_tmp);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final boolean _tmpEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_1 != 0;
            final String _tmpConfig;
            _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
            final Long _tmpCreatedById;
            if (_cursor.isNull(_cursorIndexOfCreatedById)) {
              _tmpCreatedById = null;
            } else {
              _tmpCreatedById = _cursor.getLong(_cursorIndexOfCreatedById);
            }
            final Long _tmpUpdatedById;
            if (_cursor.isNull(_cursorIndexOfUpdatedById)) {
              _tmpUpdatedById = null;
            } else {
              _tmpUpdatedById = _cursor.getLong(_cursorIndexOfUpdatedById);
            }
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            final Long _tmpSeen;
            if (_cursor.isNull(_cursorIndexOfSeen)) {
              _tmpSeen = null;
            } else {
              _tmpSeen = _cursor.getLong(_cursorIndexOfSeen);
            }
            _result = new UserIdProgram(_tmpId,_tmpRestaurantId,_tmpName,_tmpSlug,_tmpType,_tmpStartTime,_tmpEndTime,_tmpEnabled,_tmpConfig,_tmpCreatedById,_tmpUpdatedById,_tmpCreated,_tmpUpdated,_tmpSeen);
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted) != 0;
            _result.setDeleted(_tmp_2);
          } else {
            // An empty result gives null rather than an exception, so observers must handle a null
            // value, for example after the row is replaced or before it is inserted.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<UserIdProgram> getByIds(final List<Long> ids) {
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM UserIdProgram WHERE id IN (");
    // The list size decides both the number of placeholders and the argument count of the pooled
    // query, so the two always agree.
    final int _inputSize = ids.size();
    // appendPlaceholders writes one comma-separated question mark per id. For example, three ids
    // give "SELECT * FROM UserIdProgram WHERE id IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1, so the nth id fills the nth placeholder.
    // Each Long is unboxed here, so a null element throws NullPointerException.
    for (long _item_1 : ids) {
      _statement.bindLong(_argIndex, _item_1);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
      final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final List<UserIdProgram> _result = new ArrayList<UserIdProgram>(_cursor.getCount());
      // Duplicate ids in the input do not duplicate output rows, because IN only tests membership.
      // For example, ids [5, 5] return the single row with id 5.
      while (_cursor.moveToNext()) {
        final UserIdProgram _item_2;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRestaurantId;
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
        final long _tmpName;
        _tmpName = _cursor.getLong(_cursorIndexOfName);
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final UserIdProgramType _tmpType;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfType);
        _tmpType = EnumConverters.intToUserIdProgramType(_tmp_1);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final boolean _tmpEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_2 != 0;
        final String _tmpConfig;
        _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        final Long _tmpCreatedById;
        if (_cursor.isNull(_cursorIndexOfCreatedById)) {
          _tmpCreatedById = null;
        } else {
          _tmpCreatedById = _cursor.getLong(_cursorIndexOfCreatedById);
        }
        final Long _tmpUpdatedById;
        if (_cursor.isNull(_cursorIndexOfUpdatedById)) {
          _tmpUpdatedById = null;
        } else {
          _tmpUpdatedById = _cursor.getLong(_cursorIndexOfUpdatedById);
        }
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        final Long _tmpSeen;
        if (_cursor.isNull(_cursorIndexOfSeen)) {
          _tmpSeen = null;
        } else {
          _tmpSeen = _cursor.getLong(_cursorIndexOfSeen);
        }
        _item_2 = new UserIdProgram(_tmpId,_tmpRestaurantId,_tmpName,_tmpSlug,_tmpType,_tmpStartTime,_tmpEndTime,_tmpEnabled,_tmpConfig,_tmpCreatedById,_tmpUpdatedById,_tmpCreated,_tmpUpdated,_tmpSeen);
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted) != 0;
        _item_2.setDeleted(_tmp_3);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserIdProgram> getByTypeAllActive(final UserIdProgramType type) {
    final String _sql = "SELECT * FROM UserIdProgram WHERE _del = 0 AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The enum is converted with the same function the bind methods use, so the comparison runs on
    // the stored integer form.
    _tmp = EnumConverters.userIdProgramTypeToInt(type);
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
      final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final List<UserIdProgram> _result = new ArrayList<UserIdProgram>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserIdProgram _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRestaurantId;
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
        final long _tmpName;
        _tmpName = _cursor.getLong(_cursorIndexOfName);
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final UserIdProgramType _tmpType;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfType);
        _tmpType = EnumConverters.intToUserIdProgramType(_tmp_1);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final boolean _tmpEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_2 != 0;
        final String _tmpConfig;
        _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        final Long _tmpCreatedById;
        if (_cursor.isNull(_cursorIndexOfCreatedById)) {
          _tmpCreatedById = null;
        } else {
          _tmpCreatedById = _cursor.getLong(_cursorIndexOfCreatedById);
        }
        final Long _tmpUpdatedById;
        if (_cursor.isNull(_cursorIndexOfUpdatedById)) {
          _tmpUpdatedById = null;
        } else {
          _tmpUpdatedById = _cursor.getLong(_cursorIndexOfUpdatedById);
        }
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        final Long _tmpSeen;
        if (_cursor.isNull(_cursorIndexOfSeen)) {
          _tmpSeen = null;
        } else {
          _tmpSeen = _cursor.getLong(_cursorIndexOfSeen);
        }
        _item = new UserIdProgram(_tmpId,_tmpRestaurantId,_tmpName,_tmpSlug,_tmpType,_tmpStartTime,_tmpEndTime,_tmpEnabled,_tmpConfig,_tmpCreatedById,_tmpUpdatedById,_tmpCreated,_tmpUpdated,_tmpSeen);
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted) != 0;
        _item.setDeleted(_tmp_3);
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
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // changes() always yields exactly one row, so the 0 fallback only guards against an empty
      // cursor.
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
  public UserIdProgram getFirst(final long restaurantId) {
    // The query has no ORDER BY or LIMIT. When several rows match, the one mapped is whichever
    // SQLite returns first.
    final String _sql = "SELECT * FROM UserIdProgram WHERE restaurantId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
      final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final UserIdProgram _result;
      // Only the first matching row is mapped. The cursor and pooled query are still released in
      // the finally block below.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRestaurantId;
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
        final long _tmpName;
        _tmpName = _cursor.getLong(_cursorIndexOfName);
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final UserIdProgramType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        _tmpType = EnumConverters.intToUserIdProgramType(_tmp);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        final String _tmpConfig;
        _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        final Long _tmpCreatedById;
        if (_cursor.isNull(_cursorIndexOfCreatedById)) {
          _tmpCreatedById = null;
        } else {
          _tmpCreatedById = _cursor.getLong(_cursorIndexOfCreatedById);
        }
        final Long _tmpUpdatedById;
        if (_cursor.isNull(_cursorIndexOfUpdatedById)) {
          _tmpUpdatedById = null;
        } else {
          _tmpUpdatedById = _cursor.getLong(_cursorIndexOfUpdatedById);
        }
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        final Long _tmpSeen;
        if (_cursor.isNull(_cursorIndexOfSeen)) {
          _tmpSeen = null;
        } else {
          _tmpSeen = _cursor.getLong(_cursorIndexOfSeen);
        }
        _result = new UserIdProgram(_tmpId,_tmpRestaurantId,_tmpName,_tmpSlug,_tmpType,_tmpStartTime,_tmpEndTime,_tmpEnabled,_tmpConfig,_tmpCreatedById,_tmpUpdatedById,_tmpCreated,_tmpUpdated,_tmpSeen);
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted) != 0;
        _result.setDeleted(_tmp_2);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long rawGetQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query object belongs to the caller, so only the cursor is closed here and nothing is
    // released back to Room's pool.
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // A query with no rows and a query whose first value is 0 both return 0, so callers cannot
        // tell these two cases apart.
        _result = 0L;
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
  public String rawGetQueryString(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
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

  @Override
  public int rawSetQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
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
  public long insert(final UserIdProgram entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the rowid of the inserted row.
      long _result = __insertionAdapterOfUserIdProgram_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends UserIdProgram> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity skipped because its key already exists gets -1 in its slot, since SQLite inserts
      // nothing for it. For example, inserting ids 1 and 2 when 1 already exists could give [-1,
      // rowid of 2].
      long[] _result = __insertionAdapterOfUserIdProgram.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final UserIdProgram entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If a row with the same key exists, REPLACE deletes it before inserting, so columns are
      // reset to the new entity's values rather than merged.
      long _result = __insertionAdapterOfUserIdProgram_2.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends UserIdProgram> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple adds up the per-entity counts. Entities whose id matches no row contribute
      // 0, so the total can be smaller than the list size.
      int _total = __updateAdapterOfUserIdProgram.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final UserIdProgram entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserIdProgram.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends UserIdProgram> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned List holds one rowid per entity, in input order.
      List<Long> _result = __insertionAdapterOfUserIdProgram_2.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final UserIdProgram entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity into the update statement, runs it, and returns the number of rows
      // it changed.
      int _total = __updateAdapterOfUserIdProgram.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
