package mk.ebar.management.data.model;

import E0.m_2;
import E0.r_2;
import E0.y_2;

import G0.b_2;
import G0.c_2;

import J0.g_2;

import R5.q_2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.database.EnumConverters;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;

import mk.ebar.management.data.AppDatabase;

import u.d_2;

import x.a_2;

public final class ReceiptDao_Impl implements ReceiptDao {
  private final m_2 __db;

  private final y_2 __preparedStmtOfCancel;

  private final y_2 __preparedStmtOfCancelPrintFiscalInternal;

  private final y_2 __preparedStmtOfFixPrintingStatus;

  @Override
  public void cancel(final long employeeId, final long tableId, final ReceiptStatus status) {
    // Binding order must match the placeholder order of the prepared cancel statement: 1 status, 2
    // tableId, 3 employeeId. This is the reverse of the parameter list.
    __db.b();
    final g_2 _stmt = __preparedStmtOfCancel.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, EnumConverters.receiptStatusToInt(status));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tableId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, employeeId);
    try {
      __db.c();
      try {
        // n() is reached only if the update does not throw. l() runs in every case.
        _stmt.executeUpdateDelete();
        __db.n();
      } finally {
        __db.l();
      }
    } finally {
      // Release sits in the outer finally, so the acquired statement is handed back even when the
      // update or c() throws.
      __preparedStmtOfCancel.release(_stmt);
    }
  }

  @Override
  public void cancelPrintFiscal(final long employeeId, final long tableId, final long docNum,
      final ReceiptStatus status, final PrintStatus fiscalPrintStatus) {
    // Unlike closeReceipt and the duplicate methods, this delegation is not wrapped in
    // c()/n()/l(). Any such wrapping is left to the default logic itself.
    ReceiptDao.DefaultImpls.cancelPrintFiscal(ReceiptDao_Impl.this, employeeId, tableId, docNum, status, fiscalPrintStatus);
  }

  @Override
  public void cancelPrintFiscalInternal(final long employeeId, final long tableId, final long docNum,
      final ReceiptStatus status, final PrintStatus fiscalPrintStatus) {
    // Binding order must match the placeholder order of the statement held by
    // __preparedStmtOfCancelPrintFiscalInternal: 1 status, 2 tableId, 3 fiscal print status, 4
    // docNum, 5 employeeId. This order differs from the parameter list, so changing one side alone
    // puts values into the wrong columns.
    __db.b();
    final g_2 _stmt = __preparedStmtOfCancelPrintFiscalInternal.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, EnumConverters.receiptStatusToInt(status));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tableId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, EnumConverters.printStatusToInt(fiscalPrintStatus));
    _argIndex = 4;
    _stmt.bindLong(_argIndex, docNum);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, employeeId);
    try {
      __db.c();
      try {
        _stmt.executeUpdateDelete();
        __db.n();
      } finally {
        __db.l();
      }
    } finally {
      __preparedStmtOfCancelPrintFiscalInternal.release(_stmt);
    }
  }

  @Override
  public void closeReceipt(final AppDatabase db, final long id, final boolean issueInvoice,
      final long receiptNum, final Long closedBy, final boolean fiscalPrint) {
    // The delegated default logic runs between c() and l(). n() is skipped if that logic throws,
    // and l() still runs.
    this.__db.c();
    try {
      ReceiptDao.DefaultImpls.closeReceipt(ReceiptDao_Impl.this, db, id, issueInvoice, receiptNum, closedBy, fiscalPrint);
      this.__db.n();
    } finally {
      this.__db.l();
    }
  }

  @Override
  public ReceiptTracking duplicateReceiptForTransfer(final AppDatabase db, final Receipt receipt,
      final Long employeeId, final Long employeeTransferredId, final boolean isReplacement) {
    this.__db.c();
    try {
      // The result is held in a local so that n() runs after the delegated call has returned and
      // before the value leaves the method.
      ReceiptTracking _result = ReceiptDao.DefaultImpls.duplicateReceiptForTransfer(ReceiptDao_Impl.this, db, receipt, employeeId, employeeTransferredId, isReplacement);
      this.__db.n();
      return _result;
    } finally {
      this.__db.l();
    }
  }

  @Override
  public ReceiptTracking duplicateReceiptStorno(final AppDatabase db, final Receipt receipt,
      final List<Pair<Order, Double>> orders, final Long employeeId, final boolean isReplacement) {
    this.__db.c();
    try {
      ReceiptTracking _result = ReceiptDao.DefaultImpls.duplicateReceiptStorno(ReceiptDao_Impl.this, db, receipt, orders, employeeId, isReplacement);
      this.__db.n();
      return _result;
    } finally {
      this.__db.l();
    }
  }

  @Override
  public void fixPrice(final AppDatabase db) {
    this.__db.c();
    try {
      ReceiptDao.DefaultImpls.fixPrice(ReceiptDao_Impl.this, db);
      this.__db.n();
    } finally {
      this.__db.l();
    }
  }

  @Override
  public Completable fixPrintingStatus(final PrintStatus from, final PrintStatus to) {
    // Nothing runs until the Completable is subscribed, and each subscription runs the update
    // again. A caller that never subscribes changes no rows.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The target status `to` is bound at index 1 and `from` at index 2. Swapping them turns
        // the update around, changing rows from `to` back to `from`.
        final g_2 _stmt = __preparedStmtOfFixPrintingStatus.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, EnumConverters.printStatusToInt(to));
        _argIndex = 2;
        _stmt.bindLong(_argIndex, EnumConverters.printStatusToInt(from));
        try {
          __db.c();
          try {
            _stmt.executeUpdateDelete();
            __db.n();
            // The Callable is typed Void, so null is the only value it can return. Completion is
            // signalled by returning normally.
            return null;
          } finally {
            __db.l();
          }
        } finally {
          __preparedStmtOfFixPrintingStatus.release(_stmt);
        }
      }
    });
  }

  @Override
  public LiveData<Receipt> geByCustomerId(final long customerId, final ReceiptStatus status) {
    // The statement is built and bound once per returned LiveData. It is reused by every call()
    // and released only in finalize() of the Callable.
    final r_2 _statement = r_2.a(2, "SELECT * FROM Receipt WHERE customerId = ? AND status = ?");
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, EnumConverters.receiptStatusToInt(status));
    return __db.e.b(new String[]{"Receipt"}, true, new Callable<Receipt>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Receipt call() throws Exception {
        __db.c();
        try {
          final Receipt _result;
          final Cursor _cursor = c_2.a(__db, _statement, false);
          try {
            final int _cursorIndexOfId = b_2.b(_cursor, "id");
            final int _cursorIndexOfEmployeeId = b_2.b(_cursor, "employeeId");
            final int _cursorIndexOfCustomerId = b_2.b(_cursor, "customerId");
            final int _cursorIndexOfCommissionerId = b_2.b(_cursor, "commissionerId");
            final int _cursorIndexOfTableId = b_2.b(_cursor, "tableId");
            final int _cursorIndexOfOrderType = b_2.b(_cursor, "orderType");
            final int _cursorIndexOfOrigin = b_2.b(_cursor, "origin");
            final int _cursorIndexOfReceiptNum = b_2.b(_cursor, "receiptNum");
            final int _cursorIndexOfSealNum = b_2.b(_cursor, "sealNum");
            final int _cursorIndexOfDiscount = b_2.b(_cursor, "discount");
            final int _cursorIndexOfInvoiceType = b_2.b(_cursor, "invoiceType");
            final int _cursorIndexOfStatus = b_2.b(_cursor, "status");
            final int _cursorIndexOfFiscalPrintStatus = b_2.b(_cursor, "fiscalPrintStatus");
            final int _cursorIndexOfMarkerPrintStatus = b_2.b(_cursor, "markerPrintStatus");
            final int _cursorIndexOfFiscalDocNum = b_2.b(_cursor, "fiscalDocNum");
            final int _cursorIndexOfTotalPrice = b_2.b(_cursor, "totalPrice");
            final int _cursorIndexOfSealPrice = b_2.b(_cursor, "sealPrice");
            final int _cursorIndexOfClosed = b_2.b(_cursor, "closed");
            final int _cursorIndexOfCreated = b_2.b(_cursor, "created");
            final int _cursorIndexOfUpdated = b_2.b(_cursor, "updated");
            final int _cursorIndexOfComment = b_2.b(_cursor, "comment");
            final int _cursorIndexOfCustomersCount = b_2.b(_cursor, "customersCount");
            final int _cursorIndexOfClosedBy = b_2.b(_cursor, "closedBy");
            final int _cursorIndexOfCanceledBy = b_2.b(_cursor, "canceledBy");
            final int _cursorIndexOfReference = b_2.b(_cursor, "reference");
            final int _cursorIndexOfDeleted = b_2.b(_cursor, "_del");
            // Only the first row is mapped; further matches are ignored. The query has no ORDER
            // BY, so with several matches the chosen row depends on SQLite.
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
              // A NULL orderType column, or a value the converter maps to null, aborts the whole
              // read with IllegalStateException. No partial Receipt is returned.
              _tmpOrderType = EnumConverters.integerToReceiptOrderType(_cursor.isNull(_cursorIndexOfOrderType) ? null : _cursor.getInt(_cursorIndexOfOrderType));
              if (_tmpOrderType == null) {
                throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.");
              }
              final OrderProviderType _tmpOrigin;
              _tmpOrigin = EnumConverters.intToOrderProviderType(_cursor.getInt(_cursorIndexOfOrigin));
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
              _tmpInvoiceType = EnumConverters.intToReceiptInvoiceType(_cursor.getInt(_cursorIndexOfInvoiceType));
              final ReceiptStatus _tmpStatus;
              _tmpStatus = EnumConverters.intToReceiptStatus(_cursor.getInt(_cursorIndexOfStatus));
              final PrintStatus _tmpFiscalPrintStatus;
              // When the lookup gives null for the stored int, the status falls back to
              // TO_BE_PRINTED rather than failing. The marker status below follows the same rule.
              final PrintStatus _tmpFiscalPrintStatus_2 = q_2.E(_cursor.getInt(_cursorIndexOfFiscalPrintStatus), PrintStatus.getEntries());
              if (_tmpFiscalPrintStatus_2 == null) {
                _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
              } else {
                _tmpFiscalPrintStatus = _tmpFiscalPrintStatus_2;
              }
              final PrintStatus _tmpMarkerPrintStatus;
              final PrintStatus _tmpMarkerPrintStatus_2 = q_2.E(_cursor.getInt(_cursorIndexOfMarkerPrintStatus), PrintStatus.getEntries());
              if (_tmpMarkerPrintStatus_2 == null) {
                _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
              } else {
                _tmpMarkerPrintStatus = _tmpMarkerPrintStatus_2;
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
              // Constructor arguments are positional and must follow the Receipt constructor order
              // exactly. Several neighbours share a type (long, Long, double), so a swap would
              // still compile.
              _result = new Receipt(_tmpId,_tmpEmployeeId,_tmpCustomerId,_tmpCommissionerId,_tmpTableId,_tmpOrderType,_tmpOrigin,_tmpReceiptNum,_tmpSealNum,_tmpDiscount,_tmpInvoiceType,_tmpStatus,_tmpFiscalPrintStatus,_tmpMarkerPrintStatus,_tmpFiscalDocNum,_tmpTotalPrice,_tmpSealPrice,_tmpClosed,_tmpCreated,_tmpUpdated,_tmpComment,_tmpCustomersCount,_tmpClosedBy,_tmpCanceledBy,_tmpReference);
              final int _tmp;
              // The deleted flag is not a constructor argument and is set afterwards. Any nonzero
              // _del value reads as true.
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
              _result.setDeleted(_tmp != 0);
            } else {
              _result = null;
            }
            __db.n();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.l();
        }
      }
    });
  }

  @Override
  public LiveData<Receipt> geByEmployeeId(final long employeeId) {
    // employeeId is not unique here, so several rows may match. The mapping below keeps only the
    // first.
    final r_2 _statement = r_2.a(1, "SELECT * FROM Receipt WHERE employeeId = ?");
    int _argIndex = 1;
    _statement.bindLong(_argIndex, employeeId);
    return __db.e.b(new String[]{"Receipt"}, true, new Callable<Receipt>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Receipt call() throws Exception {
        __db.c();
        try {
          final Receipt _result;
          final Cursor _cursor = c_2.a(__db, _statement, false);
          try {
            final int _cursorIndexOfId = b_2.b(_cursor, "id");
            final int _cursorIndexOfEmployeeId = b_2.b(_cursor, "employeeId");
            final int _cursorIndexOfCustomerId = b_2.b(_cursor, "customerId");
            final int _cursorIndexOfCommissionerId = b_2.b(_cursor, "commissionerId");
            final int _cursorIndexOfTableId = b_2.b(_cursor, "tableId");
            final int _cursorIndexOfOrderType = b_2.b(_cursor, "orderType");
            final int _cursorIndexOfOrigin = b_2.b(_cursor, "origin");
            final int _cursorIndexOfReceiptNum = b_2.b(_cursor, "receiptNum");
            final int _cursorIndexOfSealNum = b_2.b(_cursor, "sealNum");
            final int _cursorIndexOfDiscount = b_2.b(_cursor, "discount");
            final int _cursorIndexOfInvoiceType = b_2.b(_cursor, "invoiceType");
            final int _cursorIndexOfStatus = b_2.b(_cursor, "status");
            final int _cursorIndexOfFiscalPrintStatus = b_2.b(_cursor, "fiscalPrintStatus");
            final int _cursorIndexOfMarkerPrintStatus = b_2.b(_cursor, "markerPrintStatus");
            final int _cursorIndexOfFiscalDocNum = b_2.b(_cursor, "fiscalDocNum");
            final int _cursorIndexOfTotalPrice = b_2.b(_cursor, "totalPrice");
            final int _cursorIndexOfSealPrice = b_2.b(_cursor, "sealPrice");
            final int _cursorIndexOfClosed = b_2.b(_cursor, "closed");
            final int _cursorIndexOfCreated = b_2.b(_cursor, "created");
            final int _cursorIndexOfUpdated = b_2.b(_cursor, "updated");
            final int _cursorIndexOfComment = b_2.b(_cursor, "comment");
            final int _cursorIndexOfCustomersCount = b_2.b(_cursor, "customersCount");
            final int _cursorIndexOfClosedBy = b_2.b(_cursor, "closedBy");
            final int _cursorIndexOfCanceledBy = b_2.b(_cursor, "canceledBy");
            final int _cursorIndexOfReference = b_2.b(_cursor, "reference");
            final int _cursorIndexOfDeleted = b_2.b(_cursor, "_del");
            // Same mapping as geByCustomerId. A change to the Receipt columns has to be made in
            // both places.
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
              _tmpOrderType = EnumConverters.integerToReceiptOrderType(_cursor.isNull(_cursorIndexOfOrderType) ? null : _cursor.getInt(_cursorIndexOfOrderType));
              // A NULL or unmapped orderType aborts the read with IllegalStateException.
              if (_tmpOrderType == null) {
                throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.");
              }
              final OrderProviderType _tmpOrigin;
              _tmpOrigin = EnumConverters.intToOrderProviderType(_cursor.getInt(_cursorIndexOfOrigin));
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
              _tmpInvoiceType = EnumConverters.intToReceiptInvoiceType(_cursor.getInt(_cursorIndexOfInvoiceType));
              final ReceiptStatus _tmpStatus;
              _tmpStatus = EnumConverters.intToReceiptStatus(_cursor.getInt(_cursorIndexOfStatus));
              final PrintStatus _tmpFiscalPrintStatus;
              final PrintStatus _tmpFiscalPrintStatus_2 = q_2.E(_cursor.getInt(_cursorIndexOfFiscalPrintStatus), PrintStatus.getEntries());
              // An unmapped fiscal or marker print status falls back to TO_BE_PRINTED.
              if (_tmpFiscalPrintStatus_2 == null) {
                _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
              } else {
                _tmpFiscalPrintStatus = _tmpFiscalPrintStatus_2;
              }
              final PrintStatus _tmpMarkerPrintStatus;
              final PrintStatus _tmpMarkerPrintStatus_2 = q_2.E(_cursor.getInt(_cursorIndexOfMarkerPrintStatus), PrintStatus.getEntries());
              if (_tmpMarkerPrintStatus_2 == null) {
                _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
              } else {
                _tmpMarkerPrintStatus = _tmpMarkerPrintStatus_2;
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
              _result = new Receipt(_tmpId,_tmpEmployeeId,_tmpCustomerId,_tmpCommissionerId,_tmpTableId,_tmpOrderType,_tmpOrigin,_tmpReceiptNum,_tmpSealNum,_tmpDiscount,_tmpInvoiceType,_tmpStatus,_tmpFiscalPrintStatus,_tmpMarkerPrintStatus,_tmpFiscalDocNum,_tmpTotalPrice,_tmpSealPrice,_tmpClosed,_tmpCreated,_tmpUpdated,_tmpComment,_tmpCustomersCount,_tmpClosedBy,_tmpCanceledBy,_tmpReference);
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
              _result.setDeleted(_tmp != 0);
            } else {
              // No matching row yields a null Receipt.
              _result = null;
            }
            __db.n();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.l();
        }
      }
    });
  }

  /**
   * Appends each fetched Order to the list already stored in _map under its receiptId. The lists
   * must be placed in _map by the caller, because this method only adds to them.
   */
  private void __fetchRelationshipOrderAsmkEbarManagementDataModelOrder(final d_2<ArrayList<Order>> _map) {
    if(_map.h()) {
      return;
    }
    // Split into chunks of 999 keys to stay within SQLite's bind-argument limit.
    if(_map.l() > 999) {
      d_2<ArrayList<Order>> _tmpInnerMap = new d_2<ArrayList<Order>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.l();
      // Keys are copied into a batch that is fetched and cleared every 999 entries. The remainder
      // is fetched after the loop. Example: 2500 keys give batches of 999, 999 and 502.
      while (_mapIndex < _limit) {
        _tmpInnerMap.j(_map.i(_mapIndex), _map.m(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // A batch of at most 999 entries skips this branch in the recursive call and takes the
          // direct query path.
          __fetchRelationshipOrderAsmkEbarManagementDataModelOrder(_tmpInnerMap);
          _tmpInnerMap.b();
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipOrderAsmkEbarManagementDataModelOrder(_tmpInnerMap);
      }
      // All work was done by the batched calls, so the direct query below must not run for the
      // full map.
      return;
    }
    final StringBuilder _stringBuilder = a_2.a("SELECT `id`,`userId`,`employeeId`,`receiptId`,`sealNum`,`menuItemId`,`orderNum`,`quantity`,`comment`,`status`,`markerPrintStatus`,`created`,`updated`,`provider`,`reference`,`displayText`,`printable`,`canceledBy` FROM `Order` WHERE `receiptId` IN (");
    final int _inputSize = _map.l();
    G0.d_2.a(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The placeholder count passed here must equal the number of keys bound below, or binding goes
    // out of range.
    final r_2 _stmt = r_2.a(_inputSize, _sql);
    // SQLite bind indices are 1-based, so the first key goes to index 1.
    int _argIndex = 1;
    for (int i = 0; i < _map.l(); i++) {
      long _item = _map.i(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = c_2.a(__db, _stmt, false);
    try {
      final int _itemKeyIndex = b_2.a(_cursor, "receiptId");
      // If the index is -1, the method returns without adding any Order.
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose key gives no list is skipped.
        ArrayList<Order> _tmpRelation = _map.e(_tmpKey);
        if (_tmpRelation != null) {
          final Order _item_1;
          final long _tmpId;
          // Column positions 0 to 17 follow the SELECT list order above. Reordering or inserting a
          // selected column requires renumbering every getter below.
          _tmpId = _cursor.getLong(0);
          final Long _tmpUserId;
          if (_cursor.isNull(1)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getLong(1);
          }
          final Long _tmpEmployeeId;
          if (_cursor.isNull(2)) {
            _tmpEmployeeId = null;
          } else {
            _tmpEmployeeId = _cursor.getLong(2);
          }
          final long _tmpReceiptId;
          _tmpReceiptId = _cursor.getLong(3);
          final Long _tmpSealNum;
          if (_cursor.isNull(4)) {
            _tmpSealNum = null;
          } else {
            _tmpSealNum = _cursor.getLong(4);
          }
          final Long _tmpMenuItemId;
          if (_cursor.isNull(5)) {
            _tmpMenuItemId = null;
          } else {
            _tmpMenuItemId = _cursor.getLong(5);
          }
          final int _tmpOrderNum;
          _tmpOrderNum = _cursor.getInt(6);
          final double _tmpQuantity;
          _tmpQuantity = _cursor.getDouble(7);
          final String _tmpComment;
          _tmpComment = _cursor.getString(8);
          final OrderStatus _tmpStatus;
          _tmpStatus = EnumConverters.intToOrderStatus(_cursor.getInt(9));
          final PrintStatus _tmpMarkerPrintStatus;
          // An unmapped marker print status falls back to TO_BE_PRINTED.
          final PrintStatus _tmpMarkerPrintStatus_1 = q_2.E(_cursor.getInt(10), PrintStatus.getEntries());
          if (_tmpMarkerPrintStatus_1 == null) {
            _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
          } else {
            _tmpMarkerPrintStatus = _tmpMarkerPrintStatus_1;
          }
          final long _tmpCreated;
          _tmpCreated = _cursor.getLong(11);
          final long _tmpUpdated;
          _tmpUpdated = _cursor.getLong(12);
          final OrderProviderType _tmpProvider;
          _tmpProvider = EnumConverters.intToOrderProviderType(_cursor.getInt(13));
          final Long _tmpReference;
          if (_cursor.isNull(14)) {
            _tmpReference = null;
          } else {
            _tmpReference = _cursor.getLong(14);
          }
          final String _tmpDisplayText;
          if (_cursor.isNull(15)) {
            _tmpDisplayText = null;
          } else {
            _tmpDisplayText = _cursor.getString(15);
          }
          final MenuItemPrintDisplay _tmpPrintable;
          _tmpPrintable = EnumConverters.intToMenuItemPrintDisplay(_cursor.getInt(16));
          final long _tmpCanceledBy;
          _tmpCanceledBy = _cursor.getLong(17);
          // Constructor arguments are positional in Order's declared order. Adjacent Long fields
          // could be swapped without a compile error.
          _item_1 = new Order(_tmpId,_tmpUserId,_tmpEmployeeId,_tmpReceiptId,_tmpSealNum,_tmpMenuItemId,_tmpOrderNum,_tmpQuantity,_tmpComment,_tmpStatus,_tmpMarkerPrintStatus,_tmpCreated,_tmpUpdated,_tmpProvider,_tmpReference,_tmpDisplayText,_tmpPrintable,_tmpCanceledBy);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * An empty list is returned, so this DAO declares no extra converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
