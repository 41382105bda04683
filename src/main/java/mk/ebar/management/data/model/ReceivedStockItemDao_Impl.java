/*
 * Persists and reads ReceivingStockItem rows through Room. Each write method opens a transaction
 * on the shared RoomDatabase and hands the entity to one of four prepared statements, chosen by
 * conflict policy: ignore, abort, replace or update-or-ignore. It marks the transaction successful
 * only if that statement returns, and ends it in finally. Reads bind a receivingStockId, walk a
 * cursor column by column and rebuild entities through the eleven-argument constructor, either at
 * once or inside an RxJava Single. The raw helpers run caller-supplied queries and reduce the
 * first column of the first row to a single value.
 */
package mk.ebar.management.data.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the DAO against one RoomDatabase. All statement adapters are built once in the
 * constructor and reused for every call, so the instance keeps no per-call state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReceivedStockItemDao_Impl implements ReceivedStockItemDao {
  // Every member goes through this database's transaction and query methods, and each adapter is
  // bound to it.
  private final RoomDatabase __db;

  // INSERT OR IGNORE statement behind both insertOrIgnore overloads; a row whose id already exists
  // is skipped rather than raising an error.
  private final EntityInsertionAdapter<ReceivingStockItem> __insertionAdapterOfReceivingStockItem;

  // INSERT OR ABORT statement used only by insert; a duplicate id raises a constraint exception
  // instead of returning.
  private final EntityInsertionAdapter<ReceivingStockItem> __insertionAdapterOfReceivingStockItem_1;

  // INSERT OR REPLACE statement behind both insertOrReplace overloads; an existing row with the
  // same id gives way to the new values.
  private final EntityInsertionAdapter<ReceivingStockItem> __insertionAdapterOfReceivingStockItem_2;

  // UPDATE OR IGNORE statement keyed on id; it can only change a row that already carries the
  // entity's own id.
  private final EntityDeletionOrUpdateAdapter<ReceivingStockItem> __updateAdapterOfReceivingStockItem;

  public ReceivedStockItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReceivingStockItem = new EntityInsertionAdapter<ReceivingStockItem>(__db) {
      @Override
      public String createQuery() {
        // The id is always bound from the entity and never left null, so SQLite never picks a key.
        // Two items that both carry id 5 therefore collide, and under this policy the second is
        // skipped.
        return "INSERT OR IGNORE INTO `ReceivingStockItem` (`id`,`receivingStockId`,`warehouseId`,`stockType`,`quantity`,`price`,`tax`,`sellPrice`,`discount`,`created`,`updated`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReceivingStockItem entity) {
        // Positions 1 to 11 follow the column order in the query, so changing the column list
        // means renumbering every bind in the matching method. Quantity, tax and discount go
        // through bindDouble, so a float such as 2.5f is widened to 2.5.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getReceivingStockId());
        statement.bindLong(3, entity.getWarehouseId());
        statement.bindLong(4, entity.getStockType());
        statement.bindDouble(5, entity.getQuantity());
        statement.bindDouble(6, entity.getPrice());
        statement.bindDouble(7, entity.getTax());
        statement.bindDouble(8, entity.getSellPrice());
        statement.bindDouble(9, entity.getDiscount());
        statement.bindLong(10, entity.getCreated());
        statement.bindLong(11, entity.getUpdated());
      }
    };
    this.__insertionAdapterOfReceivingStockItem_1 = new EntityInsertionAdapter<ReceivingStockItem>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the ignore adapter; only the conflict clause differs, so a
        // duplicate id throws.
        return "INSERT OR ABORT INTO `ReceivingStockItem` (`id`,`receivingStockId`,`warehouseId`,`stockType`,`quantity`,`price`,`tax`,`sellPrice`,`discount`,`created`,`updated`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReceivingStockItem entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getReceivingStockId());
        statement.bindLong(3, entity.getWarehouseId());
        statement.bindLong(4, entity.getStockType());
        statement.bindDouble(5, entity.getQuantity());
        statement.bindDouble(6, entity.getPrice());
        statement.bindDouble(7, entity.getTax());
        statement.bindDouble(8, entity.getSellPrice());
        statement.bindDouble(9, entity.getDiscount());
        statement.bindLong(10, entity.getCreated());
        statement.bindLong(11, entity.getUpdated());
      }
    };
    this.__insertionAdapterOfReceivingStockItem_2 = new EntityInsertionAdapter<ReceivingStockItem>(__db) {
      @Override
      public String createQuery() {
        // On a duplicate id SQLite removes the old row and inserts this one. Inserting id 5 and
        // then id 5 again leaves the second set of values.
        return "INSERT OR REPLACE INTO `ReceivingStockItem` (`id`,`receivingStockId`,`warehouseId`,`stockType`,`quantity`,`price`,`tax`,`sellPrice`,`discount`,`created`,`updated`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReceivingStockItem entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getReceivingStockId());
        statement.bindLong(3, entity.getWarehouseId());
        statement.bindLong(4, entity.getStockType());
        statement.bindDouble(5, entity.getQuantity());
        statement.bindDouble(6, entity.getPrice());
        statement.bindDouble(7, entity.getTax());
        statement.bindDouble(8, entity.getSellPrice());
        statement.bindDouble(9, entity.getDiscount());
        statement.bindLong(10, entity.getCreated());
        statement.bindLong(11, entity.getUpdated());
      }
    };
    this.__updateAdapterOfReceivingStockItem = new EntityDeletionOrUpdateAdapter<ReceivingStockItem>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: once as a SET target and once as the WHERE key. Both come from the
        // same getter, so the key itself never changes.
        return "UPDATE OR IGNORE `ReceivingStockItem` SET `id` = ?,`receivingStockId` = ?,`warehouseId` = ?,`stockType` = ?,`quantity` = ?,`price` = ?,`tax` = ?,`sellPrice` = ?,`discount` = ?,`created` = ?,`updated` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReceivingStockItem entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getReceivingStockId());
        statement.bindLong(3, entity.getWarehouseId());
        statement.bindLong(4, entity.getStockType());
        statement.bindDouble(5, entity.getQuantity());
        statement.bindDouble(6, entity.getPrice());
        statement.bindDouble(7, entity.getTax());
        statement.bindDouble(8, entity.getSellPrice());
        statement.bindDouble(9, entity.getDiscount());
        statement.bindLong(10, entity.getCreated());
        statement.bindLong(11, entity.getUpdated());
        // Binds the WHERE id; if no row has this id, nothing changes and the count is 0.
        statement.bindLong(12, entity.getId());
      }
    };
  }

  @Override
  public long insert(final ReceivingStockItem item) {
    // Rejects the call while a suspending Room transaction is active on this database, since this
    // method blocks its thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // transaction back, so the exception reaches the caller with nothing written.
      final long _result = __insertionAdapterOfReceivingStockItem_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final ReceivingStockItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when an existing id causes the row to be ignored, so callers
      // can compare against -1 to tell the cases apart.
      final long _result = __insertionAdapterOfReceivingStockItem.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final ReceivingStockItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows the update changed. That is 1 when a row with that id existed
      // and no constraint blocked it, and 0 otherwise.
      final int _result = __updateAdapterOfReceivingStockItem.handle(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final ReceivingStockItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfReceivingStockItem_2.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends ReceivingStockItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items share one transaction, and the array holds one entry per item in list order. For
      // an empty table and items [id 1, id 1], the first entry is a row id and the second is -1.
      final long[] _result = __insertionAdapterOfReceivingStockItem.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends ReceivingStockItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the ids boxed into a List rather than an array. If any item throws, none of the
      // list is kept, because the transaction is never marked successful.
      final List<Long> _result = __insertionAdapterOfReceivingStockItem_2.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends ReceivingStockItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per item and sums the change counts. Three items, one
      // of which has no matching row, give 2.
      final int _result = __updateAdapterOfReceivingStockItem.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ReceivingStockItem> getByReceivingId(final long receivingId) {
    final String _sql = "SELECT * FROM ReceivingStockItem WHERE receivingStockId = ?";
    // Takes a pooled query object sized for one argument. It must be released exactly once, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receivingId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are looked up by name once before the loop; a missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReceivingStockId = CursorUtil.getColumnIndexOrThrow(_cursor, "receivingStockId");
      final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
      final int _cursorIndexOfStockType = CursorUtil.getColumnIndexOrThrow(_cursor, "stockType");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
      final int _cursorIndexOfSellPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellPrice");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      // The list is pre-sized to the row count; an empty result gives an empty list, never null.
      final List<ReceivingStockItem> _result = new ArrayList<ReceivingStockItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReceivingStockItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpReceivingStockId;
        _tmpReceivingStockId = _cursor.getLong(_cursorIndexOfReceivingStockId);
        final long _tmpWarehouseId;
        _tmpWarehouseId = _cursor.getLong(_cursorIndexOfWarehouseId);
        final long _tmpStockType;
        _tmpStockType = _cursor.getLong(_cursorIndexOfStockType);
        final float _tmpQuantity;
        // Quantity, tax and discount are read back as float while price and sellPrice stay double.
        // A tax stored as 0.1 therefore returns as the nearest float, not the exact double.
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final float _tmpTax;
        _tmpTax = _cursor.getFloat(_cursorIndexOfTax);
        final double _tmpSellPrice;
        _tmpSellPrice = _cursor.getDouble(_cursorIndexOfSellPrice);
        final float _tmpDiscount;
        _tmpDiscount = _cursor.getFloat(_cursorIndexOfDiscount);
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        // Arguments follow the constructor's parameter order, which matches the column order used
        // by the insert statements.
        _item = new ReceivingStockItem(_tmpId,_tmpReceivingStockId,_tmpWarehouseId,_tmpStockType,_tmpQuantity,_tmpPrice,_tmpTax,_tmpSellPrice,_tmpDiscount,_tmpCreated,_tmpUpdated);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to the pool; both steps run
      // even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<ReceivingStockItem>> getByReceivingIdSingle(final long receivingId) {
    final String _sql = "SELECT * FROM ReceivingStockItem WHERE receivingStockId = ?";
    // The argument is bound when the Single is built, not when it is subscribed, so every
    // subscription reruns the query with this same receivingId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receivingId);
    // createSingle runs the callable on subscription and emits either its list or its exception.
    return RxRoom.createSingle(new Callable<List<ReceivingStockItem>>() {
      @Override
      public List<ReceivingStockItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReceivingStockId = CursorUtil.getColumnIndexOrThrow(_cursor, "receivingStockId");
          final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
          final int _cursorIndexOfStockType = CursorUtil.getColumnIndexOrThrow(_cursor, "stockType");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfSellPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellPrice");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final List<ReceivingStockItem> _result = new ArrayList<ReceivingStockItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReceivingStockItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpReceivingStockId;
            _tmpReceivingStockId = _cursor.getLong(_cursorIndexOfReceivingStockId);
            final long _tmpWarehouseId;
            _tmpWarehouseId = _cursor.getLong(_cursorIndexOfWarehouseId);
            final long _tmpStockType;
            _tmpStockType = _cursor.getLong(_cursorIndexOfStockType);
            final float _tmpQuantity;
            _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final float _tmpTax;
            _tmpTax = _cursor.getFloat(_cursorIndexOfTax);
            final double _tmpSellPrice;
            _tmpSellPrice = _cursor.getDouble(_cursorIndexOfSellPrice);
            final float _tmpDiscount;
            _tmpDiscount = _cursor.getFloat(_cursorIndexOfDiscount);
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            _item = new ReceivingStockItem(_tmpId,_tmpReceivingStockId,_tmpWarehouseId,_tmpStockType,_tmpQuantity,_tmpPrice,_tmpTax,_tmpSellPrice,_tmpDiscount,_tmpCreated,_tmpUpdated);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement must outlive single runs so later
          // subscriptions can reuse it.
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
    // changes() reports how many rows the last INSERT, UPDATE or DELETE on this connection
    // touched, so its value depends on what ran just before on the same connection.
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // A query without FROM yields one row, but an empty cursor would still fall back to 0.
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

  @Override
  public long rawGetQuery(final SupportSQLiteQuery _sp) {
    __db.assertNotSuspendingTransaction();
    // Only column 0 of the first row is read; further rows and columns are ignored, and an empty
    // result gives 0.
    final Cursor _cursor = DBUtil.query(__db, _sp, false);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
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
  public String rawGetQueryString(final SupportSQLiteQuery _sp) {
    __db.assertNotSuspendingTransaction();
    // Same first-row, first-column rule as rawGetQuery, but read as text; an empty result gives
    // null.
    final Cursor _cursor = DBUtil.query(__db, _sp, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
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
  public int rawSetQuery(final SupportSQLiteQuery _sp) {
    __db.assertNotSuspendingTransaction();
    // Reads an int from the first row. A statement that returns no rows, such as a plain UPDATE,
    // yields 0 here rather than the number of changed rows.
    final Cursor _cursor = DBUtil.query(__db, _sp, false);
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
  public boolean rawGetQueryBool(final SupportSQLiteQuery _sp) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sp, false);
    try {
      final boolean _result;
      // Any nonzero value counts as true, so both 2 and -1 give true; no row at all gives false.
      if(_cursor.moveToFirst()) {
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

  // No type converters are needed, because every column maps to a primitive long, float or double.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
