/*
 * Implements StockTransferDao on a RoomDatabase by pairing four SQL statements, built once in the
 * constructor, with bind routines that copy a StockTransfer's nine fields into placeholders. Write
 * methods pick the adapter whose conflict clause (ignore, abort, replace) matches their name and
 * run it inside a transaction. Read methods run a fixed or caller-supplied query and return column
 * 0 of the first row, falling back to 0, false or null when no row comes back. Every method first
 * checks that the database is not inside a suspending transaction.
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

/**
 * Each write method runs its adapter call between database.beginTransaction() and database.endTransaction(), and calls
 * database.setTransactionSuccessful() only once that call returns without throwing.
 */
public final class StockTransferDao_Impl implements StockTransferDao {
  /**
   * Shared by all four adapters and every query, so all reads and writes go through this one
   * database's connections and transactions.
   */
  private final RoomDatabase database;

  /**
   * Used by both insertOrIgnore overloads; a row that breaks a constraint such as the id key is
   * skipped instead of raising an error.
   */
  private final EntityInsertionAdapter<StockTransfer> insertOrIgnoreAdapter;

  /**
   * Used only by insert(StockTransfer); a conflicting row makes the statement throw, so the caller
   * gets the exception and the transaction is not marked successful.
   */
  private final EntityInsertionAdapter<StockTransfer> insertOrAbortAdapter;

  /**
   * On a conflict, SQLite deletes the existing row and inserts the new one, so a record reusing id
   * 5 replaces row 5 rather than failing.
   */
  private final EntityInsertionAdapter<StockTransfer> insertOrReplaceAdapter;

  /**
   * Used by both updateOrIgnore overloads; its handle calls return how many rows the statement
   * changed.
   */
  private final EntityDeletionOrUpdateAdapter<StockTransfer> updateOrIgnoreAdapter;

  public StockTransferDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertOrIgnoreAdapter = new EntityInsertionAdapter<StockTransfer>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `StockTransfer` (`id`,`receivingWarehouseId`,`sendingWarehouseId`,`documentId`,`stockType`,`quantity`,`price`,`created`,`updated`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StockTransfer value) {
        // Placeholder indexes 1 to 9 follow the column order in createQuery; reordering one side
        // alone writes values into the wrong columns. Price is the only value bound as a double,
        // and all the others, created and updated included, are bound as longs.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getReceivingWarehouseId());
        stmt.bindLong(3, value.getSendingWarehouseId());
        stmt.bindLong(4, value.getDocumentId());
        stmt.bindLong(5, value.getStockType());
        stmt.bindLong(6, value.getQuantity());
        stmt.bindDouble(7, value.getPrice());
        stmt.bindLong(8, value.getCreated());
        stmt.bindLong(9, value.getUpdated());
      }
    };
    // The three insert adapters share the same column list and bind order and differ only in the
    // conflict clause of their INSERT.
    this.insertOrAbortAdapter = new EntityInsertionAdapter<StockTransfer>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `StockTransfer` (`id`,`receivingWarehouseId`,`sendingWarehouseId`,`documentId`,`stockType`,`quantity`,`price`,`created`,`updated`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StockTransfer value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getReceivingWarehouseId());
        stmt.bindLong(3, value.getSendingWarehouseId());
        stmt.bindLong(4, value.getDocumentId());
        stmt.bindLong(5, value.getStockType());
        stmt.bindLong(6, value.getQuantity());
        stmt.bindDouble(7, value.getPrice());
        stmt.bindLong(8, value.getCreated());
        stmt.bindLong(9, value.getUpdated());
      }
    };
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<StockTransfer>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `StockTransfer` (`id`,`receivingWarehouseId`,`sendingWarehouseId`,`documentId`,`stockType`,`quantity`,`price`,`created`,`updated`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StockTransfer value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getReceivingWarehouseId());
        stmt.bindLong(3, value.getSendingWarehouseId());
        stmt.bindLong(4, value.getDocumentId());
        stmt.bindLong(5, value.getStockType());
        stmt.bindLong(6, value.getQuantity());
        stmt.bindDouble(7, value.getPrice());
        stmt.bindLong(8, value.getCreated());
        stmt.bindLong(9, value.getUpdated());
      }
    };
    this.updateOrIgnoreAdapter = new EntityDeletionOrUpdateAdapter<StockTransfer>(__db) {
      @Override
      public String createQuery() {
        // The id column appears both in SET and in WHERE, so the row is located by the record's
        // own id.
        return "UPDATE OR IGNORE `StockTransfer` SET `id` = ?,`receivingWarehouseId` = ?,`sendingWarehouseId` = ?,`documentId` = ?,`stockType` = ?,`quantity` = ?,`price` = ?,`created` = ?,`updated` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StockTransfer value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getReceivingWarehouseId());
        stmt.bindLong(3, value.getSendingWarehouseId());
        stmt.bindLong(4, value.getDocumentId());
        stmt.bindLong(5, value.getStockType());
        stmt.bindLong(6, value.getQuantity());
        stmt.bindDouble(7, value.getPrice());
        stmt.bindLong(8, value.getCreated());
        stmt.bindLong(9, value.getUpdated());
        // Index 10 feeds the WHERE clause with the same id as index 1, so SET id = ? rewrites the
        // id to itself and an update never moves a row. A record with id 7 changes row 7 only, or
        // nothing if no row 7 exists.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  /**
   * The list is empty because every column is bound directly as a long or a double.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int getChanges() {
    // SQLite's changes() reports how many rows the most recent INSERT, UPDATE or DELETE on the
    // running connection modified.
    final String _sql = "SELECT changes()";
    // The pooled statement takes no arguments and goes back to the pool in the finally block, even
    // when reading the cursor throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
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
  public long rawGetQuery(SupportSQLiteQuery sql) {
    database.assertNotSuspendingTransaction();
    // The caller owns the query object, so only the cursor is closed here. Rows after the first
    // are ignored, and an empty result gives 0, which cannot be told apart from a real 0.
    final Cursor _cursor = DBUtil.query(database, sql, false);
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
  public boolean rawGetQueryBool(SupportSQLiteQuery sql) {
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, sql, false);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any nonzero integer counts as true, so a count query returning 3 yields true.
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
  public String rawGetQueryString(SupportSQLiteQuery sql) {
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, sql, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        // An empty result yields null. Callers must handle null either way, because a NULL value
        // in the first row can also come back as null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int rawSetQuery(SupportSQLiteQuery sql) {
    database.assertNotSuspendingTransaction();
    // The statement runs through the query path, so the return value is the first column of the
    // first row. A statement that produces no rows, such as a plain UPDATE, returns 0 here.
    // getChanges can be called afterwards to read that statement's row count.
    final Cursor _cursor = DBUtil.query(database, sql, false);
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
  public long insert(StockTransfer record) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = insertOrAbortAdapter.insertAndReturnId(record);
      // database.setTransactionSuccessful() is reached only when the insert returned normally, so an exception skips it
      // and goes straight to database.endTransaction().
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnore(List<? extends StockTransfer> record) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Ids come back in input order. An ignored row gets -1 in Android's SQLite binding, so one
      // conflict does not stop the rest of the batch.
      long[] _result = insertOrIgnoreAdapter.insertAndReturnIdsArray(record);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(StockTransfer record) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // A replaced row still returns the new row's id, and the old row is gone.
      long _result = insertOrReplaceAdapter.insertAndReturnId(record);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(List<? extends StockTransfer> record) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The total is the sum of rows changed per record. A record with no matching id, or one
      // whose update is ignored on a conflict, adds 0.
      int _total = updateOrIgnoreAdapter.handleMultiple(record);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(StockTransfer record) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns -1 instead of throwing when the row is skipped on a conflict, so callers check the
      // sign to detect it.
      long _result = insertOrIgnoreAdapter.insertAndReturnId(record);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(List<? extends StockTransfer> record) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Same replace rule as the single-record overload, returning one id per input record as a
      // List rather than an array.
      List<Long> _result = insertOrReplaceAdapter.insertAndReturnIdsList(record);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(StockTransfer record) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns 1 when the row with the record's id was changed and 0 when no row matched or the
      // update was ignored.
      int _total = updateOrIgnoreAdapter.handle(record);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }
}
