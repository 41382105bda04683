/*
 * Implements the InvoiceTitle data access interface on a Room database. It maps InvoiceTitle
 * objects to rows of the InvoiceTitle table and runs queries that callers supply. The constructor
 * builds four statement adapters that share one column order: id, restaurantId, title, then the
 * deleted flag. The three insert adapters differ only in their SQLite conflict clause, and each
 * write method picks one and wraps the call in its own transaction. The raw query methods read
 * only the first column of the first row, and fall back to 0, false or null when the result is
 * empty.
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

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceTitleDao_Impl implements InvoiceTitleDao {
  // Every adapter and query here runs against this database, which also supplies the transaction
  // calls.
  private final RoomDatabase __db;

  // Conflict policy per adapter: this one is IGNORE and serves both insertOrIgnore overloads, _1
  // is ABORT and serves insert, and _2 is REPLACE and serves both insertOrReplace overloads.
  private final EntityInsertionAdapter<InvoiceTitle> __insertionAdapterOfInvoiceTitle;

  private final EntityInsertionAdapter<InvoiceTitle> __insertionAdapterOfInvoiceTitle_1;

  private final EntityInsertionAdapter<InvoiceTitle> __insertionAdapterOfInvoiceTitle_2;

  private final EntityDeletionOrUpdateAdapter<InvoiceTitle> __updateAdapterOfInvoiceTitle;

  public InvoiceTitleDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoiceTitle = new EntityInsertionAdapter<InvoiceTitle>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `InvoiceTitle` (`id`,`restaurantId`,`title`,`_del`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InvoiceTitle entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRestaurantId());
        // title is bound as an integer, and the slot numbers must match the column list in the
        // query, or every value lands in the wrong column.
        statement.bindLong(3, entity.getTitle());
        // The deleted flag is stored as 1 for true and 0 for false in the _del column.
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.__insertionAdapterOfInvoiceTitle_1 = new EntityInsertionAdapter<InvoiceTitle>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `InvoiceTitle` (`id`,`restaurantId`,`title`,`_del`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InvoiceTitle entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRestaurantId());
        statement.bindLong(3, entity.getTitle());
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.__insertionAdapterOfInvoiceTitle_2 = new EntityInsertionAdapter<InvoiceTitle>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `InvoiceTitle` (`id`,`restaurantId`,`title`,`_del`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InvoiceTitle entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRestaurantId());
        statement.bindLong(3, entity.getTitle());
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.__updateAdapterOfInvoiceTitle = new EntityDeletionOrUpdateAdapter<InvoiceTitle>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `InvoiceTitle` SET `id` = ?,`restaurantId` = ?,`title` = ?,`_del` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InvoiceTitle entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRestaurantId());
        statement.bindLong(3, entity.getTitle());
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // The fifth parameter is the WHERE key and is bound from the same id, so the row with that
        // id is overwritten in place.
        statement.bindLong(5, entity.getId());
      }
    };
  }

  // No type converters are needed, because every bound field is written as a plain integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int getChanges() {
    // SQLite's changes() reports the rows altered by the most recent INSERT, UPDATE or DELETE on
    // the connection, so the value only means something right after a write on that same
    // connection.
    final String _sql = "SELECT changes()";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This is Room's guard that throws if a blocking query is issued inside a suspending
        // transaction.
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
          // The pooled query object goes back for reuse after the cursor is closed.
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
        // Only column 0 of the first row is read, so SELECT COUNT(*) yields that count, and a
        // query that returns no rows yields 0L.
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
  public boolean rawGetQueryBool(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any nonzero integer counts as true, so both 1 and 5 give true.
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
        // An empty result gives null, so callers must check for null before using the string.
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
    // This runs the statement as a query through a cursor and returns the first integer column, or
    // 0 when the statement yields no rows.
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
  public long insert(final InvoiceTitle item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under ABORT a key clash throws, which skips setTransactionSuccessful, so endTransaction
      // rolls the insert back.
      final long _result = __insertionAdapterOfInvoiceTitle_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction commits only if setTransactionSuccessful ran; otherwise it is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends InvoiceTitle> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result has one rowid per item in list order, and items skipped by IGNORE report -1.
      final long[] _result = __insertionAdapterOfInvoiceTitle.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final InvoiceTitle item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // REPLACE deletes any row that clashes on id or a unique key, then inserts this one and
      // returns its rowid.
      final long _result = __insertionAdapterOfInvoiceTitle_2.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends InvoiceTitle> items) {
    final int _result;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the summed count of changed rows, and items whose id has no row, or whose
      // update IGNORE skips, add 0.
      _result = __updateAdapterOfInvoiceTitle.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    // The result is set inside the try but returned after the finally block, so the transaction is
    // closed before the method returns.
    return _result;
  }

  @Override
  public long insertOrIgnore(final InvoiceTitle item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfInvoiceTitle.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends InvoiceTitle> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This behaves like the single-item REPLACE overload but returns the rowids as a list in
      // item order.
      final List<Long> _result = __insertionAdapterOfInvoiceTitle_2.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final InvoiceTitle item) {
    final int _result;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is 1 when a row with this id was updated, and 0 when no row matched or IGNORE
      // skipped it.
      _result = __updateAdapterOfInvoiceTitle.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }
}
