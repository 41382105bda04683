/*
 * Implements the OrderItemStockItem DAO on a Room database. Rows are written through three insert
 * adapters that differ only in their conflict clause (ignore, abort, replace) and through one
 * update adapter keyed on id. They are read back either as plain entities or joined with their
 * StockType. The adapter writes, the two prepared updates and the typed list reads each run inside
 * a transaction on the shared __db, and success is marked only after the work finishes, so an
 * exception rolls it back; getChanges and the raw-query methods run without one. Methods carrying
 * app logic delegate to OrderItemStockItemDao.DefaultImpls and only add a transaction around that
 * call.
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

import app.database.EnumConverters;

import androidx.lifecycle.LiveData;

import android.content.Context;
import android.database.Cursor;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import mk.ebar.management.data.AppDatabase;

public final class OrderItemStockItemDao_Impl implements OrderItemStockItemDao {
  /**
   * Shared by every adapter and statement built in the constructor; a transaction begun on it
   * covers all of their work on the same thread.
   */
  private final RoomDatabase __db;
  
  /**
   * INSERT OR IGNORE adapter, used by both insertOrIgnore overloads; a row whose key already
   * exists is skipped and its returned id is -1.
   */
  private final EntityInsertionAdapter<OrderItemStockItem> __insertionAdapterOfOrderItemStockItem;
  
  /**
   * INSERT OR ABORT adapter, used only by insert; a key conflict throws, and because the
   * transaction is then never marked successful, nothing from that call is written.
   */
  private final EntityInsertionAdapter<OrderItemStockItem> __insertionAdapterOfOrderItemStockItem_1;
  
  /**
   * INSERT OR REPLACE adapter for both insertOrReplace overloads; SQLite deletes the conflicting
   * row before inserting, so an existing id ends up holding the new values in full.
   */
  private final EntityInsertionAdapter<OrderItemStockItem> __insertionAdapterOfOrderItemStockItem_2;
  
  /**
   * UPDATE OR IGNORE matched on id, for both updateOrIgnore overloads; the returned count is the
   * number of rows changed, so an entity whose id has no row adds 0.
   */
  private final EntityDeletionOrUpdateAdapter<OrderItemStockItem> __updateAdapterOfOrderItemStockItem;
  
  /**
   * Reused statement for setAdjustedQuantity; acquired and released around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetAdjustedQuantity;
  
  /**
   * Reused statement for refresh; it writes to the OrderItem table, not to this DAO's table.
   */
  private final SharedSQLiteStatement __preparedStmtOfRefresh;
  
  /**
   * Empty because the only converter call, EnumConverters.intToUnitOfMeasure in
   * getByOrderItemIdSingle, is static and needs no converter instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
  
  public OrderItemStockItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderItemStockItem = new EntityInsertionAdapter<OrderItemStockItem>(__db) {
        @Override
        public String createQuery() {
          return "INSERT OR IGNORE INTO `OrderItemStockItem` (`id`,`orderItemId`,`stockTypeId`,`quantity`,`adjQuantity`,`created`) VALUES (?,?,?,?,?,?)";
        }
        
        @Override
        public void bind(SupportSQLiteStatement stmt, OrderItemStockItem value) {
          // Positions follow the column list in createQuery: ids and created bind as integers,
          // quantity and adjQuantity as doubles. The same binding is repeated in all four
          // adapters, so a column change must be made in each of them.
          stmt.bindLong(1, value.getId());
          stmt.bindLong(2, value.getOrderItemId());
          stmt.bindLong(3, value.getStockTypeId());
          stmt.bindDouble(4, value.getQuantity());
          stmt.bindDouble(5, value.getAdjQuantity());
          stmt.bindLong(6, value.getCreated());
        }
      };
    this.__insertionAdapterOfOrderItemStockItem_1 = new EntityInsertionAdapter<OrderItemStockItem>(__db) {
        @Override
        public String createQuery() {
          return "INSERT OR ABORT INTO `OrderItemStockItem` (`id`,`orderItemId`,`stockTypeId`,`quantity`,`adjQuantity`,`created`) VALUES (?,?,?,?,?,?)";
        }
        
        @Override
        public void bind(SupportSQLiteStatement stmt, OrderItemStockItem value) {
          stmt.bindLong(1, value.getId());
          stmt.bindLong(2, value.getOrderItemId());
          stmt.bindLong(3, value.getStockTypeId());
          stmt.bindDouble(4, value.getQuantity());
          stmt.bindDouble(5, value.getAdjQuantity());
          stmt.bindLong(6, value.getCreated());
        }
      };
    this.__insertionAdapterOfOrderItemStockItem_2 = new EntityInsertionAdapter<OrderItemStockItem>(__db) {
        @Override
        public String createQuery() {
          return "INSERT OR REPLACE INTO `OrderItemStockItem` (`id`,`orderItemId`,`stockTypeId`,`quantity`,`adjQuantity`,`created`) VALUES (?,?,?,?,?,?)";
        }
        
        @Override
        public void bind(SupportSQLiteStatement stmt, OrderItemStockItem value) {
          stmt.bindLong(1, value.getId());
          stmt.bindLong(2, value.getOrderItemId());
          stmt.bindLong(3, value.getStockTypeId());
          stmt.bindDouble(4, value.getQuantity());
          stmt.bindDouble(5, value.getAdjQuantity());
          stmt.bindLong(6, value.getCreated());
        }
      };
    this.__updateAdapterOfOrderItemStockItem = new EntityDeletionOrUpdateAdapter<OrderItemStockItem>(__db) {
        @Override
        public String createQuery() {
          return "UPDATE OR IGNORE `OrderItemStockItem` SET `id` = ?,`orderItemId` = ?,`stockTypeId` = ?,`quantity` = ?,`adjQuantity` = ?,`created` = ? WHERE `id` = ?";
        }
        
        @Override
        public void bind(SupportSQLiteStatement stmt, OrderItemStockItem value) {
          // Position 1 rewrites id with its own value and position 7 selects the row, so an update
          // never moves a row to another id.
          stmt.bindLong(1, value.getId());
          stmt.bindLong(2, value.getOrderItemId());
          stmt.bindLong(3, value.getStockTypeId());
          stmt.bindDouble(4, value.getQuantity());
          stmt.bindDouble(5, value.getAdjQuantity());
          stmt.bindLong(6, value.getCreated());
          stmt.bindLong(7, value.getId());
        }
      };
    this.__preparedStmtOfSetAdjustedQuantity = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          // Matches on the pair orderItemId and stockTypeId rather than on id, so every row with
          // that pair gets the same adjQuantity.
          String _query = "UPDATE OrderItemStockItem SET adjQuantity = ? WHERE orderItemId = ? AND stockTypeId = ?";
          return _query;
        }
      };
    this.__preparedStmtOfRefresh = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          String _query = "UPDATE OrderItem SET updated = ? WHERE id = ?";
          return _query;
        }
      };
  }
  
  @Override
  public List<OrderItemStockItem> getByOrderItemId(long orderItemId) {
    // Newest first by created; rows sharing the same created value come back in no defined order.
    final String _sql = "SELECT * FROM OrderItemStockItem WHERE orderItemId = ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderItemId);
    // Room's guard against running this blocking query inside a suspending transaction.
    this.__db.assertNotSuspendingTransaction();
    // Reading under a transaction gives the loop one consistent view of the table even if the
    // cursor has to fill its window more than once.
    this.__db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
      try {
        // Columns are looked up by name because SELECT * leaves their order to the table
        // definition; a missing column throws instead of reading the wrong one.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderItemId");
        final int _cursorIndexOfStockTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "stockTypeId");
        final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
        final int _cursorIndexOfAdjQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "adjQuantity");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
        // The row count only sizes the list; with no matching rows the loop is skipped and an
        // empty list, not null, is returned.
        final List<OrderItemStockItem> _result = new ArrayList<OrderItemStockItem>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final OrderItemStockItem _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpOrderItemId;
          _tmpOrderItemId = _cursor.getLong(_cursorIndexOfOrderItemId);
          final long _tmpStockTypeId;
          _tmpStockTypeId = _cursor.getLong(_cursorIndexOfStockTypeId);
          final double _tmpQuantity;
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
          final double _tmpAdjQuantity;
          _tmpAdjQuantity = _cursor.getDouble(_cursorIndexOfAdjQuantity);
          final long _tmpCreated;
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
          _item = new OrderItemStockItem(_tmpId,_tmpOrderItemId,_tmpStockTypeId,_tmpQuantity,_tmpAdjQuantity,_tmpCreated);
          _result.add(_item);
        }
        // Marked successful only after every row is read; an exception in the loop skips this, so
        // endTransaction rolls back.
        this.__db.setTransactionSuccessful();
        return _result;
      } finally {
        // Released right away because this query runs once; the LiveData and Single versions keep
        // their statement alive.
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.__db.endTransaction();
    }
  }
  
  @Override
  public LiveData<List<OrderItemStockItem>> getByOrderItemIdLiveData(long orderItemId) {
    final String _sql = "SELECT * FROM OrderItemStockItem WHERE orderItemId = ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderItemId);
    // The LiveData re-runs the callable whenever OrderItemStockItem is invalidated, so one bound
    // statement serves every run; changes to other tables, such as StockType or OrderItem, do not
    // trigger it.
    return this.__db.getInvalidationTracker().createLiveData(new String[]{"OrderItemStockItem"}, true, new Callable<List<OrderItemStockItem>>() {
        @Override
        public List<OrderItemStockItem> call() throws Exception {
          final List<OrderItemStockItem> _result;
          __db.beginTransaction();
          try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderItemId");
              final int _cursorIndexOfStockTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "stockTypeId");
              final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
              final int _cursorIndexOfAdjQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "adjQuantity");
              final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
              _result = new ArrayList<OrderItemStockItem>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                final OrderItemStockItem _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpOrderItemId;
                _tmpOrderItemId = _cursor.getLong(_cursorIndexOfOrderItemId);
                final long _tmpStockTypeId;
                _tmpStockTypeId = _cursor.getLong(_cursorIndexOfStockTypeId);
                final double _tmpQuantity;
                _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                final double _tmpAdjQuantity;
                _tmpAdjQuantity = _cursor.getDouble(_cursorIndexOfAdjQuantity);
                final long _tmpCreated;
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                _item = new OrderItemStockItem(_tmpId,_tmpOrderItemId,_tmpStockTypeId,_tmpQuantity,_tmpAdjQuantity,_tmpCreated);
                _result.add(_item);
              }
              __db.setTransactionSuccessful();
            } finally {
              _cursor.close();
            }
          } finally {
            __db.endTransaction();
          }
          return _result;
        }
        
        @Override
        public void finalize() {
          // Released only when the callable itself is collected, since the statement must outlive
          // every run of call.
          _statement.release();
        }
      });
  }
  
  @Override
  public List<OrderItemStockItem> getByOrderItemIdRecursive(AppDatabase db, long orderItemId) {
    this.__db.beginTransaction();
    try {
      // The delegate runs inside this transaction, so any DAO calls it makes on this thread nest
      // into it and its steps commit together or roll back together if it throws; db is passed
      // through untouched.
      List<OrderItemStockItem> _result = OrderItemStockItemDao.DefaultImpls.getByOrderItemIdRecursive(this, db, orderItemId);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }
  
  @Override
  public Single<List<OrderItemStockItemType>> getByOrderItemIdSingle(long orderItemId) {
    // Columns are aliased and read by position 0 to 13 below, so the order of this select list and
    // the cursor indexes must change together.
    final String _sql = "SELECT OISI.id as OISIid, OISI.orderItemId as OISIorderItemId, OISI.stockTypeId as OISIstockTypeId, OISI.quantity as OISIquantity, OISI.adjQuantity as OISIadjQuantity, OISI.created as OISIcreated, ST.id as STid, ST.allergen as STallergen, ST.ingredient as STingredient, ST.name as STname, ST.restaurantId as STrestaurantId, ST.sellPrice as STsellPrice, ST.taxTypeId as STtaxTypeId, ST.uom as STuom FROM OrderItemStockItem OISI LEFT JOIN StockType ST ON OISI.stockTypeId = ST.id WHERE orderItemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderItemId);
    // The Single runs call on each subscription and emits the list; when no rows match it emits an
    // empty list.
    return RxRoom.createSingle(new Callable<List<OrderItemStockItemType>>() {
        @Override
        public List<OrderItemStockItemType> call() throws Exception {
          final List<OrderItemStockItemType> _result;
          __db.beginTransaction();
          try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
              _result = new ArrayList<OrderItemStockItemType>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                final OrderItemStockItemType _item;
                final OrderItemStockItem _tmpParent;
                final long _tmpId;
                _tmpId = _cursor.getLong(0);
                final long _tmpOrderItemId;
                _tmpOrderItemId = _cursor.getLong(1);
                final long _tmpStockTypeId;
                _tmpStockTypeId = _cursor.getLong(2);
                final double _tmpQuantity;
                _tmpQuantity = _cursor.getDouble(3);
                final double _tmpAdjQuantity;
                _tmpAdjQuantity = _cursor.getDouble(4);
                final long _tmpCreated;
                _tmpCreated = _cursor.getLong(5);
                _tmpParent = new OrderItemStockItem(_tmpId,_tmpOrderItemId,_tmpStockTypeId,_tmpQuantity,_tmpAdjQuantity,_tmpCreated);
                final StockType _tmpChild;
                // the joined StockType is absent when all of its columns are NULL
                if (((_cursor.isNull(6)) && (_cursor.isNull(7)) && (_cursor.isNull(8)) && (_cursor.isNull(9)) && (_cursor.isNull(10)) && (_cursor.isNull(11)) && (_cursor.isNull(12)) && (_cursor.isNull(13)))) {
                  _tmpChild = null;
                } else {
                  final long _tmp;
                  // Columns 6 to 13 are the StockType columns; if only some are NULL the object is
                  // still built, and the NULL ones read as 0 or false, with 0 passed to the unit
                  // converter.
                  _tmp = _cursor.getLong(6);
                  final long _tmpId_1;
                  _tmpId_1 = _tmp;
                  final boolean _tmpAllergen;
                  final int _tmp_1;
                  _tmp_1 = _cursor.getInt(7);
                  // Any non-zero value reads as true, so both 1 and 2 become true and only 0
                  // becomes false.
                  _tmpAllergen = _tmp_1 != 0;
                  final boolean _tmpIngredient;
                  final int _tmp_2;
                  _tmp_2 = _cursor.getInt(8);
                  _tmpIngredient = _tmp_2 != 0;
                  final long _tmpName;
                  final long _tmp_3;
                  _tmp_3 = _cursor.getLong(9);
                  _tmpName = _tmp_3;
                  final long _tmpRestaurantId;
                  _tmpRestaurantId = _cursor.getLong(10);
                  final double _tmpSellPrice;
                  _tmpSellPrice = _cursor.getDouble(11);
                  final long _tmpTaxTypeId;
                  _tmpTaxTypeId = _cursor.getLong(12);
                  final UnitOfMeasure _tmpUom;
                  final int _tmp_4;
                  _tmp_4 = _cursor.getInt(13);
                  _tmpUom = EnumConverters.intToUnitOfMeasure(_tmp_4);
                  // Constructor arguments come in a different order from the columns: restaurantId
                  // and taxTypeId precede name, and sellPrice follows uom.
                  _tmpChild = new StockType(_tmpId_1, _tmpRestaurantId, _tmpTaxTypeId, _tmpName, _tmpUom, _tmpSellPrice, _tmpAllergen, _tmpIngredient);
                }
                // Each row yields one pair even when the join found no StockType, in which case
                // the child is null.
                _item = new OrderItemStockItemType(_tmpParent, _tmpChild);
                _result.add(_item);
              }
              __db.setTransactionSuccessful();
            } finally {
              _cursor.close();
            }
          } finally {
            __db.endTransaction();
          }
          return _result;
        }
        
        @Override
        public void finalize() {
          _statement.release();
        }
      });
  }
  
  @Override
  public int getChanges() {
    // SQLite's changes() gives the number of rows altered by the most recent INSERT, UPDATE or
    // DELETE on the connection that runs this query.
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // An empty cursor yields 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  
  @Override
  public int insertOrUpdate(OrderItemStockItem info) {
    this.__db.beginTransaction();
    try {
      // Same wrapping as the recursive read: the delegate's result is returned only after the
      // transaction is marked successful.
      int _result = OrderItemStockItemDao.DefaultImpls.insertOrUpdate(this, info);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }
  
  @Override
  public long rawGetQuery(SupportSQLiteQuery sqlQuery) {
    this.__db.assertNotSuspendingTransaction();
    // Only column 0 of the first row is read; further columns and rows are ignored, and an empty
    // result gives 0.
    final Cursor _cursor = DBUtil.query(this.__db, sqlQuery, false);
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
  public boolean rawGetQueryBool(SupportSQLiteQuery sqlQuery) {
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, sqlQuery, false);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // A non-zero first column becomes true; an empty result gives false.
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
  public String rawGetQueryString(SupportSQLiteQuery sqlQuery) {
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, sqlQuery, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        // No row gives null, and a NULL in column 0 also comes back as null from getString.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
  
  @Override
  public int rawSetQuery(SupportSQLiteQuery sqlQuery) {
    this.__db.assertNotSuspendingTransaction();
    // The statement goes through query, so the result is column 0 of whatever first row it
    // produces, or 0 when it produces none, rather than a count of changed rows.
    final Cursor _cursor = DBUtil.query(this.__db, sqlQuery, false);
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
  public void refresh(long id, long time) {
    this.__db.assertNotSuspendingTransaction();
    // The shared statement is acquired for this call and released in the outer finally even if the
    // update throws, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfRefresh.acquire();
    int _argIndex = 1;
    // time fills the updated value and id the WHERE clause, matching the placeholder order in the
    // SQL.
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfRefresh.release(_stmt);
    }
  }
  
  @Override
  public void setAdjustedQuantity(long orderItemId, long stockTypeId, float qty) {
    this.__db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in the outer finally, whether or not the
    // update succeeds.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetAdjustedQuantity.acquire();
    int _argIndex = 1;
    // The float is widened to a double, so 0.1f is stored as 0.10000000149011612, not 0.1.
    _stmt.bindDouble(_argIndex, qty);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, orderItemId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, stockTypeId);
    try {
      this.__db.beginTransaction();
      try {
        // The count of changed rows is discarded; a pair with no matching row is a silent no-op.
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfSetAdjustedQuantity.release(_stmt);
    }
  }
  
  @Override
  public void updateAdjustedQuantity(Context ctx, AppDatabase db, long orderItemId, long stockTypeId,
      float qty) {
    this.__db.beginTransaction();
    try {
      // Runs the delegate inside one transaction; ctx and db pass straight through, and the method
      // returns nothing, so a failure surfaces only as an exception.
      OrderItemStockItemDao.DefaultImpls.updateAdjustedQuantity(this, ctx, db, orderItemId, stockTypeId, qty);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }
  
  @Override
  public long insert(OrderItemStockItem orderItemStockItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid; a conflict throws instead of returning a value.
      long _result = __insertionAdapterOfOrderItemStockItem_1.insertAndReturnId(orderItemStockItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public long[] insertOrIgnore(List<? extends OrderItemStockItem> orderItemStockItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in input order with -1 at each ignored position; for example, if the second
      // of three entities already exists the result could be [7, -1, 8].
      long[] _result = __insertionAdapterOfOrderItemStockItem.insertAndReturnIdsArray(orderItemStockItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public long insertOrReplace(OrderItemStockItem orderItemStockItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row, which for an entity with an explicit id is that id,
      // whether it replaced an old row or not.
      long _result = __insertionAdapterOfOrderItemStockItem_2.insertAndReturnId(orderItemStockItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public int updateOrIgnore(List<? extends OrderItemStockItem> orderItemStockItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are updated in one transaction and their counts summed; ignored or unmatched
      // ones add 0.
      int _result = __updateAdapterOfOrderItemStockItem.handleMultiple(orderItemStockItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public long insertOrIgnore(OrderItemStockItem orderItemStockItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-entity form of insertOrIgnore; a skipped row returns -1.
      long _result = __insertionAdapterOfOrderItemStockItem.insertAndReturnId(orderItemStockItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public List<Long> insertOrReplace(List<? extends OrderItemStockItem> orderItemStockItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as the single replace but for many entities, returning boxed ids in input order.
      List<Long> _result = __insertionAdapterOfOrderItemStockItem_2.insertAndReturnIdsList(orderItemStockItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public int updateOrIgnore(OrderItemStockItem orderItemStockItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-entity form; returns 1 when a row with that id was changed and 0 otherwise.
      int _result = __updateAdapterOfOrderItemStockItem.handle(orderItemStockItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
