/*
 * Stores and reads the links between a POS and its production departments in the PosProduction
 * table, using one RoomDatabase. Three insertion adapters bind the same two columns under the
 * IGNORE, ABORT and REPLACE conflict rules. An update adapter matches a row on both columns, and
 * two shared statements handle the per-category delete and the plain two-value insert. Most write
 * methods first assert that no suspending transaction is open, then run in their own transaction,
 * which commits only once setTransactionSuccessful is reached. Reads map cursor columns by name
 * into PosProduction or ProductionDepartment objects and close the cursor in a finally block.
 */
package mk.ebar.management.data.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.lifecycle.LiveData;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Builds every statement and adapter once in the constructor and reuses them on each call, so a
 * method call keeps no state between invocations beyond the shared statements it borrows and
 * returns.
 */
public final class PosProductionDao_Impl implements PosProductionDao {
  /**
   * Supplies the connection, the transactions and the invalidation tracker used by every method
   * below.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR IGNORE adapter: a row that would break a table constraint is skipped instead of
   * raising an error.
   */
  private final EntityInsertionAdapter<PosProduction> __insertionAdapterOfPosProduction;

  /**
   * INSERT OR ABORT adapter, used only by insert: a constraint conflict throws, and the caller's
   * transaction is then ended without success, so it rolls back.
   */
  private final EntityInsertionAdapter<PosProduction> __insertionAdapterOfPosProduction_1;

  /**
   * INSERT OR REPLACE adapter: a conflicting existing row is deleted and the new row is inserted
   * in its place.
   */
  private final EntityInsertionAdapter<PosProduction> __insertionAdapterOfPosProduction_2;

  /**
   * UPDATE OR IGNORE adapter that matches on both columns. handle and handleMultiple return counts
   * of affected rows, not row ids.
   */
  private final EntityDeletionOrUpdateAdapter<PosProduction> __updateAdapterOfPosProduction;

  /**
   * Shared compiled DELETE that is reused across calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveCategoryProductionDepartment;

  /**
   * Shared compiled INSERT that is reused across calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfAddCategoryProductionDepartment;

  public PosProductionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPosProduction = new EntityInsertionAdapter<PosProduction>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `PosProduction` (`posId`,`productionDepartmentId`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PosProduction value) {
        // The placeholder order must match the column list in createQuery: posId first, then
        // productionDepartmentId.
        stmt.bindLong(1, value.getPosId());
        stmt.bindLong(2, value.getProductionDepartmentId());
      }
    };
    this.__insertionAdapterOfPosProduction_1 = new EntityInsertionAdapter<PosProduction>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `PosProduction` (`posId`,`productionDepartmentId`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PosProduction value) {
        stmt.bindLong(1, value.getPosId());
        stmt.bindLong(2, value.getProductionDepartmentId());
      }
    };
    this.__insertionAdapterOfPosProduction_2 = new EntityInsertionAdapter<PosProduction>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PosProduction` (`posId`,`productionDepartmentId`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PosProduction value) {
        stmt.bindLong(1, value.getPosId());
        stmt.bindLong(2, value.getProductionDepartmentId());
      }
    };
    this.__updateAdapterOfPosProduction = new EntityDeletionOrUpdateAdapter<PosProduction>(__db) {
      @Override
      public String createQuery() {
        // SET and WHERE carry the same pair, so a matched row is written back unchanged but still
        // counts as affected. The total therefore shows how many of the given pairs exist.
        return "UPDATE OR IGNORE `PosProduction` SET `posId` = ?,`productionDepartmentId` = ? WHERE `posId` = ? AND `productionDepartmentId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PosProduction value) {
        // Slots 1 and 2 fill the SET clause and slots 3 and 4 fill the WHERE clause. All four come
        // from the same object.
        stmt.bindLong(1, value.getPosId());
        stmt.bindLong(2, value.getProductionDepartmentId());
        stmt.bindLong(3, value.getPosId());
        stmt.bindLong(4, value.getProductionDepartmentId());
      }
    };
    this.__preparedStmtOfRemoveCategoryProductionDepartment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes this POS's links to the other departments of one category. For example, with pos
        // 5, category 2 holding departments 10, 11 and 12, and 11 kept, rows (5,10) and (5,12) are
        // deleted while (5,11) stays.
        final String _query = "DELETE FROM PosProduction WHERE posId = ? AND productionDepartmentId <> ? AND productionDepartmentId IN (SELECT id FROM ProductionDepartment WHERE productionCategoryId = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfAddCategoryProductionDepartment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the same conflict rule as the IGNORE adapter, but binds two plain longs, so callers
        // need no PosProduction object.
        final String _query = "INSERT OR IGNORE INTO PosProduction (posId, productionDepartmentId) VALUES (?, ?)";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PosProduction posProduction) {
    // This RoomDatabase guard rejects the blocking call while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. A conflict throws before setTransactionSuccessful, so
      // endTransaction rolls the insert back.
      final long _result = __insertionAdapterOfPosProduction_1.insertAndReturnId(posProduction);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends PosProduction> posProduction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Produces one id per input element, in input order, with -1 for each element the IGNORE
      // rule skipped. An empty list gives an empty array.
      final long[] _result = __insertionAdapterOfPosProduction.insertAndReturnIdsArray(posProduction);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final PosProduction posProduction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns -1 instead of a row id when the IGNORE rule skips the row.
      final long _result = __insertionAdapterOfPosProduction.insertAndReturnId(posProduction);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends PosProduction> posProduction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per element in input order. With REPLACE the ids belong to freshly inserted
      // rows, including rows that replaced conflicting ones.
      final List<Long> _result = __insertionAdapterOfPosProduction_2.insertAndReturnIdsList(posProduction);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final PosProduction posProduction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting row is deleted first, so the returned id is that of the newly inserted row.
      final long _result = __insertionAdapterOfPosProduction_2.insertAndReturnId(posProduction);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends PosProduction> posProduction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Sums the affected rows across all elements. The total is 0 when none of the pairs exist or
      // the list is empty.
      final int _total = __updateAdapterOfPosProduction.handleMultiple(posProduction);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final PosProduction posProduction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns 1 when the pair exists and 0 otherwise, because the WHERE clause matches on both
      // columns.
      final int _total = __updateAdapterOfPosProduction.handle(posProduction);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeCategoryProductionDepartment(final long posId,
      final long productionCategoryId, final long productionDepartmentId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. It must be released in the outer finally so that
    // later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCategoryProductionDepartment.acquire();
    int _argIndex = 1;
    // Binding follows the SQL placeholder order (posId, kept department, category) and not the
    // parameter order of this method, so the last two arguments go in swapped.
    _stmt.bindLong(_argIndex, posId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, productionDepartmentId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, productionCategoryId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs even when the delete or the transaction fails, so the shared statement is never left
      // checked out.
      __preparedStmtOfRemoveCategoryProductionDepartment.release(_stmt);
    }
  }

  @Override
  public void addCategoryProductionDepartment(final long posId, final long productionDepartmentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddCategoryProductionDepartment.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, posId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, productionDepartmentId);
    try {
      __db.beginTransaction();
      try {
        // The row id of the insert is discarded. A pair that is already present is skipped without
        // error.
        _stmt.executeInsert();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfAddCategoryProductionDepartment.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PosProduction>> getByPosIdLiveData(final long posId) {
    final String _sql = "SELECT * FROM PosProduction WHERE posId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    // Observes the PosProduction table: each invalidation of that table reruns the callable and
    // emits a fresh list. The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PosProduction"}, false, new Callable<List<PosProduction>>() {
      @Override
      public List<PosProduction> call() throws Exception {
        // Runs on every emission and reuses the same bound statement, so posId stays fixed for the
        // life of this LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
          final int _cursorIndexOfProductionDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "productionDepartmentId");
          // Presizes the list to the row count. An empty result yields an empty list, never null.
          final List<PosProduction> _result = new ArrayList<PosProduction>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PosProduction _item;
            final long _tmpPosId;
            _tmpPosId = _cursor.getLong(_cursorIndexOfPosId);
            final long _tmpProductionDepartmentId;
            _tmpProductionDepartmentId = _cursor.getLong(_cursorIndexOfProductionDepartmentId);
            _item = new PosProduction(_tmpPosId,_tmpProductionDepartmentId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is needed for every rerun, so it is released only when the callable
        // itself is finalized and not after each run.
        _statement.release();
      }
    });
  }

  @Override
  public void setCategoryProductionDepartment(final long posId, final long productionCategoryId,
      final long productionDepartmentId) {
    // Runs the interface's default body inside one transaction, so all writes it makes commit
    // together or roll back together. Inner transactions begun by DAO calls join this outer one.
    __db.beginTransaction();
    try {
      PosProductionDao.DefaultImpls.setCategoryProductionDepartment(PosProductionDao_Impl.this, posId, productionCategoryId, productionDepartmentId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getChanges() {
    // SQLite changes() reports the rows modified by the most recent completed INSERT, UPDATE or
    // DELETE on the same connection. It is only meaningful right after such a write.
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // A query that returns no row yields 0.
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
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any nonzero value counts as true, so both 1 and 2 give true.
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
  public List<ProductionDepartment> getProductionDepartmentsByPosId(final long posId) {
    // Joins each link row of the POS to its ProductionDepartment row and returns the department
    // columns only, one object per link.
    final String _sql = "SELECT PD.* FROM PosProduction PP LEFT JOIN ProductionDepartment PD ON PD.id = PP.`productionDepartmentId` WHERE PP.posId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up by name once, before the loop. A column missing from the
      // result throws at this point instead of inside the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
      final int _cursorIndexOfProductionCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productionCategoryId");
      final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
      final int _cursorIndexOfDeviceUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUUID");
      final int _cursorIndexOfPrinterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "printerUrl");
      final int _cursorIndexOfPreparing = CursorUtil.getColumnIndexOrThrow(_cursor, "preparing");
      final int _cursorIndexOfProduction = CursorUtil.getColumnIndexOrThrow(_cursor, "production");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final List<ProductionDepartment> _result = new ArrayList<ProductionDepartment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductionDepartment _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpName;
        _tmpName = _cursor.getLong(_cursorIndexOfName);
        final long _tmpRestaurantId;
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
        final long _tmpProductionCategoryId;
        _tmpProductionCategoryId = _cursor.getLong(_cursorIndexOfProductionCategoryId);
        final long _tmpWarehouseId;
        _tmpWarehouseId = _cursor.getLong(_cursorIndexOfWarehouseId);
        final String _tmpDeviceUUID;
        // deviceUUID and printerUrl are the only nullable columns, so they are checked with isNull
        // before being read as strings.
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
        final boolean _tmpPreparing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPreparing);
        // Boolean flags are stored as integers, and any nonzero value becomes true.
        _tmpPreparing = _tmp != 0;
        final boolean _tmpProduction;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfProduction);
        _tmpProduction = _tmp_1 != 0;
        final boolean _tmpDelivery;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDelivery);
        _tmpDelivery = _tmp_2 != 0;
        final boolean _tmpActive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_3 != 0;
        _item = new ProductionDepartment(_tmpId,_tmpName,_tmpRestaurantId,_tmpProductionCategoryId,_tmpWarehouseId,_tmpDeviceUUID,_tmpPrinterUrl,_tmpPreparing,_tmpProduction,_tmpDelivery,_tmpActive);
        final boolean _tmpDel;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDel);
        _tmpDel = _tmp_4 != 0;
        // The deleted flag is not a constructor argument, so it is set after construction from the
        // _del column.
        _item.setDeleted(_tmpDel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductionDepartment getProductionDepartments(final long productionToCategoryId,
      final long posId) {
    // Uses the same join as getProductionDepartmentsByPosId, further limited by the department's
    // category, and returns a single department.
    final String _sql = "SELECT PD.* FROM PosProduction PP LEFT JOIN ProductionDepartment PD ON PD.id = PP.`productionDepartmentId` WHERE PP.posId = ? AND PD.productionCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productionToCategoryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, posId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
      final int _cursorIndexOfProductionCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productionCategoryId");
      final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
      final int _cursorIndexOfDeviceUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUUID");
      final int _cursorIndexOfPrinterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "printerUrl");
      final int _cursorIndexOfPreparing = CursorUtil.getColumnIndexOrThrow(_cursor, "preparing");
      final int _cursorIndexOfProduction = CursorUtil.getColumnIndexOrThrow(_cursor, "production");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final ProductionDepartment _result;
      // Only the first matching row is mapped, and any later rows are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpName;
        _tmpName = _cursor.getLong(_cursorIndexOfName);
        final long _tmpRestaurantId;
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
        final long _tmpProductionCategoryId;
        _tmpProductionCategoryId = _cursor.getLong(_cursorIndexOfProductionCategoryId);
        final long _tmpWarehouseId;
        _tmpWarehouseId = _cursor.getLong(_cursorIndexOfWarehouseId);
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
        final boolean _tmpPreparing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPreparing);
        _tmpPreparing = _tmp != 0;
        final boolean _tmpProduction;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfProduction);
        _tmpProduction = _tmp_1 != 0;
        final boolean _tmpDelivery;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDelivery);
        _tmpDelivery = _tmp_2 != 0;
        final boolean _tmpActive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_3 != 0;
        _result = new ProductionDepartment(_tmpId,_tmpName,_tmpRestaurantId,_tmpProductionCategoryId,_tmpWarehouseId,_tmpDeviceUUID,_tmpPrinterUrl,_tmpPreparing,_tmpProduction,_tmpDelivery,_tmpActive);
        final boolean _tmpDel;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDel);
        _tmpDel = _tmp_4 != 0;
        _result.setDeleted(_tmpDel);
      } else {
        // Returns null, not an empty object, when no link matches.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to a long, a String or an
    // integer-backed boolean.
    return Collections.emptyList();
  }
}
