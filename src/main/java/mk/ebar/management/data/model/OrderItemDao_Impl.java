/*
 * Gives the rest of the app its Room-backed reads and writes of OrderItem rows, plus a few joined
 * reads over Order, Receipt and OrderItemStockItem. Writes go through four prepared adapters
 * (insert with IGNORE, ABORT or REPLACE conflict handling, and an UPDATE OR IGNORE) and three
 * shared single-row statements, each run inside a database transaction so a thrown error rolls the
 * change back. Synchronous reads bind a pooled RoomSQLiteQuery, map each cursor row field by field
 * into OrderItem, Order or a small result type, then close the cursor and return the query to the
 * pool. Reactive reads bind their query once and hand a Callable to LiveData or RxJava, which
 * reruns it when the listed tables change or when subscribed. The insertOrUpdateOrderItem,
 * setQuantityAndUpdateOrderText and getByOrderIdRecursive methods run the interface's default
 * logic inside one outer transaction.
 */
package mk.ebar.management.data.model;

import kotlin.collections.CollectionsKt;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.EnumConverters;


import androidx.lifecycle.LiveData;

import android.content.Context;
import android.database.Cursor;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import mk.ebar.management.data.AppDatabase;

/**
 * Implements OrderItemDao against one RoomDatabase. Every adapter and shared statement is created
 * once in the constructor and reused by the methods, so instances are meant to live as long as the
 * database. A column added to OrderItem has to be added to all four bind methods, to the column
 * lists in their SQL, and to every row reader (getByOrderId, getByOrderIdLiveData,
 * getByOrderIdOrderByIndex, getByOrderIdOrderByIndexSingle, getById, getOrderItemsLiveData),
 * because each of them maps columns by hand.
 */
public final class OrderItemDao_Impl implements OrderItemDao {
  /**
   * The database every statement is compiled against and every transaction is opened on. Nested
   * beginTransaction calls on it join the outermost transaction, which is what lets the delegating
   * methods below group several DAO calls.
   */
  private final RoomDatabase __db;

  /**
   * Adapter for INSERT OR IGNORE. It is used by both insertOrIgnore overloads, so a row whose key
   * already exists is skipped rather than raising an error.
   */
  private final EntityInsertionAdapter<OrderItem> __insertionAdapterOfOrderItem;

  /**
   * Adapter for INSERT OR ABORT. Only insert uses it, so a key conflict there surfaces as an
   * exception to the caller.
   */
  private final EntityInsertionAdapter<OrderItem> __insertionAdapterOfOrderItem_1;

  /**
   * Adapter for INSERT OR REPLACE. It backs both insertOrReplace overloads: a conflicting row is
   * removed and the new values are written in its place.
   */
  private final EntityInsertionAdapter<OrderItem> __insertionAdapterOfOrderItem_2;

  /**
   * Adapter for UPDATE OR IGNORE matched by id. It backs both updateOrIgnore overloads, and its
   * result counts rows actually changed.
   */
  private final EntityDeletionOrUpdateAdapter<OrderItem> __updateAdapterOfOrderItem;

  /**
   * Reusable statement for setQuantity. Callers must acquire it and release it in a finally block
   * so the next caller can reuse the compiled form.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetQuantity;

  /**
   * Reusable statement for remove, acquired and released in the same way as the quantity
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  /**
   * Reusable statement for fixPrintingStatus. It rewrites one print status to another across the
   * whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfFixPrintingStatus;

  /**
   * Only builds the adapters and statements. No SQL runs here; each statement is compiled when a
   * DAO method first acquires it.
   */
  public OrderItemDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderItem = new EntityInsertionAdapter<OrderItem>(__db) {
      @Override
      protected String createQuery() {
        // The 18 column names are listed in the same order as bind indexes 1 to 18 below. If the
        // two lists ever disagree, values silently land in the wrong columns.
        return "INSERT OR IGNORE INTO `OrderItem` (`id`,`productId`,`orderId`,`warehouseId`,`productionDepartmentId`,`refOrderItemId`,`groupItemId`,`price`,`productName`,`discount`,`quantity`,`isDomestic`,`taxRate`,`taxGroup`,`ticketPrintStatus`,`created`,`updated`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final OrderItem entity) {
        // The id is bound as a plain long on every insert, so the entity's own id value is always
        // written explicitly rather than left for the database to choose.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProductId());
        statement.bindLong(3, entity.getOrderId());
        statement.bindLong(4, entity.getWarehouseId());
        statement.bindLong(5, entity.getProductionDepartmentId());
        // The reference to another order item is optional. A null reference is stored as SQL NULL,
        // and the readers turn NULL back into a null Long.
        if (entity.getRefOrderItemId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getRefOrderItemId());
        }
        // The group item id is optional too, and follows the same null-to-NULL rule as the
        // reference id above.
        if (entity.getGroupItemId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getGroupItemId());
        }
        statement.bindDouble(8, entity.getPrice());
        // The product name must not be null. The statement's bindString rejects a null value with
        // IllegalArgumentException, and that exception aborts the surrounding transaction.
        statement.bindString(9, entity.getProductName());
        statement.bindDouble(10, entity.getDiscount());
        statement.bindDouble(11, entity.getQuantity());
        // Booleans are stored as 1 or 0. Every reader treats any nonzero value as true.
        final int _tmp = entity.isDomestic() ? 1 : 0;
        statement.bindLong(12, _tmp);
        statement.bindDouble(13, entity.getTaxRate());
        // The tax group must be non-null for the same reason as the product name.
        statement.bindString(14, entity.getTaxGroup());
        // The print status is stored as whatever int EnumConverters produces. Every reader here
        // turns that int back into a status by using it as an index into PrintStatus.getEntries().
        statement.bindLong(15, EnumConverters.printStatusToInt(entity.getTicketPrintStatus()));
        statement.bindLong(16, entity.getCreated());
        statement.bindLong(17, entity.getUpdated());
        // The deleted flag goes into the _del column as 1 or 0. The readers pass it to setDeleted
        // after construction, because the OrderItem constructor does not take it.
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(18, _tmp_1);
      }
    };
    this.__insertionAdapterOfOrderItem_1 = new EntityInsertionAdapter<OrderItem>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a key conflict makes the statement fail and throw. That exception escapes
        // insert before setTransactionSuccessful, so the transaction is rolled back.
        return "INSERT OR ABORT INTO `OrderItem` (`id`,`productId`,`orderId`,`warehouseId`,`productionDepartmentId`,`refOrderItemId`,`groupItemId`,`price`,`productName`,`discount`,`quantity`,`isDomestic`,`taxRate`,`taxGroup`,`ticketPrintStatus`,`created`,`updated`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final OrderItem entity) {
        // This binding is identical to the IGNORE adapter, so the column order rule applies here
        // as well.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProductId());
        statement.bindLong(3, entity.getOrderId());
        statement.bindLong(4, entity.getWarehouseId());
        statement.bindLong(5, entity.getProductionDepartmentId());
        if (entity.getRefOrderItemId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getRefOrderItemId());
        }
        if (entity.getGroupItemId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getGroupItemId());
        }
        statement.bindDouble(8, entity.getPrice());
        statement.bindString(9, entity.getProductName());
        statement.bindDouble(10, entity.getDiscount());
        statement.bindDouble(11, entity.getQuantity());
        final int _tmp = entity.isDomestic() ? 1 : 0;
        statement.bindLong(12, _tmp);
        statement.bindDouble(13, entity.getTaxRate());
        statement.bindString(14, entity.getTaxGroup());
        statement.bindLong(15, EnumConverters.printStatusToInt(entity.getTicketPrintStatus()));
        statement.bindLong(16, entity.getCreated());
        statement.bindLong(17, entity.getUpdated());
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(18, _tmp_1);
      }
    };
    this.__insertionAdapterOfOrderItem_2 = new EntityInsertionAdapter<OrderItem>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, an existing row with a conflicting key is deleted and this row is
        // inserted. Columns that are not bound therefore do not keep their old values; all 18 are
        // written fresh.
        return "INSERT OR REPLACE INTO `OrderItem` (`id`,`productId`,`orderId`,`warehouseId`,`productionDepartmentId`,`refOrderItemId`,`groupItemId`,`price`,`productName`,`discount`,`quantity`,`isDomestic`,`taxRate`,`taxGroup`,`ticketPrintStatus`,`created`,`updated`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final OrderItem entity) {
        // This binding is the same as the other insert adapters, and it must stay in step with
        // them.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProductId());
        statement.bindLong(3, entity.getOrderId());
        statement.bindLong(4, entity.getWarehouseId());
        statement.bindLong(5, entity.getProductionDepartmentId());
        if (entity.getRefOrderItemId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getRefOrderItemId());
        }
        if (entity.getGroupItemId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getGroupItemId());
        }
        statement.bindDouble(8, entity.getPrice());
        statement.bindString(9, entity.getProductName());
        statement.bindDouble(10, entity.getDiscount());
        statement.bindDouble(11, entity.getQuantity());
        final int _tmp = entity.isDomestic() ? 1 : 0;
        statement.bindLong(12, _tmp);
        statement.bindDouble(13, entity.getTaxRate());
        statement.bindString(14, entity.getTaxGroup());
        statement.bindLong(15, EnumConverters.printStatusToInt(entity.getTicketPrintStatus()));
        statement.bindLong(16, entity.getCreated());
        statement.bindLong(17, entity.getUpdated());
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(18, _tmp_1);
      }
    };
    this.__updateAdapterOfOrderItem = new EntityDeletionOrUpdateAdapter<OrderItem>(__db) {
      @Override
      protected String createQuery() {
        // There are 19 placeholders: 18 for the SET list and one for WHERE id. OR IGNORE means a
        // constraint conflict skips that row and counts as zero changed rows instead of throwing.
        return "UPDATE OR IGNORE `OrderItem` SET `id` = ?,`productId` = ?,`orderId` = ?,`warehouseId` = ?,`productionDepartmentId` = ?,`refOrderItemId` = ?,`groupItemId` = ?,`price` = ?,`productName` = ?,`discount` = ?,`quantity` = ?,`isDomestic` = ?,`taxRate` = ?,`taxGroup` = ?,`ticketPrintStatus` = ?,`created` = ?,`updated` = ?,`_del` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final OrderItem entity) {
        // Parameters 1 to 18 mirror the insert binding exactly. The id is rebound in the SET list
        // with the same value it is matched on, so the row keeps its id.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProductId());
        statement.bindLong(3, entity.getOrderId());
        statement.bindLong(4, entity.getWarehouseId());
        statement.bindLong(5, entity.getProductionDepartmentId());
        if (entity.getRefOrderItemId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getRefOrderItemId());
        }
        if (entity.getGroupItemId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getGroupItemId());
        }
        statement.bindDouble(8, entity.getPrice());
        statement.bindString(9, entity.getProductName());
        statement.bindDouble(10, entity.getDiscount());
        statement.bindDouble(11, entity.getQuantity());
        final int _tmp = entity.isDomestic() ? 1 : 0;
        statement.bindLong(12, _tmp);
        statement.bindDouble(13, entity.getTaxRate());
        statement.bindString(14, entity.getTaxGroup());
        statement.bindLong(15, EnumConverters.printStatusToInt(entity.getTicketPrintStatus()));
        statement.bindLong(16, entity.getCreated());
        statement.bindLong(17, entity.getUpdated());
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(18, _tmp_1);
        // The 19th parameter is the WHERE id. An entity whose id matches no row changes nothing
        // and adds 0 to the count.
        statement.bindLong(19, entity.getId());
      }
    };
    this.__preparedStmtOfSetQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the bound value as the new quantity, replacing the old one; it does not add to
        // it.
        final String _query = "UPDATE OrderItem SET quantity = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is a physical delete. It does not touch the _del flag, so the row is gone for every
        // reader, including those that return deleted items.
        final String _query = "DELETE FROM OrderItem WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfFixPrintingStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new status and the second is the status to match.
        // fixPrintingStatus binds them in that order, which is the reverse of its parameter order.
        final String _query = "UPDATE OrderItem SET ticketPrintStatus = ? WHERE ticketPrintStatus = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one item and fails on a conflicting key.
   */
  @Override
  public long insert(final OrderItem entity) {
    __db.assertNotMainThread();
    // This is the same pattern used by every write here: begin, run, mark successful, and always
    // end in finally. If the statement throws, the success mark is skipped and endTransaction
    // rolls the change back.
    __db.beginTransaction();
    try {
      // Returns the new row id. A conflict throws instead of returning, so callers do not get -1
      // from this method.
      final long _result = __insertionAdapterOfOrderItem_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts many items in one transaction and skips any whose key already exists.
   */
  @Override
  public long[] insertOrIgnore(final List<? extends OrderItem> items) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The array has one entry per input item, in input order. A skipped item yields -1; for
      // example, two items where the second's id already exists give a new row id followed by -1.
      // An empty list gives an empty array.
      final long[] _result = __insertionAdapterOfOrderItem.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one item, replacing any row that conflicts with it. It returns the row id of the
   * written row.
   */
  @Override
  public long insertOrReplace(final OrderItem entity) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Since the id is always bound explicitly, replacing a row with the same id keeps that id
      // and returns it.
      final long _result = __insertionAdapterOfOrderItem_2.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates many items by id in one transaction.
   */
  @Override
  public int updateOrIgnore(final List<? extends OrderItem> items) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The total is the sum of rows changed per item. For example, three items where one id is
      // missing return 2, and an empty list returns 0.
      final int _result = __updateAdapterOfOrderItem.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up the Order that owns an order item.
   */
  @Override
  public Order getOrder(final long orderItemId) {
    // LEFT JOIN means an order item with no matching Order still yields one row, with all Order
    // columns NULL. No row at all comes back only when the order item id itself is absent.
    final String _sql = "SELECT O.* FROM OrderItem OI LEFT JOIN `Order` O ON O.id = OI.orderId WHERE OI.id = ? LIMIT 1";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderItemId);
    __db.assertNotMainThread();
    // The false argument asks for the live cursor rather than a copied one. The cursor is
    // therefore closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are resolved by name once, before reading, and a missing column throws.
      // These names are the Order table's columns selected through O.*.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
      final int _cursorIndexOfSealNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sealNum");
      final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemId");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMarkerPrintStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "markerPrintStatus");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "displayText");
      final int _cursorIndexOfPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "printable");
      final int _cursorIndexOfCanceledBy = CursorUtil.getColumnIndexOrThrow(_cursor, "canceledBy");
      final Order _result;
      // LIMIT 1 means at most one row, so only the first row is read.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpUserId;
        // The nullable Order fields are checked with isNull first. For the orphaned-item case
        // described above, they come back null instead of a number.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpEmployeeId;
        if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
          _tmpEmployeeId = null;
        } else {
          _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
        }
        final long _tmpReceiptId;
        _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
        final Long _tmpSealNum;
        if (_cursor.isNull(_cursorIndexOfSealNum)) {
          _tmpSealNum = null;
        } else {
          _tmpSealNum = _cursor.getLong(_cursorIndexOfSealNum);
        }
        final Long _tmpMenuItemId;
        if (_cursor.isNull(_cursorIndexOfMenuItemId)) {
          _tmpMenuItemId = null;
        } else {
          _tmpMenuItemId = _cursor.getLong(_cursorIndexOfMenuItemId);
        }
        final int _tmpOrderNum;
        _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final OrderStatus _tmpStatus;
        // The order status int is converted by EnumConverters, whose mapping is not defined in
        // this class.
        _tmpStatus = EnumConverters.intToOrderStatus(_cursor.getInt(_cursorIndexOfStatus));
        final PrintStatus _tmpMarkerPrintStatus;
        final PrintStatus _tmp;
        // The stored int is used as an index into the PrintStatus entries. An out-of-range value,
        // such as -1 or one past the last entry, gives null, and that falls back to TO_BE_PRINTED
        // below.
        _tmp = CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfMarkerPrintStatus));
        if (_tmp == null) {
          _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
        } else {
          _tmpMarkerPrintStatus = _tmp;
        }
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        final OrderProviderType _tmpProvider;
        _tmpProvider = EnumConverters.intToOrderProviderType(_cursor.getInt(_cursorIndexOfProvider));
        final Long _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getLong(_cursorIndexOfReference);
        }
        final String _tmpDisplayText;
        if (_cursor.isNull(_cursorIndexOfDisplayText)) {
          _tmpDisplayText = null;
        } else {
          _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
        }
        final MenuItemPrintDisplay _tmpPrintable;
        _tmpPrintable = EnumConverters.intToMenuItemPrintDisplay(_cursor.getInt(_cursorIndexOfPrintable));
        final long _tmpCanceledBy;
        _tmpCanceledBy = _cursor.getLong(_cursorIndexOfCanceledBy);
        // Builds the Order from all 18 columns, in the constructor's parameter order.
        _result = new Order(_tmpId,_tmpUserId,_tmpEmployeeId,_tmpReceiptId,_tmpSealNum,_tmpMenuItemId,_tmpOrderNum,_tmpQuantity,_tmpComment,_tmpStatus,_tmpMarkerPrintStatus,_tmpCreated,_tmpUpdated,_tmpProvider,_tmpReference,_tmpDisplayText,_tmpPrintable,_tmpCanceledBy);
      } else {
        // Null means no order item has that id.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and then the pooled query is released, even if mapping threw.
      // Skipping release would leak the pooled RoomSQLiteQuery.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the orderId column for one order item.
   */
  @Override
  public Long getOrderId(final long id) {
    final String _sql = "SELECT orderId FROM OrderItem WHERE id = ? LIMIT 1";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Long _result;
      // The result is null in two cases: no row has that id, or the row's orderId is NULL. Callers
      // cannot tell the two apart from the return value.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every item of one order, including rows flagged deleted, sorted by creation time.
   */
  @Override
  public List<OrderItem> getByOrderId(final long id) {
    // This query sorts by created, while the other per-order queries sort by id. Items with equal
    // created values come back in no defined relative order.
    final String _sql = "SELECT * FROM OrderItem WHERE orderId = ? ORDER BY created";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Every OrderItem reader resolves these 18 column indexes by name, so it does not depend on
      // the table's column order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
      final int _cursorIndexOfProductionDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "productionDepartmentId");
      final int _cursorIndexOfRefOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "refOrderItemId");
      final int _cursorIndexOfGroupItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupItemId");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfIsDomestic = CursorUtil.getColumnIndexOrThrow(_cursor, "isDomestic");
      final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRate");
      final int _cursorIndexOfTaxGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "taxGroup");
      final int _cursorIndexOfTicketPrintStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketPrintStatus");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      // The list is sized to the cursor's row count up front. An order with no items returns an
      // empty list, never null.
      final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OrderItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        final long _tmpWarehouseId;
        _tmpWarehouseId = _cursor.getLong(_cursorIndexOfWarehouseId);
        final long _tmpProductionDepartmentId;
        _tmpProductionDepartmentId = _cursor.getLong(_cursorIndexOfProductionDepartmentId);
        final Long _tmpRefOrderItemId;
        // A NULL reference id becomes a null Long. It is not read as 0, because the value is
        // checked before getLong is called.
        if (_cursor.isNull(_cursorIndexOfRefOrderItemId)) {
          _tmpRefOrderItemId = null;
        } else {
          _tmpRefOrderItemId = _cursor.getLong(_cursorIndexOfRefOrderItemId);
        }
        final Long _tmpGroupItemId;
        if (_cursor.isNull(_cursorIndexOfGroupItemId)) {
          _tmpGroupItemId = null;
        } else {
          _tmpGroupItemId = _cursor.getLong(_cursorIndexOfGroupItemId);
        }
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final boolean _tmpIsDomestic;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDomestic);
        // Any nonzero stored value counts as domestic.
        _tmpIsDomestic = _tmp != 0;
        final float _tmpTaxRate;
        // The tax rate is read as a float even though it was written with bindDouble, so a value
        // with more precision than a float can hold is rounded on the way back.
        _tmpTaxRate = _cursor.getFloat(_cursorIndexOfTaxRate);
        final String _tmpTaxGroup;
        _tmpTaxGroup = _cursor.getString(_cursorIndexOfTaxGroup);
        final PrintStatus _tmpTicketPrintStatus;
        final PrintStatus _tmp_1;
        // This uses the same index-based status decoding and TO_BE_PRINTED fallback as in
        // getOrder.
        _tmp_1 = CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfTicketPrintStatus));
        if (_tmp_1 == null) {
          _tmpTicketPrintStatus = PrintStatus.TO_BE_PRINTED;
        } else {
          _tmpTicketPrintStatus = _tmp_1;
        }
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        // Builds the item from 17 values; the deleted flag is applied separately just after.
        _item = new OrderItem(_tmpId,_tmpProductId,_tmpOrderId,_tmpWarehouseId,_tmpProductionDepartmentId,_tmpRefOrderItemId,_tmpGroupItemId,_tmpPrice,_tmpProductName,_tmpDiscount,_tmpQuantity,_tmpIsDomestic,_tmpTaxRate,_tmpTaxGroup,_tmpTicketPrintStatus,_tmpCreated,_tmpUpdated);
        final boolean _tmpDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_2 != 0;
        // Without this call, every item would carry the constructor's default deleted state,
        // whatever the _del column says.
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
   * Observable list of one order's items, sorted by id.
   */
  @Override
  public LiveData<List<OrderItem>> getByOrderIdLiveData(final long id) {
    final String _sql = "SELECT * FROM OrderItem WHERE orderId = ? ORDER BY id";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The query is bound once here, so the LiveData always tracks the id passed in. Room reruns
    // the callable whenever the OrderItem table changes, and the false argument means the query is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"OrderItem"}, false, new Callable<List<OrderItem>>() {
      @Override
      public List<OrderItem> call() throws Exception {
        // There is no main-thread assertion here, because LiveData runs this callable on Room's
        // query executor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
          final int _cursorIndexOfProductionDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "productionDepartmentId");
          final int _cursorIndexOfRefOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "refOrderItemId");
          final int _cursorIndexOfGroupItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupItemId");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfIsDomestic = CursorUtil.getColumnIndexOrThrow(_cursor, "isDomestic");
          final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRate");
          final int _cursorIndexOfTaxGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "taxGroup");
          final int _cursorIndexOfTicketPrintStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketPrintStatus");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final long _tmpOrderId;
            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            final long _tmpWarehouseId;
            _tmpWarehouseId = _cursor.getLong(_cursorIndexOfWarehouseId);
            final long _tmpProductionDepartmentId;
            _tmpProductionDepartmentId = _cursor.getLong(_cursorIndexOfProductionDepartmentId);
            final Long _tmpRefOrderItemId;
            if (_cursor.isNull(_cursorIndexOfRefOrderItemId)) {
              _tmpRefOrderItemId = null;
            } else {
              _tmpRefOrderItemId = _cursor.getLong(_cursorIndexOfRefOrderItemId);
            }
            final Long _tmpGroupItemId;
            if (_cursor.isNull(_cursorIndexOfGroupItemId)) {
              _tmpGroupItemId = null;
            } else {
              _tmpGroupItemId = _cursor.getLong(_cursorIndexOfGroupItemId);
            }
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpProductName;
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final boolean _tmpIsDomestic;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDomestic);
            _tmpIsDomestic = _tmp != 0;
            final float _tmpTaxRate;
            _tmpTaxRate = _cursor.getFloat(_cursorIndexOfTaxRate);
            final String _tmpTaxGroup;
            _tmpTaxGroup = _cursor.getString(_cursorIndexOfTaxGroup);
            final PrintStatus _tmpTicketPrintStatus;
            final PrintStatus _tmp_1;
            _tmp_1 = CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfTicketPrintStatus));
            if (_tmp_1 == null) {
              _tmpTicketPrintStatus = PrintStatus.TO_BE_PRINTED;
            } else {
              _tmpTicketPrintStatus = _tmp_1;
            }
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            _item = new OrderItem(_tmpId,_tmpProductId,_tmpOrderId,_tmpWarehouseId,_tmpProductionDepartmentId,_tmpRefOrderItemId,_tmpGroupItemId,_tmpPrice,_tmpProductName,_tmpDiscount,_tmpQuantity,_tmpIsDomestic,_tmpTaxRate,_tmpTaxGroup,_tmpTicketPrintStatus,_tmpCreated,_tmpUpdated);
            final boolean _tmpDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_2 != 0;
            _item.setDeleted(_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The bound statement must survive so that later
          // invalidations can rerun the query.
          _cursor.close();
        }
      }

      // The pooled statement is released when this callable is garbage-collected, because a
      // LiveData has no single final run after which it could be released.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous version of the id-ordered per-order query, mapping rows the same way as
   * getByOrderId.
   */
  @Override
  public List<OrderItem> getByOrderIdOrderByIndex(final long id) {
    final String _sql = "SELECT * FROM OrderItem WHERE orderId = ? ORDER BY id";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
      final int _cursorIndexOfProductionDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "productionDepartmentId");
      final int _cursorIndexOfRefOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "refOrderItemId");
      final int _cursorIndexOfGroupItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupItemId");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfIsDomestic = CursorUtil.getColumnIndexOrThrow(_cursor, "isDomestic");
      final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRate");
      final int _cursorIndexOfTaxGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "taxGroup");
      final int _cursorIndexOfTicketPrintStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketPrintStatus");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OrderItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        final long _tmpWarehouseId;
        _tmpWarehouseId = _cursor.getLong(_cursorIndexOfWarehouseId);
        final long _tmpProductionDepartmentId;
        _tmpProductionDepartmentId = _cursor.getLong(_cursorIndexOfProductionDepartmentId);
        final Long _tmpRefOrderItemId;
        if (_cursor.isNull(_cursorIndexOfRefOrderItemId)) {
          _tmpRefOrderItemId = null;
        } else {
          _tmpRefOrderItemId = _cursor.getLong(_cursorIndexOfRefOrderItemId);
        }
        final Long _tmpGroupItemId;
        if (_cursor.isNull(_cursorIndexOfGroupItemId)) {
          _tmpGroupItemId = null;
        } else {
          _tmpGroupItemId = _cursor.getLong(_cursorIndexOfGroupItemId);
        }
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final boolean _tmpIsDomestic;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDomestic);
        _tmpIsDomestic = _tmp != 0;
        final float _tmpTaxRate;
        _tmpTaxRate = _cursor.getFloat(_cursorIndexOfTaxRate);
        final String _tmpTaxGroup;
        _tmpTaxGroup = _cursor.getString(_cursorIndexOfTaxGroup);
        final PrintStatus _tmpTicketPrintStatus;
        final PrintStatus _tmp_1;
        _tmp_1 = CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfTicketPrintStatus));
        if (_tmp_1 == null) {
          _tmpTicketPrintStatus = PrintStatus.TO_BE_PRINTED;
        } else {
          _tmpTicketPrintStatus = _tmp_1;
        }
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        _item = new OrderItem(_tmpId,_tmpProductId,_tmpOrderId,_tmpWarehouseId,_tmpProductionDepartmentId,_tmpRefOrderItemId,_tmpGroupItemId,_tmpPrice,_tmpProductName,_tmpDiscount,_tmpQuantity,_tmpIsDomestic,_tmpTaxRate,_tmpTaxGroup,_tmpTicketPrintStatus,_tmpCreated,_tmpUpdated);
        final boolean _tmpDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_2 != 0;
        // This sets the deleted flag from _del, as in every item reader.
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
   * One-shot RxJava version of the id-ordered per-order query.
   */
  @Override
  public Single<List<OrderItem>> getByOrderIdOrderByIndexSingle(final long id) {
    final String _sql = "SELECT * FROM OrderItem WHERE orderId = ? ORDER BY id";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // RxRoom.createSingle runs the callable at subscription time, so each subscriber reruns the
    // same bound statement. The Single emits the list once and does not follow later changes.
    return RxRoom.createSingle(new Callable<List<OrderItem>>() {
      @Override
      public List<OrderItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
          final int _cursorIndexOfProductionDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "productionDepartmentId");
          final int _cursorIndexOfRefOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "refOrderItemId");
          final int _cursorIndexOfGroupItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupItemId");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfIsDomestic = CursorUtil.getColumnIndexOrThrow(_cursor, "isDomestic");
          final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRate");
          final int _cursorIndexOfTaxGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "taxGroup");
          final int _cursorIndexOfTicketPrintStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketPrintStatus");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final long _tmpOrderId;
            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            final long _tmpWarehouseId;
            _tmpWarehouseId = _cursor.getLong(_cursorIndexOfWarehouseId);
            final long _tmpProductionDepartmentId;
            _tmpProductionDepartmentId = _cursor.getLong(_cursorIndexOfProductionDepartmentId);
            final Long _tmpRefOrderItemId;
            if (_cursor.isNull(_cursorIndexOfRefOrderItemId)) {
              _tmpRefOrderItemId = null;
            } else {
              _tmpRefOrderItemId = _cursor.getLong(_cursorIndexOfRefOrderItemId);
            }
            final Long _tmpGroupItemId;
            if (_cursor.isNull(_cursorIndexOfGroupItemId)) {
              _tmpGroupItemId = null;
            } else {
              _tmpGroupItemId = _cursor.getLong(_cursorIndexOfGroupItemId);
            }
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpProductName;
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final boolean _tmpIsDomestic;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDomestic);
            _tmpIsDomestic = _tmp != 0;
            final float _tmpTaxRate;
            _tmpTaxRate = _cursor.getFloat(_cursorIndexOfTaxRate);
            final String _tmpTaxGroup;
            _tmpTaxGroup = _cursor.getString(_cursorIndexOfTaxGroup);
            final PrintStatus _tmpTicketPrintStatus;
            final PrintStatus _tmp_1;
            _tmp_1 = CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfTicketPrintStatus));
            if (_tmp_1 == null) {
              _tmpTicketPrintStatus = PrintStatus.TO_BE_PRINTED;
            } else {
              _tmpTicketPrintStatus = _tmp_1;
            }
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            _item = new OrderItem(_tmpId,_tmpProductId,_tmpOrderId,_tmpWarehouseId,_tmpProductionDepartmentId,_tmpRefOrderItemId,_tmpGroupItemId,_tmpPrice,_tmpProductName,_tmpDiscount,_tmpQuantity,_tmpIsDomestic,_tmpTaxRate,_tmpTaxGroup,_tmpTicketPrintStatus,_tmpCreated,_tmpUpdated);
            final boolean _tmpDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_2 != 0;
            _item.setDeleted(_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed per run, and the statement is kept so that later subscriptions
          // can reuse it.
          _cursor.close();
        }
      }

      // As with the LiveData queries, the pooled statement is released only when the callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deferred bulk rewrite of every item whose print status equals from, changing it to to.
   */
  @Override
  public Completable fixPrintingStatus(final PrintStatus from, final PrintStatus to) {
    // Nothing runs until the Completable is subscribed, and it runs on the subscribing scheduler.
    // This block does not check that it is off the main thread.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfFixPrintingStatus.acquire();
        int _argIndex = 1;
        // The to status fills the SET placeholder and the from status fills the WHERE placeholder.
        // If from equals to, every matching row is rewritten to the same value.
        _stmt.bindLong(_argIndex, EnumConverters.printStatusToInt(to));
        _argIndex = 2;
        _stmt.bindLong(_argIndex, EnumConverters.printStatusToInt(from));
        try {
          __db.beginTransaction();
          try {
            // The number of changed rows is ignored, so no matching rows still completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The shared statement is released after the transaction ends, whether or not the update
          // threw.
          __preparedStmtOfFixPrintingStatus.release(_stmt);
        }
      }
    });
  }

  /**
   * Loads one item by id, including a row flagged deleted.
   */
  @Override
  public OrderItem getById(final long id) {
    final String _sql = "SELECT * FROM OrderItem WHERE id = ? LIMIT 1";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
      final int _cursorIndexOfProductionDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "productionDepartmentId");
      final int _cursorIndexOfRefOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "refOrderItemId");
      final int _cursorIndexOfGroupItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupItemId");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfIsDomestic = CursorUtil.getColumnIndexOrThrow(_cursor, "isDomestic");
      final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRate");
      final int _cursorIndexOfTaxGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "taxGroup");
      final int _cursorIndexOfTicketPrintStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketPrintStatus");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      // The result stays null when no row matches. Otherwise it is filled from the single row that
      // LIMIT 1 allows.
      final OrderItem _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        final long _tmpWarehouseId;
        _tmpWarehouseId = _cursor.getLong(_cursorIndexOfWarehouseId);
        final long _tmpProductionDepartmentId;
        _tmpProductionDepartmentId = _cursor.getLong(_cursorIndexOfProductionDepartmentId);
        final Long _tmpRefOrderItemId;
        if (_cursor.isNull(_cursorIndexOfRefOrderItemId)) {
          _tmpRefOrderItemId = null;
        } else {
          _tmpRefOrderItemId = _cursor.getLong(_cursorIndexOfRefOrderItemId);
        }
        final Long _tmpGroupItemId;
        if (_cursor.isNull(_cursorIndexOfGroupItemId)) {
          _tmpGroupItemId = null;
        } else {
          _tmpGroupItemId = _cursor.getLong(_cursorIndexOfGroupItemId);
        }
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final boolean _tmpIsDomestic;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDomestic);
        _tmpIsDomestic = _tmp != 0;
        final float _tmpTaxRate;
        _tmpTaxRate = _cursor.getFloat(_cursorIndexOfTaxRate);
        final String _tmpTaxGroup;
        _tmpTaxGroup = _cursor.getString(_cursorIndexOfTaxGroup);
        final PrintStatus _tmpTicketPrintStatus;
        final PrintStatus _tmp_1;
        // This is the same out-of-range fallback to TO_BE_PRINTED used by the list readers.
        _tmp_1 = CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfTicketPrintStatus));
        if (_tmp_1 == null) {
          _tmpTicketPrintStatus = PrintStatus.TO_BE_PRINTED;
        } else {
          _tmpTicketPrintStatus = _tmp_1;
        }
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        _result = new OrderItem(_tmpId,_tmpProductId,_tmpOrderId,_tmpWarehouseId,_tmpProductionDepartmentId,_tmpRefOrderItemId,_tmpGroupItemId,_tmpPrice,_tmpProductName,_tmpDiscount,_tmpQuantity,_tmpIsDomestic,_tmpTaxRate,_tmpTaxGroup,_tmpTicketPrintStatus,_tmpCreated,_tmpUpdated);
        final boolean _tmpDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_2 != 0;
        // Applies the stored deleted flag, as the list readers do.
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

  /**
   * Observable list of the items whose ids are in the given list, in no defined order.
   */
  @Override
  public LiveData<List<OrderItem>> getOrderItemsLiveData(final List<Long> ids) {
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM OrderItem WHERE id IN (");
    final int _inputSize = ids.size();
    // Writes one comma-separated placeholder per id; three ids, for example, produce "?,?,?". The
    // SQL is fixed for this LiveData, so later changes to the list have no effect on it.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is exactly the number of ids, because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each Long is unboxed as it is bound, so a null element throws NullPointerException before
    // any LiveData is created.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Only the OrderItem table is watched, because that is the only table the query reads.
    return __db.getInvalidationTracker().createLiveData(new String[] {"OrderItem"}, false, new Callable<List<OrderItem>>() {
      @Override
      public List<OrderItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
          final int _cursorIndexOfProductionDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "productionDepartmentId");
          final int _cursorIndexOfRefOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "refOrderItemId");
          final int _cursorIndexOfGroupItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupItemId");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfIsDomestic = CursorUtil.getColumnIndexOrThrow(_cursor, "isDomestic");
          final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRate");
          final int _cursorIndexOfTaxGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "taxGroup");
          final int _cursorIndexOfTicketPrintStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketPrintStatus");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // This is named _item_1 because _item is already taken by the binding loop variable
            // above.
            final OrderItem _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final long _tmpOrderId;
            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            final long _tmpWarehouseId;
            _tmpWarehouseId = _cursor.getLong(_cursorIndexOfWarehouseId);
            final long _tmpProductionDepartmentId;
            _tmpProductionDepartmentId = _cursor.getLong(_cursorIndexOfProductionDepartmentId);
            final Long _tmpRefOrderItemId;
            if (_cursor.isNull(_cursorIndexOfRefOrderItemId)) {
              _tmpRefOrderItemId = null;
            } else {
              _tmpRefOrderItemId = _cursor.getLong(_cursorIndexOfRefOrderItemId);
            }
            final Long _tmpGroupItemId;
            if (_cursor.isNull(_cursorIndexOfGroupItemId)) {
              _tmpGroupItemId = null;
            } else {
              _tmpGroupItemId = _cursor.getLong(_cursorIndexOfGroupItemId);
            }
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpProductName;
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final boolean _tmpIsDomestic;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDomestic);
            _tmpIsDomestic = _tmp != 0;
            final float _tmpTaxRate;
            _tmpTaxRate = _cursor.getFloat(_cursorIndexOfTaxRate);
            final String _tmpTaxGroup;
            _tmpTaxGroup = _cursor.getString(_cursorIndexOfTaxGroup);
            final PrintStatus _tmpTicketPrintStatus;
            final PrintStatus _tmp_1;
            _tmp_1 = CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfTicketPrintStatus));
            if (_tmp_1 == null) {
              _tmpTicketPrintStatus = PrintStatus.TO_BE_PRINTED;
            } else {
              _tmpTicketPrintStatus = _tmp_1;
            }
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            _item_1 = new OrderItem(_tmpId,_tmpProductId,_tmpOrderId,_tmpWarehouseId,_tmpProductionDepartmentId,_tmpRefOrderItemId,_tmpGroupItemId,_tmpPrice,_tmpProductName,_tmpDiscount,_tmpQuantity,_tmpIsDomestic,_tmpTaxRate,_tmpTaxGroup,_tmpTicketPrintStatus,_tmpCreated,_tmpUpdated);
            final boolean _tmpDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_2 != 0;
            _item_1.setDeleted(_tmpDeleted);
            _result.add(_item_1);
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

  /**
   * Observable per-product totals of a stock type consumed within a time range.
   */
  @Override
  public LiveData<List<StockUsedByProduct>> getUsedByStockType(final long stockTypeId,
      final long fromDate, final long toDate) {
    // Each row multiplies the order quantity by the item quantity and the stock item's
    // adjQuantity. For example, 2 × 1.5 × 0.2 = 0.6, and rows are summed per product. BETWEEN
    // includes both ends of the range. Deleted items, orders whose status is outside 1 to 4,
    // deleted receipts and receipts whose status is 2 or more are excluded. Because R._del = 0 is
    // compared in WHERE, rows with no matching receipt drop out too. productName is not grouped,
    // so SQLite takes it from one row of each product's group.
    final String _sql = "SELECT OI.productId, OI.productName, SUM(O.quantity * OI.quantity * OISI.adjQuantity) as quantity FROM OrderItemStockItem OISI INNER JOIN OrderItem OI ON OI.id = OISI.orderItemId LEFT JOIN `Order` O ON O.id = OI.orderId LEFT JOIN Receipt R ON R.id = O.receiptId WHERE OISI.stockTypeId = ? AND OISI.created BETWEEN ? AND ? AND OI._del = 0 AND O.status BETWEEN 1 AND 4 AND R._del = 0 AND R.status < 2 GROUP BY OI.productId";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stockTypeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, fromDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, toDate);
    // The query reads all four tables, so all four are watched; a change to any of them recomputes
    // the totals.
    return __db.getInvalidationTracker().createLiveData(new String[] {"OrderItemStockItem",
        "OrderItem",
        "Order",
        "Receipt"}, false, new Callable<List<StockUsedByProduct>>() {
      @Override
      public List<StockUsedByProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<StockUsedByProduct> _result = new ArrayList<StockUsedByProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StockUsedByProduct _item;
            final long _tmpProductId;
            // Columns are read by position 0, 1 and 2, which must follow the SELECT list order:
            // productId, productName, quantity.
            _tmpProductId = _cursor.getLong(0);
            final String _tmpProductName;
            _tmpProductName = _cursor.getString(1);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(2);
            _item = new StockUsedByProduct(_tmpProductId,_tmpProductName,_tmpQuantity);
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

  /**
   * Reads SQLite's changes() value.
   */
  @Override
  public int getChanges() {
    // changes() reports how many rows the most recently completed INSERT, UPDATE or DELETE changed
    // on the same database connection. Its value is meaningful only right after such a write made
    // through that connection.
    final String _sql = "SELECT changes()";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // If the cursor has no row, the method returns 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable raw inputs for computing one receipt's total price.
   */
  @Override
  public LiveData<List<ReceiptItemsPrice>> getForTotalPriceLiveData(final long receiptId) {
    // There is one row per order item with quantity above zero, belonging to an order on this
    // receipt whose status is not 5 and whose quantity is above zero. The receipt discount repeats
    // on every row. Because both joins are inner, a receipt with no qualifying items returns an
    // empty list.
    final String _sql = "SELECT R.discount as receiptDiscount, O.quantity AS orderQuantity, OI.quantity AS itemQuantity, OI.price AS itemPrice, OI.discount AS itemDiscount FROM Receipt R INNER JOIN `Order` O ON O.receiptId = R.id AND O.status <> 5 AND O.quantity > 0 INNER JOIN OrderItem OI ON O.id = OI.orderId AND OI.quantity > 0 WHERE R.id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    // All three joined tables are watched, so a change to a discount, an order or an item
    // recomputes the list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Receipt","Order","OrderItem"}, false, new Callable<List<ReceiptItemsPrice>>() {
      @Override
      public List<ReceiptItemsPrice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<ReceiptItemsPrice> _result = new ArrayList<ReceiptItemsPrice>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReceiptItemsPrice _item;
            final double _tmpReceiptDiscount;
            _tmpReceiptDiscount = _cursor.getDouble(0);
            final float _tmpOrderQuantity;
            // The two quantities are read as floats and the price and discounts as doubles,
            // matching the field types of ReceiptItemsPrice.
            _tmpOrderQuantity = _cursor.getFloat(1);
            final float _tmpItemQuantity;
            _tmpItemQuantity = _cursor.getFloat(2);
            final double _tmpItemPrice;
            _tmpItemPrice = _cursor.getDouble(3);
            final double _tmpItemDiscount;
            _tmpItemDiscount = _cursor.getDouble(4);
            // The constructor's argument order differs from the SELECT order: receipt discount,
            // item discount, price, item quantity, then order quantity. Changing either list means
            // checking the other.
            _item = new ReceiptItemsPrice(_tmpReceiptDiscount,_tmpItemDiscount,_tmpItemPrice,_tmpItemQuantity,_tmpOrderQuantity);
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

  /**
   * Synchronous version of the receipt price query, with the same filtering and the same
   * column-to-argument mapping.
   */
  @Override
  public List<ReceiptItemsPrice> getForTotalPrice(final long receiptId) {
    final String _sql = "SELECT R.discount as receiptDiscount, O.quantity AS orderQuantity, OI.quantity AS itemQuantity, OI.price AS itemPrice, OI.discount AS itemDiscount FROM Receipt R INNER JOIN `Order` O ON O.receiptId = R.id AND O.status <> 5 AND O.quantity > 0 INNER JOIN OrderItem OI ON O.id = OI.orderId AND OI.quantity > 0 WHERE R.id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<ReceiptItemsPrice> _result = new ArrayList<ReceiptItemsPrice>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReceiptItemsPrice _item;
        final double _tmpReceiptDiscount;
        _tmpReceiptDiscount = _cursor.getDouble(0);
        final float _tmpOrderQuantity;
        _tmpOrderQuantity = _cursor.getFloat(1);
        final float _tmpItemQuantity;
        _tmpItemQuantity = _cursor.getFloat(2);
        final double _tmpItemPrice;
        _tmpItemPrice = _cursor.getDouble(3);
        final double _tmpItemDiscount;
        _tmpItemDiscount = _cursor.getDouble(4);
        // This uses the same reordered constructor arguments as the LiveData version.
        _item = new ReceiptItemsPrice(_tmpReceiptDiscount,_tmpItemDiscount,_tmpItemPrice,_tmpItemQuantity,_tmpOrderQuantity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the interface's default insert-or-update logic inside one transaction. That logic calls
   * back into this DAO through this instance.
   */
  @Override
  public void insertOrUpdateOrderItem(final OrderItem orderItem) {
    __db.beginTransaction();
    try {
      // DAO calls made inside the default logic join this outer transaction, so a failure at any
      // step rolls back every step.
      OrderItemDao.DefaultImpls.insertOrUpdateOrderItem(OrderItemDao_Impl.this, orderItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one item unless its key already exists. It returns the new row id, or -1 when the row
   * was skipped.
   */
  @Override
  public long insertOrIgnore(final OrderItem item) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOrderItem.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Replaces or inserts many items in one transaction and returns their row ids as a list in input
   * order.
   */
  @Override
  public List<Long> insertOrReplace(final List<? extends OrderItem> items) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfOrderItem_2.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one item by id and returns 1 if a row changed, or 0 if no row has that id or a
   * conflict was ignored.
   */
  @Override
  public int updateOrIgnore(final OrderItem item) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      final int _result = __updateAdapterOfOrderItem.handle(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets one item's quantity. The value passed as delta is stored as the new quantity itself, not
   * added to the current one.
   */
  @Override
  public void setQuantity(final long id, final int delta) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetQuantity.acquire();
    int _argIndex = 1;
    // The int is bound as a long. Readers read the column back with getDouble, so whole numbers
    // round-trip exactly.
    _stmt.bindLong(_argIndex, delta);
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
      __preparedStmtOfSetQuantity.release(_stmt);
    }
  }

  /**
   * Sets one print status and update time on every listed item.
   */
  @Override
  public void setTicketPrintStatus(final List<Long> ids, final PrintStatus status,
      final long updated) {
    __db.assertNotMainThread();
    final StringBuilder _stringBuilder = new StringBuilder();
    // The SQL is built per call because the number of placeholders depends on the list size. That
    // is also why this uses a freshly compiled statement rather than a shared one.
    _stringBuilder.append("UPDATE OrderItem SET ticketPrintStatus = ?, updated = ? WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled before the transaction begins. For an empty id list, the IN list
    // is empty, and SQLite treats that as matching no rows.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, EnumConverters.printStatusToInt(status));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, updated);
    // Ids start at parameter 3, after the status and update time. For example, two ids fill
    // parameters 3 and 4.
    _argIndex = 3;
    // As in getOrderItemsLiveData, each id is unboxed as it is bound, so a null element throws
    // before anything is written.
    for (long _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one item row outright by id. An id that matches no row changes nothing and does not
   * throw.
   */
  @Override
  public void remove(final long id) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  /**
   * Runs the interface's default logic for changing a quantity and refreshing its order's text,
   * all in one transaction on this DAO's database.
   */
  @Override
  public void setQuantityAndUpdateOrderText(final Context applicationContext,
      final AppDatabase database, final long orderItemId, final int quantity) {
    __db.beginTransaction();
    try {
      // The context and database are passed straight through. Any DAO call the default logic makes
      // on this instance joins the outer transaction.
      OrderItemDao.DefaultImpls.setQuantityAndUpdateOrderText(OrderItemDao_Impl.this, applicationContext, database, orderItemId, quantity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default recursive item lookup inside a transaction, so all of its reads
   * see one consistent state of the database.
   */
  @Override
  public List<OrderItem> getByOrderIdRecursive(final AppDatabase db, final long orderId) {
    __db.beginTransaction();
    try {
      // The list comes from the default logic unchanged. It is returned only after the transaction
      // is marked successful, and the transaction is ended in finally.
      List<OrderItem> _result = OrderItemDao.DefaultImpls.getByOrderIdRecursive(OrderItemDao_Impl.this, db, orderId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs a caller-built query and returns the first column of its first row as a long, or 0 when
   * there are no rows. The caller owns the query object, so only the cursor is closed here.
   */
  @Override
  public long rawGetQuery(final SupportSQLiteQuery query) {
    __db.assertNotMainThread();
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

  /**
   * Like rawGetQuery, but it reads the first column as a string, and returns null when there are
   * no rows or when the value is NULL.
   */
  @Override
  public String rawGetQueryString(final SupportSQLiteQuery query) {
    __db.assertNotMainThread();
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

  /**
   * Reads the first column of the first row as an int and treats any nonzero value as true. It
   * returns false when there are no rows.
   */
  @Override
  public boolean rawGetQueryBool(final SupportSQLiteQuery query) {
    __db.assertNotMainThread();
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

  /**
   * Runs the caller's query through the read path and returns the first column of its first row as
   * an int, or 0 when the query yields no rows. It is not wrapped in a transaction, unlike the
   * other write methods.
   */
  @Override
  public int rawSetQuery(final SupportSQLiteQuery query) {
    __db.assertNotMainThread();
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

  /**
   * Reports to Room that this DAO requires no type converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
