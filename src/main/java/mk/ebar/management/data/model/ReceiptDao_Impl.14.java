package mk.ebar.management.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import R5.q_2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;

import app.database.EnumConverters;

import mk.ebar.management.data.AppDatabase;
import mk.ebar.management.data.model.identification.UserIdProgramAccess;

/**
 * Receipt data-access implementation.
 */
public final class ReceiptDao_Impl implements ReceiptDao {
  /**
   * Every statement and query below runs against this database. A write made while a transaction
   * is already open, such as from inside one of the delegating methods, joins that outer
   * transaction.
   */
  private final RoomDatabase __db;

  /**
   * The three Receipt insertion adapters are used in fixed pairs: insert takes the _1 adapter,
   * both insertOrIgnore overloads take this one, and both insertOrReplace overloads take the _2
   * adapter. The single and list overloads must keep sharing an adapter so they behave alike.
   */
  private final EntityInsertionAdapter<Receipt> __insertionAdapterOfReceipt;

  private final EntityInsertionAdapter<Receipt> __insertionAdapterOfReceipt_1;

  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  private final EntityInsertionAdapter<OrderItem> __insertionAdapterOfOrderItem;

  private final EntityInsertionAdapter<OrderItemStockItem>
      __insertionAdapterOfOrderItemStockItem;

  private final EntityInsertionAdapter<Receipt> __insertionAdapterOfReceipt_2;

  private final EntityDeletionOrUpdateAdapter<Receipt> __updateAdapterOfReceipt;

  /**
   * Each shared statement is compiled once and reused. Every acquire below is paired with a
   * release in a finally block, so the statement is handed back even when the update throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetTable;

  private final SharedSQLiteStatement __preparedStmtOfSetReceiptNum_1;

  private final SharedSQLiteStatement __preparedStmtOfSoftDelete;

  private final SharedSQLiteStatement __preparedStmtOfSetReceiptTotalPriceAndClose_1;

  private final SharedSQLiteStatement __preparedStmtOfCancel_1;

  /**
   * Binds tableId, employeeId and then the receipt id. This order must match the placeholder
   * positions in the shared statement's SQL.
   */
  @Override
  public void setTable(final long id, final long tableId, final long employeeId) {
    // Throws if called while a coroutine transaction is active, because this blocking write must
    // not run inside one.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetTable.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, tableId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, employeeId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    // Arguments are bound before the transaction opens. The outer finally releases the statement
    // whether the update, the commit or the rollback throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this call, endTransaction rolls the update back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetTable.release(_stmt);
    }
  }

  /**
   * Binds only the receipt id, at index 1.
   */
  @Override
  public void softDelete(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDelete.acquire();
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
      __preparedStmtOfSoftDelete.release(_stmt);
    }
  }

  /**
   * Runs the interface's default implementation in one transaction. Any DAO write it makes either
   * commits together with the rest or rolls back with it.
   */
  @NonNull
  @Override
  public SplitReceiptResult splitReceipts(@NonNull final AppDatabase appDatabase,
      @NonNull final Receipt originalReceipt,
      @NonNull final List<Pair<Order, Double>> splitTo,
      @Nullable final Long currentTableId, final boolean markAsOriginalClosed) {
    SplitReceiptResult _result;
    __db.beginTransaction();
    try {
      // An exception anywhere in the split skips setTransactionSuccessful, so no partial split is
      // left behind.
      _result = ReceiptDao.DefaultImpls.splitReceipts(ReceiptDao_Impl.this, appDatabase, originalReceipt, splitTo, currentTableId, markAsOriginalClosed);
      __db.setTransactionSuccessful();
      // The result is captured before the commit. If endTransaction throws in the finally block,
      // that exception propagates instead of the result.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Like splitReceipts, this wraps the default implementation in a single transaction and has no
   * assertNotSuspendingTransaction check, unlike the single-statement writes.
   */
  @Override
  @NonNull
  public List<ReceiptUpdated> updateOpenReceipts(@NonNull final String deviceUUID,
      @NonNull final ReceiptStatus status, final long currentTimeMillis,
      final long lastCheckedMillis) {
    List<ReceiptUpdated> _result;
    __db.beginTransaction();
    try {
      _result = ReceiptDao.DefaultImpls.updateOpenReceipts(ReceiptDao_Impl.this, deviceUUID, status, currentTimeMillis, lastCheckedMillis);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The computed total is returned only if the whole default implementation completes. An
   * exception rolls back whatever it wrote.
   */
  @Override
  public double updateTotalPrice(@NonNull final AppDatabase appDatabase, final long receiptId) {
    double _result;
    __db.beginTransaction();
    try {
      _result = ReceiptDao.DefaultImpls.updateTotalPrice(ReceiptDao_Impl.this, appDatabase, receiptId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Receipt entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfReceipt_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one id per input entity, in input order, all written in a single transaction.
   */
  @NonNull
  @Override
  public long[] insertOrIgnore(@NonNull final List<? extends Receipt> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfReceipt.insertAndReturnIdsArray(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final Receipt entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfReceipt_2.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple counts only rows actually updated. Entities whose key matches no row add
   * nothing, so the result can be smaller than the list size.
   */
  @Override
  public int updateOrIgnore(@NonNull final List<? extends Receipt> entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfReceipt.handleMultiple(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the matching receipt as LiveData, or null when no row matches. The query re-runs
   * whenever the Receipt table changes.
   */
  @Override
  @NonNull
  public LiveData<Receipt> geByEmployeeId(final long employeeId, @NonNull final ReceiptStatus status) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(2, "SELECT * FROM Receipt WHERE employeeId = ? AND status = ?");
    int _argIndex = 1;
    _statement.bindLong(_argIndex, employeeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, EnumConverters.receiptStatusToInt(status));
    // Only the Receipt table is observed, so changes to other tables do not refresh this value.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Receipt"}, true, new Callable<Receipt>() {
      // The query object is released only when this callable is collected, because call() runs
      // again with the same bound arguments on every table change.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @Nullable
      public Receipt call() throws Exception {
        ReceiptDao_Impl.getDb(ReceiptDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(ReceiptDao_Impl.getDb(ReceiptDao_Impl.this), _statement, false);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfCommissionerId = CursorUtil.getColumnIndexOrThrow(_cursor, "commissionerId");
            final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
            final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
            final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
            final int _cursorIndexOfReceiptNum = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptNum");
            final int _cursorIndexOfSealNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sealNum");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceType");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfFiscalPrintStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscalPrintStatus");
            final int _cursorIndexOfMarkerPrintStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "markerPrintStatus");
            final int _cursorIndexOfFiscalDocNum = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscalDocNum");
            final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
            final int _cursorIndexOfSealPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sealPrice");
            final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "closed");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfCustomersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "customersCount");
            final int _cursorIndexOfClosedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "closedBy");
            final int _cursorIndexOfCanceledBy = CursorUtil.getColumnIndexOrThrow(_cursor, "canceledBy");
            final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
            final Receipt _result;
            // Only the first row is read. The SQL has no ORDER BY, so if one employee has several
            // receipts with this status, SQLite's row order decides which one is returned.
            if (_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final Long _tmpEmployeeId;
              if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
                _tmpEmployeeId = null;
              } else {
                _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
              }
              final Long _tmpCustomerId;
              if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpCustomerId = null;
              } else {
                _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
              }
              final Long _tmpCommissionerId;
              if (_cursor.isNull(_cursorIndexOfCommissionerId)) {
                _tmpCommissionerId = null;
              } else {
                _tmpCommissionerId = _cursor.getLong(_cursorIndexOfCommissionerId);
              }
              final long _tmpTableId;
              _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
              final ReceiptOrderType _tmpOrderType;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfOrderType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfOrderType);
              }
              final ReceiptOrderType _tmp_1 = EnumConverters.integerToReceiptOrderType(_tmp);
              // A null order type after conversion aborts the whole read with an exception instead
              // of yielding a Receipt.
              if (_tmp_1 == null) {
                throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.");
              } else {
                _tmpOrderType = _tmp_1;
              }
              final OrderProviderType _tmpOrigin;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfOrigin);
              _tmpOrigin = EnumConverters.intToOrderProviderType(_tmp_2);
              final int _tmpReceiptNum;
              _tmpReceiptNum = _cursor.getInt(_cursorIndexOfReceiptNum);
              final Long _tmpSealNum;
              if (_cursor.isNull(_cursorIndexOfSealNum)) {
                _tmpSealNum = null;
              } else {
                _tmpSealNum = _cursor.getLong(_cursorIndexOfSealNum);
              }
              final double _tmpDiscount;
              _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
              final ReceiptInvoiceType _tmpInvoiceType;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfInvoiceType);
              _tmpInvoiceType = EnumConverters.intToReceiptInvoiceType(_tmp_3);
              final ReceiptStatus _tmpStatus;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfStatus);
              _tmpStatus = EnumConverters.intToReceiptStatus(_tmp_4);
              final PrintStatus _tmpFiscalPrintStatus;
              final PrintStatus _tmpFPSs;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfFiscalPrintStatus);
              _tmpFPSs = (PrintStatus) q_2.E(_tmp_5, PrintStatus.getEntries());
              // When the lookup yields null, the fiscal print status falls back to TO_BE_PRINTED
              // instead of failing, unlike the order type.
              if (_tmpFPSs == null) {
                _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
              } else {
                _tmpFiscalPrintStatus = _tmpFPSs;
              }
              final PrintStatus _tmpMarkerPrintStatus;
              final PrintStatus _tmpMPSs;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
              _tmpMPSs = (PrintStatus) q_2.E(_tmp_6, PrintStatus.getEntries());
              // Same fallback as the fiscal print status: a null lookup becomes TO_BE_PRINTED.
              if (_tmpMPSs == null) {
                _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
              } else {
                _tmpMarkerPrintStatus = _tmpMPSs;
              }
              final int _tmpFiscalDocNum;
              _tmpFiscalDocNum = _cursor.getInt(_cursorIndexOfFiscalDocNum);
              final double _tmpTotalPrice;
              _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
              final double _tmpSealPrice;
              _tmpSealPrice = _cursor.getDouble(_cursorIndexOfSealPrice);
              final long _tmpClosed;
              _tmpClosed = _cursor.getLong(_cursorIndexOfClosed);
              final long _tmpCreated;
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
              final long _tmpUpdated;
              _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
              final String _tmpComment;
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
              final int _tmpCustomersCount;
              _tmpCustomersCount = _cursor.getInt(_cursorIndexOfCustomersCount);
              final long _tmpClosedBy;
              _tmpClosedBy = _cursor.getLong(_cursorIndexOfClosedBy);
              final long _tmpCanceledBy;
              _tmpCanceledBy = _cursor.getLong(_cursorIndexOfCanceledBy);
              final Long _tmpReference;
              if (_cursor.isNull(_cursorIndexOfReference)) {
                _tmpReference = null;
              } else {
                _tmpReference = _cursor.getLong(_cursorIndexOfReference);
              }
              // The deleted flag is not a constructor argument, so it is set after construction.
              // The query does not filter on _del, so soft-deleted receipts can be returned here.
              _result = new Receipt(_tmpId,_tmpEmployeeId,_tmpCustomerId,_tmpCommissionerId,_tmpTableId,_tmpOrderType,_tmpOrigin,_tmpReceiptNum,_tmpSealNum,_tmpDiscount,_tmpInvoiceType,_tmpStatus,_tmpFiscalPrintStatus,_tmpMarkerPrintStatus,_tmpFiscalDocNum,_tmpTotalPrice,_tmpSealPrice,_tmpClosed,_tmpCreated,_tmpUpdated,_tmpComment,_tmpCustomersCount,_tmpClosedBy,_tmpCanceledBy,_tmpReference);
              final boolean _tmpDeleted;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfDeleted);
              // Any nonzero _del value counts as deleted.
              _tmpDeleted = _tmp_7 != 0;
              _result.setDeleted(_tmpDeleted);
            } else {
              _result = null;
            }
            // Nothing is written, but the transaction is marked successful so that ending it
            // commits rather than rolls back.
            ReceiptDao_Impl.getDb(ReceiptDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          ReceiptDao_Impl.getDb(ReceiptDao_Impl.this).endTransaction();
        }
      }
    });
  }

  @Override
  public void getByIdRecursive(@NonNull final AppDatabase appDatabase,
      @NonNull final Receipt receipt) {
    __db.beginTransaction();
    try {
      ReceiptDao.DefaultImpls.getByIdRecursive(ReceiptDao_Impl.this, appDatabase, receipt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The SQL is rebuilt and compiled on every call because the number of IN placeholders equals the
   * list size. Status binds at index 1, the time at index 2, and the ids from index 3 on. For
   * example, ids [7, 9, 12] bind at 3, 4 and 5.
   */
  @Override
  public int openReservations(@NonNull final List<Long> reservations,
      @NonNull final ReceiptStatus status, final long currentTimeMillis) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("UPDATE Receipt SET status = ?, updated = ? WHERE id IN (");
    final int _inputSize = reservations.size();
    G0.d_2.a(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, EnumConverters.receiptStatusToInt(status));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, currentTimeMillis);
    _argIndex = 3;
    // A null element fails on unboxing before the transaction opens, so nothing is written. An id
    // listed twice still updates its row once.
    for (Long _item : reservations) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows changed. Ids that match no receipt are not counted.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOpenReceipts(@NonNull final List<Long> openReservations, final long updated) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    // The stored value is one more than the argument, so passing 1000 stores 1001. The ids bind
    // from index 2.
    _stringBuilder.append("UPDATE Receipt SET updated = ? + 1 WHERE id IN (");
    final int _inputSize = openReservations.size();
    G0.d_2.a(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, updated);
    _argIndex = 2;
    // As in openReservations, a null element throws before any write, and duplicate ids update
    // their row only once.
    for (Long _item : openReservations) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Order entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOrder.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final Receipt entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfReceipt.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  @Override
  public List<Long> insertOrReplace(@NonNull final List<? extends Receipt> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfReceipt_2.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final Receipt entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfReceipt.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The condition on P.deviceUUID drops rows where the joins found no Pos. A receipt without a
   * table, a table without a Pos, or a Pos of another device all yield 0, as does an unknown
   * receipt id, and callers cannot tell these cases apart.
   */
  @Override
  public long getPosId(final long receiptId, @NonNull final String deviceUuid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(2, "SELECT RT.posId FROM Receipt R LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos P ON P.id = RT.posId WHERE R.id = ? AND P.deviceUUID = ? LIMIT 1");
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    _argIndex = 2;
    _statement.bindString(_argIndex, deviceUuid);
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

  @Override
  public long getRestaurantId(final long receiptId) {
    // Unlike getPosId, there is no filter on Pos. The fallback of 0 applies only when the receipt
    // id matches no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, "SELECT P.restaurantId FROM Receipt R LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos P ON P.id = RT.posId WHERE R.id = ? LIMIT 1");
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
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
   * Binds receiptNum, status, time and then the receipt id. This order must match the shared
   * statement's placeholders.
   */
  @Override
  public void setReceiptNum(final long id, final int receiptNum, @NonNull final ReceiptStatus status,
      final long currentTimeMillis) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetReceiptNum_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, receiptNum);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, EnumConverters.receiptStatusToInt(status));
    _argIndex = 3;
    _stmt.bindLong(_argIndex, currentTimeMillis);
    _argIndex = 4;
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
      __preparedStmtOfSetReceiptNum_1.release(_stmt);
    }
  }

  /**
   * Binds status, employeeId, comment and then the receipt id. The comment is bound as text, and
   * this order must match the shared statement's placeholders.
   */
  @Override
  public void cancel(final long receiptId, final long employeeId, @NonNull final String comment,
      @NonNull final ReceiptStatus status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCancel_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, EnumConverters.receiptStatusToInt(status));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, employeeId);
    _argIndex = 3;
    _stmt.bindString(_argIndex, comment);
    _argIndex = 4;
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
      __preparedStmtOfCancel_1.release(_stmt);
    }
  }

  @Override
  public long insert(final OrderItem entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOrderItem.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds totalPrice, status, the time twice, employeeId, sealNum and then the receipt id. This
   * order must match the shared statement's placeholders.
   */
  @Override
  public void setReceiptTotalPriceAndClose(final long receiptId, final double totalPrice,
      final long employeeId, final long sealNum, @NonNull final ReceiptStatus status,
      final long currentTimeMillis) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetReceiptTotalPriceAndClose_1.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, totalPrice);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, EnumConverters.receiptStatusToInt(status));
    _argIndex = 3;
    // The same currentTimeMillis fills both index 3 and index 4, so both time columns receive one
    // identical instant.
    _stmt.bindLong(_argIndex, currentTimeMillis);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, currentTimeMillis);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, employeeId);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, sealNum);
    _argIndex = 7;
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
      __preparedStmtOfSetReceiptTotalPriceAndClose_1.release(_stmt);
    }
  }

  /**
   * All stock items are written in one transaction, so either all are inserted or none. No ids are
   * returned.
   */
  @Override
  public void insert(final List<OrderItemStockItem> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderItemStockItem.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Nullable
  @Override
  public Pos getPos(final long receiptId) {
    // Because of the LEFT JOINs, a receipt with no matched Pos still yields one row whose Pos
    // columns are all NULL. A null result comes only from a receipt id that matches nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, "SELECT P.* FROM Receipt R LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos P ON P.id = RT.posId WHERE R.id = ? LIMIT 1");
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDefaultInvoiceTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultInvoiceTitleId");
      final int _cursorIndexOfIrOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "irOrderType");
      final int _cursorIndexOfTaOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "taOrderType");
      final int _cursorIndexOfCtOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "ctOrderType");
      final int _cursorIndexOfDeviceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUUID");
      final int _cursorIndexOfPrinterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "printerUrl");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfFiscalPrinterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscalPrinterUrl");
      final int _cursorIndexOfSyncUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "syncUrl");
      final int _cursorIndexOfSyncNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "syncNetwork");
      final int _cursorIndexOfDefOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "defOrderType");
      final int _cursorIndexOfWebOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "webOrders");
      final int _cursorIndexOfTableOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "tableOrders");
      final int _cursorIndexOfMemOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "memOrders");
      final int _cursorIndexOfWebMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "webMenu");
      final int _cursorIndexOfUserIdProgramAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdProgramAccess");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final Pos _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRestaurantId;
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
        final long _tmpName;
        _tmpName = _cursor.getLong(_cursorIndexOfName);
        final Long _tmpDefaultInvoiceTitleId;
        if (_cursor.isNull(_cursorIndexOfDefaultInvoiceTitleId)) {
          _tmpDefaultInvoiceTitleId = null;
        } else {
          _tmpDefaultInvoiceTitleId = _cursor.getLong(_cursorIndexOfDefaultInvoiceTitleId);
        }
        final boolean _tmpIrOrderType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIrOrderType);
        _tmpIrOrderType = _tmp != 0;
        final boolean _tmpTaOrderType;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTaOrderType);
        _tmpTaOrderType = _tmp_1 != 0;
        final boolean _tmpCtOrderType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCtOrderType);
        _tmpCtOrderType = _tmp_2 != 0;
        final String _tmpDeviceUuid;
        if (_cursor.isNull(_cursorIndexOfDeviceUuid)) {
          _tmpDeviceUuid = null;
        } else {
          _tmpDeviceUuid = _cursor.getString(_cursorIndexOfDeviceUuid);
        }
        final String _tmpPrinterUrl;
        if (_cursor.isNull(_cursorIndexOfPrinterUrl)) {
          _tmpPrinterUrl = null;
        } else {
          _tmpPrinterUrl = _cursor.getString(_cursorIndexOfPrinterUrl);
        }
        final boolean _tmpActive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_3 != 0;
        final String _tmpFiscalPrinterUrl;
        if (_cursor.isNull(_cursorIndexOfFiscalPrinterUrl)) {
          _tmpFiscalPrinterUrl = null;
        } else {
          _tmpFiscalPrinterUrl = _cursor.getString(_cursorIndexOfFiscalPrinterUrl);
        }
        final String _tmpSyncUrl;
        if (_cursor.isNull(_cursorIndexOfSyncUrl)) {
          _tmpSyncUrl = null;
        } else {
          _tmpSyncUrl = _cursor.getString(_cursorIndexOfSyncUrl);
        }
        final SyncNetworkType _tmpSyncNetwork;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSyncNetwork);
        _tmpSyncNetwork = EnumConverters.intToSyncNetworkType(_tmp_4);
        final ReceiptOrderType _tmpDefOrderType;
        final Integer _tmp_5;
        // For such an all-NULL row, the converter receives null here. If it returns null, the read
        // throws instead of returning a Pos.
        if (_cursor.isNull(_cursorIndexOfDefOrderType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfDefOrderType);
        }
        final ReceiptOrderType _tmp_6 = EnumConverters.integerToReceiptOrderType(_tmp_5);
        if (_tmp_6 == null) {
          throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.");
        } else {
          _tmpDefOrderType = _tmp_6;
        }
        final boolean _tmpWebOrders;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfWebOrders);
        _tmpWebOrders = _tmp_7 != 0;
        final boolean _tmpTableOrders;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfTableOrders);
        _tmpTableOrders = _tmp_8 != 0;
        final boolean _tmpMemOrders;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfMemOrders);
        _tmpMemOrders = _tmp_9 != 0;
        final boolean _tmpWebMenu;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfWebMenu);
        _tmpWebMenu = _tmp_10 != 0;
        final UserIdProgramAccess _tmpUserIdProgramAccess;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfUserIdProgramAccess);
        }
        // The same rule applies to the access setting: a null conversion result throws rather than
        // producing a Pos.
        final UserIdProgramAccess _tmp_12 = EnumConverters.integerToUserIdProgramAccess(_tmp_11);
        if (_tmp_12 == null) {
          throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.");
        } else {
          _tmpUserIdProgramAccess = _tmp_12;
        }
        _result = new Pos(_tmpId,_tmpRestaurantId,_tmpName,_tmpDefaultInvoiceTitleId,_tmpIrOrderType,_tmpTaOrderType,_tmpCtOrderType,_tmpDeviceUuid,_tmpPrinterUrl,_tmpActive,_tmpFiscalPrinterUrl,_tmpSyncUrl,_tmpSyncNetwork,_tmpDefOrderType,_tmpWebOrders,_tmpTableOrders,_tmpMemOrders,_tmpWebMenu,_tmpUserIdProgramAccess);
        final boolean _tmpDeleted;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_13 != 0;
        // Any nonzero _del value marks the Pos as deleted. The flag is set after construction
        // because the constructor does not take it.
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
   * The unchecked cast lets any Throwable, checked or not, be thrown from a method that does not
   * declare it. The caller's inferred T decides the declared type.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
