/*
 * Stores and reads ReceivingStock rows in a Room database and carries out the ReceivingStockDao
 * interface. Each row has an id, companyId, senderId, employeeId, two text numbers and
 * created/updated longs. The constructor builds one reusable writer per SQL form: three inserts
 * that differ only in their conflict clause (IGNORE, ABORT, REPLACE), one update and one delete.
 * Every write method wraps its call in a transaction that commits only if the call returns without
 * throwing. Read methods bind an id, query through DBUtil, map columns by name into ReceivingStock
 * or ReceivingStockInfo and close the cursor in a finally block. The raw helpers return the first
 * column of the first row, with a default when the cursor is empty.
 */
package mk.ebar.management.data.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import mk.ebar.management.data.AppDatabase;

public final class ReceivingStockDao_Impl implements ReceivingStockDao {
  /**
   * Every adapter, statement and transaction below runs against this database;
   * insertOrUpdateRecursive reaches it as this.database because its parameter has the same name.
   */
  private final RoomDatabase database;

  /**
   * With OR IGNORE, a row that breaks a constraint (such as an id already present) is skipped
   * without error, and insertAndReturnId reports -1 for it instead of a row id.
   */
  private final EntityInsertionAdapter<ReceivingStock> insertIgnoreAdapter;

  /**
   * With OR ABORT, a constraint violation makes the statement throw, so the insert method's
   * transaction ends without being marked successful and rolls back.
   */
  private final EntityInsertionAdapter<ReceivingStock> insertAbortAdapter;

  /**
   * With OR REPLACE, an existing row that conflicts is deleted before the new one is inserted, so
   * inserting a stock whose id already exists overwrites that row completely.
   */
  private final EntityInsertionAdapter<ReceivingStock> insertReplaceAdapter;

  /**
   * Matches rows by id. UPDATE OR IGNORE skips a row whose new values would break a constraint,
   * and such a row counts as 0 in the returned total.
   */
  private final EntityDeletionOrUpdateAdapter<ReceivingStock> updateAdapter;

  /**
   * One compiled DELETE shared across calls; each user must acquire it, bind, and release it so
   * the next caller can reuse it.
   */
  private final SharedSQLiteStatement deleteStatement;

  public ReceivingStockDao_Impl(RoomDatabase db) {
    this.database = db;
    this.insertIgnoreAdapter = new EntityInsertionAdapter<ReceivingStock>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ReceivingStock` (`id`,`companyId`,`senderId`,`employeeId`,`sendingNumber`,`invoiceNumber`,`created`,`updated`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReceivingStock entity) {
        // Positions 1 to 8 follow the column order in the INSERT text above; reordering either
        // side alone would write values into the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCompanyId());
        statement.bindLong(3, entity.getSenderId());
        statement.bindLong(4, entity.getEmployeeId());
        statement.bindString(5, entity.getSendingNumber());
        statement.bindString(6, entity.getInvoiceNumber());
        statement.bindLong(7, entity.getCreated());
        statement.bindLong(8, entity.getUpdated());
      }
    };
    this.insertAbortAdapter = new EntityInsertionAdapter<ReceivingStock>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ReceivingStock` (`id`,`companyId`,`senderId`,`employeeId`,`sendingNumber`,`invoiceNumber`,`created`,`updated`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReceivingStock entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCompanyId());
        statement.bindLong(3, entity.getSenderId());
        statement.bindLong(4, entity.getEmployeeId());
        statement.bindString(5, entity.getSendingNumber());
        statement.bindString(6, entity.getInvoiceNumber());
        statement.bindLong(7, entity.getCreated());
        statement.bindLong(8, entity.getUpdated());
      }
    };
    this.insertReplaceAdapter = new EntityInsertionAdapter<ReceivingStock>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ReceivingStock` (`id`,`companyId`,`senderId`,`employeeId`,`sendingNumber`,`invoiceNumber`,`created`,`updated`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReceivingStock entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCompanyId());
        statement.bindLong(3, entity.getSenderId());
        statement.bindLong(4, entity.getEmployeeId());
        statement.bindString(5, entity.getSendingNumber());
        statement.bindString(6, entity.getInvoiceNumber());
        statement.bindLong(7, entity.getCreated());
        statement.bindLong(8, entity.getUpdated());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ReceivingStock>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `ReceivingStock` SET `id` = ?,`companyId` = ?,`senderId` = ?,`employeeId` = ?,`sendingNumber` = ?,`invoiceNumber` = ?,`created` = ?,`updated` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReceivingStock entity) {
        // Positions 1 to 8 match the SET list, in the same order as the insert adapters bind.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCompanyId());
        statement.bindLong(3, entity.getSenderId());
        statement.bindLong(4, entity.getEmployeeId());
        statement.bindString(5, entity.getSendingNumber());
        statement.bindString(6, entity.getInvoiceNumber());
        statement.bindLong(7, entity.getCreated());
        statement.bindLong(8, entity.getUpdated());
        // The ninth placeholder is the WHERE id, so the row is found by the entity's own id, which
        // is also written back to itself unchanged.
        statement.bindLong(9, entity.getId());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReceivingStock WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ReceivingStock stock) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = insertAbortAdapter.insertAndReturnId(stock);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends ReceivingStock> stocks) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long[] _result = insertIgnoreAdapter.insertAndReturnIdsArray(stocks );
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final ReceivingStock stock) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = insertReplaceAdapter.insertAndReturnId(stock);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends ReceivingStock> stocks) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = updateAdapter.handleMultiple(stocks );
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final ReceivingStock stock) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = insertIgnoreAdapter.insertAndReturnId(stock);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends ReceivingStock> stocks) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      List<Long> _result = insertReplaceAdapter.insertAndReturnIdsList(stocks );
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final ReceivingStock stock) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = updateAdapter.handle(stock);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final long stockId) {
    database.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. The outer finally returns
    // it to the shared pool even if the transaction or the delete throws.
    SupportSQLiteStatement _stmt = deleteStatement.acquire();
    _stmt.bindLong(1, stockId);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public void deleteRemovedItems(final long stockId, final List<Long> itemIds) {
    database.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    // The SQL is rebuilt and compiled on every call because the number of placeholders depends on
    // the list size. For example, itemIds [4, 7] gives "NOT IN (?,?)", with stockId at index 1, 4
    // at index 2 and 7 at index 3.
    _stringBuilder.append("DELETE FROM ReceivingStockItem WHERE receivingStockId = ? AND id NOT IN (");
    final int _inputSize = itemIds.size();
    // An empty itemIds gives "NOT IN ()". SQLite accepts an empty list, so NOT IN is true for
    // every row and all items of the stock are deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, stockId);
    // Index 1 holds stockId, so the item ids start at 2 and go up by one per element.
    _argIndex = 2;
    for (long _item : itemIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<ReceivingStockInfo>> getByRestaurantIdLiveData(final long restaurantId) {
    final String _sql = "SELECT RS.*, E.name as employee, R.name AS sender FROM ReceivingStock RS LEFT JOIN Profile E ON E.userId = RS.employeeId LEFT JOIN Restaurant R ON R.id = RS.senderId WHERE RS.companyId = ? ORDER BY RS.created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    // The LiveData reruns the callable whenever any of the three listed tables changes. The false
    // argument means the query does not run inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"ReceivingStock",
        "Profile",
        "Restaurant"}, false, new Callable<List<ReceivingStockInfo>>() {
      @Override
      public List<ReceivingStockInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndex(_cursor, "companyId");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndex(_cursor, "senderId");
          final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndex(_cursor, "employeeId");
          final int _cursorIndexOfSendingNumber = CursorUtil.getColumnIndex(_cursor, "sendingNumber");
          final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndex(_cursor, "invoiceNumber");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndex(_cursor, "updated");
          final int _cursorIndexOfEmployee = CursorUtil.getColumnIndex(_cursor, "employee");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndex(_cursor, "sender");
          // The list is presized to the cursor's row count so that it does not grow while being
          // filled.
          final List<ReceivingStockInfo> _result = new ArrayList<ReceivingStockInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReceivingStockInfo _item;
            final ReceivingStock _tmpReceivingStock;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCompanyId;
            _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            final long _tmpSenderId;
            _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
            final long _tmpEmployeeId;
            _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
            final String _tmpSendingNumber;
            _tmpSendingNumber = _cursor.getString(_cursorIndexOfSendingNumber);
            final String _tmpInvoiceNumber;
            _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpReceivingStock = new ReceivingStock(_tmpId,_tmpCompanyId,_tmpSenderId,_tmpEmployeeId,_tmpSendingNumber,_tmpInvoiceNumber,_tmpCreated,_tmpUpdated);
            final String _tmpEmployeeName;
            _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployee);
            final String _tmpSenderName;
            _tmpSenderName = _cursor.getString(_cursorIndexOfSender);
            // ReceivingStockInfo takes the sender name first and the employee name second, the
            // reverse of the order the columns are read in just above.
            _item = new ReceivingStockInfo(_tmpSenderName,_tmpEmployeeName,_tmpReceivingStock);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is kept for every re-run of the live data and released only with the callable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ReceivingStock getById(final long id) {
    final String _sql = "SELECT * FROM ReceivingStock WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndex(_cursor, "companyId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndex(_cursor, "senderId");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndex(_cursor, "employeeId");
      final int _cursorIndexOfSendingNumber = CursorUtil.getColumnIndex(_cursor, "sendingNumber");
      final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndex(_cursor, "invoiceNumber");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndex(_cursor, "updated");
      final ReceivingStock _result;
      // Only the first row is read; any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        final long _tmpSenderId;
        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
        final long _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
        final String _tmpSendingNumber;
        _tmpSendingNumber = _cursor.getString(_cursorIndexOfSendingNumber);
        final String _tmpInvoiceNumber;
        _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        _result = new ReceivingStock(_tmpId,_tmpCompanyId,_tmpSenderId,_tmpEmployeeId,_tmpSendingNumber,_tmpInvoiceNumber,_tmpCreated,_tmpUpdated);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query returns the RoomSQLiteQuery to its pool only
      // after its results are finished with.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReceivingStockInfo getInfoById(final long id) {
    final String _sql = "SELECT RS.*, E.name as employee, R.name AS sender FROM ReceivingStock RS LEFT JOIN Profile E ON E.userId = RS.employeeId LEFT JOIN Restaurant R ON R.id = RS.senderId WHERE RS.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndex(_cursor, "companyId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndex(_cursor, "senderId");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndex(_cursor, "employeeId");
      final int _cursorIndexOfSendingNumber = CursorUtil.getColumnIndex(_cursor, "sendingNumber");
      final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndex(_cursor, "invoiceNumber");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndex(_cursor, "updated");
      final int _cursorIndexOfEmployee = CursorUtil.getColumnIndex(_cursor, "employee");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndex(_cursor, "sender");
      final ReceivingStockInfo _result;
      if(_cursor.moveToFirst()) {
        final ReceivingStock _tmpReceivingStock;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        final long _tmpSenderId;
        _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
        final long _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
        final String _tmpSendingNumber;
        _tmpSendingNumber = _cursor.getString(_cursorIndexOfSendingNumber);
        final String _tmpInvoiceNumber;
        _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        _tmpReceivingStock = new ReceivingStock(_tmpId,_tmpCompanyId,_tmpSenderId,_tmpEmployeeId,_tmpSendingNumber,_tmpInvoiceNumber,_tmpCreated,_tmpUpdated);
        final String _tmpEmployeeName;
        _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployee);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSender);
        _result = new ReceivingStockInfo(_tmpSenderName,_tmpEmployeeName,_tmpReceivingStock);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertOrUpdateRecursive(final AppDatabase database,
      final ReceivingStock sendingStock) {
    this.database.beginTransaction();
    try {
      ReceivingStockDao.DefaultImpls.insertOrUpdateRecursive(this, database, sendingStock);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public int getChanges() {
    final String _sql = "SELECT changes()";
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
  public long rawGetQuery(final SupportSQLiteQuery query) {
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, query, false);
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

  @Override
  public String rawGetQueryString(final SupportSQLiteQuery query) {
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, query, false);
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

  @Override
  public int rawSetQuery(final SupportSQLiteQuery query) {
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, query, false);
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
  public boolean rawGetQueryBool(final SupportSQLiteQuery query) {
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, query, false);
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
   * Every column maps directly to a long or a String, so no type converters are needed and the
   * list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
