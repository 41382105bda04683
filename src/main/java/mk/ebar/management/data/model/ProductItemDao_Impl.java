/*
 * Reads and writes ProductItem rows, each identified by a productId and stockTypeId pair, through
 * one shared RoomDatabase. The three insert adapters bind the same six columns in the same order
 * and differ only in their SQL conflict clause (IGNORE, ABORT, REPLACE), while the update adapter
 * matches rows on both key columns. Every write method wraps its adapter call in its own
 * begin/setTransactionSuccessful/endTransaction block, so a thrown exception skips the success
 * mark and the write is rolled back. The raw query helpers read just the first column of the first
 * row and fall back to 0, null or false when no row comes back.
 */
package mk.ebar.management.data.model;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.EnumConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductItemDao_Impl implements ProductItemDao {
  // Shared database handle; every method opens its transactions and cursors on it, so calls from
  // several threads are serialized by Room's own locking.
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE: a row that would break a constraint is skipped, and the call still
  // succeeds.
  private final EntityInsertionAdapter<ProductItem> __insertionAdapterOfProductItem;

  // Uses INSERT OR ABORT, so a conflicting row raises a constraint exception out of insert().
  private final EntityInsertionAdapter<ProductItem> __insertionAdapterOfProductItem_1;

  // Uses INSERT OR REPLACE: an existing row with the same key is deleted first and the new one is
  // inserted in its place.
  private final EntityInsertionAdapter<ProductItem> __insertionAdapterOfProductItem_2;

  // Uses UPDATE OR IGNORE keyed on productId and stockTypeId; no insert takes place, so a missing
  // row just counts as zero updated.
  private final EntityDeletionOrUpdateAdapter<ProductItem> __updateAdapterOfProductItem;

  @Override
  public int getChanges() {
    // SQLite's changes() gives the number of rows changed by the most recent INSERT, UPDATE or
    // DELETE on the connection that runs this query, so it only makes sense right after a write.
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // An empty cursor cannot really occur for this aggregate query, but the code still falls
      // back to 0.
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
      // The pooled RoomSQLiteQuery is handed back after the cursor closes; later calls with the
      // same argument count may reuse it.
      _statement.release();
    }
  }

  @Override
  public long rawGetQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        final long _tmp;
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the caller keeps ownership of the query object passed in.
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

  @Override
  public String rawGetQueryString(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        final String _tmp;
        _tmp = _cursor.getString(0);
        _result = _tmp;
      } else {
        _result = null;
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

  // Builds the four statement adapters once per DAO instance; each one compiles its SQL lazily and
  // reuses it on later calls.
  public ProductItemDao_Impl(@NonNull final RoomDatabase parent) {
    this.__db = parent;
    this.__insertionAdapterOfProductItem = new EntityInsertionAdapter<ProductItem>(parent) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ProductItem` (`productId`,`stockTypeId`,`quantity`,`minQuantity`,`maxQuantity`,`quantityStep`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final ProductItem entity) {
        statement.bindLong(1, entity.getProductId());
        statement.bindLong(2, entity.getStockTypeId());
        statement.bindDouble(3, entity.getQuantity());
        // The min, max and step fields are nullable Doubles, so a null binds SQL NULL instead of
        // throwing while unboxing.
        if (entity.getMinQuantity() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getMinQuantity());
        }
        if (entity.getMaxQuantity() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getMaxQuantity());
        }
        if (entity.getQuantityStep() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getQuantityStep());
        }
      }
    };
    this.__insertionAdapterOfProductItem_1 = new EntityInsertionAdapter<ProductItem>(parent) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `ProductItem` (`productId`,`stockTypeId`,`quantity`,`minQuantity`,`maxQuantity`,`quantityStep`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final ProductItem entity) {
        statement.bindLong(1, entity.getProductId());
        statement.bindLong(2, entity.getStockTypeId());
        statement.bindDouble(3, entity.getQuantity());
        if (entity.getMinQuantity() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getMinQuantity());
        }
        if (entity.getMaxQuantity() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getMaxQuantity());
        }
        if (entity.getQuantityStep() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getQuantityStep());
        }
      }
    };
    this.__insertionAdapterOfProductItem_2 = new EntityInsertionAdapter<ProductItem>(parent) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ProductItem` (`productId`,`stockTypeId`,`quantity`,`minQuantity`,`maxQuantity`,`quantityStep`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final ProductItem entity) {
        statement.bindLong(1, entity.getProductId());
        statement.bindLong(2, entity.getStockTypeId());
        statement.bindDouble(3, entity.getQuantity());
        if (entity.getMinQuantity() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getMinQuantity());
        }
        if (entity.getMaxQuantity() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getMaxQuantity());
        }
        if (entity.getQuantityStep() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getQuantityStep());
        }
      }
    };
    this.__updateAdapterOfProductItem = new EntityDeletionOrUpdateAdapter<ProductItem>(parent) {
      @Override
      @NonNull
      public String createQuery() {
        // Both the SET and WHERE clauses take their key values from the same entity, so this
        // statement can change the non-key columns but can never move a row to a different
        // productId or stockTypeId.
        return "UPDATE OR IGNORE `ProductItem` SET `productId` = ?,`stockTypeId` = ?,`quantity` = ?,`minQuantity` = ?,`maxQuantity` = ?,`quantityStep` = ? WHERE `productId` = ? AND `stockTypeId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final ProductItem entity) {
        statement.bindLong(1, entity.getProductId());
        statement.bindLong(2, entity.getStockTypeId());
        statement.bindDouble(3, entity.getQuantity());
        if (entity.getMinQuantity() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getMinQuantity());
        }
        if (entity.getMaxQuantity() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getMaxQuantity());
        }
        if (entity.getQuantityStep() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getQuantityStep());
        }
        // Placeholders 7 and 8 feed the WHERE clause; an entity with productId 5 and stockTypeId 3
        // updates only the row whose key is (5, 3).
        statement.bindLong(7, entity.getProductId());
        statement.bindLong(8, entity.getStockTypeId());
      }
    };
  }

  @Override
  public long insert(final ProductItem productItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid that SQLite assigns to the new row.
      final long _result = __insertionAdapterOfProductItem_1.insertAndReturnId(productItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final ProductItem productItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProductItem.insertAndReturnId(productItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final ProductItem productItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProductItem_2.insertAndReturnId(productItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends ProductItem> productItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfProductItem.insertAndReturnIdsArray(productItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends ProductItem> productItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfProductItem_2.insertAndReturnIdsList(productItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final ProductItem productItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfProductItem.handle(productItem);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends ProductItem> productItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once for each element and adds up the per-row counts, so a
      // list of three items with two matching keys returns 2.
      final int _total = __updateAdapterOfProductItem.handleMultiple(productItem);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default implementation inside a transaction.
  @Override
  public void insertOrUpdate(final ProductItem productItem) {
    // This method skips assertNotSuspendingTransaction, unlike the single-statement methods, and
    // opens the outer transaction itself.
    __db.beginTransaction();
    try {
      // The default implementation calls back into this DAO, and each such call starts a nested
      // transaction. Nested transactions commit only when this outer one succeeds, so a failure in
      // any inner step rolls back the whole insert-or-update.
      ProductItemDao.DefaultImpls.insertOrUpdate(this, productItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<ProductItem> productItem) {
    __db.beginTransaction();
    try {
      // Same nesting as the single-item form: the whole list is applied as one unit or not at all.
      ProductItemDao.DefaultImpls.insertOrUpdate(this, productItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProductItem> getByProductId(final long productId) {
    final String _sql = "SELECT * FROM ProductItem WHERE productId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Looks up each column index by name once before the loop, so the code does not depend on
      // the column order that SELECT * returns.
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfStockTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "stockTypeId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfMinQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantity");
      final int _cursorIndexOfMaxQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQuantity");
      final int _cursorIndexOfQuantityStep = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityStep");
      final List<ProductItem> _result = new ArrayList<ProductItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductItem _item;
        final long _tmpProductId;
        _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
        final long _tmpStockTypeId;
        _tmpStockTypeId = _cursor.getLong(_cursorIndexOfStockTypeId);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final Double _tmpMinQuantity;
        // A NULL column is checked explicitly because getDouble would read it as 0.0, losing the
        // difference between "no limit" and zero.
        if (_cursor.isNull(_cursorIndexOfMinQuantity)) {
          _tmpMinQuantity = null;
        } else {
          _tmpMinQuantity = _cursor.getDouble(_cursorIndexOfMinQuantity);
        }
        final Double _tmpMaxQuantity;
        if (_cursor.isNull(_cursorIndexOfMaxQuantity)) {
          _tmpMaxQuantity = null;
        } else {
          _tmpMaxQuantity = _cursor.getDouble(_cursorIndexOfMaxQuantity);
        }
        final Double _tmpQuantityStep;
        if (_cursor.isNull(_cursorIndexOfQuantityStep)) {
          _tmpQuantityStep = null;
        } else {
          _tmpQuantityStep = _cursor.getDouble(_cursorIndexOfQuantityStep);
        }
        _item = new ProductItem(_tmpProductId,_tmpStockTypeId,_tmpQuantity,_tmpMinQuantity,_tmpMaxQuantity,_tmpQuantityStep);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<ProductItemStockItem>> getByProductIdSingle(final long productId) {
    final String _sql = "SELECT * FROM ProductItem PI LEFT JOIN StockType ST ON PI.stockTypeId = ST.id WHERE productId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    // RxRoom.createSingle runs this Callable on the subscribing thread, so the subscriber chooses
    // the scheduler, and it signals an error if the callable returns null.
    return RxRoom.createSingle(new Callable<List<ProductItemStockItem>>() {
      @Override
      @NonNull
      public List<ProductItemStockItem> call() throws Exception {
        // The read runs inside a transaction so that both joined tables are seen in one consistent
        // state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfStockTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "stockTypeId");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfMinQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantity");
            final int _cursorIndexOfMaxQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQuantity");
            final int _cursorIndexOfQuantityStep = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityStep");
            // These columns come from the StockType side of the LEFT JOIN and are looked up by
            // name in the combined row.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
            final int _cursorIndexOfTaxTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxTypeId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUom = CursorUtil.getColumnIndexOrThrow(_cursor, "uom");
            final int _cursorIndexOfSellPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellPrice");
            final int _cursorIndexOfAllergen = CursorUtil.getColumnIndexOrThrow(_cursor, "allergen");
            final int _cursorIndexOfIngredient = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredient");
            final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
            final List<ProductItemStockItem> _result = new ArrayList<ProductItemStockItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ProductItemStockItem _item;
              final ProductItem _tmpProductItem;
              final long _tmpProductId;
              _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
              final long _tmpStockTypeId;
              _tmpStockTypeId = _cursor.getLong(_cursorIndexOfStockTypeId);
              final double _tmpQuantity;
              _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
              final Double _tmpMinQuantity;
              if (_cursor.isNull(_cursorIndexOfMinQuantity)) {
                _tmpMinQuantity = null;
              } else {
                _tmpMinQuantity = _cursor.getDouble(_cursorIndexOfMinQuantity);
              }
              final Double _tmpMaxQuantity;
              if (_cursor.isNull(_cursorIndexOfMaxQuantity)) {
                _tmpMaxQuantity = null;
              } else {
                _tmpMaxQuantity = _cursor.getDouble(_cursorIndexOfMaxQuantity);
              }
              final Double _tmpQuantityStep;
              if (_cursor.isNull(_cursorIndexOfQuantityStep)) {
                _tmpQuantityStep = null;
              } else {
                _tmpQuantityStep = _cursor.getDouble(_cursorIndexOfQuantityStep);
              }
              // Each joined row yields two objects: the ProductItem from its own columns and a
              // StockType from the joined columns, paired into one ProductItemStockItem.
              _tmpProductItem = new ProductItem(_tmpProductId,_tmpStockTypeId,_tmpQuantity,_tmpMinQuantity,_tmpMaxQuantity,_tmpQuantityStep);
              final StockType _tmpStockItem;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpRestaurantId;
              _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
              final long _tmpTaxTypeId;
              _tmpTaxTypeId = _cursor.getLong(_cursorIndexOfTaxTypeId);
              final long _tmpName;
              _tmpName = _cursor.getLong(_cursorIndexOfName);
              final UnitOfMeasure _tmpUom;
              // uom is stored as an integer and turned back into the enum by EnumConverters, which
              // this class calls directly instead of registering it as a converter.
              _tmpUom = EnumConverters.intToUnitOfMeasure(_cursor.getInt(_cursorIndexOfUom));
              final double _tmpSellPrice;
              _tmpSellPrice = _cursor.getDouble(_cursorIndexOfSellPrice);
              final boolean _tmpAllergen;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfAllergen);
              _tmpAllergen = _tmp != 0;
              final boolean _tmpIngredient;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIngredient);
              _tmpIngredient = _tmp_1 != 0;
              _tmpStockItem = new StockType(_tmpId,_tmpRestaurantId,_tmpTaxTypeId,_tmpName,_tmpUom,_tmpSellPrice,_tmpAllergen,_tmpIngredient);
              final boolean _tmpDel;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDel);
              _tmpDel = _tmp_2 != 0;
              // The _del flag is not a constructor argument, so it is applied through the setter
              // after the StockType is built.
              _tmpStockItem.setDeleted(_tmpDel);
              _item = new ProductItemStockItem(_tmpProductItem,_tmpStockItem);
              _result.add(_item);
            }
            // Marked successful only after every row has been mapped, so any mapping exception
            // ends the transaction without success.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when this Callable is garbage-collected, because a
        // resubscribe still needs it bound.
        _statement.release();
      }
    });
  }

  @Override
  public void delete(final long productId, final List<Long> stockTypeId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM ProductItem WHERE productId = ?");
    _stringBuilder.append(" AND stockTypeId IN (");
    final int _inputSize = stockTypeId.size();
    // Adds one "?" per list element, separated by commas: for stockTypeId [4, 7] the SQL ends in
    // "IN (?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, productId);
    // Placeholder 1 already holds productId, so the list values start at 2; for the example above,
    // 4 binds to 2 and 7 binds to 3.
    _argIndex = 2;
    for (long _item : stockTypeId) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Binding happens before the transaction opens, and only executeUpdateDelete runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> getStockTypeIdsByProductId(final long productId) {
    final String _sql = "SELECT PI.stockTypeId FROM ProductItem PI LEFT JOIN StockType ST ON PI.stockTypeId = ST.id WHERE productId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _item;
        // The query selects a single column, so index 0 is that stockTypeId.
        _item = _cursor.getLong(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
