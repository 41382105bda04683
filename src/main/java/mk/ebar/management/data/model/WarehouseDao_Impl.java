/*
 * Reads and writes the Warehouse table through Room for one RoomDatabase. The constructor builds
 * the insert, update and shared statements once, and the methods reuse them. Blocking reads run at
 * once on the calling thread and close their cursor before returning. The LiveData and Single
 * reads keep their bound query and run it later, each time it is observed or subscribed. Each
 * write runs inside its own transaction, which commits only if the statement finishes without
 * throwing. Each query that yields rows maps them to Warehouse the same way: six values go to the
 * constructor, then the _del flag through setDeleted.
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

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method goes through the single RoomDatabase passed to the constructor.
 */
public final class WarehouseDao_Impl implements WarehouseDao {
  /**
   * The database all statements, cursors and transactions are run against.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR IGNORE. A row whose key already exists is skipped, with no error and no change,
   * and insertOrIgnore calls it.
   */
  private final EntityInsertionAdapter<Warehouse> __insertionAdapterOfWarehouse;

  /**
   * Uses INSERT OR ABORT. A conflicting row throws, and the enclosing transaction in insert is
   * then rolled back.
   */
  private final EntityInsertionAdapter<Warehouse> __insertionAdapterOfWarehouse_1;

  /**
   * Uses INSERT OR REPLACE. A conflicting row is deleted and the new one written, and
   * insertOrReplace calls it.
   */
  private final EntityInsertionAdapter<Warehouse> __insertionAdapterOfWarehouse_2;

  /**
   * Updates a whole row by its id with UPDATE OR IGNORE, and updateOrIgnore calls it.
   */
  private final EntityDeletionOrUpdateAdapter<Warehouse> __updateAdapterOfWarehouse;

  /**
   * Compiled once and shared. acquire and release hand it out for each setWarehouseName call.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetWarehouseName;

  /**
   * Shared DELETE statement, bound with one id per delete call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Shared statement that rewrites only deviceUUID and printerUrl for one id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSetUp;

  /**
   * Only builds the statement objects. SQL is compiled later, when an adapter or shared statement
   * is first used.
   */
  public WarehouseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWarehouse = new EntityInsertionAdapter<Warehouse>(__db) {
      @Override
      public String createQuery() {
        // The seven placeholders follow the column order below, and bind fills them by position 1
        // to 7.
        return "INSERT OR IGNORE INTO `Warehouse` (`id`,`restaurantId`,`name`,`deviceUUID`,`printerUrl`,`active`,`_del`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Warehouse entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getRestaurantId());
        // The name column is bound as a long, matching the long that getName returns and that the
        // read methods pass to the Warehouse constructor.
        stmt.bindLong(3, entity.getName());
        // A null device UUID is written as SQL NULL, because a null string can't be passed to
        // bindString.
        if (entity.getDeviceUUID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getDeviceUUID());
        }
        if (entity.getPrinterUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getPrinterUrl());
        }
        // SQLite has no boolean type, so the active flag is stored as 1 or 0, and reads turn any
        // value other than 0 back into true.
        final int _tmp = entity.getActive() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // The deleted flag goes into the _del column as 1 or 0. The read queries that filter on
        // _del = 0 depend on this encoding.
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.__insertionAdapterOfWarehouse_1 = new EntityInsertionAdapter<Warehouse>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the IGNORE adapter. Only the conflict clause differs.
        return "INSERT OR ABORT INTO `Warehouse` (`id`,`restaurantId`,`name`,`deviceUUID`,`printerUrl`,`active`,`_del`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Warehouse entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getRestaurantId());
        stmt.bindLong(3, entity.getName());
        if (entity.getDeviceUUID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getDeviceUUID());
        }
        if (entity.getPrinterUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getPrinterUrl());
        }
        final int _tmp = entity.getActive() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.__insertionAdapterOfWarehouse_2 = new EntityInsertionAdapter<Warehouse>(__db) {
      @Override
      public String createQuery() {
        // Same binding again. The REPLACE clause makes a key conflict overwrite the existing row.
        return "INSERT OR REPLACE INTO `Warehouse` (`id`,`restaurantId`,`name`,`deviceUUID`,`printerUrl`,`active`,`_del`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Warehouse entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getRestaurantId());
        stmt.bindLong(3, entity.getName());
        if (entity.getDeviceUUID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getDeviceUUID());
        }
        if (entity.getPrinterUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getPrinterUrl());
        }
        final int _tmp = entity.getActive() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.__updateAdapterOfWarehouse = new EntityDeletionOrUpdateAdapter<Warehouse>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: once to set the column and once in the WHERE clause that picks the
        // row to update.
        return "UPDATE OR IGNORE `Warehouse` SET `id` = ?,`restaurantId` = ?,`name` = ?,`deviceUUID` = ?,`printerUrl` = ?,`active` = ?,`_del` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Warehouse entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getRestaurantId());
        stmt.bindLong(3, entity.getName());
        if (entity.getDeviceUUID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getDeviceUUID());
        }
        if (entity.getPrinterUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getPrinterUrl());
        }
        final int _tmp = entity.getActive() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // Placeholder 8 is the WHERE id. For an entity with id 5, both position 1 and position 8
        // get 5, so the row keeps its id.
        stmt.bindLong(8, entity.getId());
      }
    };
    this.__preparedStmtOfSetWarehouseName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The name comes first and the id second, and setWarehouseName binds them in that order.
        final String _query = "UPDATE Warehouse SET name = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the row outright. This is separate from the soft-delete _del flag.
        final String _query = "DELETE FROM Warehouse WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSetUp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are deviceUUID, printerUrl and id, in that order, which updateSetUp
        // follows.
        final String _query = "UPDATE Warehouse SET deviceUUID = ?, printerUrl = ? WHERE Warehouse.id = ?";
        return _query;
      }
    };
  }

  /**
   * Hard-deletes the row with this id. An id that matches no row changes nothing and does not
   * throw.
   */
  @Override
  public void delete(final long id) {
    // Room rejects this blocking call if it is made from inside a suspending transaction.
    this.__db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. It must go back through release, which the outer
    // finally makes sure of.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      // The delete runs in its own transaction. If it throws, setTransactionSuccessful is skipped
      // and endTransaction rolls it back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement even when execution threw, so the next acquire can reuse it.
      this.__preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Returns the id of some non-deleted warehouse of the restaurant. It does not check active, and
   * it returns 0 when there is none.
   */
  @Override
  public long getAnyIdByRestaurantId(final long restaurantId) {
    // There is no ORDER BY, so which matching id comes first is left to SQLite.
    final String _sql = "SELECT id FROM Warehouse WHERE restaurantId = ? AND _del = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      // Only the first row is read. For matching ids 7 and 3, the result is whichever one SQLite
      // returns first.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // No match gives 0, which the caller cannot tell apart from a warehouse whose id is 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like getAnyIdByRestaurantId, but it also requires active = 1, picks the id with the smallest
   * absolute value, and fails instead of returning 0.
   */
  @Override
  public Single<Long> getAnyIdByRestaurantIdSingle(final long restaurantId) {
    // ORDER BY ABS(id) puts ids 2, -1 and 5 in the order -1, 2, 5, so LIMIT 1 yields -1.
    final String _sql = "SELECT id FROM Warehouse WHERE restaurantId = ? AND active = 1 AND _del = 0 ORDER BY ABS(id) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    // The query runs on subscription, not now. The bound statement is kept inside the callable
    // until it is finalized.
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            // A NULL id is treated like no row and ends in the same error below.
            if((_cursor.isNull(0))) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // Single can't emit null, so an empty result fails the Single with
          // EmptyResultSetException, which carries the SQL.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when the callable is garbage-collected, because each
      // subscription reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the row with this id whatever its active or _del value, or null when none exists.
   */
  @Override
  public Warehouse getById(final long id) {
    final String _sql = "SELECT * FROM Warehouse WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up by name once, before the row loop. A missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDeviceUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUUID");
      final int _cursorIndexOfPrinterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "printerUrl");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndex_del = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final Warehouse _result;
      // At most one row is read, because id is the update key.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRestaurantId;
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
        final long _tmpName;
        _tmpName = _cursor.getLong(_cursorIndexOfName);
        final String _tmpDeviceUUID;
        if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
          _tmpDeviceUUID = null;
        } else {
          _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID);
        }
        final String _tmpPrinterUrl;
        if (_cursor.isNull(_cursorIndexOfPrinterUrl)) {
          _tmpPrinterUrl = null;
        } else {
          _tmpPrinterUrl = _cursor.getString(_cursorIndexOfPrinterUrl);
        }
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        // The constructor takes six values. The deleted flag isn't among them and is set on the
        // next lines.
        _result = new Warehouse(_tmpId,_tmpRestaurantId,_tmpName,_tmpDeviceUUID,_tmpPrinterUrl,_tmpActive);
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndex_del);
        _tmpDeleted = _tmp_1 != 0;
        // Without this call the object would keep whatever deleted value the constructor gives it,
        // not the stored _del.
        _result.setDeleted(_tmpDeleted);
      } else {
        // A null result tells the caller that no row has this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable version of getById. It emits null while no row has the id.
   */
  @Override
  public LiveData<Warehouse> getByIdLiveData(final long id) {
    final String _sql = "SELECT * FROM Warehouse WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The invalidation tracker runs the callable again each time the Warehouse table changes while
    // the LiveData is active. The false means no transaction is opened for the read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Warehouse"}, false, new Callable<Warehouse>() {
      @Override
      public Warehouse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDeviceUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUUID");
          final int _cursorIndexOfPrinterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "printerUrl");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndex_del = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final Warehouse _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final long _tmpName;
            _tmpName = _cursor.getLong(_cursorIndexOfName);
            final String _tmpDeviceUUID;
            if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
              _tmpDeviceUUID = null;
            } else {
              _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID);
            }
            final String _tmpPrinterUrl;
            if (_cursor.isNull(_cursorIndexOfPrinterUrl)) {
              _tmpPrinterUrl = null;
            } else {
              _tmpPrinterUrl = _cursor.getString(_cursorIndexOfPrinterUrl);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            _result = new Warehouse(_tmpId,_tmpRestaurantId,_tmpName,_tmpDeviceUUID,_tmpPrinterUrl,_tmpActive);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndex_del);
            _tmpDeleted = _tmp_1 != 0;
            _result.setDeleted(_tmpDeleted);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when the callable is collected, because each re-run on invalidation reuses the
      // bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Single version of getById. A missing row fails the Single with EmptyResultSetException instead
   * of emitting null.
   */
  @Override
  public Single<Warehouse> getByIdSingle(final long id) {
    final String _sql = "SELECT * FROM Warehouse WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<Warehouse>() {
      @Override
      public Warehouse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDeviceUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUUID");
          final int _cursorIndexOfPrinterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "printerUrl");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndex_del = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final Warehouse _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final long _tmpName;
            _tmpName = _cursor.getLong(_cursorIndexOfName);
            final String _tmpDeviceUUID;
            if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
              _tmpDeviceUUID = null;
            } else {
              _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID);
            }
            final String _tmpPrinterUrl;
            if (_cursor.isNull(_cursorIndexOfPrinterUrl)) {
              _tmpPrinterUrl = null;
            } else {
              _tmpPrinterUrl = _cursor.getString(_cursorIndexOfPrinterUrl);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            _result = new Warehouse(_tmpId,_tmpRestaurantId,_tmpName,_tmpDeviceUUID,_tmpPrinterUrl,_tmpActive);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndex_del);
            _tmpDeleted = _tmp_1 != 0;
            _result.setDeleted(_tmpDeleted);
          } else {
            _result = null;
          }
          // Single has no empty value, so not finding the id becomes an error.
          if (_result == null) {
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
   * Returns every warehouse, including inactive and soft-deleted ones, that belongs to the same
   * restaurant as the given point-of-sale id.
   */
  @Override
  public List<Warehouse> getByPosId(final long posId) {
    // The WHERE P.id = ? drops any warehouse without a matching Pos row, so the LEFT JOIN acts
    // like an inner join. An unknown posId gives an empty list.
    final String _sql = "SELECT W.* FROM Warehouse W LEFT JOIN Pos P ON P.restaurantId = W.restaurantId WHERE P.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDeviceUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUUID");
      final int _cursorIndexOfPrinterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "printerUrl");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndex_del = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      // Sized from the row count, so no resizing happens while the rows are added.
      final List<Warehouse> _result = new ArrayList<Warehouse>(_cursor.getCount());
      // Each row becomes one Warehouse, in the order the cursor returns them. No matches leave the
      // list empty, not null.
      while (_cursor.moveToNext()) {
        final Warehouse _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRestaurantId;
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
        final long _tmpName;
        _tmpName = _cursor.getLong(_cursorIndexOfName);
        final String _tmpDeviceUUID;
        if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
          _tmpDeviceUUID = null;
        } else {
          _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID);
        }
        final String _tmpPrinterUrl;
        if (_cursor.isNull(_cursorIndexOfPrinterUrl)) {
          _tmpPrinterUrl = null;
        } else {
          _tmpPrinterUrl = _cursor.getString(_cursorIndexOfPrinterUrl);
        }
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        _item = new Warehouse(_tmpId,_tmpRestaurantId,_tmpName,_tmpDeviceUUID,_tmpPrinterUrl,_tmpActive);
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndex_del);
        _tmpDeleted = _tmp_1 != 0;
        _item.setDeleted(_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable list of a restaurant's non-deleted warehouses, both active and inactive, sorted by
   * absolute id.
   */
  @Override
  public LiveData<List<Warehouse>> getByRestaurantIdLiveData(final long restaurantId) {
    // Rows with _del = 1 are left out. Ids 4, -2 and 1 come out in the order 1, -2, 4.
    final String _sql = "SELECT * FROM Warehouse WHERE restaurantId = ? AND _del = 0 ORDER BY ABS(id)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    // Every change to the Warehouse table re-runs the whole query and emits a new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Warehouse"}, false, new Callable<List<Warehouse>>() {
      @Override
      public List<Warehouse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDeviceUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUUID");
          final int _cursorIndexOfPrinterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "printerUrl");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndex_del = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final List<Warehouse> _result = new ArrayList<Warehouse>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Warehouse _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final long _tmpName;
            _tmpName = _cursor.getLong(_cursorIndexOfName);
            final String _tmpDeviceUUID;
            if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
              _tmpDeviceUUID = null;
            } else {
              _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID);
            }
            final String _tmpPrinterUrl;
            if (_cursor.isNull(_cursorIndexOfPrinterUrl)) {
              _tmpPrinterUrl = null;
            } else {
              _tmpPrinterUrl = _cursor.getString(_cursorIndexOfPrinterUrl);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            _item = new Warehouse(_tmpId,_tmpRestaurantId,_tmpName,_tmpDeviceUUID,_tmpPrinterUrl,_tmpActive);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndex_del);
            _tmpDeleted = _tmp_1 != 0;
            _item.setDeleted(_tmpDeleted);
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
   * One-shot list of all of a restaurant's warehouses. Unlike the LiveData version, it also
   * includes soft-deleted rows.
   */
  @Override
  public Single<List<Warehouse>> getByRestaurantIdSingle(final long restaurantId) {
    // No _del filter here, so a row with _del = 1 is returned with isDeleted true.
    final String _sql = "SELECT * FROM Warehouse WHERE restaurantId = ? ORDER BY ABS(id)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    return RxRoom.createSingle(new Callable<List<Warehouse>>() {
      @Override
      public List<Warehouse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDeviceUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUUID");
          final int _cursorIndexOfPrinterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "printerUrl");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndex_del = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final List<Warehouse> _result = new ArrayList<Warehouse>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Warehouse _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final long _tmpName;
            _tmpName = _cursor.getLong(_cursorIndexOfName);
            final String _tmpDeviceUUID;
            if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
              _tmpDeviceUUID = null;
            } else {
              _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID);
            }
            final String _tmpPrinterUrl;
            if (_cursor.isNull(_cursorIndexOfPrinterUrl)) {
              _tmpPrinterUrl = null;
            } else {
              _tmpPrinterUrl = _cursor.getString(_cursorIndexOfPrinterUrl);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            _item = new Warehouse(_tmpId,_tmpRestaurantId,_tmpName,_tmpDeviceUUID,_tmpPrinterUrl,_tmpActive);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndex_del);
            _tmpDeleted = _tmp_1 != 0;
            _item.setDeleted(_tmpDeleted);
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
   * Returns SQLite's changes() count, the number of rows touched by the latest INSERT, UPDATE or
   * DELETE on the connection that runs this query.
   */
  @Override
  public int getChanges() {
    // The result depends on the last write on that same connection, so it is meaningful only right
    // after a write made through it.
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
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

  /**
   * Runs a query supplied by the caller and returns the first column of its first row as a long.
   */
  @Override
  public long rawGetQuery(final SupportSQLiteQuery query) {
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final long _result;
      // Extra rows and columns are ignored. An empty result gives 0.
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

  /**
   * Runs a caller-supplied query and reads its first column of the first row as a flag.
   */
  @Override
  public boolean rawGetQueryBool(final SupportSQLiteQuery query) {
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any value other than 0 counts as true. For example, 2 gives true and 0 gives false.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs a caller-supplied query and returns the first column of its first row as text.
   */
  @Override
  public String rawGetQueryString(final SupportSQLiteQuery query) {
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        // An empty result returns null instead of throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs a caller-supplied statement through the query path and returns the first column of its
   * first row as an int, or 0 when there are no rows.
   */
  @Override
  public int rawSetQuery(final SupportSQLiteQuery query) {
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final int _result;
      // Any write the query makes is not wrapped in a transaction here, unlike the methods that
      // use shared statements.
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

  /**
   * Sets one warehouse's name column, passed as a long, inside its own transaction. An unknown id
   * updates nothing.
   */
  @Override
  public void setWarehouseName(final long id, final long name) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetWarehouseName.acquire();
    int _argIndex = 1;
    // Position 1 is name and position 2 is id, in the order of the SET and WHERE placeholders.
    _stmt.bindLong(_argIndex, name);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfSetWarehouseName.release(_stmt);
    }
  }

  /**
   * Sets only the device UUID and printer URL of one warehouse and leaves the other columns as
   * they are.
   */
  @Override
  public void updateSetUp(final long id, final String deviceUUID, final String printerUrl) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateSetUp.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, deviceUUID);
    _argIndex = 2;
    // A null printer URL is stored as SQL NULL.
    if (printerUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, printerUrl);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfUpdateSetUp.release(_stmt);
    }
  }

  /**
   * Inserts one warehouse and returns its row id. A key conflict throws and rolls the transaction
   * back.
   */
  @Override
  public long insert(final Warehouse object) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ABORT adapter is used here, not IGNORE or REPLACE.
      long _result = __insertionAdapterOfWarehouse_1.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts a list in one transaction, skipping conflicting rows, and returns one id per input in
   * the same order.
   */
  @Override
  public long[] insertOrIgnore(final List<? extends Warehouse> objects) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A skipped row gets -1 in the array. For three inputs where the second conflicts, the
      // result is {id1, -1, id3}.
      long[] _result = __insertionAdapterOfWarehouse.insertAndReturnIdsArray(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one warehouse, overwriting any row with the same key, and returns the new row id.
   */
  @Override
  public long insertOrReplace(final Warehouse object) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // REPLACE deletes the old conflicting row before inserting, so any column not set on the
      // object takes its value from the object.
      long _result = __insertionAdapterOfWarehouse_2.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each warehouse in the list by id, all in one transaction, and returns the total number
   * of rows changed.
   */
  @Override
  public int updateOrIgnore(final List<? extends Warehouse> objects) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids with no matching row, and rows skipped on conflict, add 0 to the total.
      int _total = __updateAdapterOfWarehouse.handleMultiple(objects);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-object form of insertOrIgnore. It returns -1 when the row is skipped.
   */
  @Override
  public long insertOrIgnore(final Warehouse object) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfWarehouse.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces each warehouse in one transaction and returns the row ids in input order.
   */
  @Override
  public List<Long> insertOrReplace(final List<? extends Warehouse> objects) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row throws, the transaction is never marked successful, so the whole batch is
      // rolled back.
      List<Long> _result = __insertionAdapterOfWarehouse_2.insertAndReturnIdsList(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one warehouse by its id and returns 1 if a row changed, otherwise 0.
   */
  @Override
  public int updateOrIgnore(final Warehouse object) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id twice, as the new value and as the WHERE key, so the row's id
      // stays the same.
      int _total = __updateAdapterOfWarehouse.handle(object);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An empty list means this DAO's queries need no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
