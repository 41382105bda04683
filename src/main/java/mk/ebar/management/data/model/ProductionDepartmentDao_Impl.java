/*
 * Stores and loads ProductionDepartment rows in a Room database. Writes go through four entity
 * adapters built once in the constructor and six pooled single-purpose statements. The four
 * adapters differ in their conflict rule: IGNORE, ABORT, REPLACE, and an update matched on id.
 * Each write opens its own transaction and commits only if the statement returns without throwing.
 * Readers bind their arguments into a pooled RoomSQLiteQuery, look columns up by name, build each
 * entity through its eleven-argument constructor, and then set the deleted flag separately. The
 * LiveData and Single readers defer the query until it is observed or subscribed, so their bound
 * statement stays alive until the wrapping Callable is finalized.
 */
package mk.ebar.management.data.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;

import android.database.Cursor;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;


/**
 * Implements ProductionDepartmentDao against the one RoomDatabase passed to the constructor. Every
 * adapter and statement field is final and bound to that database.
 */
public final class ProductionDepartmentDao_Impl implements ProductionDepartmentDao {
  /**
   * Database that every read, write and transaction runs against. It also supplies the
   * invalidation tracker that re-runs the LiveData queries after a listed table changes.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR IGNORE adapter, used by both insertOrIgnore overloads. A row whose insert hits a
   * constraint is skipped rather than raising, and the rest of a batch still goes in.
   */
  private final EntityInsertionAdapter<ProductionDepartment> __insertionAdapterOfProductionDepartment;

  /**
   * INSERT OR ABORT adapter, used only by insert(item). A constraint conflict fails the statement,
   * and the exception leaves insert after the transaction has been ended without being marked
   * successful.
   */
  private final EntityInsertionAdapter<ProductionDepartment> __insertionAdapterOfProductionDepartment_1;

  /**
   * INSERT OR REPLACE adapter, used by both insertOrReplace overloads. On a conflict SQLite
   * deletes the clashing row and writes the new values in its place.
   */
  private final EntityInsertionAdapter<ProductionDepartment> __insertionAdapterOfProductionDepartment_2;

  /**
   * UPDATE OR IGNORE adapter matched on the entity's id, used by both updateOrIgnore overloads. An
   * entity whose id matches no row changes nothing and raises nothing.
   */
  private final EntityDeletionOrUpdateAdapter<ProductionDepartment> __updateAdapterOfProductionDepartment;

  /**
   * Pooled statement behind setName. Acquire hands out a statement and release must return it,
   * which is why every user releases it in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetName;

  /**
   * Pooled statement behind delete(id), which removes the row outright instead of setting its
   * `_del` flag.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Pooled statement behind setProductionCategory.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetProductionCategory;

  /**
   * Pooled statement behind setWarehouse.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetWarehouse;

  /**
   * Pooled statement behind updatePrinterUrl. Its first placeholder may be bound to NULL.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePrinterUrl;

  /**
   * Pooled statement behind updateSetUp, which writes the device UUID and the printer URL in one
   * UPDATE.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSetUp;

  /**
   * Builds each adapter and shared statement around the same database. Each one holds only its SQL
   * text and, for the adapters, a binder. Room compiles the SQL when a statement is first
   * acquired, so constructing this object runs no SQL.
   */
  public ProductionDepartmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductionDepartment = new EntityInsertionAdapter<ProductionDepartment>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes which placeholder each value fills, and bind below writes indexes
        // 1 to 12 in exactly this order. A new column must be added here and to all four binders
        // at the same position.
        return "INSERT OR IGNORE INTO `ProductionDepartment` (`id`,`name`,`restaurantId`,`productionCategoryId`,`warehouseId`,`deviceUUID`,`printerUrl`,`preparing`,`production`,`delivery`,`active`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductionDepartment value) {
        // The id is always written from the object, so an insert stores the caller's id rather
        // than leaving the choice to SQLite.
        stmt.bindLong(1, value.getId());
        // The name column is bound as a long from getName(), not as text. Every reader below reads
        // it back with getLong.
        stmt.bindLong(2, value.getName());
        stmt.bindLong(3, value.getRestaurantId());
        stmt.bindLong(4, value.getProductionCategoryId());
        stmt.bindLong(5, value.getWarehouseId());
        // A null device UUID is stored as SQL NULL rather than as an empty string. The readers
        // test isNull before calling getString, so the null round-trips.
        if (value.getDeviceUUID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceUUID());
        }
        // The printer URL follows the same rule as the device UUID: null is stored as NULL and
        // read back as null.
        if (value.getPrinterUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrinterUrl());
        }
        // SQLite has no boolean type, so each flag is stored as 1 or 0. Readers turn any non-zero
        // integer back into true, so a stored 2 would also read as true.
        final int _tmp = value.getPreparing() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1 = value.getProduction() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2 = value.getDelivery() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3 = value.getActive() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        // The `_del` column is filled from isDeleted(). It is not a constructor argument, and the
        // readers restore it through setDeleted after building the object.
        final int _tmp_4 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
      }
    };
    // Same column list and binder as the IGNORE adapter. Only the conflict clause differs, so a
    // change to one binder must be repeated in all of them.
    this.__insertionAdapterOfProductionDepartment_1 = new EntityInsertionAdapter<ProductionDepartment>(__db) {
      @Override
      public String createQuery() {
        // ABORT makes a conflicting insert fail instead of being skipped or replacing the existing
        // row.
        return "INSERT OR ABORT INTO `ProductionDepartment` (`id`,`name`,`restaurantId`,`productionCategoryId`,`warehouseId`,`deviceUUID`,`printerUrl`,`preparing`,`production`,`delivery`,`active`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductionDepartment value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getName());
        stmt.bindLong(3, value.getRestaurantId());
        stmt.bindLong(4, value.getProductionCategoryId());
        stmt.bindLong(5, value.getWarehouseId());
        if (value.getDeviceUUID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceUUID());
        }
        if (value.getPrinterUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrinterUrl());
        }
        final int _tmp = value.getPreparing() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1 = value.getProduction() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2 = value.getDelivery() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3 = value.getActive() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
      }
    };
    // Same binder again, paired with the REPLACE conflict clause.
    this.__insertionAdapterOfProductionDepartment_2 = new EntityInsertionAdapter<ProductionDepartment>(__db) {
      @Override
      public String createQuery() {
        // With REPLACE, inserting an object whose id is already stored deletes the old row and
        // writes this one. For example, inserting id 4 twice leaves the values from the second
        // call.
        return "INSERT OR REPLACE INTO `ProductionDepartment` (`id`,`name`,`restaurantId`,`productionCategoryId`,`warehouseId`,`deviceUUID`,`printerUrl`,`preparing`,`production`,`delivery`,`active`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductionDepartment value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getName());
        stmt.bindLong(3, value.getRestaurantId());
        stmt.bindLong(4, value.getProductionCategoryId());
        stmt.bindLong(5, value.getWarehouseId());
        if (value.getDeviceUUID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceUUID());
        }
        if (value.getPrinterUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrinterUrl());
        }
        final int _tmp = value.getPreparing() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1 = value.getProduction() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2 = value.getDelivery() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3 = value.getActive() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
      }
    };
    // Update adapter. It binds the same twelve values as the inserts, plus a thirteenth value for
    // the WHERE clause.
    this.__updateAdapterOfProductionDepartment = new EntityDeletionOrUpdateAdapter<ProductionDepartment>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, id included, and the row is chosen by the id in placeholder
        // 13. Fields left at defaults on the object overwrite the stored values.
        return "UPDATE OR IGNORE `ProductionDepartment` SET `id` = ?,`name` = ?,`restaurantId` = ?,`productionCategoryId` = ?,`warehouseId` = ?,`deviceUUID` = ?,`printerUrl` = ?,`preparing` = ?,`production` = ?,`delivery` = ?,`active` = ?,`_del` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductionDepartment value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getName());
        stmt.bindLong(3, value.getRestaurantId());
        stmt.bindLong(4, value.getProductionCategoryId());
        stmt.bindLong(5, value.getWarehouseId());
        if (value.getDeviceUUID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceUUID());
        }
        if (value.getPrinterUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrinterUrl());
        }
        final int _tmp = value.getPreparing() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1 = value.getProduction() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2 = value.getDelivery() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3 = value.getActive() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        // Placeholder 13 takes getId(), the same value as placeholder 1. So the SET never changes
        // a row's id: an object with id 7 runs SET id = 7 ... WHERE id = 7.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfSetName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new name value is the first placeholder and the row id the second. setName binds
        // nameId to index 1 and departmentId to index 2 in that order.
        final String _query = "UPDATE ProductionDepartment SET name = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A hard delete: the row disappears rather than having `_del` set. Readers that filter on
        // `_del = 0` never see it again, and neither do the unfiltered readers.
        final String _query = "DELETE FROM ProductionDepartment WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetProductionCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The category id is the first placeholder and the department id the second.
        final String _query = "UPDATE ProductionDepartment SET productionCategoryId = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetWarehouse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The warehouse id is the first placeholder and the department id the second.
        final String _query = "UPDATE ProductionDepartment SET warehouseId = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePrinterUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The printer URL is the first placeholder, possibly NULL, and the department id the
        // second.
        final String _query = "UPDATE ProductionDepartment SET printerUrl = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSetUp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders in this order: device UUID, printer URL, department id. updateSetUp
        // binds them as indexes 1, 2 and 3.
        final String _query = "UPDATE ProductionDepartment SET deviceUUID = ?, printerUrl = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Deletes the row with this id. It acquires the pooled statement, binds the id, and runs the
   * delete inside its own transaction. An id with no row deletes nothing and raises no error.
   */
  @Override
  public void delete(final long id) {
    // Room check that makes this blocking call fail if it is made while a suspending Room
    // transaction is open. The same guard opens every synchronous method below.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction begins. The statement object is private to this call
    // until it is released.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count returned here is discarded, so callers cannot tell whether a row
        // existed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // endTransaction commits only when setTransactionSuccessful has already run. If the delete
        // throws, the work is rolled back and the exception continues to the caller.
        __db.endTransaction();
      }
    } finally {
      // Release sits in the outer finally so the statement returns to the pool even if
      // beginTransaction or the delete throws. Otherwise the next acquire could not reuse it.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public ProductionDepartment getById(final long id) {
    final String _sql = "SELECT * FROM ProductionDepartment WHERE id = ?";
    // Takes a pooled query sized for one argument. It is returned to the pool by the release call
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. The false argument asks DBUtil not to copy the cursor
    // into memory, so rows are read straight from the database cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are looked up by name, so SELECT * still works if the table's column order
      // changes. A missing column makes getColumnIndexOrThrow throw before any row is read.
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
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final ProductionDepartment _result;
      // Only the first row is read. Any further rows matching the id are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpName;
        // Read with getLong to match the binders, which store the name as a long.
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
        // Any non-zero stored value becomes true: 0 maps to false, and 1 or any other integer maps
        // to true.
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
        // The constructor takes eleven values. The deleted flag is not among them and is set on
        // the built object just below.
        _result = new ProductionDepartment(_tmpId,_tmpName,_tmpRestaurantId,_tmpProductionCategoryId,_tmpWarehouseId,_tmpDeviceUUID,_tmpPrinterUrl,_tmpPreparing,_tmpProduction,_tmpDelivery,_tmpActive);
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        // Restores the `_del` value written by isDeleted() in the binders, so a loaded object
        // carries the same flag it was saved with.
        _result.setDeleted(_tmpDeleted);
      } else {
        // No row for this id gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even if a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductionDepartment getByIdLiveData(final long id) {
    final String _sql = "SELECT * FROM ProductionDepartment WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final ProductionDepartment _result;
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
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        _result.setDeleted(_tmpDeleted);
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
  public Single<ProductionDepartment> getByIdSingle(final long id) {
    final String _sql = "SELECT * FROM ProductionDepartment WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // RxRoom.createSingle calls this Callable on each subscription, so every subscriber runs the
    // query again with the argument bound here.
    return RxRoom.createSingle(new Callable<ProductionDepartment>() {
      @Override
      public ProductionDepartment call() throws Exception {
        // No assertNotSuspendingTransaction check here, because the query runs when the Single is
        // subscribed rather than when it is created.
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
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final ProductionDepartment _result;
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
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            _result.setDeleted(_tmpDeleted);
          } else {
            _result = null;
          }
          // A Single cannot emit null. A missing id therefore reaches subscribers as
          // EmptyResultSetException, and the message includes the SQL text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The bound statement is kept so a later
          // subscription can run it again.
          _cursor.close();
        }
      }

      // Returns the statement to Room's pool once the Callable is garbage-collected. Until then
      // the statement stays bound to this id.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ProductionDepartment> getByIds(final List<Long> ids) {
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM ProductionDepartment WHERE id IN (");
    final int _inputSize = ids.size();
    // Appends one placeholder per element, comma-separated. For ids [3, 8, 5] the SQL ends in "IN
    // (?,?,?)", and 3, 8 and 5 are bound to indexes 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is just the list size, because the query has no placeholders other than
    // the IN list.
    final int _argCount = 0 + _inputSize;
    // The query is acquired with the exact argument count, since the number of placeholders
    // depends on the input.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each Long is unboxed into a long, so a null element in ids throws NullPointerException
    // before the query runs.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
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
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      // The list is presized to the cursor's row count. A repeated id in the input still matches
      // its row only once.
      final List<ProductionDepartment> _result = new ArrayList<ProductionDepartment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductionDepartment _item_1;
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
        _item_1 = new ProductionDepartment(_tmpId,_tmpName,_tmpRestaurantId,_tmpProductionCategoryId,_tmpWarehouseId,_tmpDeviceUUID,_tmpPrinterUrl,_tmpPreparing,_tmpProduction,_tmpDelivery,_tmpActive);
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        _item_1.setDeleted(_tmpDeleted);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductionDepartment> getByRestaurantId(final long restaurantId) {
    // Unlike getById, this query skips soft-deleted rows. A row removed through delete(id) is gone
    // entirely.
    final String _sql = "SELECT * FROM ProductionDepartment WHERE restaurantId = ? AND _del = 0 ORDER BY ABS(id)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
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
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      // No match gives an empty list, never null.
      final List<ProductionDepartment> _result = new ArrayList<ProductionDepartment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _item = new ProductionDepartment(_tmpId,_tmpName,_tmpRestaurantId,_tmpProductionCategoryId,_tmpWarehouseId,_tmpDeviceUUID,_tmpPrinterUrl,_tmpPreparing,_tmpProduction,_tmpDelivery,_tmpActive);
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        _item.setDeleted(_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ProductionDepartment>> getByRestaurantIdLiveData(
      final long restaurantId) {
    final String _sql = "SELECT * FROM ProductionDepartment WHERE restaurantId = ? AND _del = 0 ORDER BY ABS(id)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    // Only ProductionDepartment is watched, and the false argument means the query is not wrapped
    // in a transaction. Writes through any method in this class invalidate it.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ProductionDepartment"}, false, new Callable<List<ProductionDepartment>>() {
      @Override
      public List<ProductionDepartment> call() throws Exception {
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
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          // Each re-run builds a new list. The filter and order match getByRestaurantId: `_del` =
          // 0, ordered by ABS(id).
          final List<ProductionDepartment> _result = new ArrayList<ProductionDepartment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            _item = new ProductionDepartment(_tmpId,_tmpName,_tmpRestaurantId,_tmpProductionCategoryId,_tmpWarehouseId,_tmpDeviceUUID,_tmpPrinterUrl,_tmpPreparing,_tmpProduction,_tmpDelivery,_tmpActive);
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            _item.setDeleted(_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor after each run but keeps the statement, because the tracker may call
          // this Callable again after later invalidations.
          _cursor.close();
        }
      }

      // Returns the bound statement to the pool when the Callable is garbage-collected, after
      // which no more re-runs can happen.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ProductionDepartment> getByTerminalUUID(final String uuid) {
    final String _sql = "SELECT * FROM ProductionDepartment WHERE deviceUUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as text. A NULL device UUID in the table never equals a bound value in SQL, so rows
    // without a UUID never match.
    _statement.bindString(_argIndex, uuid);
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
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final List<ProductionDepartment> _result = new ArrayList<ProductionDepartment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _item = new ProductionDepartment(_tmpId,_tmpName,_tmpRestaurantId,_tmpProductionCategoryId,_tmpWarehouseId,_tmpDeviceUUID,_tmpPrinterUrl,_tmpPreparing,_tmpProduction,_tmpDelivery,_tmpActive);
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        _item.setDeleted(_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ProductionDepartment>> getByTerminalUUIDLiveData(
      final String uuid) {
    final String _sql = "SELECT * FROM ProductionDepartment WHERE deviceUUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ProductionDepartment"}, false, new Callable<List<ProductionDepartment>>() {
      @Override
      public List<ProductionDepartment> call() throws Exception {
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
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final List<ProductionDepartment> _result = new ArrayList<ProductionDepartment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            _item = new ProductionDepartment(_tmpId,_tmpName,_tmpRestaurantId,_tmpProductionCategoryId,_tmpWarehouseId,_tmpDeviceUUID,_tmpPrinterUrl,_tmpPreparing,_tmpProduction,_tmpDelivery,_tmpActive);
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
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

  @Override
  public int getChanges() {
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is read by position, because the only selected expression is changes().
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
  public LiveData<List<PosProductionSync>> getPosToSyncByDeviceLiveData(final String uuid) {
    // The same UUID fills both placeholders. The first selects departments on this device, and the
    // second excludes Pos rows whose deviceUUID is equal to it. A department linked to three
    // qualifying Pos rows yields three results.
    final String _sql = "SELECT P.id as posId, P.syncUrl as posSyncUrl, P.deviceUUID as posDeviceUUID, PD.id as departmentId FROM ProductionDepartment PD INNER JOIN PosProduction PP ON PP.productionDepartmentId = PD.id INNER JOIN Pos P ON P.id = PP.posId WHERE PD.deviceUUID = ? AND P.deviceUUID <> ? AND P.active = 1 AND P._del = 0 AND PD._del = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    _argIndex = 2;
    _statement.bindString(_argIndex, uuid);
    // Watches all three joined tables, so a change to a Pos, a link row or a department re-runs
    // the join.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ProductionDepartment","PosProduction","Pos"}, false, new Callable<List<PosProductionSync>>() {
      @Override
      public List<PosProductionSync> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<PosProductionSync> _result = new ArrayList<PosProductionSync>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PosProductionSync _item;
            final long _tmpPosId;
            // Values are read by position in SELECT-list order: posId at 0, posSyncUrl at 1,
            // posDeviceUUID at 2 and departmentId at 3. Reordering the SELECT list means changing
            // these indexes.
            _tmpPosId = _cursor.getLong(0);
            final String _tmpPosSyncUrl;
            // Unlike the entity readers, there is no isNull check before the string reads here.
            _tmpPosSyncUrl = _cursor.getString(1);
            final String _tmpPosDeviceUUID;
            _tmpPosDeviceUUID = _cursor.getString(2);
            final long _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getLong(3);
            _item = new PosProductionSync(_tmpPosId,_tmpPosSyncUrl,_tmpPosDeviceUUID,_tmpDepartmentId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the two-argument statement when the Callable is garbage-collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Long getRestaurantId(final long departmentId) {
    final String _sql = "SELECT restaurantId FROM ProductionDepartment WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, departmentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        // The isNull check is what lets a NULL column come back as null instead of 0, which
        // getLong alone would return.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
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
  public long rawGetQuery(final SupportSQLiteQuery statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, statement, false);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        // Only the first column of the first row is read. Any other rows or columns are ignored.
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
  public boolean rawGetQueryBool(final SupportSQLiteQuery statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, statement, false);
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
  public String rawGetQueryString(final SupportSQLiteQuery statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, statement, false);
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
  public int rawSetQuery(final SupportSQLiteQuery statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, statement, false);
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
  public void setName(final long departmentId, final long nameId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetName.acquire();
    int _argIndex = 1;
    // The order is fixed by the SQL: the new value is index 1 and the row id is index 2, the
    // reverse of the parameter order.
    _stmt.bindLong(_argIndex, nameId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, departmentId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetName.release(_stmt);
    }
  }

  @Override
  public void setProductionCategory(final long departmentId, final long categoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetProductionCategory.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, departmentId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetProductionCategory.release(_stmt);
    }
  }

  @Override
  public void setWarehouse(final long departmentId, final long warehouseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetWarehouse.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, warehouseId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, departmentId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetWarehouse.release(_stmt);
    }
  }

  @Override
  public void updatePrinterUrl(final long departmentId, final String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrinterUrl.acquire();
    int _argIndex = 1;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, departmentId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdatePrinterUrl.release(_stmt);
    }
  }

  @Override
  public void updateSetUp(final long departmentId, final String uuid, final String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSetUp.acquire();
    int _argIndex = 1;
    // The UUID is bound with bindString and has no null branch, unlike url on the next binding.
    _stmt.bindString(_argIndex, uuid);
    _argIndex = 2;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, departmentId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSetUp.release(_stmt);
    }
  }

  @Override
  public long insert(final ProductionDepartment item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the adapter's pooled statement, binds the item and runs the
      // insert. The id it returns is read before the commit is marked.
      final long _result = __insertionAdapterOfProductionDepartment_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends ProductionDepartment> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per input item, in input order. A row skipped by IGNORE gets the value the
      // insert statement reports for "no row inserted", not the existing row's id.
      final long[] _result = __insertionAdapterOfProductionDepartment.insertAndReturnIdsArray(categories);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final ProductionDepartment item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProductionDepartment_2.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends ProductionDepartment> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the update once per item. For example, three items of which
      // two ids exist return 2.
      final int _result = __updateAdapterOfProductionDepartment.handleMultiple(categories);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final ProductionDepartment item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProductionDepartment.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends ProductionDepartment> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfProductionDepartment_2.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final ProductionDepartment item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = __updateAdapterOfProductionDepartment.handle(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because every column here is a long, a string or a boolean that the
   * binders and readers convert inline, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
