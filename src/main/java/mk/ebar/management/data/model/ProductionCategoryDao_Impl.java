/*
 * Stores and reads ProductionCategory rows in SQLite through Room's adapters, shared statements
 * and cursors. Each write method runs one adapter or shared statement inside its own transaction,
 * so a failure rolls back that call's rows. Every read that builds whole entities goes through
 * __entityCursorConverter, which maps the numeric type column back to the enum. The three insert
 * adapters differ only in their conflict clause, and insert, insertOrIgnore and insertOrReplace
 * each pick one. Blocking methods call assertNotSuspendingTransaction first, while the LiveData
 * and Single reads defer their query until they are observed or subscribed.
 */
package mk.ebar.management.data.model;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.RxRoom;
import app.database.EnumConverters;
import io.reactivex.Single;
import java.util.concurrent.Callable;

/**
 * Data access for ProductionCategory, written in the style of the generated DAOs. type is stored as its ordinal.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductionCategoryDao_Impl implements ProductionCategoryDao {
  // The database that owns every adapter and statement below, the transactions that wrap each
  // write, and the invalidation tracker behind the LiveData read.
  private final RoomDatabase __db;

  // Conflict clause IGNORE, used by both insertOrIgnore overloads: a row that breaks a constraint,
  // such as an id that already exists, is skipped and the stored row stays as it was.
  private final EntityInsertionAdapter<ProductionCategory> __insertionAdapterOfProductionCategory;

  // Conflict clause ABORT, used only by insert: a duplicate id throws, and insert's transaction
  // then rolls back.
  private final EntityInsertionAdapter<ProductionCategory> __insertionAdapterOfProductionCategory_1;

  // Conflict clause REPLACE, used by both insertOrReplace overloads: SQLite deletes the
  // conflicting row before inserting, so every column takes the new values.
  private final EntityInsertionAdapter<ProductionCategory> __insertionAdapterOfProductionCategory_2;

  // Matches rows by id alone and is used by both updateOrIgnore overloads.
  private final EntityDeletionOrUpdateAdapter<ProductionCategory> __updateAdapterOfProductionCategory;

  // A shared statement is compiled once and handed out by acquire. Each method below releases it
  // in a finally block, so the next call can reuse it even after an exception.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfSetName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTaxTypeInRestaurant;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTaxTypeTakeAway;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTaxTypeCatering;

  // Builds all adapters and shared statements up front. None of them touches the database until a
  // method executes it.
  public ProductionCategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductionCategory = new EntityInsertionAdapter<ProductionCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `ProductionCategory` (`id`,`name`,`restaurantId`,`irTaxTypeId`,`taTaxTypeId`,`ctTaxTypeId`,`type`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductionCategory entity) {
        statement.bindLong(1, entity.getId());
        // name is numeric in this table and is bound with bindLong. setName writes the same column
        // from a nameId.
        statement.bindLong(2, entity.getName());
        statement.bindLong(3, entity.getRestaurantId());
        statement.bindLong(4, entity.getIrTaxTypeId());
        statement.bindLong(5, entity.getTaTaxTypeId());
        statement.bindLong(6, entity.getCtTaxTypeId());
        // type is written as its ordinal, so GOODS is stored as 0 and CREDITS as 1. Reordering or
        // inserting enum constants changes which stored number means which constant, both here and
        // in getByType.
        statement.bindLong(7, entity.getType().ordinal());
      }
    };
    this.__insertionAdapterOfProductionCategory_1 = new EntityInsertionAdapter<ProductionCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `ProductionCategory` (`id`,`name`,`restaurantId`,`irTaxTypeId`,`taTaxTypeId`,`ctTaxTypeId`,`type`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductionCategory entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getName());
        statement.bindLong(3, entity.getRestaurantId());
        statement.bindLong(4, entity.getIrTaxTypeId());
        statement.bindLong(5, entity.getTaTaxTypeId());
        statement.bindLong(6, entity.getCtTaxTypeId());
        statement.bindLong(7, entity.getType().ordinal());
      }
    };
    this.__insertionAdapterOfProductionCategory_2 = new EntityInsertionAdapter<ProductionCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ProductionCategory` (`id`,`name`,`restaurantId`,`irTaxTypeId`,`taTaxTypeId`,`ctTaxTypeId`,`type`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductionCategory entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getName());
        statement.bindLong(3, entity.getRestaurantId());
        statement.bindLong(4, entity.getIrTaxTypeId());
        statement.bindLong(5, entity.getTaTaxTypeId());
        statement.bindLong(6, entity.getCtTaxTypeId());
        statement.bindLong(7, entity.getType().ordinal());
      }
    };
    this.__updateAdapterOfProductionCategory = new EntityDeletionOrUpdateAdapter<ProductionCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list rewrites id to its current value. The WHERE key is the eighth parameter,
        // bound again from getId, so an entity whose id has no row changes nothing.
        return "UPDATE OR IGNORE `ProductionCategory` SET `id` = ?,`name` = ?,`restaurantId` = ?,`irTaxTypeId` = ?,`taTaxTypeId` = ?,`ctTaxTypeId` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ProductionCategory entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getName());
        statement.bindLong(3, entity.getRestaurantId());
        statement.bindLong(4, entity.getIrTaxTypeId());
        statement.bindLong(5, entity.getTaTaxTypeId());
        statement.bindLong(6, entity.getCtTaxTypeId());
        statement.bindLong(7, entity.getType().ordinal());
        statement.bindLong(8, entity.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM ProductionCategory WHERE id = ?";
      }
    };
    this.__preparedStmtOfSetName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE ProductionCategory SET name = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateTaxTypeInRestaurant = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE ProductionCategory SET irTaxTypeId = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateTaxTypeTakeAway = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE ProductionCategory SET taTaxTypeId = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateTaxTypeCatering = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE ProductionCategory SET ctTaxTypeId = ? WHERE id = ?";
      }
    };
  }

  // Lists no converter classes, because type is mapped through ordinal() when written and through
  // direct EnumConverters calls when read.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns the new row's rowid. On a constraint conflict the ABORT adapter throws,
  // setTransactionSuccessful is skipped, and endTransaction rolls the insert back.
  @Override
  public long insert(final ProductionCategory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProductionCategory_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // With IGNORE a skipped row does not throw. The returned id is -1 instead of a rowid.
  @Override
  public long insertOrIgnore(final ProductionCategory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProductionCategory.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All rows go in under one transaction, and one id comes back per element in list order. For
  // example, with [a, b] where b's id already exists, the result is [rowid of a, -1]. An empty
  // list gives an empty array.
  @Override
  public long[] insertOrIgnore(final List<? extends ProductionCategory> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfProductionCategory.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The returned rowid belongs to the freshly inserted row. Any row that conflicted with it was
  // deleted first.
  @Override
  public long insertOrReplace(final ProductionCategory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProductionCategory_2.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is replaced under one transaction, with one id per element in list order. If
  // any element throws, the rows written before it roll back too.
  @Override
  public List<Long> insertOrReplace(final List<? extends ProductionCategory> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfProductionCategory_2.insertAndReturnIdsList(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows changed: 1 when a row has this id, and 0 when none does or OR IGNORE
  // skipped a conflicting change.
  @Override
  public int updateOrIgnore(final ProductionCategory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = __updateAdapterOfProductionCategory.handle(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the sum over all items. For example, three entities of which only two have stored ids
  // give 2. All items are applied under one transaction.
  @Override
  public int updateOrIgnore(final List<? extends ProductionCategory> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = __updateAdapterOfProductionCategory.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs a query built by the caller, without a transaction of its own. It returns the first
  // column of the first row as an int, or 0 when no row comes back, which cannot be told apart
  // from a real 0.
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

  // Works like rawSetQuery but reads the first column as a long, which suits counts and ids, and
  // gives 0 when no row comes back.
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

  // Any non-zero integer in the first column counts as true. Both an empty result and a first
  // column of 0 give false.
  @Override
  public boolean rawGetQueryBool(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns null both when no row comes back and when the first column holds SQL NULL.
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

  // SQLite's changes() counts the rows touched by the most recent INSERT, UPDATE or DELETE on the
  // connection that runs this query. The figure therefore describes a write made just before on
  // that same connection.
  @Override
  public int getChanges() {
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** Reads the row under the cursor; every column of the table must be in the result. */
  private ProductionCategory __entityCursorConverter(@NonNull final Cursor _cursor) {
    // type is read as a short and narrowed to a byte before EnumConverters maps it. The ordinals
    // the adapters store, 0 and 1, fit that range.
    final ProductionCategory _item = new ProductionCategory(
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "irTaxTypeId")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "taTaxTypeId")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "ctTaxTypeId")),
        EnumConverters.byteToProductionCategoryType((byte) _cursor.getShort(CursorUtil.getColumnIndexOrThrow(_cursor, "type"))));
    return _item;
  }

  // The returned LiveData re-runs the query whenever the invalidation tracker reports a change to
  // ProductionCategory and observers are active. A restaurant with no categories yields an empty
  // list.
  @Override
  public LiveData<List<ProductionCategory>> getByRestaurantIdLiveData(final long restaurantId) {
    final String _sql = "SELECT * FROM ProductionCategory WHERE restaurantId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, restaurantId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ProductionCategory"}, false, new Callable<List<ProductionCategory>>() {
      @Override
      public List<ProductionCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // getCount presizes the list to the number of result rows, so adding rows never has to
          // grow it.
          final List<ProductionCategory> _result = new ArrayList<ProductionCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is reused on every re-run of the query, so it is released only when
      // the callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Subscribing runs the query once. Unlike getAnyIdByRestaurantIdSingle, an empty result emits an
  // empty list instead of an error.
  @Override
  public Single<List<ProductionCategory>> getByRestaurantIdSingle(final long restaurantId) {
    final String _sql = "SELECT * FROM ProductionCategory WHERE restaurantId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, restaurantId);
    return RxRoom.createSingle(new Callable<List<ProductionCategory>>() {
      @Override
      public List<ProductionCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<ProductionCategory> _result = new ArrayList<ProductionCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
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

  // The query has no ORDER BY, so when several rows share a type, whichever row SQLite returns
  // first is taken. No match gives null. The enum is bound as its ordinal, the same way the
  // adapters store it.
  @Override
  public ProductionCategory getByType(final ProductionCategoryType type) {
    final String _sql = "SELECT * FROM ProductionCategory WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, type.ordinal());
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the category with this id, or null when no row has it.
  @Override
  public ProductionCategory getById(final long categoryId) {
    final String _sql = "SELECT * FROM ProductionCategory WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads column 0 of the first matching row as the id. With no match it throws
  // EmptyResultSetException, so the Single signals an error instead of emitting.
  @Override
  public Single<Long> getAnyIdByRestaurantIdSingle(final long restaurantId) {
    final String _sql = "SELECT * FROM ProductionCategory WHERE restaurantId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, restaurantId);
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Long _result = _cursor.moveToFirst() ? _cursor.getLong(0) : null;
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  // This blocking variant returns 0 when the restaurant has no category, so a result of 0 cannot
  // be told apart from a row whose column 0 holds 0.
  @Override
  public long getAnyIdByRestaurantId(final long restaurantId) {
    final String _sql = "SELECT * FROM ProductionCategory WHERE restaurantId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, restaurantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Removes the row with a plain DELETE. A missing id changes nothing and raises nothing.
  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, id);
    try {
      // beginTransaction sits inside the try whose finally releases the statement, so the
      // statement is returned even if the transaction cannot begin.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Binding follows the SQL: nameId fills the SET placeholder and id fills the WHERE one. Swapping
  // them would write to a different row.
  @Override
  public void setName(final long id, final long nameId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetName.acquire();
    _stmt.bindLong(1, nameId);
    _stmt.bindLong(2, id);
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

  // Sets irTaxTypeId, the in-restaurant tax type. An unknown category id changes no row and raises
  // nothing.
  @Override
  public void updateTaxTypeInRestaurant(final long productionCategoryId, final long taxTypeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaxTypeInRestaurant.acquire();
    _stmt.bindLong(1, taxTypeId);
    _stmt.bindLong(2, productionCategoryId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTaxTypeInRestaurant.release(_stmt);
    }
  }

  // Identical to updateTaxTypeInRestaurant except that it writes taTaxTypeId, the take-away tax
  // type.
  @Override
  public void updateTaxTypeTakeAway(final long productionCategoryId, final long taxTypeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaxTypeTakeAway.acquire();
    _stmt.bindLong(1, taxTypeId);
    _stmt.bindLong(2, productionCategoryId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTaxTypeTakeAway.release(_stmt);
    }
  }

  // Identical to updateTaxTypeInRestaurant except that it writes ctTaxTypeId, the catering tax
  // type.
  @Override
  public void updateTaxTypeCatering(final long productionCategoryId, final long taxTypeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaxTypeCatering.acquire();
    _stmt.bindLong(1, taxTypeId);
    _stmt.bindLong(2, productionCategoryId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTaxTypeCatering.release(_stmt);
    }
  }
}
