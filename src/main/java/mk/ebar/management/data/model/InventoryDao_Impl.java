/*
 * Writes Inventory rows through three insert adapters and one update adapter, each call in its own
 * transaction. It also builds two views of stock from the receiving and stock-transfer tables;
 * neither view reads the Inventory table. Each view's SQL is a name-picking prefix chosen by the
 * current app language, an inner query and the shared NAMES join. One helper then binds the
 * restaurant id into every placeholder and wraps the query in LiveData that reruns when any of six
 * tables changes. Each result row becomes an InventoryLine holding an Inventory and two name
 * strings.
 */
package mk.ebar.management.data.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import mk.ebar.management.data.AppLocale;

import static mk.ebar.management.data.model.InventoryDao.NAMES;

/**
 * Room DAO for Inventory rows. It uses the same adapter and transaction pattern as the
 * counter-item DAO, but it has no delete. Its two LiveData reads give the stock and its movements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InventoryDao_Impl implements InventoryDao {
  private final RoomDatabase __db;

  // The conflict rules are ignore here, abort in _1 and replace in _2, matching the adapters of
  // the counter-item DAO.
  private final EntityInsertionAdapter<Inventory> __insertionAdapterOfInventory;

  private final EntityInsertionAdapter<Inventory> __insertionAdapterOfInventory_1;

  private final EntityInsertionAdapter<Inventory> __insertionAdapterOfInventory_2;

  private final EntityDeletionOrUpdateAdapter<Inventory> __updateAdapterOfInventory;

  public InventoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInventory = new EntityInsertionAdapter<Inventory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Inventory` (`id`,`warehouseId`,`stockType`,`quantity`,`created`,`updated`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Inventory entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getWarehouseId());
        // stockType and quantity are bound as integers; this table has no nullable column.
        statement.bindLong(3, entity.getStockType());
        statement.bindLong(4, entity.getQuantity());
        statement.bindLong(5, entity.getCreated());
        statement.bindLong(6, entity.getUpdated());
      }
    };
    this.__insertionAdapterOfInventory_1 = new EntityInsertionAdapter<Inventory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Inventory` (`id`,`warehouseId`,`stockType`,`quantity`,`created`,`updated`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Inventory entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getWarehouseId());
        statement.bindLong(3, entity.getStockType());
        statement.bindLong(4, entity.getQuantity());
        statement.bindLong(5, entity.getCreated());
        statement.bindLong(6, entity.getUpdated());
      }
    };
    this.__insertionAdapterOfInventory_2 = new EntityInsertionAdapter<Inventory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Inventory` (`id`,`warehouseId`,`stockType`,`quantity`,`created`,`updated`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Inventory entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getWarehouseId());
        statement.bindLong(3, entity.getStockType());
        statement.bindLong(4, entity.getQuantity());
        statement.bindLong(5, entity.getCreated());
        statement.bindLong(6, entity.getUpdated());
      }
    };
    this.__updateAdapterOfInventory = new EntityDeletionOrUpdateAdapter<Inventory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `Inventory` SET `id` = ?,`warehouseId` = ?,`stockType` = ?,`quantity` = ?,`created` = ?,`updated` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Inventory entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getWarehouseId());
        statement.bindLong(3, entity.getStockType());
        statement.bindLong(4, entity.getQuantity());
        statement.bindLong(5, entity.getCreated());
        statement.bindLong(6, entity.getUpdated());
        // The id is bound again for the WHERE clause, so the row is matched by its current id.
        statement.bindLong(7, entity.getId());
      }
    };
  }

  @Override
  public long insert(final Inventory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new id; a duplicate id throws and the transaction rolls back.
      final long _result = __insertionAdapterOfInventory_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends Inventory> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per item in list order, with -1 for each skipped duplicate.
      final long[] _result = __insertionAdapterOfInventory.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final Inventory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfInventory_2.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends Inventory> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Sums the rows changed over all items; items with no matching id add 0.
      _total += __updateAdapterOfInventory.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final Inventory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfInventory.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends Inventory> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfInventory_2.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final Inventory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns 1 if the row was rewritten, 0 otherwise.
      final int _result = __updateAdapterOfInventory.handle(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long rawGetQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        // No row gives 0.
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
        // Any nonzero value is true; no row gives false.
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
        // null means no row came back.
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
  public int getChanges() {
    // Counts the rows changed by the last write on this connection.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT changes()", 0);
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

  @Override
  public LiveData<List<InventoryLine>> getStockLiveData(final long restaurantId) {
    // The inner union lists each movement with a signed quantity. Received items and transfers
    // into one of the restaurant's warehouses count plus, and transfers out of one count minus.
    // GROUP BY then sums per warehouse and stock type with TOTAL, cast to an integer: receipts of
    // 10, a transfer in of 4 and a transfer out of 6 give 8. A transfer between two of the
    // restaurant's warehouses adds to one and subtracts from the other. Each group keeps its
    // smallest source id, earliest created and latest updated. It has three placeholders.
    final String _sql = __named() + "(SELECT MIN(id) AS id, warehouseId, stockType, CAST(TOTAL(quantity) AS INTEGER) AS quantity, MIN(created) AS created, MAX(updated) AS updated FROM (SELECT I.id, I.warehouseId, I.stockType, CAST(I.quantity AS INTEGER) AS quantity, I.created, I.updated FROM ReceivingStockItem I JOIN ReceivingStock R ON R.id = I.receivingStockId WHERE R.companyId = ? UNION ALL SELECT id, receivingWarehouseId, stockType, quantity, created, updated FROM StockTransfer WHERE receivingWarehouseId IN (SELECT id FROM Warehouse WHERE restaurantId = ?) UNION ALL SELECT id, sendingWarehouseId, stockType, -quantity, created, updated FROM StockTransfer WHERE sendingWarehouseId IN (SELECT id FROM Warehouse WHERE restaurantId = ?)) GROUP BY warehouseId, stockType) X " + NAMES + " ORDER BY X.warehouseId, X.stockType";
    return __inventoryLiveData(_sql, 3, restaurantId);
  }

  @Override
  public LiveData<List<InventoryLine>> getMovementsLiveData(final long restaurantId) {
    // Lists single inbound movements, newest first and unsummed: received items and transfers into
    // the restaurant's warehouses. Transfers out are not selected, so there are two placeholders.
    final String _sql = __named() + "(SELECT I.id, I.warehouseId, I.stockType, CAST(I.quantity AS INTEGER) AS quantity, I.created, I.updated FROM ReceivingStockItem I JOIN ReceivingStock R ON R.id = I.receivingStockId WHERE R.companyId = ? UNION ALL SELECT id, receivingWarehouseId, stockType, quantity, created, updated FROM StockTransfer WHERE receivingWarehouseId IN (SELECT id FROM Warehouse WHERE restaurantId = ?)) X " + NAMES + " ORDER BY X.created DESC";
    return __inventoryLiveData(_sql, 2, restaurantId);
  }

  // The names in the current language, else in English, as TranslationDao reads them.
  private static String __named() {
    // The language is read each time a query is built, so a language change reaches only LiveData
    // created afterwards.
    final String _lang = AppLocale.INSTANCE.getCurrentLanguage();
    // The language code becomes a column name. When that column is NULL the English column is
    // used, and when both are NULL the name is an empty string, so both names are never null.
    return "SELECT X.*, coalesce(S.`" + _lang + "`, S.`en`, ''), coalesce(N.`" + _lang + "`, N.`en`, '') FROM ";
  }

  // Every argument of both queries is the restaurant's id.
  private LiveData<List<InventoryLine>> __inventoryLiveData(final String _sql, final int _argCount, final long restaurantId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Fills placeholders 1 through _argCount; for the stock view that is three bindings, all of
    // the same id.
    for (int _argIndex = 1; _argIndex <= _argCount; _argIndex++) {
      _statement.bindLong(_argIndex, restaurantId);
    }
    // Any write to one of these six tables reruns the query. A table that the SQL reads but that
    // is missing from this list would not trigger a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReceivingStockItem",
        "ReceivingStock", "StockTransfer", "Warehouse", "StockType", "Translation"}, false, new Callable<List<InventoryLine>>() {
      @Override
      public List<InventoryLine> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<InventoryLine> _result = new ArrayList<InventoryLine>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Positions 0–5 are X's six columns, in the order both inner queries select them, and
            // 6 and 7 are the two names from __named. quantity is read with getInt because the
            // casts have made it an integer.
            _result.add(new InventoryLine(new Inventory(_cursor.getLong(0), _cursor.getLong(1), _cursor.getLong(2), _cursor.getInt(3), _cursor.getLong(4), _cursor.getLong(5)), _cursor.getString(6), _cursor.getString(7)));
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

  // All columns are plain integers, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
