package mk.ebar.management.data.model;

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

import kotlin.collections.CollectionsKt;

import app.database.EnumConverters;


import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;

import android.content.Context;
import android.database.Cursor;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

import mk.ebar.management.data.AppDatabase;

/**
 * Every public method fulfils OrderDao against the single RoomDatabase passed to the constructor.
 * All fields are final and are set once in the constructor. Mutable state lives only in the
 * database and in the pooled statements and queries, and each call acquires and releases those
 * itself.
 */
@SuppressWarnings("unchecked")
public final class OrderDao_Impl implements OrderDao {
  /**
   * Database that every query, statement and transaction in this class runs against. Its
   * beginTransaction and endTransaction calls nest, so a delegating method's transaction also
   * encloses the transactions opened by the DAO calls it makes on this instance. A failure in any
   * inner part leaves the whole outer transaction unsuccessful.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR IGNORE. A row whose id, or another unique key, already exists
   * is left untouched, and the returned row id for that entity is -1. Both insertOrIgnore
   * overloads use it, so they never throw on duplicates.
   */
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  /**
   * Insert adapter using INSERT OR ABORT, used only by insert(Order). A constraint conflict raises
   * an exception, which skips setTransactionSuccessful in insert, so the surrounding transaction
   * ends without being marked successful and the exception reaches the caller.
   */
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder_1;

  /**
   * Insert adapter using INSERT OR REPLACE, used by both insertOrReplace overloads. On a
   * unique-key conflict, SQLite deletes the existing row and then inserts the new one. The stored
   * row therefore carries exactly the values bound from the entity, with no columns kept from the
   * old row.
   */
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder_2;

  /**
   * Update adapter that rewrites all 18 columns of the row whose id equals the entity's id. OR
   * IGNORE makes a constraint conflict skip that row instead of failing the statement, and a
   * skipped row adds 0 to the total the update methods return.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<Order> __updateAdapterOfOrder;

  /**
   * Reusable compiled UPDATE statements for the single-order setters. acquire() hands out the
   * cached compiled statement to one caller at a time and compiles a fresh one for a concurrent
   * caller. release() must run in a finally block, or the cached statement stays locked and every
   * later caller compiles anew.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetComment;

  private final SharedSQLiteStatement __preparedStmtOfSetStatus;

  private final SharedSQLiteStatement __preparedStmtOfSetQuantity;

  private final SharedSQLiteStatement __preparedStmtOfSetOrderNum;

  private final SharedSQLiteStatement __preparedStmtOfSetReceiptOrdersEmployee;

  private final SharedSQLiteStatement __preparedStmtOfFixPrintingStatus;

  private final SharedSQLiteStatement __preparedStmtOfSetOrderText;

  /**
   * Builds every adapter and shared statement up front, but none of them compiles SQL here: each
   * createQuery runs only when its statement is first acquired. Construction therefore does no
   * database work.
   */
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // The column list and its 18 placeholders are positional. bind() below fills index 1 with
        // id up to index 18 with canceledBy, so adding or reordering a column means changing this
        // string and every bind() in step, including the copies in the other two insertion
        // adapters.
        return "INSERT OR IGNORE INTO `Order` (`id`,`userId`,`employeeId`,`receiptId`,`sealNum`,`menuItemId`,`orderNum`,`quantity`,`comment`,`status`,`markerPrintStatus`,`created`,`updated`,`provider`,`reference`,`displayText`,`printable`,`canceledBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order entity) {
        // Non-null properties (id, receiptId, orderNum, quantity, comment, created, updated,
        // canceledBy and the enums) are bound directly. The nullable Long and String properties
        // below take bindNull when absent, so their columns store SQL NULL rather than 0 or an
        // empty string, and the readers map that NULL back to null.
        stmt.bindLong(1, entity.getId());
        if (entity.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getUserId());
        }
        if (entity.getEmployeeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, entity.getEmployeeId());
        }
        stmt.bindLong(4, entity.getReceiptId());
        if (entity.getSealNum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, entity.getSealNum());
        }
        if (entity.getMenuItemId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getMenuItemId());
        }
        stmt.bindLong(7, entity.getOrderNum());
        stmt.bindDouble(8, entity.getQuantity());
        stmt.bindString(9, entity.getComment());
        // Enum properties are stored as the integers EnumConverters produces. The readers decode
        // status, provider and printable with the matching intTo* converters, while
        // markerPrintStatus is decoded by index into PrintStatus.getEntries().
        stmt.bindLong(10, EnumConverters.orderStatusToInt(entity.getStatus()));
        stmt.bindLong(11, EnumConverters.printStatusToInt(entity.getMarkerPrintStatus()));
        stmt.bindLong(12, entity.getCreated());
        stmt.bindLong(13, entity.getUpdated());
        stmt.bindLong(14, EnumConverters.orderProviderTypeToInt(entity.getProvider()));
        if (entity.getReference() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, entity.getReference());
        }
        if (entity.getDisplayText() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getDisplayText());
        }
        stmt.bindLong(17, EnumConverters.menuItemPrintDisplayToInt(entity.getPrintable()));
        stmt.bindLong(18, entity.getCanceledBy());
      }
    };
    this.__insertionAdapterOfOrder_1 = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // Same column list and binding as the IGNORE adapter; only the conflict clause differs. A
        // duplicate id here throws instead of being skipped, and the exception propagates out of
        // insert(Order).
        return "INSERT OR ABORT INTO `Order` (`id`,`userId`,`employeeId`,`receiptId`,`sealNum`,`menuItemId`,`orderNum`,`quantity`,`comment`,`status`,`markerPrintStatus`,`created`,`updated`,`provider`,`reference`,`displayText`,`printable`,`canceledBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getUserId());
        }
        if (entity.getEmployeeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, entity.getEmployeeId());
        }
        stmt.bindLong(4, entity.getReceiptId());
        if (entity.getSealNum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, entity.getSealNum());
        }
        if (entity.getMenuItemId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getMenuItemId());
        }
        stmt.bindLong(7, entity.getOrderNum());
        stmt.bindDouble(8, entity.getQuantity());
        stmt.bindString(9, entity.getComment());
        stmt.bindLong(10, EnumConverters.orderStatusToInt(entity.getStatus()));
        stmt.bindLong(11, EnumConverters.printStatusToInt(entity.getMarkerPrintStatus()));
        stmt.bindLong(12, entity.getCreated());
        stmt.bindLong(13, entity.getUpdated());
        stmt.bindLong(14, EnumConverters.orderProviderTypeToInt(entity.getProvider()));
        if (entity.getReference() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, entity.getReference());
        }
        if (entity.getDisplayText() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getDisplayText());
        }
        stmt.bindLong(17, EnumConverters.menuItemPrintDisplayToInt(entity.getPrintable()));
        stmt.bindLong(18, entity.getCanceledBy());
      }
    };
    this.__insertionAdapterOfOrder_2 = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // REPLACE variant with identical binding. On a conflicting id, the old row is deleted and
        // this one is inserted in its place, so nullable properties that are null on the entity
        // become NULL even if the old row had values.
        return "INSERT OR REPLACE INTO `Order` (`id`,`userId`,`employeeId`,`receiptId`,`sealNum`,`menuItemId`,`orderNum`,`quantity`,`comment`,`status`,`markerPrintStatus`,`created`,`updated`,`provider`,`reference`,`displayText`,`printable`,`canceledBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getUserId());
        }
        if (entity.getEmployeeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, entity.getEmployeeId());
        }
        stmt.bindLong(4, entity.getReceiptId());
        if (entity.getSealNum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, entity.getSealNum());
        }
        if (entity.getMenuItemId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getMenuItemId());
        }
        stmt.bindLong(7, entity.getOrderNum());
        stmt.bindDouble(8, entity.getQuantity());
        stmt.bindString(9, entity.getComment());
        stmt.bindLong(10, EnumConverters.orderStatusToInt(entity.getStatus()));
        stmt.bindLong(11, EnumConverters.printStatusToInt(entity.getMarkerPrintStatus()));
        stmt.bindLong(12, entity.getCreated());
        stmt.bindLong(13, entity.getUpdated());
        stmt.bindLong(14, EnumConverters.orderProviderTypeToInt(entity.getProvider()));
        if (entity.getReference() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, entity.getReference());
        }
        if (entity.getDisplayText() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getDisplayText());
        }
        stmt.bindLong(17, EnumConverters.menuItemPrintDisplayToInt(entity.getPrintable()));
        stmt.bindLong(18, entity.getCanceledBy());
      }
    };
    this.__updateAdapterOfOrder = new androidx.room.EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes id itself, assigned the same value that WHERE matches. The
        // statement therefore has 19 placeholders: 18 for the SET list and a final one for the
        // WHERE clause.
        return "UPDATE OR IGNORE `Order` SET `id` = ?,`userId` = ?,`employeeId` = ?,`receiptId` = ?,`sealNum` = ?,`menuItemId` = ?,`orderNum` = ?,`quantity` = ?,`comment` = ?,`status` = ?,`markerPrintStatus` = ?,`created` = ?,`updated` = ?,`provider` = ?,`reference` = ?,`displayText` = ?,`printable` = ?,`canceledBy` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, entity.getUserId());
        }
        if (entity.getEmployeeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, entity.getEmployeeId());
        }
        stmt.bindLong(4, entity.getReceiptId());
        if (entity.getSealNum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, entity.getSealNum());
        }
        if (entity.getMenuItemId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getMenuItemId());
        }
        stmt.bindLong(7, entity.getOrderNum());
        stmt.bindDouble(8, entity.getQuantity());
        stmt.bindString(9, entity.getComment());
        stmt.bindLong(10, EnumConverters.orderStatusToInt(entity.getStatus()));
        stmt.bindLong(11, EnumConverters.printStatusToInt(entity.getMarkerPrintStatus()));
        stmt.bindLong(12, entity.getCreated());
        stmt.bindLong(13, entity.getUpdated());
        stmt.bindLong(14, EnumConverters.orderProviderTypeToInt(entity.getProvider()));
        if (entity.getReference() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, entity.getReference());
        }
        if (entity.getDisplayText() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getDisplayText());
        }
        stmt.bindLong(17, EnumConverters.menuItemPrintDisplayToInt(entity.getPrintable()));
        stmt.bindLong(18, entity.getCanceledBy());
        // Index 19 feeds WHERE `id` = ? and repeats the entity's id, so the update targets the row
        // with that id and rewrites every column of it. Example: an entity with id 42 binds 42 at
        // index 1 and again at index 19; if no row has id 42, nothing changes and the count is 0.
        stmt.bindLong(19, entity.getId());
      }
    };
    this.__preparedStmtOfSetComment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changing the comment also stamps `updated` with the caller-supplied time. The
        // placeholders are comment, updated and id, in that order, matching setComment's bind
        // indexes 1 to 3.
        final String _query = "UPDATE `Order` SET comment = ?, updated = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the comment statement: the status integer first, then the updated time,
        // then the id in WHERE. Stamping `updated` here is what lets the time-window LiveData
        // queries pick up status changes.
        final String _query = "UPDATE `Order` SET status = ?, updated = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The quantity statement, and the orderNum statement after it, leave `updated` untouched.
        // Readers that filter on O.updated, such as the absolute-time and relative-time LiveData
        // queries, therefore do not see these changes as recent, although table invalidation still
        // makes them re-run.
        final String _query = "UPDATE `Order` SET quantity = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetOrderNum = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `Order` SET orderNum = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetReceiptOrdersEmployee = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed by receiptId rather than by order id, so one execution reassigns the employee on
        // every order of that receipt and leaves orders on other receipts alone.
        // setReceiptOrdersEmployee binds employeeId first and receiptId second, in the order of
        // the placeholders.
        final String _query = "UPDATE `Order` SET employeeId = ? WHERE receiptId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfFixPrintingStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Table-wide: every order whose markerPrintStatus equals the second argument gets the
        // first one. fixPrintingStatus binds statusTo at index 1 and statusFrom at index 2 to
        // match this order; swapping them would move rows the opposite way.
        final String _query = "UPDATE `Order` SET markerPrintStatus = ? WHERE markerPrintStatus = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetOrderText = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // displayText is nullable, so setOrderText binds NULL here when given null, which clears
        // the stored text instead of failing.
        final String _query = "UPDATE `Order` SET displayText = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Fills each list in _map, keyed by order id, with the OrderItem rows whose orderId equals that
   * key. Keys without matching rows keep the empty lists the caller put in, and rows whose orderId
   * is not a key are skipped. The lists are filled in place, so the caller reads the results from
   * the same map it passed in.
   */
  private void fetchRelationshipOrderItems(final androidx.collection.LongSparseArray<ArrayList<OrderItem>> _map) {
    // No keys means no query at all; the caller's map is left as it was.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > 999)  {
      // A map with more than 999 keys is split so that each IN list stays at 999 bound parameters
      // or fewer. Example: 2,500 keys run as batches of 999, 999 and 502, and each batch goes
      // through lambdaFetchRelationshipOrderItems into the single-query branch below.
      androidx.collection.LongSparseArray<ArrayList<OrderItem>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<OrderItem>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      // _limit fixes the loop bound at the original key count. _mapIndex walks through _map, while
      // _tmpIndex counts how many keys the current batch holds.
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch map stores the same ArrayList objects as _map. Rows added while a batch runs
        // therefore land in the caller's lists, even though the batch map is cleared afterwards.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is flushed at exactly 999 entries and the counter restarts at 0. Without
        // the reset, the count would pass 999 and the flush would never trigger again.
        if (_tmpIndex == 999) {
          lambdaFetchRelationshipOrderItems(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch. When the key count is an exact multiple of 999, the
      // counter is already 0 and nothing extra runs; with 2,500 keys, this handles the final 502.
      if(_tmpIndex > 0) {
        lambdaFetchRelationshipOrderItems(_tmpInnerMap);
      }
      // Returns instead of falling through, because the single-query branch below would otherwise
      // bind all keys in one statement after the batches had already been fetched.
      return;
    }
    // Columns are listed explicitly, in the order the OrderItem constructor takes them, so the
    // fixed cursor indexes 0 to 17 below line up. `_del` comes last because it is applied through
    // setDeleted rather than passed to the constructor.
    StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`productId`,`orderId`,`warehouseId`,`productionDepartmentId`,`refOrderItemId`,`groupItemId`,`price`,`productName`,`discount`,`quantity`,`isDomestic`,`taxRate`,`taxGroup`,`ticketPrintStatus`,`created`,`updated`,`_del` FROM `OrderItem` WHERE `orderId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Pooled query sized to exactly one argument per key. The placeholder count appended above and
    // the number of bound keys both equal _map.size().
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Keys bind from index 1 in the map's key order, which for a LongSparseArray is ascending.
    // Example: keys 3, 8, 15 bind at indexes 1, 2 and 3.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Runs on the calling thread, inside whatever transaction the caller holds. Both callers open
    // one first, so the items are read from the same state as the orders they belong to.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orderId");
      // If the result has no orderId column, no row can be matched to a key, so the method returns
      // early and every list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Plain index constants are enough here because the SELECT names every column in this order.
      // The order readers look columns up by name instead, because they use SELECT * or aliased
      // joins.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfProductId = 1;
      final int _cursorIndexOfOrderId = 2;
      final int _cursorIndexOfWarehouseId = 3;
      final int _cursorIndexOfProductionDepartmentId = 4;
      final int _cursorIndexOfRefOrderItemId = 5;
      final int _cursorIndexOfGroupItemId = 6;
      final int _cursorIndexOfPrice = 7;
      final int _cursorIndexOfProductName = 8;
      final int _cursorIndexOfDiscount = 9;
      final int _cursorIndexOfQuantity = 10;
      final int _cursorIndexOfIsDomestic = 11;
      final int _cursorIndexOfTaxRate = 12;
      final int _cursorIndexOfTaxGroup = 13;
      final int _cursorIndexOfTicketPrintStatus = 14;
      final int _cursorIndexOfCreated = 15;
      final int _cursorIndexOfUpdated = 16;
      final int _cursorIndexOfDeleted = 17;
      // Each row is appended to the list of its order, so within one list items keep the order
      // SQLite returned them in; the query gives no ORDER BY, so that order is unspecified.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A null here means the row's orderId is not one of the requested keys. Such rows are
        // ignored rather than creating new entries in the map.
        final ArrayList<OrderItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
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
          // refOrderItemId and groupItemId are nullable and checked with isNull first. The other
          // numeric columns are read straight through getLong or getDouble, where a NULL reads as
          // 0.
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
          // Booleans are stored as integers: any non-zero value reads as true and 0 reads as
          // false.
          _tmpIsDomestic = _tmp != 0;
          final float _tmpTaxRate;
          _tmpTaxRate = _cursor.getFloat(_cursorIndexOfTaxRate);
          final String _tmpTaxGroup;
          _tmpTaxGroup = _cursor.getString(_cursorIndexOfTaxGroup);
          final PrintStatus _tmpTicketPrintStatus;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfTicketPrintStatus);
          // The stored integer is used as an index into PrintStatus.getEntries(). getOrNull
          // returns null for a negative or too-large index, and that case falls back to
          // TO_BE_PRINTED instead of throwing. Example: a stored value equal to the number of
          // entries maps to TO_BE_PRINTED.
          final PrintStatus _tmp_2 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_1);
          if (_tmp_2 != null) {
            _tmpTicketPrintStatus = _tmp_2;
          } else {
            _tmpTicketPrintStatus = PrintStatus.TO_BE_PRINTED;
          }
          final long _tmpCreated;
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
          final long _tmpUpdated;
          _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
          final OrderItem _item_1;
          _item_1 = new OrderItem(_tmpId,_tmpProductId,_tmpOrderId,_tmpWarehouseId,_tmpProductionDepartmentId,_tmpRefOrderItemId,_tmpGroupItemId,_tmpPrice,_tmpProductName,_tmpDiscount,_tmpQuantity,_tmpIsDomestic,_tmpTaxRate,_tmpTaxGroup,_tmpTicketPrintStatus,_tmpCreated,_tmpUpdated);
          final boolean _tmpDeleted;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
          _tmpDeleted = _tmp_3 != 0;
          // The deleted flag is not a constructor parameter, so it is set on the new OrderItem
          // after construction, from the `_del` column.
          _item_1.setDeleted(_tmpDeleted);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Empty because every conversion in this class is a static EnumConverters call, so no converter
   * instance has to be supplied for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs one batch of at most 999 keys through fetchRelationshipOrderItems and returns
   * Unit.INSTANCE, Kotlin's no-value result. Because the batch is within the limit, the call takes
   * the single-query branch and never splits again, so the recursion is one level deep.
   */
  private Unit lambdaFetchRelationshipOrderItems(
      androidx.collection.LongSparseArray<ArrayList<OrderItem>> _tmpInnerMap) {
    fetchRelationshipOrderItems(_tmpInnerMap);
    return Unit.INSTANCE;
  }

  /**
   * The default implementation in OrderDao runs between __db.beginTransaction() and __db.endTransaction(). __db.setTransactionSuccessful() is reached
   * only if it returns normally, and __db.endTransaction() runs in every case.
   */
  @Override
  public void cancel(final Context context, final AppDatabase db, final List<Long> orderIds,
      final long userId, final String receiptTitle) {
    __db.beginTransaction();
    try {
      // Passes this DAO, so the shared logic's own DAO calls run inside the transaction opened
      // above. Their nested begin and end calls join this outer transaction, so a failure anywhere
      // rolls back everything cancel wrote.
      OrderDao.DefaultImpls.cancel(this, context, db, orderIds, userId, receiptTitle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapping as cancel. An exception from the default implementation skips __db.setTransactionSuccessful() and
   * propagates.
   */
  @Override
  public ReceiptTracking cancelOrders(final Context context, final AppDatabase db,
      final List<Pair<Order, Double>> orders, final long userId,
      final String receiptTitle) {
    __db.beginTransaction();
    try {
      // The ReceiptTracking result is held until setTransactionSuccessful has run. The finally
      // block then ends the transaction before the caller receives the value, so the caller only
      // ever sees a result whose writes were committed.
      ReceiptTracking _result = OrderDao.DefaultImpls.cancelOrders(this, context, db, orders, userId, receiptTitle);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Counts the orders attached to one receipt, whatever their status.
   */
  @Override
  public int countByReceipt(final long receiptId) {
    // COUNT(*) always yields exactly one row, so a receipt with no orders returns 0 from the query
    // itself. The 0 fallback below only covers a cursor without a first row.
    final String _sql = "SELECT COUNT(*) FROM `Order` WHERE receiptId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    // Room's guard rejects this blocking call when it is made inside a suspending (coroutine)
    // transaction. The other blocking methods begin with the same check.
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
      // The cursor is closed before the pooled query is released, on success and on exception
      // alike, so the RoomSQLiteQuery can be handed out again by the next acquire.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Moves every order from statusFrom to statusTo in one table-wide update, wrapped as a
   * Completable.
   */
  @Override
  public Completable fixPrintingStatus(final PrintStatus statusFrom,
      final PrintStatus statusTo) {
    // Nothing touches the database until the Completable is subscribed. The callable then runs on
    // the subscribing thread, and each new subscription executes the update again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is taken before binding and given back in the outer finally, even
        // when the update or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfFixPrintingStatus.acquire();
        int _argIndex = 1;
        // statusTo is bound first because it fills SET markerPrintStatus, and statusFrom fills the
        // WHERE clause. Example: with statusFrom A and statusTo B, every A row becomes B and all
        // other rows are unchanged; passing the same status for both changes nothing visible.
        _stmt.bindLong(_argIndex, EnumConverters.printStatusToInt(statusTo));
        _argIndex = 2;
        _stmt.bindLong(_argIndex, EnumConverters.printStatusToInt(statusFrom));
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Returning null completes the Completable. If executeUpdateDelete throws, the
            // transaction ends without success in the finally block first, and the exception then
            // reaches subscribers through onError.
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfFixPrintingStatus.release(_stmt);
        }
      }
    });
  }

  /**
   * Live list of orders in one production department whose status lies in a bound range, or which
   * were recently changed to status 5, each paired with receipt, table, Pos and employee data.
   */
  @Override
  public LiveData<List<ProductionOrder>> getByDepartmentIdLiveData(
      final long departmentId, final OrderStatus statusFirst, final OrderStatus statusLast) {
    // Returns one row per order (GROUP BY O.id) whose receipt status is 0, whose own status lies
    // in [statusFirst, statusLast] or equals 5 with an update in the last 300,000 ms, with
    // orderNum and quantity above 0, a resolvable profile, and at least one item in the
    // department. The profile comes from the order's employeeId, or from the receipt's when that
    // is NULL. Because WHERE tests R, U and OI columns, orders lacking a receipt, profile or
    // matching item drop out despite the LEFT JOINs.
    final String _sql = "SELECT O.*, R.status receiptStatus, Pos.name posName, RT.posId posId, (RT.`group` || ' ' || RT.name) tableName, GROUP_CONCAT(DISTINCT U.name) AS employee FROM `Order` O LEFT JOIN Receipt R ON R.id = O.receiptId LEFT JOIN Profile U ON U.userId = ifnull(O.employeeId, R.employeeId) LEFT JOIN OrderItem OI ON OI.orderId = O.id LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos ON Pos.id = RT.posId WHERE R.status = 0 AND ((O.status BETWEEN ? AND ?) OR (O.status = 5 AND O.updated > CAST((julianday('now') - 2440587.5)*86400000 AS INTEGER) - 300000)) AND O.orderNum > 0 AND U.userId IS NOT NULL AND O.quantity > 0 AND OI.productionDepartmentId = ? GROUP BY O.id ORDER BY O.created DESC";
    // The SQL derives the current Unix time in milliseconds as (julianday('now') - 2440587.5) *
    // 86400000, subtracting the Julian day of the Unix epoch and scaling days to milliseconds.
    // Example: at 1,000,000,000,000 ms the recent-update cutoff is 999,999,700,000.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // BETWEEN is inclusive at both ends, so statusFirst and statusLast themselves match. The
    // bounds are compared as EnumConverters integers, so statusFirst must convert to the smaller
    // number; otherwise no order matches through the range branch.
    _statement.bindLong(_argIndex, EnumConverters.orderStatusToInt(statusFirst));
    _argIndex = 2;
    _statement.bindLong(_argIndex, EnumConverters.orderStatusToInt(statusLast));
    _argIndex = 3;
    // departmentId binds last because its placeholder comes last in the SQL text, even though it
    // is the method's first parameter.
    _statement.bindLong(_argIndex, departmentId);
    // The LiveData re-runs the callable whenever any of the six listed tables changes. `true`
    // tells Room the computation runs in a transaction, which the callable opens itself, so the
    // joined read sees one consistent state.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Order","Receipt","Profile","OrderItem","RestaurantTable","Pos"}, true, new Callable<List<ProductionOrder>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<ProductionOrder> call() throws Exception {
        // Rows are read between __db.beginTransaction() and __db.endTransaction(). __db.setTransactionSuccessful() is reached only after every row
        // has been built, and __db.endTransaction() runs even when reading throws.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            // Columns are located by name because O.* is followed by aliased joined columns.
            // getColumnIndexOrThrow fails fast if an entity column or alias is renamed in the SQL.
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
            final int _cursorIndexOfReceiptStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptStatus");
            final int _cursorIndexOfPosName = CursorUtil.getColumnIndexOrThrow(_cursor, "posName");
            final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
            final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
            final int _cursorIndexOfEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "employee");
            // The cursor count only sizes the list. Rows are appended in the SQL's ORDER BY
            // O.created DESC order, newest first.
            final List<ProductionOrder> _result = new ArrayList<ProductionOrder>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ReceiptStatus _tmpStatus;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfReceiptStatus);
              _tmpStatus = EnumConverters.intToReceiptStatus(_tmp);
              final long _tmpPosId;
              _tmpPosId = _cursor.getLong(_cursorIndexOfPosName);
              final long _tmpPosId_1;
              _tmpPosId_1 = _cursor.getLong(_cursorIndexOfPosId);
              final String _tmpTableName;
              _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
              final String _tmpEmployeeName;
              // employee holds GROUP_CONCAT(DISTINCT U.name). The join to OrderItem repeats each
              // order once per item, and DISTINCT collapses the repeated profile name so it
              // appears once in the joined string.
              _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployee);
              final Order _tmpOrder;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final Long _tmpUserId;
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
              final OrderStatus _tmpStatus_1;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
              _tmpStatus_1 = EnumConverters.intToOrderStatus(_tmp_1);
              final PrintStatus _tmpMarkerPrintStatus;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
              // Same positional decoding of the marker print status as everywhere in this class,
              // with TO_BE_PRINTED for any out-of-range value.
              final PrintStatus _tmp_3 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_2);
              if (_tmp_3 != null) {
                _tmpMarkerPrintStatus = _tmp_3;
              } else {
                _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
              }
              final long _tmpCreated;
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
              final long _tmpUpdated;
              _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
              final OrderProviderType _tmpProvider;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfProvider);
              _tmpProvider = EnumConverters.intToOrderProviderType(_tmp_4);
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
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfPrintable);
              _tmpPrintable = EnumConverters.intToMenuItemPrintDisplay(_tmp_5);
              final long _tmpCanceledBy;
              _tmpCanceledBy = _cursor.getLong(_cursorIndexOfCanceledBy);
              // The Order is rebuilt from the O.* columns exactly as getById does, then wrapped
              // with the joined columns into a ProductionOrder.
              _tmpOrder = new Order(_tmpId,_tmpUserId,_tmpEmployeeId,_tmpReceiptId,_tmpSealNum,_tmpMenuItemId,_tmpOrderNum,_tmpQuantity,_tmpComment,_tmpStatus_1,_tmpMarkerPrintStatus,_tmpCreated,_tmpUpdated,_tmpProvider,_tmpReference,_tmpDisplayText,_tmpPrintable,_tmpCanceledBy);
              final ProductionOrder _item;
              _item = new ProductionOrder(_tmpEmployeeName,_tmpPosId,_tmpTableName,_tmpPosId_1,_tmpStatus,_tmpOrder);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Loads one order by primary key on the calling thread.
   */
  @Override
  public Order getById(final long orderId) {
    // LIMIT 1 stops at the first match. When no row has orderId, the method returns null rather
    // than throwing, so callers must check for null.
    final String _sql = "SELECT * FROM `Order` WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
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
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpUserId;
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = EnumConverters.intToOrderStatus(_tmp);
        final PrintStatus _tmpMarkerPrintStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
        final PrintStatus _tmp_2 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_1);
        if (_tmp_2 != null) {
          _tmpMarkerPrintStatus = _tmp_2;
        } else {
          _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
        }
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        final OrderProviderType _tmpProvider;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfProvider);
        _tmpProvider = EnumConverters.intToOrderProviderType(_tmp_3);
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
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPrintable);
        _tmpPrintable = EnumConverters.intToMenuItemPrintDisplay(_tmp_4);
        final long _tmpCanceledBy;
        _tmpCanceledBy = _cursor.getLong(_cursorIndexOfCanceledBy);
        _result = new Order(_tmpId,_tmpUserId,_tmpEmployeeId,_tmpReceiptId,_tmpSealNum,_tmpMenuItemId,_tmpOrderNum,_tmpQuantity,_tmpComment,_tmpStatus,_tmpMarkerPrintStatus,_tmpCreated,_tmpUpdated,_tmpProvider,_tmpReference,_tmpDisplayText,_tmpPrintable,_tmpCanceledBy);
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
   * Loads every order whose id appears in the list, with a placeholder per id.
   */
  @Override
  public List<Order> getByIds(final List<Long> orderIds) {
    // Builds `IN (?,?,…)` with one placeholder per id. Example: ids [7, 9, 12] give `IN (?,?,?)`,
    // bound at indexes 1, 2 and 3. An empty list gives `IN ()`, which SQLite accepts and which
    // matches nothing, so the result is an empty list.
    StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM `Order` WHERE id IN (");
    final int _inputSize = orderIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (Long _item : orderIds) {
      // Each Long is unboxed for bindLong, so a null element in orderIds throws a
      // NullPointerException before any query runs.
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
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
      // Result order follows SQLite's scan, not the order of orderIds. An id listed twice still
      // yields its row only once, and ids with no row are simply absent.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpUserId;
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = EnumConverters.intToOrderStatus(_tmp);
        final PrintStatus _tmpMarkerPrintStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
        final PrintStatus _tmp_2 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_1);
        if (_tmp_2 != null) {
          _tmpMarkerPrintStatus = _tmp_2;
        } else {
          _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
        }
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        final OrderProviderType _tmpProvider;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfProvider);
        _tmpProvider = EnumConverters.intToOrderProviderType(_tmp_3);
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
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPrintable);
        _tmpPrintable = EnumConverters.intToMenuItemPrintDisplay(_tmp_4);
        final long _tmpCanceledBy;
        _tmpCanceledBy = _cursor.getLong(_cursorIndexOfCanceledBy);
        _item_1 = new Order(_tmpId,_tmpUserId,_tmpEmployeeId,_tmpReceiptId,_tmpSealNum,_tmpMenuItemId,_tmpOrderNum,_tmpQuantity,_tmpComment,_tmpStatus,_tmpMarkerPrintStatus,_tmpCreated,_tmpUpdated,_tmpProvider,_tmpReference,_tmpDisplayText,_tmpPrintable,_tmpCanceledBy);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads all orders of one receipt on the calling thread.
   */
  @Override
  public List<Order> getByReceipt(final long receiptId) {
    // Plain SELECT * by receiptId with no ORDER BY, so list order is whatever SQLite returns. An
    // unknown receipt yields an empty list, never null.
    final String _sql = "SELECT * FROM `Order` WHERE receiptId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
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
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpUserId;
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = EnumConverters.intToOrderStatus(_tmp);
        final PrintStatus _tmpMarkerPrintStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
        final PrintStatus _tmp_2 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_1);
        if (_tmp_2 != null) {
          _tmpMarkerPrintStatus = _tmp_2;
        } else {
          _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
        }
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        final OrderProviderType _tmpProvider;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfProvider);
        _tmpProvider = EnumConverters.intToOrderProviderType(_tmp_3);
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
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPrintable);
        _tmpPrintable = EnumConverters.intToMenuItemPrintDisplay(_tmp_4);
        final long _tmpCanceledBy;
        _tmpCanceledBy = _cursor.getLong(_cursorIndexOfCanceledBy);
        _item = new Order(_tmpId,_tmpUserId,_tmpEmployeeId,_tmpReceiptId,_tmpSealNum,_tmpMenuItemId,_tmpOrderNum,_tmpQuantity,_tmpComment,_tmpStatus,_tmpMarkerPrintStatus,_tmpCreated,_tmpUpdated,_tmpProvider,_tmpReference,_tmpDisplayText,_tmpPrintable,_tmpCanceledBy);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Live version of getByReceipt, re-queried whenever the `Order` table changes.
   */
  @Override
  public LiveData<List<Order>> getByReceiptLiveData(final long receiptId) {
    final String _sql = "SELECT * FROM `Order` WHERE receiptId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    // Only `Order` is tracked, and `false` means the callable runs outside a transaction, since it
    // reads one table. Any write to `Order` re-runs the query, including writes to other receipts'
    // orders.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Order"}, false, new Callable<List<Order>>() {
      @Override
      public void finalize() {
        // Released only at finalization, so that every invalidation can re-run the same bound
        // query.
        _statement.release();
      }

      @Override
      public List<Order> call() throws Exception {
        // Only the cursor is closed in this finally. The bound statement outlives each run and is
        // freed by finalize above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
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
          final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Order _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserId;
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
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = EnumConverters.intToOrderStatus(_tmp);
            final PrintStatus _tmpMarkerPrintStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
            final PrintStatus _tmp_2 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_1);
            if (_tmp_2 != null) {
              _tmpMarkerPrintStatus = _tmp_2;
            } else {
              _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
            }
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            final OrderProviderType _tmpProvider;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfProvider);
            _tmpProvider = EnumConverters.intToOrderProviderType(_tmp_3);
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
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPrintable);
            _tmpPrintable = EnumConverters.intToMenuItemPrintDisplay(_tmp_4);
            final long _tmpCanceledBy;
            _tmpCanceledBy = _cursor.getLong(_cursorIndexOfCanceledBy);
            _item = new Order(_tmpId,_tmpUserId,_tmpEmployeeId,_tmpReceiptId,_tmpSealNum,_tmpMenuItemId,_tmpOrderNum,_tmpQuantity,_tmpComment,_tmpStatus,_tmpMarkerPrintStatus,_tmpCreated,_tmpUpdated,_tmpProvider,_tmpReference,_tmpDisplayText,_tmpPrintable,_tmpCanceledBy);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<Order> getByReceiptRecursive(final AppDatabase db, final long receiptId) {
    // Runs the shared receipt logic in one transaction, so the several DAO calls it makes through
    // this instance share one transaction and see one database state. The list is returned only
    // after the transaction has ended successfully.
    __db.beginTransaction();
    try {
      List<Order> _result = OrderDao.DefaultImpls.getByReceiptRecursive(this, db, receiptId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProductionOrderDetails> getByReceiptRecursiveForProdPrinting(
      final AppDatabase db, final long receiptId, final String deviceUUID) {
    __db.beginTransaction();
    try {
      // Same transaction wrapping as getByReceiptRecursive; receiptId and deviceUUID are passed
      // through unchanged to the shared logic.
      List<ProductionOrderDetails> _result = OrderDao.DefaultImpls.getByReceiptRecursiveForProdPrinting(this, db, receiptId, deviceUUID);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SellOrderDetails> getByReceiptRecursiveForSellPrinting(final AppDatabase db,
      final long receiptId, final String deviceUUID) {
    __db.beginTransaction();
    try {
      // Sell-printing counterpart, wrapped the same way. An exception from the shared logic skips
      // setTransactionSuccessful, and the transaction ends unsuccessful before the exception
      // propagates.
      List<SellOrderDetails> _result = OrderDao.DefaultImpls.getByReceiptRecursiveForSellPrinting(this, db, receiptId, deviceUUID);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Live list of orders with at least one item from one warehouse, paired with receipt, table, Pos
   * and employee data.
   */
  @Override
  public LiveData<List<ProductionOrder>> getByWarehouseId(final long warehouseId) {
    // Same join shape as getByDepartmentIdLiveData, but keyed by OrderItem.warehouseId, with the
    // order-status range fixed at 2 to 3 instead of bound. employee is a bare U.name under GROUP
    // BY O.id, so SQLite takes it from one row of the group instead of concatenating names.
    final String _sql = "SELECT O.*, R.status receiptStatus, Pos.name posName, RT.posId posId, (RT.`group` || ' ' || RT.name) tableName, U.name AS employee FROM `Order` O LEFT JOIN Receipt R ON R.id = O.receiptId LEFT JOIN Profile U ON U.userId = ifnull(O.employeeId, R.employeeId) LEFT JOIN OrderItem OI ON OI.orderId = O.id LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos ON Pos.id = RT.posId WHERE R.status = 0 AND ((O.status BETWEEN 2 AND 3) OR (O.status = 5 AND O.updated > CAST((julianday('now') - 2440587.5)*86400000 AS INTEGER) - 300000)) AND O.orderNum > 0 AND U.userId IS NOT NULL AND O.quantity > 0 AND OI.warehouseId = ? GROUP BY O.id ORDER BY O.created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, warehouseId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Order","Receipt","Profile","OrderItem","RestaurantTable","Pos"}, true, new Callable<List<ProductionOrder>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<ProductionOrder> call() throws Exception {
        // Opens its own transaction, matching the `true` flag passed to createLiveData, so the six
        // joined tables are read as one state. endTransaction runs in the outer finally even if
        // mapping a row throws.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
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
            final int _cursorIndexOfReceiptStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptStatus");
            final int _cursorIndexOfPosName = CursorUtil.getColumnIndexOrThrow(_cursor, "posName");
            final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
            final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
            final int _cursorIndexOfEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "employee");
            final List<ProductionOrder> _result = new ArrayList<ProductionOrder>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ReceiptStatus _tmpStatus;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfReceiptStatus);
              _tmpStatus = EnumConverters.intToReceiptStatus(_tmp);
              final long _tmpPosId;
              _tmpPosId = _cursor.getLong(_cursorIndexOfPosName);
              final long _tmpPosId_1;
              _tmpPosId_1 = _cursor.getLong(_cursorIndexOfPosId);
              final String _tmpTableName;
              _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
              final String _tmpEmployeeName;
              _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployee);
              final Order _tmpOrder;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final Long _tmpUserId;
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
              final OrderStatus _tmpStatus_1;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
              _tmpStatus_1 = EnumConverters.intToOrderStatus(_tmp_1);
              final PrintStatus _tmpMarkerPrintStatus;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
              final PrintStatus _tmp_3 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_2);
              if (_tmp_3 != null) {
                _tmpMarkerPrintStatus = _tmp_3;
              } else {
                _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
              }
              final long _tmpCreated;
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
              final long _tmpUpdated;
              _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
              final OrderProviderType _tmpProvider;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfProvider);
              _tmpProvider = EnumConverters.intToOrderProviderType(_tmp_4);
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
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfPrintable);
              _tmpPrintable = EnumConverters.intToMenuItemPrintDisplay(_tmp_5);
              final long _tmpCanceledBy;
              _tmpCanceledBy = _cursor.getLong(_cursorIndexOfCanceledBy);
              _tmpOrder = new Order(_tmpId,_tmpUserId,_tmpEmployeeId,_tmpReceiptId,_tmpSealNum,_tmpMenuItemId,_tmpOrderNum,_tmpQuantity,_tmpComment,_tmpStatus_1,_tmpMarkerPrintStatus,_tmpCreated,_tmpUpdated,_tmpProvider,_tmpReference,_tmpDisplayText,_tmpPrintable,_tmpCanceledBy);
              final ProductionOrder _item;
              _item = new ProductionOrder(_tmpEmployeeName,_tmpPosId,_tmpTableName,_tmpPosId_1,_tmpStatus,_tmpOrder);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Reports the change count of the last write, via SQLite's changes() function.
   */
  @Override
  public int getChanges() {
    // changes() counts the rows modified by the most recent INSERT, UPDATE or DELETE on the same
    // database connection. The number is only meaningful when that write ran on the connection
    // this query uses.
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

  /**
   * Reads only the comment column of one order.
   */
  @Override
  public String getComment(final long orderId) {
    // null comes back both when no order has this id and when the stored comment is NULL, so a
    // null result does not tell the two cases apart.
    final String _sql = "SELECT comment FROM `Order` WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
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
      _statement.release();
    }
  }

  /**
   * Lists the ids of a receipt's orders that have no items.
   */
  @Override
  public List<Long> getEmptyOrdersByReceiptId(final long receiptId) {
    // An order with no items keeps its row in the LEFT JOIN with every OI column NULL, so `OI.id
    // IS NULL` picks out exactly the orders without an OrderItem. GROUP BY O.id returns each such
    // id once.
    final String _sql = "SELECT O.id FROM `Order` O LEFT JOIN OrderItem OI ON OI.orderId = O.id WHERE O.receiptId = ? AND OI.id IS NULL GROUP BY O.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        _item = _cursor.getLong(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Collects a receipt's orders that this device's Pos still has to print, as SellOrderDetails, on
   * the calling thread.
   */
  @Override
  public List<SellOrderDetails> getForPosPrinting(final long receiptId, final String deviceUUID,
      final OrderStatus orderStatus, final PrintStatus ticketPrintStatus) {
    // One row per order on the receipt whose table's Pos has this deviceUUID, whose status is at
    // least orderStatus, whose markerPrintStatus differs from ticketPrintStatus, and whose
    // orderNum is positive. Rows only appear when the Pos's restaurant has a RestaurantConfig row
    // TICKET_PRINT_POS with value 1. Rows come out sorted by orderNum.
    final String _sql = "SELECT O.id orderId, O.orderNum, O.status, O.provider, O.quantity, O.comment, O.created, O.printable, O.markerPrintStatus, E.name employeeName, C.name customerName FROM `Order` AS O LEFT JOIN Receipt R ON O.receiptId = R.id LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos P ON RT.posId = P.id LEFT JOIN Profile E ON E.userId = O.employeeId LEFT JOIN Profile C ON C.userId = O.userId LEFT JOIN RestaurantConfig RC ON RC.restaurantId = P.restaurantId AND RC.config = \"TICKET_PRINT_POS\" WHERE RC.value = 1 AND O.receiptId = ? AND O.status >= ? AND O.markerPrintStatus <> ? AND P.deviceUUID = ? AND O.orderNum > 0 GROUP BY O.id ORDER BY O.orderNum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    _argIndex = 2;
    // `O.status >= ?` compares EnumConverters integers, so every status whose code is numerically
    // at least orderStatus's code qualifies.
    _statement.bindLong(_argIndex, EnumConverters.orderStatusToInt(orderStatus));
    _argIndex = 3;
    _statement.bindLong(_argIndex, EnumConverters.printStatusToInt(ticketPrintStatus));
    _argIndex = 4;
    // deviceUUID goes through bindString, so a non-null value is expected. `P.deviceUUID = ?`
    // never matches a NULL column, so a Pos without a device id is never selected.
    _statement.bindString(_argIndex, deviceUUID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Positions 0 to 10 follow the SELECT list literally; reordering the selected columns means
      // changing these constants too.
      final int _cursorIndexOfOrderId = 0;
      final int _cursorIndexOfOrderNum = 1;
      final int _cursorIndexOfOrderStatus = 2;
      final int _cursorIndexOfProvider = 3;
      final int _cursorIndexOfQuantity = 4;
      final int _cursorIndexOfComment = 5;
      final int _cursorIndexOfCreated = 6;
      final int _cursorIndexOfPrintable = 7;
      final int _cursorIndexOfMarkerPrintStatus = 8;
      final int _cursorIndexOfEmployeeName = 9;
      final int _cursorIndexOfCustomerName = 10;
      final List<SellOrderDetails> _result = new ArrayList<SellOrderDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SellOrderDetails _item;
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        final int _tmpOrderNum;
        _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
        final OrderStatus _tmpOrderStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOrderStatus);
        _tmpOrderStatus = EnumConverters.intToOrderStatus(_tmp);
        final OrderProviderType _tmpProvider;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfProvider);
        _tmpProvider = EnumConverters.intToOrderProviderType(_tmp_1);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final MenuItemPrintDisplay _tmpPrintable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPrintable);
        _tmpPrintable = EnumConverters.intToMenuItemPrintDisplay(_tmp_2);
        final PrintStatus _tmpMarkerPrintStatus;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
        final PrintStatus _tmp_4 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_3);
        if (_tmp_4 != null) {
          _tmpMarkerPrintStatus = _tmp_4;
        } else {
          _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
        }
        final String _tmpEmployeeName;
        // Employee and customer names come from separate LEFT JOINs on Profile. Each is NULL when
        // the order's employeeId or userId is NULL or has no profile, and it stays null in the
        // result.
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        // SellOrderDetails takes created third and status, provider and printable after it, so its
        // argument order differs from the SELECT's column order. Values are matched by variable,
        // not by position.
        _item = new SellOrderDetails(_tmpOrderId,_tmpOrderNum,_tmpCreated,_tmpOrderStatus,_tmpProvider,_tmpPrintable,_tmpQuantity,_tmpComment,_tmpMarkerPrintStatus,_tmpEmployeeName,_tmpCustomerName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Collects a receipt's orders with items still to print in a production department of this
   * device.
   */
  @Override
  public List<ProductionOrderDetails> getForProductionDepartmentPrinting(final long receiptId,
      final String deviceUUID, final OrderStatus orderStatus,
      final PrintStatus ticketPrintStatus) {
    // Item-level variant: an order qualifies when at least one OrderItem with positive quantity
    // belongs to a production department with this deviceUUID and has a ticketPrintStatus
    // different from the bound one. Several matching items still give one row per order through
    // GROUP BY O.id. The order's own markerPrintStatus plays no part.
    final String _sql = "SELECT O.id orderId, O.orderNum, O.status, O.provider, O.quantity, O.comment, O.created, O.printable, E.name employeeName, C.name customerName FROM `Order` AS O LEFT JOIN Profile E ON E.userId = O.employeeId LEFT JOIN Profile C ON C.userId = O.userId LEFT JOIN OrderItem OI ON OI.orderId = O.id LEFT JOIN ProductionDepartment PD ON PD.id = OI.productionDepartmentId WHERE O.receiptId = ? AND O.status >= ? AND OI.ticketPrintStatus <> ? AND PD.deviceUUID = ? AND O.orderNum > 0 AND OI.id IS NOT NULL AND OI.quantity > 0 GROUP BY O.id ORDER BY O.orderNum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, EnumConverters.orderStatusToInt(orderStatus));
    _argIndex = 3;
    _statement.bindLong(_argIndex, EnumConverters.printStatusToInt(ticketPrintStatus));
    _argIndex = 4;
    _statement.bindString(_argIndex, deviceUUID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Ten fixed positions for the ten selected columns. There is no markerPrintStatus here,
      // unlike getForPosPrinting.
      final int _cursorIndexOfOrderId = 0;
      final int _cursorIndexOfOrderNum = 1;
      final int _cursorIndexOfOrderStatus = 2;
      final int _cursorIndexOfProvider = 3;
      final int _cursorIndexOfQuantity = 4;
      final int _cursorIndexOfComment = 5;
      final int _cursorIndexOfCreated = 6;
      final int _cursorIndexOfPrintable = 7;
      final int _cursorIndexOfEmployeeName = 8;
      final int _cursorIndexOfCustomerName = 9;
      final List<ProductionOrderDetails> _result = new ArrayList<ProductionOrderDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductionOrderDetails _item;
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        final int _tmpOrderNum;
        _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
        final OrderStatus _tmpOrderStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOrderStatus);
        _tmpOrderStatus = EnumConverters.intToOrderStatus(_tmp);
        final OrderProviderType _tmpProvider;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfProvider);
        _tmpProvider = EnumConverters.intToOrderProviderType(_tmp_1);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final MenuItemPrintDisplay _tmpPrintable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPrintable);
        _tmpPrintable = EnumConverters.intToMenuItemPrintDisplay(_tmp_2);
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item = new ProductionOrderDetails(_tmpOrderId,_tmpOrderNum,_tmpCreated,_tmpOrderStatus,_tmpProvider,_tmpPrintable,_tmpQuantity,_tmpComment,_tmpEmployeeName,_tmpCustomerName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Live department list keyed on an absolute cutoff for O.updated instead of a status range.
   */
  @Override
  public LiveData<List<ProductionOrder>> getFromAbsoluteTimeLiveData(final long departmentId,
      final long updateAfterTime) {
    // Keeps any order on a receipt whose status is not 2 and whose `_del` is 0, as long as the
    // order was updated at or after the given time. The other filters are the same as in the
    // status-range query: positive orderNum and quantity, a resolvable profile, and an item in the
    // department.
    final String _sql = "SELECT O.*, R.status receiptStatus, Pos.name posName, RT.posId posId, (RT.`group` || ' ' || RT.name) tableName, GROUP_CONCAT(DISTINCT U.name) AS employee FROM `Order` O LEFT JOIN Receipt R ON R.id = O.receiptId LEFT JOIN Profile U ON U.userId = ifnull(O.employeeId, R.employeeId) LEFT JOIN OrderItem OI ON OI.orderId = O.id LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos ON Pos.id = RT.posId WHERE R.status <> 2 AND R._del = 0 AND O.updated >= ? AND O.orderNum > 0 AND U.userId IS NOT NULL AND O.quantity > 0 AND OI.productionDepartmentId = ? GROUP BY O.id ORDER BY O.created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // updateAfterTime fills the first placeholder and departmentId the second, the reverse of the
    // parameter order, because that is their order in the SQL text. The comparison is >=, so an
    // order updated exactly at updateAfterTime is included.
    _statement.bindLong(_argIndex, updateAfterTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, departmentId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Order","Receipt","Profile","OrderItem","RestaurantTable","Pos"}, true, new Callable<List<ProductionOrder>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<ProductionOrder> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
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
            final int _cursorIndexOfReceiptStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptStatus");
            final int _cursorIndexOfPosName = CursorUtil.getColumnIndexOrThrow(_cursor, "posName");
            final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
            final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
            final int _cursorIndexOfEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "employee");
            final List<ProductionOrder> _result = new ArrayList<ProductionOrder>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ReceiptStatus _tmpStatus;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfReceiptStatus);
              _tmpStatus = EnumConverters.intToReceiptStatus(_tmp);
              final long _tmpPosId;
              _tmpPosId = _cursor.getLong(_cursorIndexOfPosName);
              final long _tmpPosId_1;
              _tmpPosId_1 = _cursor.getLong(_cursorIndexOfPosId);
              final String _tmpTableName;
              _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
              final String _tmpEmployeeName;
              _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployee);
              final Order _tmpOrder;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final Long _tmpUserId;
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
              final OrderStatus _tmpStatus_1;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
              _tmpStatus_1 = EnumConverters.intToOrderStatus(_tmp_1);
              final PrintStatus _tmpMarkerPrintStatus;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
              final PrintStatus _tmp_3 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_2);
              if (_tmp_3 != null) {
                _tmpMarkerPrintStatus = _tmp_3;
              } else {
                _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
              }
              final long _tmpCreated;
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
              final long _tmpUpdated;
              _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
              final OrderProviderType _tmpProvider;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfProvider);
              _tmpProvider = EnumConverters.intToOrderProviderType(_tmp_4);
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
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfPrintable);
              _tmpPrintable = EnumConverters.intToMenuItemPrintDisplay(_tmp_5);
              final long _tmpCanceledBy;
              _tmpCanceledBy = _cursor.getLong(_cursorIndexOfCanceledBy);
              _tmpOrder = new Order(_tmpId,_tmpUserId,_tmpEmployeeId,_tmpReceiptId,_tmpSealNum,_tmpMenuItemId,_tmpOrderNum,_tmpQuantity,_tmpComment,_tmpStatus_1,_tmpMarkerPrintStatus,_tmpCreated,_tmpUpdated,_tmpProvider,_tmpReference,_tmpDisplayText,_tmpPrintable,_tmpCanceledBy);
              final ProductionOrder _item;
              _item = new ProductionOrder(_tmpEmployeeName,_tmpPosId,_tmpTableName,_tmpPosId_1,_tmpStatus,_tmpOrder);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Live department list keyed on a window that ends at the current time and reaches msIntoThePast
   * milliseconds back.
   */
  @Override
  public LiveData<List<ProductionOrder>> getFromRelativeTimeLiveData(final long departmentId,
      final long msIntoThePast) {
    // The cutoff is the current time in milliseconds, from julianday, minus msIntoThePast, and it
    // is recomputed on every re-run. Example: 3,600,000 keeps orders updated within the last hour;
    // 0 keeps only orders stamped at or after the current millisecond.
    final String _sql = "SELECT O.*, R.status receiptStatus, Pos.name posName, RT.posId posId, (RT.`group` || ' ' || RT.name) tableName, GROUP_CONCAT(DISTINCT U.name) AS employee FROM `Order` O LEFT JOIN Receipt R ON R.id = O.receiptId LEFT JOIN Profile U ON U.userId = ifnull(O.employeeId, R.employeeId) LEFT JOIN OrderItem OI ON OI.orderId = O.id LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos ON Pos.id = RT.posId WHERE R.status <> 2 AND R._del = 0 AND O.updated >= CAST((julianday('now') - 2440587.5)*86400000 AS INTEGER) - ? AND O.orderNum > 0 AND U.userId IS NOT NULL AND O.quantity > 0 AND OI.productionDepartmentId = ? GROUP BY O.id ORDER BY O.created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bound first, for the same reason as in getFromAbsoluteTimeLiveData: its placeholder precedes
    // departmentId's in the SQL.
    _statement.bindLong(_argIndex, msIntoThePast);
    _argIndex = 2;
    _statement.bindLong(_argIndex, departmentId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Order","Receipt","Profile","OrderItem","RestaurantTable","Pos"}, true, new Callable<List<ProductionOrder>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<ProductionOrder> call() throws Exception {
        // As in the other joined LiveData reads, the callable wraps its query in a transaction. A
        // throw while building rows skips setTransactionSuccessful, and the transaction ends
        // without being marked successful.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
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
            final int _cursorIndexOfReceiptStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptStatus");
            final int _cursorIndexOfPosName = CursorUtil.getColumnIndexOrThrow(_cursor, "posName");
            final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
            final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
            final int _cursorIndexOfEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "employee");
            final List<ProductionOrder> _result = new ArrayList<ProductionOrder>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ReceiptStatus _tmpStatus;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfReceiptStatus);
              _tmpStatus = EnumConverters.intToReceiptStatus(_tmp);
              final long _tmpPosId;
              _tmpPosId = _cursor.getLong(_cursorIndexOfPosName);
              final long _tmpPosId_1;
              _tmpPosId_1 = _cursor.getLong(_cursorIndexOfPosId);
              final String _tmpTableName;
              _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
              final String _tmpEmployeeName;
              _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployee);
              final Order _tmpOrder;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final Long _tmpUserId;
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
              final OrderStatus _tmpStatus_1;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
              _tmpStatus_1 = EnumConverters.intToOrderStatus(_tmp_1);
              final PrintStatus _tmpMarkerPrintStatus;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
              final PrintStatus _tmp_3 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_2);
              if (_tmp_3 != null) {
                _tmpMarkerPrintStatus = _tmp_3;
              } else {
                _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
              }
              final long _tmpCreated;
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
              final long _tmpUpdated;
              _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
              final OrderProviderType _tmpProvider;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfProvider);
              _tmpProvider = EnumConverters.intToOrderProviderType(_tmp_4);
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
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfPrintable);
              _tmpPrintable = EnumConverters.intToMenuItemPrintDisplay(_tmp_5);
              final long _tmpCanceledBy;
              _tmpCanceledBy = _cursor.getLong(_cursorIndexOfCanceledBy);
              _tmpOrder = new Order(_tmpId,_tmpUserId,_tmpEmployeeId,_tmpReceiptId,_tmpSealNum,_tmpMenuItemId,_tmpOrderNum,_tmpQuantity,_tmpComment,_tmpStatus_1,_tmpMarkerPrintStatus,_tmpCreated,_tmpUpdated,_tmpProvider,_tmpReference,_tmpDisplayText,_tmpPrintable,_tmpCanceledBy);
              final ProductionOrder _item;
              _item = new ProductionOrder(_tmpEmployeeName,_tmpPosId,_tmpTableName,_tmpPosId_1,_tmpStatus,_tmpOrder);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Lists whole Order rows, not ids, for orders on one Pos's tables that have no positive
   * orderNum.
   */
  @Override
  public List<Order> getIdsByWithoutOrderNumber(final long posId) {
    // Orders with orderNum zero or negative on tables belonging to one Pos. The LEFT JOINs act as
    // inner joins because RT.posId must equal the argument. DISTINCT removes a row only when
    // another row is identical in every column.
    final String _sql = "SELECT DISTINCT O.* FROM `Order` O LEFT JOIN Receipt R ON O.receiptId = R.id LEFT JOIN RestaurantTable RT ON RT.id = R.tableId WHERE RT.posId = ? AND O.orderNum <= 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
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
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpUserId;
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = EnumConverters.intToOrderStatus(_tmp);
        final PrintStatus _tmpMarkerPrintStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
        final PrintStatus _tmp_2 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_1);
        if (_tmp_2 != null) {
          _tmpMarkerPrintStatus = _tmp_2;
        } else {
          _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
        }
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        final OrderProviderType _tmpProvider;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfProvider);
        _tmpProvider = EnumConverters.intToOrderProviderType(_tmp_3);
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
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPrintable);
        _tmpPrintable = EnumConverters.intToMenuItemPrintDisplay(_tmp_4);
        final long _tmpCanceledBy;
        _tmpCanceledBy = _cursor.getLong(_cursorIndexOfCanceledBy);
        _item = new Order(_tmpId,_tmpUserId,_tmpEmployeeId,_tmpReceiptId,_tmpSealNum,_tmpMenuItemId,_tmpOrderNum,_tmpQuantity,_tmpComment,_tmpStatus,_tmpMarkerPrintStatus,_tmpCreated,_tmpUpdated,_tmpProvider,_tmpReference,_tmpDisplayText,_tmpPrintable,_tmpCanceledBy);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the highest order number used recently on one device of a restaurant.
   */
  @Override
  public int getLastOrderNumber(final long restaurantId, final String deviceUUID,
      final long createdSince) {
    // Takes the highest orderNum among orders created at or after createdSince on tables whose Pos
    // has this restaurant and device id. MAX over no rows yields one row holding NULL, which reads
    // as 0, so "no orders yet" returns 0; the next number a caller derives would then start from
    // 1.
    final String _sql = "SELECT MAX(O.orderNum) FROM `Order` O LEFT JOIN Receipt R ON R.id = O.receiptId LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos P ON P.id = RT.posId WHERE P.restaurantId = ? AND P.deviceUUID = ? AND O.created >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    _argIndex = 2;
    _statement.bindString(_argIndex, deviceUUID);
    _argIndex = 3;
    _statement.bindLong(_argIndex, createdSince);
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
   * Filters a list of order ids down to those whose status differs from the given one.
   */
  @Override
  public List<Long> getNotCanceled(final List<Long> orderIds, final OrderStatus status) {
    // An order whose status is NULL is excluded too, because `<>` with NULL is never true.
    StringBuilder _stringBuilder = new StringBuilder("SELECT id FROM `Order` WHERE status <> ? AND id IN (");
    final int _inputSize = orderIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Pool size is the id count plus one for the leading status argument. Example: 3 ids make 4
    // arguments, with the status at index 1 and the ids at 2, 3 and 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, EnumConverters.orderStatusToInt(status));
    _argIndex = 2;
    for (Long _item : orderIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item_1;
        _item_1 = _cursor.getLong(0);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists orders with orderNum exactly 0, created after a cutoff, on tables of any of the given
   * Pos ids.
   */
  @Override
  public List<Order> getOrdersWithoutOrderNum(final List<Long> posIds, final long createdAfter) {
    // Only orderNum equal to 0 qualifies here, while getIdsByWithoutOrderNumber also accepts
    // negatives. The Pos ids form the IN list, and the creation cutoff follows it.
    StringBuilder _stringBuilder = new StringBuilder("SELECT O.* FROM `Order` O LEFT JOIN Receipt R ON R.id = O.receiptId LEFT JOIN RestaurantTable RT ON RT.id = R.tableId WHERE O.orderNum = 0 AND RT.posId IN (");
    final int _inputSize = posIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND O.created > ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 1);
    int _argIndex = 1;
    for (Long _item : posIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // createdAfter binds after all the Pos ids, at index size + 1. Example: posIds [4, 5] bind at
    // 1 and 2, and createdAfter at 3. The comparison is strict, so an order created exactly at
    // createdAfter is left out.
    _argIndex = _inputSize + 1;
    _statement.bindLong(_argIndex, createdAfter);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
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
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpUserId;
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = EnumConverters.intToOrderStatus(_tmp);
        final PrintStatus _tmpMarkerPrintStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
        final PrintStatus _tmp_2 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_1);
        if (_tmp_2 != null) {
          _tmpMarkerPrintStatus = _tmp_2;
        } else {
          _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
        }
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        final OrderProviderType _tmpProvider;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfProvider);
        _tmpProvider = EnumConverters.intToOrderProviderType(_tmp_3);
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
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPrintable);
        _tmpPrintable = EnumConverters.intToMenuItemPrintDisplay(_tmp_4);
        final long _tmpCanceledBy;
        _tmpCanceledBy = _cursor.getLong(_cursorIndexOfCanceledBy);
        _item_1 = new Order(_tmpId,_tmpUserId,_tmpEmployeeId,_tmpReceiptId,_tmpSealNum,_tmpMenuItemId,_tmpOrderNum,_tmpQuantity,_tmpComment,_tmpStatus,_tmpMarkerPrintStatus,_tmpCreated,_tmpUpdated,_tmpProvider,_tmpReference,_tmpDisplayText,_tmpPrintable,_tmpCanceledBy);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Resolves the Pos of an order through its receipt and table, on the calling thread.
   */
  @Override
  public long getPosId(final long orderId) {
    // Follows Order → Receipt → RestaurantTable. A missing receipt or table still gives a row,
    // with a NULL posId that reads as 0, the same value returned when no order has this id.
    final String _sql = "SELECT RT.posId FROM `Order` O LEFT JOIN Receipt R ON R.id = O.receiptId LEFT JOIN RestaurantTable RT ON RT.id = R.tableId WHERE O.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
      _statement.release();
    }
  }

  /**
   * Rx version of getPosId that fails instead of answering 0.
   */
  @Override
  public Single<Long> getPosIdSingle(final long orderId) {
    final String _sql = "SELECT RT.posId FROM `Order` O LEFT JOIN Receipt R ON R.id = O.receiptId LEFT JOIN RestaurantTable RT ON RT.id = R.tableId WHERE O.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    // The read happens on subscription and emits once. It does not re-run on table changes; the
    // statement is freed at finalization.
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // Both a missing order and a NULL posId (no receipt or no table) end here, so
          // subscribers receive EmptyResultSetException through onError. The message includes the
          // query's SQL.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Reads the marker print status of each listed order.
   */
  @Override
  public List<PrintStatus> getPrintStatuses(final List<Long> ids) {
    // One status per matched order, in SQLite's scan order rather than the order of ids. Unknown
    // ids are skipped, so the result can be shorter than the input and cannot be matched back to
    // ids by position.
    StringBuilder _stringBuilder = new StringBuilder("SELECT markerPrintStatus FROM `Order` WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (Long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<PrintStatus> _result = new ArrayList<PrintStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PrintStatus _item_1;
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Same positional decoding as in the order readers: an index outside
        // PrintStatus.getEntries() yields TO_BE_PRINTED.
        final PrintStatus _tmp_1 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp);
        if (_tmp_1 != null) {
          _item_1 = _tmp_1;
        } else {
          _item_1 = PrintStatus.TO_BE_PRINTED;
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the distinct production departments used by one order's items.
   */
  @Override
  public List<ProductionDepartment> getProductionDepartmentsByOrderId(final long orderId) {
    // The join has no ON clause; the WHERE equality on productionDepartmentId does the matching,
    // so items without a department row drop out. GROUP BY PD.id returns each department once,
    // even when several items of the order use it.
    final String _sql = "SELECT PD.* FROM OrderItem OI LEFT JOIN ProductionDepartment PD WHERE OI.productionDepartmentId = PD.id AND OI.orderId = ? GROUP BY PD.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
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
        // The deleted flag from `_del` is applied after construction, as it is for OrderItem.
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
   * Maps order ids to their receipt ids.
   */
  @Override
  public List<Long> getReceiptIds(final List<Long> orderIds) {
    // One receiptId per matched order, so orders that share a receipt repeat it and the list is
    // not deduplicated. Unknown ids contribute nothing.
    StringBuilder _stringBuilder = new StringBuilder("SELECT receiptId FROM `Order` WHERE id IN (");
    final int _inputSize = orderIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (Long _item : orderIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item_1;
        _item_1 = _cursor.getLong(0);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads a receipt's orders together with each order's OrderItem rows, as ReceiptOrder objects.
   */
  @Override
  public List<ReceiptOrder> getReceiptOrdersByReceipt(final long receiptId) {
    final String _sql = "SELECT * FROM `Order` WHERE receiptId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    __db.assertNotSuspendingTransaction();
    // The transaction spans both the order query and the item query in
    // fetchRelationshipOrderItems, so both reads see the same state. endTransaction runs in the
    // outer finally.
    __db.beginTransaction();
    try {
      // `true` lets DBUtil copy the result into memory when it would not fit one cursor window.
      // That matters because the cursor is walked twice below, with the item query in between.
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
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
        // First pass: every order id becomes a key with an empty list, so each order later gets a
        // list, possibly empty, rather than null.
        final androidx.collection.LongSparseArray<ArrayList<OrderItem>> _collectionOrderItems = new androidx.collection.LongSparseArray<ArrayList<OrderItem>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // containsKey keeps the first list when an id repeats, so the later lookup finds the
          // same list that was filled.
          if (!_collectionOrderItems.containsKey(_tmpKey)) {
            _collectionOrderItems.put(_tmpKey, new ArrayList<OrderItem>());
          }
        }
        // Rewinds to before the first row, so the second pass's moveToNext starts again at row 0.
        _cursor.moveToPosition(-1);
        // Fills all the lists, issuing one query per group of up to 999 order ids, before any
        // ReceiptOrder is built.
        fetchRelationshipOrderItems(_collectionOrderItems);
        final List<ReceiptOrder> _result = new ArrayList<ReceiptOrder>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ReceiptOrder _item;
          final Order _tmpOrder;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final Long _tmpUserId;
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
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
          _tmpStatus = EnumConverters.intToOrderStatus(_tmp);
          final PrintStatus _tmpMarkerPrintStatus;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
          final PrintStatus _tmp_2 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_1);
          if (_tmp_2 != null) {
            _tmpMarkerPrintStatus = _tmp_2;
          } else {
            _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
          }
          final long _tmpCreated;
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
          final long _tmpUpdated;
          _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
          final OrderProviderType _tmpProvider;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfProvider);
          _tmpProvider = EnumConverters.intToOrderProviderType(_tmp_3);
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
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfPrintable);
          _tmpPrintable = EnumConverters.intToMenuItemPrintDisplay(_tmp_4);
          final long _tmpCanceledBy;
          _tmpCanceledBy = _cursor.getLong(_cursorIndexOfCanceledBy);
          _tmpOrder = new Order(_tmpId,_tmpUserId,_tmpEmployeeId,_tmpReceiptId,_tmpSealNum,_tmpMenuItemId,_tmpOrderNum,_tmpQuantity,_tmpComment,_tmpStatus,_tmpMarkerPrintStatus,_tmpCreated,_tmpUpdated,_tmpProvider,_tmpReference,_tmpDisplayText,_tmpPrintable,_tmpCanceledBy);
          final ArrayList<OrderItem> _tmpOrderItemsCollection;
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          // The list is looked up by id again. It is the same object that
          // fetchRelationshipOrderItems filled, and it is never null, because the first pass put
          // every id in the map.
          _tmpOrderItemsCollection = _collectionOrderItems.get(_tmpKey_1);
          _item = new ReceiptOrder(_tmpOrder,_tmpOrderItemsCollection);
          _result.add(_item);
        }
        // Marked successful only after every row is mapped. A failure in either pass or in the
        // item query ends the transaction unsuccessful, and the cursor and pooled query are
        // released in the inner finally.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Live version of getReceiptOrdersByReceipt.
   */
  @Override
  public LiveData<List<ReceiptOrder>> getReceiptOrdersByReceiptLiveData(
      final long receiptId) {
    final String _sql = "SELECT * FROM `Order` WHERE receiptId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    // Tracks both OrderItem and `Order`, so adding, changing or removing an item re-emits the
    // receipt's orders with fresh item lists.
    return __db.getInvalidationTracker().createLiveData(new String[] {"OrderItem","Order"}, true, new Callable<List<ReceiptOrder>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<ReceiptOrder> call() throws Exception {
        __db.beginTransaction();
        try {
          // Same two-pass read as getReceiptOrdersByReceipt, run inside the callable's own
          // transaction on each invalidation. Here the pooled query is kept for re-runs and
          // released only in finalize.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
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
            final androidx.collection.LongSparseArray<ArrayList<OrderItem>> _collectionOrderItems = new androidx.collection.LongSparseArray<ArrayList<OrderItem>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionOrderItems.containsKey(_tmpKey)) {
                _collectionOrderItems.put(_tmpKey, new ArrayList<OrderItem>());
              }
            }
            _cursor.moveToPosition(-1);
            fetchRelationshipOrderItems(_collectionOrderItems);
            final List<ReceiptOrder> _result = new ArrayList<ReceiptOrder>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ReceiptOrder _item;
              final Order _tmpOrder;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final Long _tmpUserId;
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
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfStatus);
              _tmpStatus = EnumConverters.intToOrderStatus(_tmp);
              final PrintStatus _tmpMarkerPrintStatus;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
              final PrintStatus _tmp_2 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_1);
              if (_tmp_2 != null) {
                _tmpMarkerPrintStatus = _tmp_2;
              } else {
                _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
              }
              final long _tmpCreated;
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
              final long _tmpUpdated;
              _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
              final OrderProviderType _tmpProvider;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfProvider);
              _tmpProvider = EnumConverters.intToOrderProviderType(_tmp_3);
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
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfPrintable);
              _tmpPrintable = EnumConverters.intToMenuItemPrintDisplay(_tmp_4);
              final long _tmpCanceledBy;
              _tmpCanceledBy = _cursor.getLong(_cursorIndexOfCanceledBy);
              _tmpOrder = new Order(_tmpId,_tmpUserId,_tmpEmployeeId,_tmpReceiptId,_tmpSealNum,_tmpMenuItemId,_tmpOrderNum,_tmpQuantity,_tmpComment,_tmpStatus,_tmpMarkerPrintStatus,_tmpCreated,_tmpUpdated,_tmpProvider,_tmpReference,_tmpDisplayText,_tmpPrintable,_tmpCanceledBy);
              final ArrayList<OrderItem> _tmpOrderItemsCollection;
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpOrderItemsCollection = _collectionOrderItems.get(_tmpKey_1);
              _item = new ReceiptOrder(_tmpOrder,_tmpOrderItemsCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Reads one order's status.
   */
  @Override
  public OrderStatus getStatusById(final long orderId) {
    // Returns null both for an unknown id and for a NULL status column; only a non-null integer
    // goes through intToOrderStatus.
    final String _sql = "SELECT status FROM `Order` WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final OrderStatus _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp != null) {
          _result = EnumConverters.intToOrderStatus(_tmp);
        } else {
          _result = null;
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
   * Live view of the table an order sits at, through its receipt.
   */
  @Override
  public LiveData<RestaurantTable> getTableLiveData(final long orderId) {
    // With no order for the id, the LiveData value is null. If the order exists but has no receipt
    // or table, the joined row still appears with every RT column NULL, and the values read from
    // it are 0, false or null.
    final String _sql = "SELECT RT.* FROM `Order` O LEFT JOIN Receipt R ON R.id = O.receiptId LEFT JOIN RestaurantTable RT ON RT.id = R.tableId WHERE O.id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    // Tracks Order, Receipt and RestaurantTable, so moving the order to another receipt, or the
    // receipt to another table, re-emits the new table. `false` runs this single query outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Order","Receipt","RestaurantTable"}, false, new Callable<RestaurantTable>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public RestaurantTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
          final int _cursorIndexOfNoEmployeeSettlement = CursorUtil.getColumnIndexOrThrow(_cursor, "noEmployeeSettlement");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final RestaurantTable _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPosId;
            _tmpPosId = _cursor.getLong(_cursorIndexOfPosId);
            final String _tmpGroup;
            _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            final long _tmpFloor;
            _tmpFloor = _cursor.getLong(_cursorIndexOfFloor);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final boolean _tmpVirtual;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVirtual);
            _tmpVirtual = _tmp != 0;
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final int _tmpDisplayIndex;
            _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
            final boolean _tmpNoEmployeeSettlement;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfNoEmployeeSettlement);
            _tmpNoEmployeeSettlement = _tmp_2 != 0;
            _result = new RestaurantTable(_tmpId,_tmpPosId,_tmpGroup,_tmpFloor,_tmpName,_tmpCode,_tmpVirtual,_tmpActive,_tmpUserId,_tmpDisplayIndex,_tmpNoEmployeeSettlement);
            final boolean _tmpDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_3 != 0;
            _result.setDeleted(_tmpDeleted);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public void insertOrUpdateOrder(final Order order) {
    __db.beginTransaction();
    try {
      // The shared insert-or-update logic runs in one transaction with this DAO, so if it issues
      // several statements they commit together or not at all.
      OrderDao.DefaultImpls.insertOrUpdateOrder(this, order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Tells whether one order currently has the given status.
   */
  @Override
  public Boolean isCanceled(final long orderId, final OrderStatus status) {
    // The select expression compares in SQL: it yields 1 when the status equals the bound code and
    // 0 otherwise, and NULL when the stored status is NULL.
    final String _sql = "SELECT status = ? FROM `Order` WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, EnumConverters.orderStatusToInt(status));
    _argIndex = 2;
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        // No row and a NULL comparison both produce null, so the Boolean has three outcomes: true,
        // false, or null when the answer is unknown.
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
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
   * Runs a caller-built query and returns the first column of the first row as a long. No rows
   * gives 0, and a NULL value also reads as 0. The caller owns the query object, so nothing is
   * released here.
   */
  @Override
  public long rawGetQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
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
   * Same as rawGetQuery, except that any non-zero first value gives true, while no rows, 0 or NULL
   * give false.
   */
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

  /**
   * Returns the first column as text, or null when there are no rows or the value is NULL.
   */
  @Override
  public String rawGetQueryString(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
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

  /**
   * Runs the caller's query through query(), so the result is the first column of the first result
   * row. A statement that yields no rows returns 0 here.
   */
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

  /**
   * Deletes the listed orders in one statement.
   */
  @Override
  public void remove(final List<Long> orderIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM `Order` WHERE id IN (");
    // Placeholders match orderIds one to one. The statement is compiled on each call because its
    // text depends on the list size, and it is not cached afterwards. An empty list deletes
    // nothing.
    StringUtil.appendPlaceholders(_stringBuilder, orderIds.size());
    _stringBuilder.append(")");
    String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : orderIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The delete runs in a transaction; if it throws, endTransaction rolls it back and nothing is
    // removed.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void sendOrders(final AppDatabase db, final Receipt ticket,
      final List<Order> orders) {
    __db.beginTransaction();
    try {
      OrderDao.DefaultImpls.sendOrders(this, db, ticket, orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Marks the listed orders with a cancel status, the cancelling user and an update time.
   */
  @Override
  public void setCanceled(final List<Long> orderIds, final long canceledBy, final long updated,
      final OrderStatus canceledStatus) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    // status, canceledBy and updated take indexes 1 to 3, and the ids follow from 4. Example: ids
    // [10, 11] bind 10 at 4 and 11 at 5. The comment column is left as it was; the overload
    // further down also sets it.
    _stringBuilder.append("UPDATE `Order` SET status = ?, canceledBy = ?, updated = ? WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, orderIds.size());
    _stringBuilder.append(")");
    String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, EnumConverters.orderStatusToInt(canceledStatus));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, canceledBy);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, updated);
    _argIndex = 4;
    for (Long _item : orderIds) {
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
   * Replaces one order's comment and stamps `updated`, using the shared statement.
   */
  @Override
  public void setComment(final long orderId, final String comment, final long updated) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetComment.acquire();
    int _argIndex = 1;
    // comment goes through bindString with no null branch, unlike displayText in setOrderText, so
    // callers pass a non-null string.
    _stmt.bindString(_argIndex, comment);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, updated);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, orderId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returned in finally, so the cached compiled statement is free for the next setComment
      // whether or not the update succeeded.
      __preparedStmtOfSetComment.release(_stmt);
    }
  }

  @Override
  public void setCreatedTime(final List<Long> orderIds, final long created, final long updated) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    // Sets creation and update times together on all listed orders; both values are stored exactly
    // as given. Readers that filter on created, such as getLastOrderNumber and
    // getOrdersWithoutOrderNum, see the new value at once.
    _stringBuilder.append("UPDATE `Order` SET created = ?, updated = ? WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, orderIds.size());
    _stringBuilder.append(")");
    String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, created);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, updated);
    _argIndex = 3;
    for (Long _item : orderIds) {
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

  @Override
  public void setEmployee(final List<Long> orderIds, final long employeeId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    // Assigns one employee to the listed orders only; setReceiptOrdersEmployee does the same for
    // every order on a receipt.
    _stringBuilder.append("UPDATE `Order` SET employeeId = ? WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, orderIds.size());
    _stringBuilder.append(")");
    String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, employeeId);
    _argIndex = 2;
    for (Long _item : orderIds) {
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

  @Override
  public void setOrderItemsPrintStatus(final List<Long> orderIds, final PrintStatus print) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    // Writes OrderItem.ticketPrintStatus for every item of the listed orders. The orders' own
    // markerPrintStatus is not touched; setPrintStatus handles that.
    _stringBuilder.append("UPDATE OrderItem SET ticketPrintStatus = ? WHERE orderId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, orderIds.size());
    _stringBuilder.append(")");
    String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, EnumConverters.printStatusToInt(print));
    _argIndex = 2;
    for (Long _item : orderIds) {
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

  @Override
  public void setOrderNum(final long orderId, final int orderNum) {
    __db.assertNotSuspendingTransaction();
    // Single-order form using the shared statement; the list overload further down compiles its
    // own statement for a variable id count. Neither form touches `updated`.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetOrderNum.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, orderNum);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, orderId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetOrderNum.release(_stmt);
    }
  }

  @Override
  public void setOrderText(final long orderId, final String displayText) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetOrderText.acquire();
    int _argIndex = 1;
    // A null displayText is stored as SQL NULL, which the readers map back to a null String.
    if (displayText == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, displayText);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, orderId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetOrderText.release(_stmt);
    }
  }

  @Override
  public void setPrintStatus(final List<Long> ids, final PrintStatus print, final long updated) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    // Changes the order-level markerPrintStatus and stamps `updated`, so the time-filtered
    // production queries see these orders as recently changed.
    _stringBuilder.append("UPDATE `Order` SET markerPrintStatus = ?, updated = ? WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, EnumConverters.printStatusToInt(print));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, updated);
    _argIndex = 3;
    for (Long _item : ids) {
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

  @Override
  public void setQuantity(final long orderId, final double quantity) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetQuantity.acquire();
    int _argIndex = 1;
    // quantity is stored as REAL through bindDouble. The production queries skip orders whose
    // quantity is not above 0, so setting 0 removes the order from their results.
    _stmt.bindDouble(_argIndex, quantity);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, orderId);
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

  @Override
  public void setReceiptId(final long receiptId, final List<Long> orderIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    // Moves the listed orders to another receipt. Receipt-keyed readers such as getByReceipt then
    // list them under the new receiptId, and countByReceipt counts them there.
    _stringBuilder.append("UPDATE `Order` SET receiptId = ? WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, orderIds.size());
    _stringBuilder.append(")");
    String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, receiptId);
    _argIndex = 2;
    for (Long _item : orderIds) {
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

  @Override
  public void setReceiptOrdersEmployee(final long receiptId, final long employeeId) {
    __db.assertNotSuspendingTransaction();
    // employeeId at index 1 fills SET and receiptId at index 2 fills WHERE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetReceiptOrdersEmployee.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, employeeId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, receiptId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetReceiptOrdersEmployee.release(_stmt);
    }
  }

  @Override
  public void setStatus(final long orderId, final OrderStatus status, final long updated) {
    __db.assertNotSuspendingTransaction();
    // The status is stored as its EnumConverters integer; the BETWEEN and `>=` filters in the read
    // queries compare that integer.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, EnumConverters.orderStatusToInt(status));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, updated);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, orderId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetStatus.release(_stmt);
    }
  }

  @Override
  public void updateOrderText(final Context context, final AppDatabase db, final long orderId) {
    __db.beginTransaction();
    try {
      // Same transaction wrapping as the other delegating methods. This overload takes an order
      // id; the one further down takes an Order.
      OrderDao.DefaultImpls.updateOrderText(this, context, db, orderId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Order order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. On a conflicting id, the ABORT clause throws, the transaction is
      // not marked successful, and the exception reaches the caller.
      long _result = __insertionAdapterOfOrder_1.insertAndReturnId(order);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends Order> orders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per input order, in input order; an order skipped by OR IGNORE gets -1 in
      // its slot. All the inserts share one transaction.
      long[] _result = __insertionAdapterOfOrder.insertAndReturnIdsArray(orders);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final Order order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row. The whole delete-then-insert that REPLACE performs
      // happens inside this transaction.
      long _result = __insertionAdapterOfOrder_2.insertAndReturnId(order);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends Order> orders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Total rows changed across all orders. Orders with no matching id, or skipped by OR IGNORE,
      // add 0.
      int _total = __updateAdapterOfOrder.handleMultiple(orders);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Live list of a receipt's orders that have one status.
   */
  @Override
  public LiveData<List<Order>> getByReceiptLiveData(final long receiptId,
      final OrderStatus status) {
    // Only orders of the receipt with exactly this status, oldest first by created.
    final String _sql = "SELECT * FROM `Order` WHERE receiptId = ? AND status = ? ORDER BY created";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, EnumConverters.orderStatusToInt(status));
    // Only the `Order` table is tracked. The read runs outside a transaction, and the pooled query
    // is released at finalization.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Order"}, false, new Callable<List<Order>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Order> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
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
          final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Order _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserId;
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
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = EnumConverters.intToOrderStatus(_tmp);
            final PrintStatus _tmpMarkerPrintStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
            final PrintStatus _tmp_2 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_1);
            if (_tmp_2 != null) {
              _tmpMarkerPrintStatus = _tmp_2;
            } else {
              _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
            }
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            final OrderProviderType _tmpProvider;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfProvider);
            _tmpProvider = EnumConverters.intToOrderProviderType(_tmp_3);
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
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPrintable);
            _tmpPrintable = EnumConverters.intToMenuItemPrintDisplay(_tmp_4);
            final long _tmpCanceledBy;
            _tmpCanceledBy = _cursor.getLong(_cursorIndexOfCanceledBy);
            _item = new Order(_tmpId,_tmpUserId,_tmpEmployeeId,_tmpReceiptId,_tmpSealNum,_tmpMenuItemId,_tmpOrderNum,_tmpQuantity,_tmpComment,_tmpStatus,_tmpMarkerPrintStatus,_tmpCreated,_tmpUpdated,_tmpProvider,_tmpReference,_tmpDisplayText,_tmpPrintable,_tmpCanceledBy);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public void updateOrderText(final Context context, final AppDatabase db, final Order order) {
    __db.beginTransaction();
    try {
      // Same wrapping as updateOrderText(orderId), but here the Order object is handed to the
      // shared logic directly.
      OrderDao.DefaultImpls.updateOrderText(this, context, db, order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final Order order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns -1 when the order was skipped because its id, or another unique key, already
      // exists.
      long _result = __insertionAdapterOfOrder.insertAndReturnId(order);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends Order> orders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row ids as a List in input order, with all rows replaced or inserted in one
      // transaction.
      List<Long> _result = __insertionAdapterOfOrder_2.insertAndReturnIdsList(orders);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final Order order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns 1 when a row with the order's id was rewritten, and 0 when none exists or the
      // update was ignored.
      int _total = __updateAdapterOfOrder.handle(order);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setOrderNum(final List<Long> ids, final int num) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    // Gives every listed order the same orderNum; no `updated` stamp is written.
    _stringBuilder.append("UPDATE `Order` SET orderNum = ? WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, num);
    _argIndex = 2;
    for (Long _item : ids) {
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

  @Override
  public void setStatus(final List<Long> ids, final OrderStatus status, final long updated) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    // List form of setStatus: status and updated at indexes 1 and 2, ids from 3. Example: three
    // ids bind at 3, 4 and 5.
    _stringBuilder.append("UPDATE `Order` SET status = ?, updated = ? WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, EnumConverters.orderStatusToInt(status));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, updated);
    _argIndex = 3;
    for (Long _item : ids) {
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

  @Override
  public void setCanceled(final List<Long> ids, final long canceledBy, final String comment,
      final long updated, final OrderStatus canceledStatus) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    // Cancel overload that also overwrites the comment: status, canceledBy, updated and comment at
    // indexes 1 to 4, ids from 5. Example: two ids bind at 5 and 6.
    _stringBuilder.append("UPDATE `Order` SET status = ?, canceledBy = ?, updated = ?, comment = ? WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, EnumConverters.orderStatusToInt(canceledStatus));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, canceledBy);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, updated);
    _argIndex = 4;
    // bindString again, so a non-null comment is expected.
    _stmt.bindString(_argIndex, comment);
    _argIndex = 5;
    for (Long _item : ids) {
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

  @Override
  public void setStatus(final List<Long> ids, final OrderStatus status, final String comment,
      final long updated) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    // status, updated and comment bind at indexes 1 to 3, ids from index 4; canceledBy is left
    // untouched.
    _stringBuilder.append("UPDATE `Order` SET status = ?, updated = ?, comment = ? WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, EnumConverters.orderStatusToInt(status));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, updated);
    _argIndex = 3;
    _stmt.bindString(_argIndex, comment);
    _argIndex = 4;
    for (Long _item : ids) {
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

  @Override
  public List<Order> getByReceipt(final long receiptId, final OrderProviderType provider) {
    // Narrows getByReceipt to orders from one provider, compared as the integer from
    // orderProviderTypeToInt; the rows come back unordered, as in getByReceipt.
    final String _sql = "SELECT * FROM `Order` WHERE receiptId = ? AND provider = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, EnumConverters.orderProviderTypeToInt(provider));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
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
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpUserId;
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = EnumConverters.intToOrderStatus(_tmp);
        final PrintStatus _tmpMarkerPrintStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
        final PrintStatus _tmp_2 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_1);
        if (_tmp_2 != null) {
          _tmpMarkerPrintStatus = _tmp_2;
        } else {
          _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
        }
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        final OrderProviderType _tmpProvider;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfProvider);
        _tmpProvider = EnumConverters.intToOrderProviderType(_tmp_3);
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
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPrintable);
        _tmpPrintable = EnumConverters.intToMenuItemPrintDisplay(_tmp_4);
        final long _tmpCanceledBy;
        _tmpCanceledBy = _cursor.getLong(_cursorIndexOfCanceledBy);
        _item = new Order(_tmpId,_tmpUserId,_tmpEmployeeId,_tmpReceiptId,_tmpSealNum,_tmpMenuItemId,_tmpOrderNum,_tmpQuantity,_tmpComment,_tmpStatus,_tmpMarkerPrintStatus,_tmpCreated,_tmpUpdated,_tmpProvider,_tmpReference,_tmpDisplayText,_tmpPrintable,_tmpCanceledBy);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
