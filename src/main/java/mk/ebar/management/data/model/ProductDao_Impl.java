/*
 * Stores and reads Product rows through one Room database and maps each row to and from a Product
 * object. The constructor builds three insert adapters that differ only in their conflict clause
 * (IGNORE, ABORT, REPLACE), an update adapter that matches rows by id, and one reusable
 * soft-delete statement. The write methods each wrap one of these in a transaction. Reads come in
 * three forms: blocking calls that query, map the cursor and close it; Rx Singles that run the
 * query on subscription; and a LiveData that re-runs when the Product table changes. The raw
 * helpers take a caller-built query and read only the first column of the first row.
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

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;

import android.database.Cursor;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import mk.ebar.management.data.AppDatabase;

/**
 * Data access for the Product table. Every write runs between __db.beginTransaction() and __db.endTransaction(), and __db.setTransactionSuccessful()
 * is reached only when the work returns without throwing. Rows are soft-deleted through the _del
 * flag, so some reads filter on it and others do not.
 */
@SuppressWarnings("unchecked")
public final class ProductDao_Impl implements ProductDao {
  /**
   * Every query, transaction and invalidation observer in this class runs against this one
   * database object, so nested calls on the same thread share its transaction.
   */
  private final RoomDatabase __db;

  /**
   * Backs both insertOrIgnore overloads. A row whose key already exists is skipped, and Android's
   * executeInsert then reports -1 for that row instead of a row id.
   */
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  /**
   * Backs only insert(Product). Its ABORT clause turns a key conflict into an exception rather
   * than a skipped row.
   */
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct_1;

  /**
   * Backs both insertOrReplace overloads. On a key conflict SQLite deletes the old row and writes
   * the new one, so every column, _del included, takes the new object's values.
   */
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct_2;

  /**
   * Writes every column of an existing row, found by id. Rows with no matching id are left alone
   * and count as 0 changes.
   */
  private final EntityDeletionOrUpdateAdapter<Product> __updateAdapterOfProduct;

  /**
   * Holds one compiled soft-delete statement that delete() borrows with acquire() and must hand
   * back with release().
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Only builds the adapters and the shared statement. No SQL runs until a DAO method uses them,
   * and all of them are tied to the same __db.
   */
  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used in bind: for example `name` is
        // the fourth column, so bind fills it with bindString(4, ...). Reordering one side without
        // the other would write values into the wrong columns.
        return "INSERT OR IGNORE INTO `Product` (`id`,`restaurantId`,`productionCategoryId`,`name`,`code`,`price`,`image`,`prepTime`,`discountable`,`isAddition`,`isDomestic`,`taxTypeId`,`invoiceTitleId`,`active`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Fills placeholders 1 to 15 in the same order as the column list. Booleans become
        // integers and the two nullable ids become SQL NULL when absent.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRestaurantId());
        stmt.bindLong(3, value.getProductionCategoryId());
        stmt.bindString(4, value.getName());
        stmt.bindLong(5, value.getCode());
        stmt.bindDouble(6, value.getPrice());
        stmt.bindString(7, value.getImage());
        stmt.bindLong(8, value.getPrepTime());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read methods turn
        // the value back with != 0.
        final int _tmp;
        _tmp = value.getDiscountable() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAddition() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDomestic() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        // taxTypeId is a boxed Long that may be null. Testing it first lets a missing id be stored
        // as SQL NULL; passing null straight to bindLong would fail when the value is unboxed.
        if (value.getTaxTypeId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTaxTypeId());
        }
        // invoiceTitleId follows the same rule: null in the object becomes NULL in the column.
        if (value.getInvoiceTitleId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getInvoiceTitleId());
        }
        final int _tmp_3;
        _tmp_3 = value.getActive() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        // The soft-delete flag is written by insert too. A Product with deleted set to true is
        // stored already hidden from the reads that filter on _del = 0.
        _tmp_4 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
      }
    };
    this.__insertionAdapterOfProduct_1 = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // On a conflict the statement fails and the call throws. __db.setTransactionSuccessful() is then skipped, and
        // __db.endTransaction() still runs from the finally block.
        return "INSERT OR ABORT INTO `Product` (`id`,`restaurantId`,`productionCategoryId`,`name`,`code`,`price`,`image`,`prepTime`,`discountable`,`isAddition`,`isDomestic`,`taxTypeId`,`invoiceTitleId`,`active`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Binding is identical to the IGNORE adapter. Only the conflict clause in createQuery
        // differs, so changes to columns must be made in all four adapters.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRestaurantId());
        stmt.bindLong(3, value.getProductionCategoryId());
        stmt.bindString(4, value.getName());
        stmt.bindLong(5, value.getCode());
        stmt.bindDouble(6, value.getPrice());
        stmt.bindString(7, value.getImage());
        stmt.bindLong(8, value.getPrepTime());
        final int _tmp;
        _tmp = value.getDiscountable() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAddition() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDomestic() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.getTaxTypeId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTaxTypeId());
        }
        if (value.getInvoiceTitleId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getInvoiceTitleId());
        }
        final int _tmp_3;
        _tmp_3 = value.getActive() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
      }
    };
    this.__insertionAdapterOfProduct_2 = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // REPLACE resolves a conflict by removing the existing row first. A product inserted this
        // way loses any column value it did not carry over from the old row.
        return "INSERT OR REPLACE INTO `Product` (`id`,`restaurantId`,`productionCategoryId`,`name`,`code`,`price`,`image`,`prepTime`,`discountable`,`isAddition`,`isDomestic`,`taxTypeId`,`invoiceTitleId`,`active`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Same 15-column binding as the other insert adapters, placeholder for placeholder.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRestaurantId());
        stmt.bindLong(3, value.getProductionCategoryId());
        stmt.bindString(4, value.getName());
        stmt.bindLong(5, value.getCode());
        stmt.bindDouble(6, value.getPrice());
        stmt.bindString(7, value.getImage());
        stmt.bindLong(8, value.getPrepTime());
        final int _tmp;
        _tmp = value.getDiscountable() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAddition() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDomestic() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.getTaxTypeId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTaxTypeId());
        }
        if (value.getInvoiceTitleId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getInvoiceTitleId());
        }
        final int _tmp_3;
        _tmp_3 = value.getActive() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
      }
    };
    this.__updateAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders: 1 to 15 set the columns and the sixteenth selects the row by id.
        // OR IGNORE makes a constraint conflict skip that row instead of aborting the statement.
        return "UPDATE OR IGNORE `Product` SET `id` = ?,`restaurantId` = ?,`productionCategoryId` = ?,`name` = ?,`code` = ?,`price` = ?,`image` = ?,`prepTime` = ?,`discountable` = ?,`isAddition` = ?,`isDomestic` = ?,`taxTypeId` = ?,`invoiceTitleId` = ?,`active` = ?,`_del` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Placeholders 1 to 15 mirror the insert binding exactly.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRestaurantId());
        stmt.bindLong(3, value.getProductionCategoryId());
        stmt.bindString(4, value.getName());
        stmt.bindLong(5, value.getCode());
        stmt.bindDouble(6, value.getPrice());
        stmt.bindString(7, value.getImage());
        stmt.bindLong(8, value.getPrepTime());
        final int _tmp;
        _tmp = value.getDiscountable() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAddition() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDomestic() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.getTaxTypeId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTaxTypeId());
        }
        if (value.getInvoiceTitleId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getInvoiceTitleId());
        }
        final int _tmp_3;
        _tmp_3 = value.getActive() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        // The WHERE placeholder receives the same id that was bound to the SET clause, so an
        // update can never move a row to a different id. For example, a Product with id 42
        // rewrites row 42 and leaves its id at 42.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletion only sets the flag. The row stays, so reads that filter on _del = 0 drop it,
        // while getById, getByIdSingle and getByCategory still return it with deleted set to true.
        final String _query = "UPDATE Product SET _del = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long[] insertOrIgnore(final List<? extends Product> products) {
    // Room throws here if this blocking call is made while a suspending transaction holds the
    // database and the caller is not in that transaction's context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the adapter throws part way through, setTransactionSuccessful is never reached, so rows
      // already inserted from the list are rolled back together.
      long[] _result = __insertionAdapterOfProduct.insertAndReturnIdsArray(products);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, including exceptions from the adapter. This keeps each __db.beginTransaction()
      // matched by exactly one __db.endTransaction().
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final Product product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProduct.insertAndReturnId(product);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Product product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProduct_1.insertAndReturnId(product);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final Product product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProduct_2.insertAndReturnId(product);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends Product> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfProduct_2.insertAndReturnIdsList(products);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The default interface logic runs inside this method's __db.beginTransaction()..__db.endTransaction() bracket. Everything
   * it writes therefore succeeds or fails together.
   */
  @Override
  public void update(final AppDatabase db, final Product product) {
    __db.beginTransaction();
    try {
      // Passes this DAO and the database to the interface's default body, so the calls it makes
      // run on the same __db. Android nests transactions: if an inner one ends without being
      // marked successful, the outer one here also rolls back when it ends.
      ProductDao.DefaultImpls.update(ProductDao_Impl.this, db, product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends Product> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the update once per product and adds up the row counts.
      _total += __updateAdapterOfProduct.handleMultiple(products);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final Product product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      final int _tmp;
      _tmp = __updateAdapterOfProduct.handle(product);
      _total += _tmp;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, so the matching release in the outer
    // finally must run on every path or later deletes cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens. A rebind on the next call overwrites it, so
    // the statement carries no leftover argument.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The returned row count is discarded, so callers cannot tell from this method whether any
        // row was flagged.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs after __db.endTransaction(), so the statement is returned whether the update or the bracket threw.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Single<List<Product>> getAdditionsByProductionDepartmentIdSingle(final long id) {
    // The WHERE test on PD.id discards product rows that had no matching department, because those
    // rows carry NULL there. The LEFT JOIN therefore acts as an inner join.
    final String _sql = "SELECT P.* FROM Product P LEFT JOIN ProductionDepartment PD ON PD.productionCategoryId = P.productionCategoryId WHERE PD.id = ? AND P._del = 0 AND P.isAddition = 1";
    // The query comes from Room's pool with one argument slot. Because the Single may run call
    // once per subscription, the statement is released only in finalize and not after the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Nothing runs until subscription. Then call executes the query, and its result or exception
    // becomes the Single's success or error.
    return RxRoom.createSingle(new Callable<List<Product>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Product> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Each column position is looked up once by name before the loop. A missing column
          // throws IllegalArgumentException instead of returning data read from the wrong
          // position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
          final int _cursorIndexOfProductionCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productionCategoryId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfPrepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "prepTime");
          final int _cursorIndexOfDiscountable = CursorUtil.getColumnIndexOrThrow(_cursor, "discountable");
          final int _cursorIndexOfIsAddition = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddition");
          final int _cursorIndexOfIsDomestic = CursorUtil.getColumnIndexOrThrow(_cursor, "isDomestic");
          final int _cursorIndexOfTaxTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxTypeId");
          final int _cursorIndexOfInvoiceTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceTitleId");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          // Presizing with getCount avoids list growth while rows are added, and the cursor is
          // closed in finally even if mapping throws.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final long _tmpProductionCategoryId;
            _tmpProductionCategoryId = _cursor.getLong(_cursorIndexOfProductionCategoryId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpCode;
            _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final int _tmpPrepTime;
            _tmpPrepTime = _cursor.getInt(_cursorIndexOfPrepTime);
            final boolean _tmpDiscountable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDiscountable);
            // Any nonzero integer counts as true, so a stored 2 would also read as discountable.
            _tmpDiscountable = _tmp != 0;
            final boolean _tmpIsAddition;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAddition);
            _tmpIsAddition = _tmp_1 != 0;
            final boolean _tmpIsDomestic;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDomestic);
            _tmpIsDomestic = _tmp_2 != 0;
            final Long _tmpTaxTypeId;
            // getLong cannot report NULL, so the null test has to come first. Without it a missing
            // tax type would come back as a number rather than null.
            if (_cursor.isNull(_cursorIndexOfTaxTypeId)) {
              _tmpTaxTypeId = null;
            } else {
              _tmpTaxTypeId = _cursor.getLong(_cursorIndexOfTaxTypeId);
            }
            final Long _tmpInvoiceTitleId;
            if (_cursor.isNull(_cursorIndexOfInvoiceTitleId)) {
              _tmpInvoiceTitleId = null;
            } else {
              _tmpInvoiceTitleId = _cursor.getLong(_cursorIndexOfInvoiceTitleId);
            }
            final boolean _tmpActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_3 != 0;
            final Product _item;
            // The constructor takes fourteen values. The fifteenth column, _del, is not one of
            // them and is applied afterwards through setDeleted.
            _item = new Product(_tmpId,_tmpRestaurantId,_tmpProductionCategoryId,_tmpName,_tmpCode,_tmpPrice,_tmpImage,_tmpPrepTime,_tmpDiscountable,_tmpIsAddition,_tmpIsDomestic,_tmpTaxTypeId,_tmpInvoiceTitleId,_tmpActive);
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            // This makes the returned object carry the stored soft-delete state. Writing it back
            // through update or insert then preserves that flag.
            _item.setDeleted(_tmpDeleted);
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
  public Product getByCategory(final long productionCategoryId) {
    final String _sql = "SELECT * FROM Product WHERE productionCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productionCategoryId);
    // Binding happens before the suspension check here, but no SQL runs until DBUtil.query on the
    // next line.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
      final int _cursorIndexOfProductionCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productionCategoryId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPrepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "prepTime");
      final int _cursorIndexOfDiscountable = CursorUtil.getColumnIndexOrThrow(_cursor, "discountable");
      final int _cursorIndexOfIsAddition = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddition");
      final int _cursorIndexOfIsDomestic = CursorUtil.getColumnIndexOrThrow(_cursor, "isDomestic");
      final int _cursorIndexOfTaxTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxTypeId");
      final int _cursorIndexOfInvoiceTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceTitleId");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final Product _result;
      // moveToFirst is false for an empty result, which leads to the null return instead of an
      // exception.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRestaurantId;
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
        final long _tmpProductionCategoryId;
        _tmpProductionCategoryId = _cursor.getLong(_cursorIndexOfProductionCategoryId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpCode;
        _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final int _tmpPrepTime;
        _tmpPrepTime = _cursor.getInt(_cursorIndexOfPrepTime);
        final boolean _tmpDiscountable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDiscountable);
        _tmpDiscountable = _tmp != 0;
        final boolean _tmpIsAddition;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAddition);
        _tmpIsAddition = _tmp_1 != 0;
        final boolean _tmpIsDomestic;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDomestic);
        _tmpIsDomestic = _tmp_2 != 0;
        final Long _tmpTaxTypeId;
        if (_cursor.isNull(_cursorIndexOfTaxTypeId)) {
          _tmpTaxTypeId = null;
        } else {
          _tmpTaxTypeId = _cursor.getLong(_cursorIndexOfTaxTypeId);
        }
        final Long _tmpInvoiceTitleId;
        if (_cursor.isNull(_cursorIndexOfInvoiceTitleId)) {
          _tmpInvoiceTitleId = null;
        } else {
          _tmpInvoiceTitleId = _cursor.getLong(_cursorIndexOfInvoiceTitleId);
        }
        final boolean _tmpActive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_3 != 0;
        _result = new Product(_tmpId,_tmpRestaurantId,_tmpProductionCategoryId,_tmpName,_tmpCode,_tmpPrice,_tmpImage,_tmpPrepTime,_tmpDiscountable,_tmpIsAddition,_tmpIsDomestic,_tmpTaxTypeId,_tmpInvoiceTitleId,_tmpActive);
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
      // A blocking read runs only once, so the pooled statement can be returned right after the
      // cursor closes, unlike in the Single and LiveData reads.
      _statement.release();
    }
  }

  @Override
  public Product getById(final long id) {
    final String _sql = "SELECT * FROM Product WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
      final int _cursorIndexOfProductionCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productionCategoryId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPrepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "prepTime");
      final int _cursorIndexOfDiscountable = CursorUtil.getColumnIndexOrThrow(_cursor, "discountable");
      final int _cursorIndexOfIsAddition = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddition");
      final int _cursorIndexOfIsDomestic = CursorUtil.getColumnIndexOrThrow(_cursor, "isDomestic");
      final int _cursorIndexOfTaxTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxTypeId");
      final int _cursorIndexOfInvoiceTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceTitleId");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final Product _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRestaurantId;
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
        final long _tmpProductionCategoryId;
        _tmpProductionCategoryId = _cursor.getLong(_cursorIndexOfProductionCategoryId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpCode;
        _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final int _tmpPrepTime;
        _tmpPrepTime = _cursor.getInt(_cursorIndexOfPrepTime);
        final boolean _tmpDiscountable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDiscountable);
        _tmpDiscountable = _tmp != 0;
        final boolean _tmpIsAddition;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAddition);
        _tmpIsAddition = _tmp_1 != 0;
        final boolean _tmpIsDomestic;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDomestic);
        _tmpIsDomestic = _tmp_2 != 0;
        final Long _tmpTaxTypeId;
        if (_cursor.isNull(_cursorIndexOfTaxTypeId)) {
          _tmpTaxTypeId = null;
        } else {
          _tmpTaxTypeId = _cursor.getLong(_cursorIndexOfTaxTypeId);
        }
        final Long _tmpInvoiceTitleId;
        if (_cursor.isNull(_cursorIndexOfInvoiceTitleId)) {
          _tmpInvoiceTitleId = null;
        } else {
          _tmpInvoiceTitleId = _cursor.getLong(_cursorIndexOfInvoiceTitleId);
        }
        final boolean _tmpActive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_3 != 0;
        _result = new Product(_tmpId,_tmpRestaurantId,_tmpProductionCategoryId,_tmpName,_tmpCode,_tmpPrice,_tmpImage,_tmpPrepTime,_tmpDiscountable,_tmpIsAddition,_tmpIsDomestic,_tmpTaxTypeId,_tmpInvoiceTitleId,_tmpActive);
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

  /**
   * Runs the default interface logic inside one __db.beginTransaction()..__db.endTransaction() bracket. Any reads it makes see
   * a single consistent state.
   */
  @Override
  public Product getByIdRecursive(final AppDatabase db, final long id) {
    __db.beginTransaction();
    try {
      // The default body receives this DAO, so its lookups go through getById and the other
      // methods here. All of them share the outer transaction.
      Product _result = ProductDao.DefaultImpls.getByIdRecursive(ProductDao_Impl.this, db, id);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Product> getByIdSingle(final long id) {
    final String _sql = "SELECT * FROM Product WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<Product>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Product call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
          final int _cursorIndexOfProductionCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productionCategoryId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfPrepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "prepTime");
          final int _cursorIndexOfDiscountable = CursorUtil.getColumnIndexOrThrow(_cursor, "discountable");
          final int _cursorIndexOfIsAddition = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddition");
          final int _cursorIndexOfIsDomestic = CursorUtil.getColumnIndexOrThrow(_cursor, "isDomestic");
          final int _cursorIndexOfTaxTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxTypeId");
          final int _cursorIndexOfInvoiceTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceTitleId");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final Product _result;
          // Only the first row is mapped. The query has no LIMIT, but matching on id leaves at
          // most the rows that share that id.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final long _tmpProductionCategoryId;
            _tmpProductionCategoryId = _cursor.getLong(_cursorIndexOfProductionCategoryId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpCode;
            _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final int _tmpPrepTime;
            _tmpPrepTime = _cursor.getInt(_cursorIndexOfPrepTime);
            final boolean _tmpDiscountable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDiscountable);
            _tmpDiscountable = _tmp != 0;
            final boolean _tmpIsAddition;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAddition);
            _tmpIsAddition = _tmp_1 != 0;
            final boolean _tmpIsDomestic;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDomestic);
            _tmpIsDomestic = _tmp_2 != 0;
            final Long _tmpTaxTypeId;
            if (_cursor.isNull(_cursorIndexOfTaxTypeId)) {
              _tmpTaxTypeId = null;
            } else {
              _tmpTaxTypeId = _cursor.getLong(_cursorIndexOfTaxTypeId);
            }
            final Long _tmpInvoiceTitleId;
            if (_cursor.isNull(_cursorIndexOfInvoiceTitleId)) {
              _tmpInvoiceTitleId = null;
            } else {
              _tmpInvoiceTitleId = _cursor.getLong(_cursorIndexOfInvoiceTitleId);
            }
            final boolean _tmpActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_3 != 0;
            _result = new Product(_tmpId,_tmpRestaurantId,_tmpProductionCategoryId,_tmpName,_tmpCode,_tmpPrice,_tmpImage,_tmpPrepTime,_tmpDiscountable,_tmpIsAddition,_tmpIsDomestic,_tmpTaxTypeId,_tmpInvoiceTitleId,_tmpActive);
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            _result.setDeleted(_tmpDeleted);
          } else {
            _result = null;
          }
          // The null check turns an empty cursor into the Single's error path. Subscribers must
          // handle onError to cover a missing product.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<Product>> getByRestaurantIdLiveData(final long id) {
    final String _sql = "SELECT * FROM Product WHERE restaurantId = ? AND _del = 0 ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The tracker watches only the Product table and re-runs call after each committed change to
    // it. The false argument means the read itself is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Product"}, false, new Callable<List<Product>>() {
      @Override
      public void finalize() {
        // As with the Singles, the pooled statement is kept for repeated re-runs and released only
        // when the callable is collected.
        _statement.release();
      }

      @Override
      public List<Product> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
          final int _cursorIndexOfProductionCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productionCategoryId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfPrepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "prepTime");
          final int _cursorIndexOfDiscountable = CursorUtil.getColumnIndexOrThrow(_cursor, "discountable");
          final int _cursorIndexOfIsAddition = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddition");
          final int _cursorIndexOfIsDomestic = CursorUtil.getColumnIndexOrThrow(_cursor, "isDomestic");
          final int _cursorIndexOfTaxTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxTypeId");
          final int _cursorIndexOfInvoiceTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceTitleId");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final long _tmpProductionCategoryId;
            _tmpProductionCategoryId = _cursor.getLong(_cursorIndexOfProductionCategoryId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpCode;
            _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final int _tmpPrepTime;
            _tmpPrepTime = _cursor.getInt(_cursorIndexOfPrepTime);
            final boolean _tmpDiscountable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDiscountable);
            _tmpDiscountable = _tmp != 0;
            final boolean _tmpIsAddition;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAddition);
            _tmpIsAddition = _tmp_1 != 0;
            final boolean _tmpIsDomestic;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDomestic);
            _tmpIsDomestic = _tmp_2 != 0;
            final Long _tmpTaxTypeId;
            if (_cursor.isNull(_cursorIndexOfTaxTypeId)) {
              _tmpTaxTypeId = null;
            } else {
              _tmpTaxTypeId = _cursor.getLong(_cursorIndexOfTaxTypeId);
            }
            final Long _tmpInvoiceTitleId;
            if (_cursor.isNull(_cursorIndexOfInvoiceTitleId)) {
              _tmpInvoiceTitleId = null;
            } else {
              _tmpInvoiceTitleId = _cursor.getLong(_cursorIndexOfInvoiceTitleId);
            }
            final boolean _tmpActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_3 != 0;
            final Product _item;
            _item = new Product(_tmpId,_tmpRestaurantId,_tmpProductionCategoryId,_tmpName,_tmpCode,_tmpPrice,_tmpImage,_tmpPrepTime,_tmpDiscountable,_tmpIsAddition,_tmpIsDomestic,_tmpTaxTypeId,_tmpInvoiceTitleId,_tmpActive);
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
  public Single<Integer> getMaxCodeSingle(final long restaurantId) {
    // With no live products for the restaurant, MAX still returns one row whose value is NULL;
    // ifnull turns that into 0, so a new restaurant gives 0 and the Single emits.
    final String _sql = "SELECT ifnull(MAX(P.code), 0) FROM Product P WHERE P.restaurantId = ? AND P._del = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // Because of ifnull the cursor always has one non-null row, so the null branches below
          // end in the error path only if the SQL is changed.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<Long> getMenuItemsByProduct(final long productId) {
    // Filtering on MIGI.productId drops groups without a matching item, so the LEFT JOIN behaves
    // as an inner join.
    final String _sql = "SELECT MIG.menuItemId FROM MenuItemGroup MIG LEFT JOIN MenuItemGroupItem MIGI ON MIGI.groupId = MIG.id WHERE MIGI.productId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _item;
        // Column 0 is the only selected column, menuItemId, so no lookup by name is needed.
        _item = _cursor.getLong(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long rawGetQuery(final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    // Unlike the typed reads, a raw query is not observed by any invalidation tracker and is
    // checked only when it runs.
    final Cursor _cursor = DBUtil.query(__db, sql, false);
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
  public boolean rawGetQueryBool(final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false);
    try {
      final boolean _result;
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

  @Override
  public String rawGetQueryString(final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false);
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
  public int rawSetQuery(final SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false);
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

  /**
   * Every column maps directly to a primitive, String or Long, so this DAO registers no type
   * converters and the list is empty.
   */
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
