package mk.ebar.management.data.model;

import E0.m_2;
import E0.r_2;

import G0.b_2;
import G0.c_2;
import G0.d_2;

import R5.q_2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.database.EnumConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import mk.ebar.management.data.AppDatabase;

import util.StringBuilderFactory;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReceiptDao_Impl implements ReceiptDao {
  private final m_2 __db;

  // Receipts for one table, with per-receipt order counts. GROUP BY R.id makes one row per
  // receipt, ordered newest first, with ties broken by the higher id.
  @Override
  public LiveData<List<CustomerReceipt>> getActiveReceiptsByTableLiveData(long tableId,
      long updatedAfter, List<? extends ReceiptStatus> status, OrderStatus orderProcessingStatus,
      OrderStatus orderCancelledStatus, OrderProviderType orderWeb, OrderProviderType orderQr) {
    // The first eight placeholders are fixed: seven in the SUM columns and one for RT.id. The
    // status list follows inside IN (...), and R.updated takes the last placeholder. Each SUM over
    // a comparison counts the matching Order rows, because a comparison yields 1 or 0.
    StringBuilder _sb = StringBuilderFactory.newBuilder("SELECT R.id receiptId, R.status, R.receiptNum, R.tableId, R.employeeId, R.customerId, R.created receiptCreatedTime, R.totalPrice, CP.name profileName, CR.name companyNameId, SUM(O.status = ? and O.provider = ?) webOrderings, SUM(O.status = ? and O.provider = ?) qrOrderings, SUM(O.status = ? and O.provider <> ?) otherOrderings, SUM(O.status = ?) readyOrders, SUM(O.orderNum = 0) notSentOrders FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id LEFT JOIN User E ON R.employeeId = E.id LEFT JOIN Profile CP ON CP.userId = R.customerId LEFT JOIN Restaurant CR ON CR.id = R.commissionerId LEFT JOIN `Order` O ON O.receiptId = R.id WHERE RT.id = ? AND R.status IN (");
    final int _inputSize = status.size();
    d_2.a(_inputSize, _sb);
    _sb.append(")");
    _sb.append(" AND R.updated > ");
    _sb.append("?");
    _sb.append(" AND R._del = 0 GROUP BY R.id ORDER BY R.created DESC, R.id DESC");
    final String _sql = _sb.toString();
    // 8 fixed arguments, then the status list, then the update time
    final int _argCount = 8 + _inputSize + 1;
    // _argCount must equal the number of placeholders in _sql, and the status list adds one per
    // item. With an empty list it is 9, and updatedAfter binds at position 9.
    final r_2 _stmt = r_2.a(_argCount, _sql);
    int _argIndex = 1;
    // Positions 1 to 7 follow the SUM placeholders from left to right: the web pair, the QR pair,
    // the other-provider pair, then the single status for readyOrders. Position 8 is the table id.
    _stmt.bindLong(_argIndex, EnumConverters.orderStatusToInt(orderProcessingStatus));
    _argIndex++;
    _stmt.bindLong(_argIndex, EnumConverters.orderProviderTypeToInt(orderWeb));
    _argIndex++;
    _stmt.bindLong(_argIndex, orderProcessingStatus.ordinal());
    _argIndex++;
    _stmt.bindLong(_argIndex, EnumConverters.orderProviderTypeToInt(orderQr));
    _argIndex++;
    _stmt.bindLong(_argIndex, orderProcessingStatus.ordinal());
    _argIndex++;
    _stmt.bindLong(_argIndex, orderWeb.ordinal());
    _argIndex++;
    _stmt.bindLong(_argIndex, EnumConverters.orderStatusToInt(orderCancelledStatus));
    _argIndex++;
    _stmt.bindLong(_argIndex, tableId);
    _argIndex++;
    for (ReceiptStatus _item : status) {
      _stmt.bindLong(_argIndex, EnumConverters.receiptStatusToInt(_item));
      _argIndex++;
    }

    // This is set explicitly so the last parameter always follows the status entries. Example:
    // three statuses bind at 9, 10 and 11, so updatedAfter goes to 12 and _argCount is 12.
    _argIndex = 8 + _inputSize + 1;
    _stmt.bindLong(_argIndex, updatedAfter);

    // The array lists every table the query reads, Order included. Here Order appears by its bare
    // name, while the SQL quotes it.
    return __db.e.b(new String[]{"Receipt","RestaurantTable","User","Profile","Restaurant","Order"}, true, new Callable<List<CustomerReceipt>>() {
      @Override
      public List<CustomerReceipt> call() throws Exception {
        __db.c();
        try {
          final Cursor _cursor = c_2.a(__db, _stmt, false);
          try {
            // The list is sized from the cursor's row count, so no rows at all simply gives an
            // empty list.
            final List<CustomerReceipt> _result = new ArrayList<CustomerReceipt>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CustomerReceipt _item;
              final long _tmpReceiptId;
              // Columns are read by position, 0 to 14, in SELECT order. Reordering or inserting a
              // SELECT column shifts every later read.
              _tmpReceiptId = _cursor.getLong(0);
              final ReceiptStatus _tmpStatus;
              final int _tmp;
              _tmp = _cursor.getInt(1);
              _tmpStatus = EnumConverters.intToReceiptStatus(_tmp);
              final int _tmpNumber;
              _tmpNumber = _cursor.getInt(2);
              final long _tmpTableId;
              _tmpTableId = _cursor.getLong(3);
              final Long _tmpEmployee;
              // Employee, customer, profile name and commissioner come from nullable columns or
              // LEFT JOINs, so each is read as null rather than 0 when absent.
              if (_cursor.isNull(4)) {
                _tmpEmployee = null;
              } else {
                _tmpEmployee = _cursor.getLong(4);
              }
              final Long _tmpCustomer;
              if (_cursor.isNull(5)) {
                _tmpCustomer = null;
              } else {
                _tmpCustomer = _cursor.getLong(5);
              }
              final long _tmpCreated;
              _tmpCreated = _cursor.getLong(6);
              final double _tmpTotalPrice;
              _tmpTotalPrice = _cursor.getDouble(7);
              final String _tmpProfileName;
              if (_cursor.isNull(8)) {
                _tmpProfileName = null;
              } else {
                _tmpProfileName = _cursor.getString(8);
              }
              final Long _tmpCommissioner;
              if (_cursor.isNull(9)) {
                _tmpCommissioner = null;
              } else {
                _tmpCommissioner = _cursor.getLong(9);
              }
              final int _tmpOrderings;
              _tmpOrderings = _cursor.getInt(10);
              final int _tmpOrderings_1;
              _tmpOrderings_1 = _cursor.getInt(11);
              final int _tmpOrderings_2;
              _tmpOrderings_2 = _cursor.getInt(12);
              final int _tmpReadyOrders;
              _tmpReadyOrders = _cursor.getInt(13);
              final int _tmpNotSentOrders;
              _tmpNotSentOrders = _cursor.getInt(14);
              _item = new CustomerReceipt(_tmpNumber,_tmpReceiptId,_tmpTableId,_tmpEmployee,_tmpCustomer,_tmpStatus,_tmpCreated,_tmpTotalPrice,_tmpOrderings,_tmpOrderings_1,_tmpOrderings_2,_tmpReadyOrders,_tmpNotSentOrders,_tmpProfileName,_tmpCommissioner);
              _result.add(_item);
            }
            // n() is reached only after every row has been read, and an exception skips it. l() in
            // the finally below runs on every path.
            __db.n();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.l();
        }
      }

      // The same bound statement is reused on every run of call(), so it is released only when
      // this callable is finalized, never inside call().
      @Override
      public void finalize() {
        _stmt.release();
      }
    });
  }

  // Per-commissioner receipt counts and revenue for one POS and invoice type. Receipts are matched
  // to the POS through their table.
  @Override
  public List<EmployeeRevenueByCommissioner> getAllEmployeeRevenueByCommissioner(long posId,
      long from, long to, ReceiptInvoiceType fiscal) {
    // ifnull(nullif(R.closed, 0), R.updated) uses the close time and falls back to updated when
    // closed is 0 or NULL. For example, closed 0 and updated 1700 tests 1700 against from..to, and
    // BETWEEN includes both ends. The revenue column adds totalPrice only where status = 1, and
    // rows are sorted by that sum, highest first. Receipts with a NULL commissionerId are
    // excluded, so each result row is one commissioner.
    final String _sql = "SELECT R.commissionerId id, C.noEmployeeSettlement, Rest.name, SUM(R.status = 0) openReceipts, SUM(R.status = 1) closedReceipts, SUM(R.status = 2) canceledReceipts, SUM(R.totalPrice * (R.status = 1)) revenue FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id LEFT JOIN Commissioner C ON C.commissionerId = R.commissionerId LEFT JOIN Restaurant Rest ON Rest.id = R.commissionerId WHERE RT.posId = ? AND R.invoiceType = ? AND R._del = 0 AND (ifnull(nullif(R.closed, 0), R.updated) BETWEEN ? AND ?) AND R.commissionerId IS NOT NULL GROUP BY R.commissionerId ORDER BY revenue DESC";
    final r_2 _stmt = r_2.a(4, _sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, posId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, EnumConverters.receiptInvoiceTypeToInt(fiscal));
    _argIndex = 3;
    _stmt.bindLong(_argIndex, from);
    _argIndex = 4;
    // These are bound in the same order as the four placeholders in _sql: POS, invoice type, then
    // the range start and end.
    _stmt.bindLong(_argIndex, to);
    __db.b();
    __db.c();
    try {
      final Cursor _cursor = c_2.a(__db, _stmt, false);
      try {
        final List<EmployeeRevenueByCommissioner> _result = new ArrayList<EmployeeRevenueByCommissioner>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final EmployeeRevenueByCommissioner _item;
          final long _tmpEmployeeId;
          _tmpEmployeeId = _cursor.getLong(0);
          final boolean _tmpCommissionerEmployee;
          final int _tmp;
          _tmp = _cursor.getInt(1);
          // Any nonzero value counts as true.
          _tmpCommissionerEmployee = _tmp != 0;
          final long _tmpEmployeeName;
          _tmpEmployeeName = _cursor.getLong(2);
          final int _tmpOpenReceipts;
          _tmpOpenReceipts = _cursor.getInt(3);
          final int _tmpClosedReceipts;
          _tmpClosedReceipts = _cursor.getInt(4);
          final int _tmpCanceledReceipts;
          _tmpCanceledReceipts = _cursor.getInt(5);
          final double _tmpRevenue;
          _tmpRevenue = _cursor.getDouble(6);
          _item = new EmployeeRevenueByCommissioner(_tmpEmployeeId,_tmpEmployeeName,_tmpRevenue,_tmpOpenReceipts,_tmpClosedReceipts,_tmpCanceledReceipts,_tmpCommissionerEmployee);
          _result.add(_item);
        }
        __db.n();
        return _result;
      } finally {
        _cursor.close();
        // This statement is used once, so it is released together with the cursor. The LiveData
        // queries instead keep their statement until finalize.
        _stmt.release();
      }
    } finally {
      __db.l();
    }
  }

  // Single receipt by id, read on the calling thread. Returns null when there is no live row.
  @Override
  public Receipt getById(long id) {
    // Soft-deleted receipts are filtered out, so callers see them as absent.
    final String _sql = "SELECT * FROM Receipt WHERE id = ? AND _del = 0";
    final r_2 _stmt = r_2.a(1, _sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _stmt, false);
    try {
      final int _cursorIndexOfId = b_2.b(_cursor, "id");
      final int _cursorIndexOfEmployeeId = b_2.b(_cursor, "employeeId");
      final int _cursorIndexOfCustomerId = b_2.b(_cursor, "customerId");
      final int _cursorIndexOfCommissionerId = b_2.b(_cursor, "commissionerId");
      final int _cursorIndexOfTableId = b_2.b(_cursor, "tableId");
      final int _cursorIndexOfOrderType = b_2.b(_cursor, "orderType");
      final int _cursorIndexOfOriginType = b_2.b(_cursor, "origin");
      final int _cursorIndexOfReceiptNum = b_2.b(_cursor, "receiptNum");
      final int _cursorIndexOfSealNum = b_2.b(_cursor, "sealNum");
      final int _cursorIndexOfDiscount = b_2.b(_cursor, "discount");
      final int _cursorIndexOfInvoiceType = b_2.b(_cursor, "invoiceType");
      final int _cursorIndexOfStatus = b_2.b(_cursor, "status");
      final int _cursorIndexOfFiscalStatus = b_2.b(_cursor, "fiscalPrintStatus");
      final int _cursorIndexOfMarkerStatus = b_2.b(_cursor, "markerPrintStatus");
      final int _cursorIndexOfFiscal = b_2.b(_cursor, "fiscalDocNum");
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
      final Receipt _result;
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
        // A NULL or unmapped orderType stops the read with IllegalStateException instead of
        // returning a Receipt.
        final ReceiptOrderType _tmp_1 = EnumConverters.integerToReceiptOrderType(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.");
        } else {
          _tmpOrderType = _tmp_1;
        }
        final OrderProviderType _tmpOriginType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOriginType);
        _tmpOriginType = EnumConverters.intToOrderProviderType(_tmp_2);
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
        final PrintStatus _tmpFiscalStatus;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfFiscalStatus);
        // When this lookup yields null, the status falls back to TO_BE_PRINTED instead of failing.
        final PrintStatus _tmp_6 = q_2.E(_tmp_5, PrintStatus.getEntries());
        if (_tmp_6 == null) {
          _tmpFiscalStatus = PrintStatus.TO_BE_PRINTED;
        } else {
          _tmpFiscalStatus = _tmp_6;
        }
        final PrintStatus _tmpMarkerStatus;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfMarkerStatus);
        // This follows the same fallback as the fiscal status: a null lookup becomes
        // TO_BE_PRINTED.
        final PrintStatus _tmp_8 = q_2.E(_tmp_7, PrintStatus.getEntries());
        if (_tmp_8 == null) {
          _tmpMarkerStatus = PrintStatus.TO_BE_PRINTED;
        } else {
          _tmpMarkerStatus = _tmp_8;
        }
        final int _tmpFiscal;
        _tmpFiscal = _cursor.getInt(_cursorIndexOfFiscal);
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
        _result = new Receipt(_tmpId,_tmpEmployeeId,_tmpCustomerId,_tmpCommissionerId,_tmpTableId,_tmpOrderType,_tmpOriginType,_tmpReceiptNum,_tmpSealNum,_tmpDiscount,_tmpInvoiceType,_tmpStatus,_tmpFiscalStatus,_tmpMarkerStatus,_tmpFiscal,_tmpTotalPrice,_tmpSealPrice,_tmpClosed,_tmpCreated,_tmpUpdated,_tmpComment,_tmpCustomersCount,_tmpClosedBy,_tmpCanceledBy,_tmpReference);
        // _del is not a constructor argument, so it is applied after construction. The WHERE
        // clause admits only _del = 0, so this always sets false.
        final boolean _tmpDeleted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_9 != 0;
        _result.setDeleted(_tmpDeleted);
      } else {
        // No row, or only a soft-deleted one, gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Observable form of getById. It lists only Receipt, matching the single table in the query.
  @Override
  public LiveData<Receipt> getByIdLiveData(long id) {
    final String _sql = "SELECT * FROM Receipt WHERE id = ? AND _del = 0";
    final r_2 _stmt = r_2.a(1, _sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    return __db.e.b(new String[]{"Receipt"}, false, new Callable<Receipt>() {
      @Override
      public Receipt call() throws Exception {
        // No c()/n()/l() bracket wraps this read, unlike the joined list query.
        final Cursor _cursor = c_2.a(__db, _stmt, false);
        try {
          final int _cursorIndexOfId = b_2.b(_cursor, "id");
          final int _cursorIndexOfEmployeeId = b_2.b(_cursor, "employeeId");
          final int _cursorIndexOfCustomerId = b_2.b(_cursor, "customerId");
          final int _cursorIndexOfCommissionerId = b_2.b(_cursor, "commissionerId");
          final int _cursorIndexOfTableId = b_2.b(_cursor, "tableId");
          final int _cursorIndexOfOrderType = b_2.b(_cursor, "orderType");
          final int _cursorIndexOfOriginType = b_2.b(_cursor, "origin");
          final int _cursorIndexOfReceiptNum = b_2.b(_cursor, "receiptNum");
          final int _cursorIndexOfSealNum = b_2.b(_cursor, "sealNum");
          final int _cursorIndexOfDiscount = b_2.b(_cursor, "discount");
          final int _cursorIndexOfInvoiceType = b_2.b(_cursor, "invoiceType");
          final int _cursorIndexOfStatus = b_2.b(_cursor, "status");
          final int _cursorIndexOfFiscalStatus = b_2.b(_cursor, "fiscalPrintStatus");
          final int _cursorIndexOfMarkerStatus = b_2.b(_cursor, "markerPrintStatus");
          final int _cursorIndexOfFiscal = b_2.b(_cursor, "fiscalDocNum");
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
          final Receipt _result;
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
            // Same rule as getById: an unusable orderType throws rather than yielding a partial
            // Receipt.
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.");
            } else {
              _tmpOrderType = _tmp_1;
            }
            final OrderProviderType _tmpOriginType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOriginType);
            _tmpOriginType = EnumConverters.intToOrderProviderType(_tmp_2);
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
            final PrintStatus _tmpFiscalStatus;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfFiscalStatus);
            final PrintStatus _tmp_6 = q_2.E(_tmp_5, PrintStatus.getEntries());
            if (_tmp_6 == null) {
              _tmpFiscalStatus = PrintStatus.TO_BE_PRINTED;
            } else {
              _tmpFiscalStatus = _tmp_6;
            }
            final PrintStatus _tmpMarkerStatus;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfMarkerStatus);
            final PrintStatus _tmp_8 = q_2.E(_tmp_7, PrintStatus.getEntries());
            if (_tmp_8 == null) {
              _tmpMarkerStatus = PrintStatus.TO_BE_PRINTED;
            } else {
              _tmpMarkerStatus = _tmp_8;
            }
            final int _tmpFiscal;
            _tmpFiscal = _cursor.getInt(_cursorIndexOfFiscal);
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
            _result = new Receipt(_tmpId,_tmpEmployeeId,_tmpCustomerId,_tmpCommissionerId,_tmpTableId,_tmpOrderType,_tmpOriginType,_tmpReceiptNum,_tmpSealNum,_tmpDiscount,_tmpInvoiceType,_tmpStatus,_tmpFiscalStatus,_tmpMarkerStatus,_tmpFiscal,_tmpTotalPrice,_tmpSealPrice,_tmpClosed,_tmpCreated,_tmpUpdated,_tmpComment,_tmpCustomersCount,_tmpClosedBy,_tmpCanceledBy,_tmpReference);
            final boolean _tmpDeleted;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_9 != 0;
            // This is always false here for the same reason as in getById: only _del = 0 rows are
            // selected.
            _result.setDeleted(_tmpDeleted);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is kept for repeated runs and released only when the callable is finalized.
      @Override
      public void finalize() {
        _stmt.release();
      }
    });
  }

  // The default body runs entirely between c() and l(). n() is reached only if that body returns
  // without throwing, and l() runs either way.
  @Override
  public Receipt getByIdRecursive(AppDatabase db, long id) {
    __db.c();
    try {
      final Receipt _result = ReceiptDao.DefaultImpls.getByIdRecursive(ReceiptDao_Impl.this, db, id);
      __db.n();
      return _result;
    } finally {
      __db.l();
    }
  }

  @Override
  public List<OrderItemStockItem> getByOrderItemId(long orderItemId) {
    // Rows come newest first. This query has no _del filter, so every matching row is returned,
    // and an unknown id yields an empty list.
    final String _sql = "SELECT * FROM OrderItemStockItem WHERE orderItemId = ? ORDER BY created DESC";
    final r_2 _stmt = r_2.a(1, _sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, orderItemId);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _stmt, false);
    try {
      final int _cursorIndexOfId = b_2.b(_cursor, "id");
      final int _cursorIndexOfOrderItemId = b_2.b(_cursor, "orderItemId");
      final int _cursorIndexOfStockTypeId = b_2.b(_cursor, "stockTypeId");
      final int _cursorIndexOfQuantity = b_2.b(_cursor, "quantity");
      final int _cursorIndexOfAdjQuantity = b_2.b(_cursor, "adjQuantity");
      final int _cursorIndexOfCreated = b_2.b(_cursor, "created");
      // The list is sized from the cursor's row count, so it holds exactly the rows read below.
      final List<OrderItemStockItem> _result = new ArrayList<OrderItemStockItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OrderItemStockItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpOrderItemId;
        _tmpOrderItemId = _cursor.getLong(_cursorIndexOfOrderItemId);
        final long _tmpStockTypeId;
        _tmpStockTypeId = _cursor.getLong(_cursorIndexOfStockTypeId);
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        final double _tmpAdjQuantity;
        _tmpAdjQuantity = _cursor.getDouble(_cursorIndexOfAdjQuantity);
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        _item = new OrderItemStockItem(_tmpId,_tmpOrderItemId,_tmpStockTypeId,_tmpQuantity,_tmpAdjQuantity,_tmpCreated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

}
