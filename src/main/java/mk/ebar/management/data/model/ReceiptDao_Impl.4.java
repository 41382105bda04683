package mk.ebar.management.data.model;

import E0.m_2;
import E0.r_2;

import G0.b_2;
import G0.c_2;

import R5.q_2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.database.EnumConverters;

import x.a_2;

import u.d_2;

/**
 * Reads receipts with per-receipt order totals. Every query here skips receipts whose _del flag is
 * set, and sorts newest first, breaking ties on created by the higher id.
 */
public final class ReceiptDao_Impl implements ReceiptDao {
  private final m_2 __db;

  @Override
  public LiveData<List<ReceiptOrders>> getActiveEmployeePosReceiptsLiveData(long posId, long employeeId, long activeFrom) {
    // ordersCount and notCanceledOrdersCount sum quantities, while canPrint and
    // finishedOrdersCount count order rows. Example: orders of quantity 2 at status 1 and quantity
    // 3 at status 5 give ordersCount 5, notCanceledOrdersCount 2, canPrint 1 and
    // finishedOrdersCount 0. A receipt with no orders still comes through the order LEFT JOIN with
    // NULL sums. With receipt status 0 its canAddOrder is then true through the O.status IS NULL
    // branch, and so is canClose if invoiceType is below 2. Testing RT.posId in WHERE drops
    // receipts with no matching table despite the LEFT JOIN.
    final String _sql = "SELECT R.*, U.id as orderCustomerId, E.id as orderEmployeeId, RT.name as tableName, RT.`group` as tableGroup, RT.floor as tableFloor, SUM(O.quantity) as ordersCount, SUM((O.status <> 5) * O.quantity) as notCanceledOrdersCount, SUM(O.status < 5) AS canPrint, SUM(O.status == 4) as finishedOrdersCount, (R.status == 0 AND (SUM(O.status < 4) = 0 OR O.status IS NULL) AND R.invoiceType < 2) AS canClose, (R.status == 0 AND (SUM(O.status == 0) = 0 OR O.status IS NULL)) AS canAddOrder FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id LEFT JOIN `Order` O ON O.receiptId = R.id LEFT JOIN User U ON R.customerId = U.id OR O.userId = U.id LEFT JOIN User E ON R.employeeId = E.id WHERE RT.posId = ? AND R._del = 0 AND R.status = 0 AND R.updated > ? AND R._del = 0 AND (R.employeeId = ? OR R.employeeId IS NULL) GROUP BY R.id ORDER BY R.created DESC, R.id DESC";
    // Three placeholders: posId, then activeFrom, then employeeId.
    final r_2 _statement = r_2.a(3, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    // Arguments follow placeholder order, not signature order. activeFrom fills the R.updated slot
    // and employeeId the third one, so reordering the WHERE clause means rebinding these.
    _argIndex = 2;
    _statement.bindLong(_argIndex, activeFrom);
    _argIndex = 3;
    _statement.bindLong(_argIndex, employeeId);
    return __db.e.b(new String[] {"Order","Receipt","RestaurantTable","User"}, true, new Callable<List<ReceiptOrders>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<ReceiptOrders> call() throws Exception {
        __db.c();
        try {
          final Cursor _cursor = c_2.a(__db, _statement, true);
          try {
            // Looked up by name because R.* expands to whatever columns Receipt holds, so their
            // positions are not fixed.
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
            final int _cursorIndexOfGuests = b_2.b(_cursor, "customersCount");
            final int _cursorIndexOfClosedBy = b_2.b(_cursor, "closedBy");
            final int _cursorIndexOfCanceledBy = b_2.b(_cursor, "canceledBy");
            final int _cursorIndexOfReference = b_2.b(_cursor, "reference");
            final int _cursorIndexOfDeleted = b_2.b(_cursor, "_del");
            final int _cursorIndexOfOrderCustomerId = b_2.b(_cursor, "orderCustomerId");
            final int _cursorIndexOfOrderEmployeeId = b_2.b(_cursor, "orderEmployeeId");
            final int _cursorIndexOfTableName = b_2.b(_cursor, "tableName");
            final int _cursorIndexOfTableGroup = b_2.b(_cursor, "tableGroup");
            final int _cursorIndexOfTableFloor = b_2.b(_cursor, "tableFloor");
            final int _cursorIndexOfOrdersCount = b_2.b(_cursor, "ordersCount");
            final int _cursorIndexOfNotCanceledOrdersCount = b_2.b(_cursor, "notCanceledOrdersCount");
            final int _cursorIndexOfCanPrint = b_2.b(_cursor, "canPrint");
            final int _cursorIndexOfFinishedOrdersCount = b_2.b(_cursor, "finishedOrdersCount");
            final int _cursorIndexOfCanClose = b_2.b(_cursor, "canClose");
            final int _cursorIndexOfCanAddOrder = b_2.b(_cursor, "canAddOrder");
            // Collect the receipt ids first so their orders can be loaded in one pass
            final d_2 _collectionOrder = new d_2<>();
            // GROUP BY R.id gives one row per receipt, so each id is registered once with an empty
            // list before the orders are fetched.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionOrder.d(_tmpKey)) {
                _collectionOrder.j(_tmpKey, new ArrayList<>());
              }
            }
            // Rewinds to before the first row. Without it the second loop would start past the end
            // and return an empty list.
            _cursor.moveToPosition(-1);
            ReceiptDao_Impl.__fetchRelationshipOrderAsmkEbarManagementDataModelOrder(ReceiptDao_Impl.this, _collectionOrder);
            final List<ReceiptOrders> _result = new ArrayList<ReceiptOrders>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ReceiptOrders _item;
              final Long _tmpOrderCustomerId;
              if (_cursor.isNull(_cursorIndexOfOrderCustomerId)) {
                _tmpOrderCustomerId = null;
              } else {
                _tmpOrderCustomerId = _cursor.getLong(_cursorIndexOfOrderCustomerId);
              }
              final Long _tmpOrderEmployeeId;
              if (_cursor.isNull(_cursorIndexOfOrderEmployeeId)) {
                _tmpOrderEmployeeId = null;
              } else {
                _tmpOrderEmployeeId = _cursor.getLong(_cursorIndexOfOrderEmployeeId);
              }
              final String _tmpTableName;
              _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
              final String _tmpTableGroup;
              _tmpTableGroup = _cursor.getString(_cursorIndexOfTableGroup);
              final long _tmpTableFloor;
              _tmpTableFloor = _cursor.getLong(_cursorIndexOfTableFloor);
              final int _tmpOrdersCount;
              // A receipt with no orders has a NULL sum here, which the cursor reads as 0.
              _tmpOrdersCount = _cursor.getInt(_cursorIndexOfOrdersCount);
              final int _tmpNotCanceledOrdersCount;
              _tmpNotCanceledOrdersCount = _cursor.getInt(_cursorIndexOfNotCanceledOrdersCount);
              final boolean _tmpCanPrint;
              // True when at least one order row has a status below 5.
              _tmpCanPrint = _cursor.getInt(_cursorIndexOfCanPrint) != 0;
              final int _tmpFinishedOrdersCount;
              _tmpFinishedOrdersCount = _cursor.getInt(_cursorIndexOfFinishedOrdersCount);
              final boolean _tmpCanClose;
              // The SQL yields 0 or 1 here, so any nonzero value counts as true.
              _tmpCanClose = _cursor.getInt(_cursorIndexOfCanClose) != 0;
              final boolean _tmpCanAddOrder;
              _tmpCanAddOrder = _cursor.getInt(_cursorIndexOfCanAddOrder) != 0;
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
              _tmpOrderType = EnumConverters.toReceiptOrderType(_tmp);
              // A NULL orderType column, or a value the converter maps to null, aborts the whole
              // list rather than skipping this receipt.
              if (_tmpOrderType == null) {
                throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.");
              }
              final OrderProviderType _tmpOrigin;
              _tmpOrigin = EnumConverters.toOrderProviderType(_cursor.getInt(_cursorIndexOfOrigin));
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
              _tmpInvoiceType = EnumConverters.toReceiptInvoiceType(_cursor.getInt(_cursorIndexOfInvoiceType));
              final ReceiptStatus _tmpStatus;
              _tmpStatus = EnumConverters.toReceiptStatus(_cursor.getInt(_cursorIndexOfStatus));
              PrintStatus _tmpFiscalPrintStatus;
              _tmpFiscalPrintStatus = (PrintStatus) q_2.E(_cursor.getInt(_cursorIndexOfFiscalPrintStatus), PrintStatus.getEntries());
              // If the lookup yields null, the status falls back to TO_BE_PRINTED, so a Receipt
              // never holds a null print status.
              if (_tmpFiscalPrintStatus == null) {
                _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
              }
              PrintStatus _tmpMarkerPrintStatus;
              _tmpMarkerPrintStatus = (PrintStatus) q_2.E(_cursor.getInt(_cursorIndexOfMarkerPrintStatus), PrintStatus.getEntries());
              // Same fallback for the marker print status.
              if (_tmpMarkerPrintStatus == null) {
                _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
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
              final int _tmpGuests;
              _tmpGuests = _cursor.getInt(_cursorIndexOfGuests);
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
              final Receipt _tmpReceipt;
              _tmpReceipt = new Receipt(_tmpId,_tmpEmployeeId,_tmpCustomerId,_tmpCommissionerId,_tmpTableId,_tmpOrderType,_tmpOrigin,_tmpReceiptNum,_tmpSealNum,_tmpDiscount,_tmpInvoiceType,_tmpStatus,_tmpFiscalPrintStatus,_tmpMarkerPrintStatus,_tmpFiscalDocNum,_tmpTotalPrice,_tmpSealPrice,_tmpClosed,_tmpCreated,_tmpUpdated,_tmpComment,_tmpGuests,_tmpClosedBy,_tmpCanceledBy,_tmpReference);
              // _del is not a constructor argument, so it is set on the receipt after
              // construction.
              final boolean _tmpDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_1 != 0;
              _tmpReceipt.setDeleted(_tmpDeleted);
              final ArrayList _tmpOrdersCollection;
              final long _tmpKey_1;
              // The id is read again so the lookup uses the same key the first pass registered for
              // this row.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpOrdersCollection = (ArrayList) _collectionOrder.e(_tmpKey_1);
              _item = new ReceiptOrders(_tmpReceipt,_tmpOrderCustomerId,_tmpOrderEmployeeId,_tmpTableGroup,_tmpTableFloor,_tmpTableName,_tmpCanClose,_tmpCanPrint,_tmpCanAddOrder,_tmpOrdersCount,_tmpNotCanceledOrdersCount,_tmpFinishedOrdersCount,_tmpOrdersCollection);
              _result.add(_item);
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
   * Builds its SQL at run time because the IN list needs one placeholder per entry in statuses.
   * restaurantId is matched against R.customerId.
   */
  @Override
  public LiveData<List<CustomerReceipt>> getActiveEmployeeReceiptsLiveData(
      long restaurantId, long receiptsActiveFrom, List<? extends ReceiptStatus> statuses,
      OrderStatus webStatus, OrderStatus readyStatus, OrderProviderType webProvider,
      OrderProviderType qrProvider) {
    // Seven placeholders for the order counters come before the R.customerId one, so restaurantId
    // binds at index 8. Each counter counts matching order rows. A receipt with no orders gets
    // NULL sums, read as 0 below.
    StringBuilder _stringBuilder = a_2.a("SELECT R.id receiptId, R.status, R.receiptNum, R.tableId, R.employeeId, R.customerId, R.created receiptCreatedTime, R.totalPrice, CP.name profileName, CR.name companyNameId, SUM(O.status = ? and O.provider = ?) webOrderings, SUM(O.status = ? and O.provider = ?) qrOrderings, SUM(O.status = ? and O.provider <> ?) otherOrderings, SUM(O.status = ?) readyOrders, SUM(O.orderNum = 0) notSentOrders FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id LEFT JOIN User E ON R.employeeId = E.id LEFT JOIN Profile CP ON CP.userId = R.customerId LEFT JOIN Restaurant CR ON CR.id = R.commissionerId LEFT JOIN `Order` O ON O.receiptId = R.id WHERE R.customerId = ? AND R.status IN (");
    final int _inputSize = statuses.size();
    G0.d_2.a(_inputSize, _stringBuilder);
    _stringBuilder.append(") AND R.updated > ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND R._del = 0 GROUP BY R.id ORDER BY R.created DESC, R.id DESC");
    final String _sql = _stringBuilder.toString();
    // Eight fixed placeholders before the IN list, plus one after it. Example: three statuses give
    // 9 + 3 = 12 arguments, with the statuses at indexes 9 to 11 and receiptsActiveFrom at 12.
    final int _argCount = 9 + _inputSize;
    final r_2 _statement = r_2.a(_argCount, _sql);
    int _argIndex = 1;
    // Indexes 1 to 7 follow the SUM expressions from left to right: two each for webOrderings,
    // qrOrderings and otherOrderings, then one for readyOrders.
    _statement.bindLong(_argIndex, EnumConverters.fromOrderStatus(webStatus));
    _argIndex = 2;
    _statement.bindLong(_argIndex, EnumConverters.fromOrderProviderType(webProvider));
    _argIndex = 3;
    _statement.bindLong(_argIndex, (long) webStatus.ordinal());
    _argIndex = 4;
    _statement.bindLong(_argIndex, EnumConverters.fromOrderProviderType(qrProvider));
    _argIndex = 5;
    _statement.bindLong(_argIndex, (long) webStatus.ordinal());
    _argIndex = 6;
    _statement.bindLong(_argIndex, (long) webProvider.ordinal());
    _argIndex = 7;
    _statement.bindLong(_argIndex, EnumConverters.fromOrderStatus(readyStatus));
    _argIndex = 8;
    _statement.bindLong(_argIndex, restaurantId);
    _argIndex = 9;
    // Statuses take consecutive indexes from 9, in the list's iteration order.
    for (ReceiptStatus _item : statuses) {
      _statement.bindLong(_argIndex, EnumConverters.fromReceiptStatus(_item));
      _argIndex++;
    }
    // Recomputed from the list size so receiptsActiveFrom lands after the last status. With an
    // empty list it takes index 9.
    _argIndex = 9 + _inputSize;
    _statement.bindLong(_argIndex, receiptsActiveFrom);
    // The tables named here match the six tables the query reads.
    return __db.e.b(new String[] {"Receipt","RestaurantTable","User","Profile","Restaurant","Order"}, true, new Callable<List<CustomerReceipt>>() {
      @Override
      public void finalize() {
        // Released only when this callable is collected, since each run of call() reuses the bound
        // statement.
        _statement.release();
      }

      @Override
      public List<CustomerReceipt> call() throws Exception {
        __db.c();
        try {
          final Cursor _cursor = c_2.a(__db, _statement, false);
          try {
            // Columns are read by fixed position, so the SELECT list must keep its order, from
            // receiptId at 0 to notSentOrders at 14.
            final List<CustomerReceipt> _result = new ArrayList<CustomerReceipt>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CustomerReceipt _item;
              final long _tmpReceiptId;
              _tmpReceiptId = _cursor.getLong(0);
              final ReceiptStatus _tmpStatus;
              _tmpStatus = EnumConverters.toReceiptStatus(_cursor.getInt(1));
              final int _tmpReceiptNum;
              _tmpReceiptNum = _cursor.getInt(2);
              final long _tmpTableId;
              _tmpTableId = _cursor.getLong(3);
              final Long _tmpEmployeeId;
              if (_cursor.isNull(4)) {
                _tmpEmployeeId = null;
              } else {
                _tmpEmployeeId = _cursor.getLong(4);
              }
              final Long _tmpCustomerId;
              if (_cursor.isNull(5)) {
                _tmpCustomerId = null;
              } else {
                _tmpCustomerId = _cursor.getLong(5);
              }
              final long _tmpReceiptCreatedTime;
              _tmpReceiptCreatedTime = _cursor.getLong(6);
              final double _tmpTotalPrice;
              _tmpTotalPrice = _cursor.getDouble(7);
              final String _tmpProfileName;
              // profileName and companyNameId come from LEFT JOINs and are NULL when the receipt
              // has no matching profile or restaurant.
              if (_cursor.isNull(8)) {
                _tmpProfileName = null;
              } else {
                _tmpProfileName = _cursor.getString(8);
              }
              final Long _tmpCompanyNameId;
              if (_cursor.isNull(9)) {
                _tmpCompanyNameId = null;
              } else {
                _tmpCompanyNameId = _cursor.getLong(9);
              }
              final int _tmpWebOrderings;
              // A receipt with no orders gives NULL for all five counters, which are read as 0.
              _tmpWebOrderings = _cursor.getInt(10);
              final int _tmpQrOrderings;
              _tmpQrOrderings = _cursor.getInt(11);
              final int _tmpOtherOrderings;
              _tmpOtherOrderings = _cursor.getInt(12);
              final int _tmpReadyOrders;
              _tmpReadyOrders = _cursor.getInt(13);
              final int _tmpNotSentOrders;
              // Counts order rows whose orderNum is 0.
              _tmpNotSentOrders = _cursor.getInt(14);
              _item = new CustomerReceipt(_tmpReceiptNum,_tmpReceiptId,_tmpTableId,_tmpEmployeeId,_tmpCustomerId,_tmpStatus,_tmpReceiptCreatedTime,_tmpTotalPrice,_tmpWebOrderings,_tmpQrOrderings,_tmpOtherOrderings,_tmpReadyOrders,_tmpNotSentOrders,_tmpProfileName,_tmpCompanyNameId);
              _result.add(_item);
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
   * Same result shape as getActiveEmployeePosReceiptsLiveData, but with no employee filter, so
   * only the POS id and the activeFrom time are bound.
   */
  @Override
  public LiveData<List<ReceiptOrders>> getActivePosReceiptsLiveData(long posId,
      long activeFrom) {
    // Testing RT.posId in WHERE drops receipts with no matching table despite the LEFT JOIN. The
    // aggregate columns follow the same rules as in the employee variant.
    final String _sql = "SELECT R.*, U.id as orderCustomerId, E.id as orderEmployeeId, RT.name as tableName, RT.`group` as tableGroup, RT.floor as tableFloor, SUM(O.quantity) as ordersCount, SUM((O.status <> 5) * O.quantity) as notCanceledOrdersCount, SUM(O.status < 5) AS canPrint, SUM(O.status == 4) as finishedOrdersCount, (R.status == 0 AND (SUM(O.status < 4) = 0 OR O.status IS NULL) AND R.invoiceType < 2) AS canClose, (R.status == 0 AND (SUM(O.status == 0) = 0 OR O.status IS NULL)) AS canAddOrder FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id LEFT JOIN `Order` O ON O.receiptId = R.id LEFT JOIN User U ON R.customerId = U.id OR O.userId = U.id LEFT JOIN User E ON R.employeeId = E.id WHERE RT.posId = ? AND R.status = 0 AND R.updated > ? AND R._del = 0 GROUP BY R.id ORDER BY R.created DESC, R.id DESC";
    // Two placeholders: posId first, then activeFrom for R.updated.
    final r_2 _statement = r_2.a(2, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, activeFrom);
    return __db.e.b(new String[] {"Order","Receipt","RestaurantTable","User"}, true, new Callable<List<ReceiptOrders>>() {
      @Override
      public void finalize() {
        // Released only when this callable is collected, since each run of call() reuses the bound
        // statement.
        _statement.release();
      }

      @Override
      public List<ReceiptOrders> call() throws Exception {
        __db.c();
        try {
          final Cursor _cursor = c_2.a(__db, _statement, true);
          try {
            // Looked up by name because the column positions of R.* depend on the Receipt table.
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
            final int _cursorIndexOfGuests = b_2.b(_cursor, "customersCount");
            final int _cursorIndexOfClosedBy = b_2.b(_cursor, "closedBy");
            final int _cursorIndexOfCanceledBy = b_2.b(_cursor, "canceledBy");
            final int _cursorIndexOfReference = b_2.b(_cursor, "reference");
            final int _cursorIndexOfDeleted = b_2.b(_cursor, "_del");
            final int _cursorIndexOfOrderCustomerId = b_2.b(_cursor, "orderCustomerId");
            final int _cursorIndexOfOrderEmployeeId = b_2.b(_cursor, "orderEmployeeId");
            final int _cursorIndexOfTableName = b_2.b(_cursor, "tableName");
            final int _cursorIndexOfTableGroup = b_2.b(_cursor, "tableGroup");
            final int _cursorIndexOfTableFloor = b_2.b(_cursor, "tableFloor");
            final int _cursorIndexOfOrdersCount = b_2.b(_cursor, "ordersCount");
            final int _cursorIndexOfNotCanceledOrdersCount = b_2.b(_cursor, "notCanceledOrdersCount");
            final int _cursorIndexOfCanPrint = b_2.b(_cursor, "canPrint");
            final int _cursorIndexOfFinishedOrdersCount = b_2.b(_cursor, "finishedOrdersCount");
            final int _cursorIndexOfCanClose = b_2.b(_cursor, "canClose");
            final int _cursorIndexOfCanAddOrder = b_2.b(_cursor, "canAddOrder");
            // Collect the receipt ids first so their orders can be loaded in one pass
            final d_2 _collectionOrder = new d_2<>();
            // Each receipt id appears once under GROUP BY R.id and gets an empty list before its
            // orders are fetched.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionOrder.d(_tmpKey)) {
                _collectionOrder.j(_tmpKey, new ArrayList<>());
              }
            }
            // Rewinds to before the first row so the mapping loop sees every row again. Without it
            // the result would be empty.
            _cursor.moveToPosition(-1);
            ReceiptDao_Impl.__fetchRelationshipOrderAsmkEbarManagementDataModelOrder(ReceiptDao_Impl.this, _collectionOrder);
            final List<ReceiptOrders> _result = new ArrayList<ReceiptOrders>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ReceiptOrders _item;
              final Long _tmpOrderCustomerId;
              if (_cursor.isNull(_cursorIndexOfOrderCustomerId)) {
                _tmpOrderCustomerId = null;
              } else {
                _tmpOrderCustomerId = _cursor.getLong(_cursorIndexOfOrderCustomerId);
              }
              final Long _tmpOrderEmployeeId;
              if (_cursor.isNull(_cursorIndexOfOrderEmployeeId)) {
                _tmpOrderEmployeeId = null;
              } else {
                _tmpOrderEmployeeId = _cursor.getLong(_cursorIndexOfOrderEmployeeId);
              }
              final String _tmpTableName;
              _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
              final String _tmpTableGroup;
              _tmpTableGroup = _cursor.getString(_cursorIndexOfTableGroup);
              final long _tmpTableFloor;
              _tmpTableFloor = _cursor.getLong(_cursorIndexOfTableFloor);
              final int _tmpOrdersCount;
              // A NULL sum from a receipt with no orders is read as 0.
              _tmpOrdersCount = _cursor.getInt(_cursorIndexOfOrdersCount);
              final int _tmpNotCanceledOrdersCount;
              _tmpNotCanceledOrdersCount = _cursor.getInt(_cursorIndexOfNotCanceledOrdersCount);
              final boolean _tmpCanPrint;
              _tmpCanPrint = _cursor.getInt(_cursorIndexOfCanPrint) != 0;
              final int _tmpFinishedOrdersCount;
              _tmpFinishedOrdersCount = _cursor.getInt(_cursorIndexOfFinishedOrdersCount);
              final boolean _tmpCanClose;
              _tmpCanClose = _cursor.getInt(_cursorIndexOfCanClose) != 0;
              final boolean _tmpCanAddOrder;
              _tmpCanAddOrder = _cursor.getInt(_cursorIndexOfCanAddOrder) != 0;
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
              _tmpOrderType = EnumConverters.toReceiptOrderType(_tmp);
              // A NULL or unmapped orderType aborts the whole list instead of skipping this
              // receipt.
              if (_tmpOrderType == null) {
                throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.");
              }
              final OrderProviderType _tmpOrigin;
              _tmpOrigin = EnumConverters.toOrderProviderType(_cursor.getInt(_cursorIndexOfOrigin));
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
              _tmpInvoiceType = EnumConverters.toReceiptInvoiceType(_cursor.getInt(_cursorIndexOfInvoiceType));
              final ReceiptStatus _tmpStatus;
              _tmpStatus = EnumConverters.toReceiptStatus(_cursor.getInt(_cursorIndexOfStatus));
              PrintStatus _tmpFiscalPrintStatus;
              _tmpFiscalPrintStatus = (PrintStatus) q_2.E(_cursor.getInt(_cursorIndexOfFiscalPrintStatus), PrintStatus.getEntries());
              // Falls back to TO_BE_PRINTED when the lookup yields null, so the Receipt never
              // holds a null print status.
              if (_tmpFiscalPrintStatus == null) {
                _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
              }
              PrintStatus _tmpMarkerPrintStatus;
              _tmpMarkerPrintStatus = (PrintStatus) q_2.E(_cursor.getInt(_cursorIndexOfMarkerPrintStatus), PrintStatus.getEntries());
              if (_tmpMarkerPrintStatus == null) {
                _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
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
              final int _tmpGuests;
              _tmpGuests = _cursor.getInt(_cursorIndexOfGuests);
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
              final Receipt _tmpReceipt;
              _tmpReceipt = new Receipt(_tmpId,_tmpEmployeeId,_tmpCustomerId,_tmpCommissionerId,_tmpTableId,_tmpOrderType,_tmpOrigin,_tmpReceiptNum,_tmpSealNum,_tmpDiscount,_tmpInvoiceType,_tmpStatus,_tmpFiscalPrintStatus,_tmpMarkerPrintStatus,_tmpFiscalDocNum,_tmpTotalPrice,_tmpSealPrice,_tmpClosed,_tmpCreated,_tmpUpdated,_tmpComment,_tmpGuests,_tmpClosedBy,_tmpCanceledBy,_tmpReference);
              final boolean _tmpDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_1 != 0;
              // _del is not a constructor argument, so it is applied after the receipt is built.
              _tmpReceipt.setDeleted(_tmpDeleted);
              final ArrayList _tmpOrdersCollection;
              final long _tmpKey_1;
              // Reads the id again so the lookup uses the key registered for this row in the first
              // pass.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpOrdersCollection = (ArrayList) _collectionOrder.e(_tmpKey_1);
              _item = new ReceiptOrders(_tmpReceipt,_tmpOrderCustomerId,_tmpOrderEmployeeId,_tmpTableGroup,_tmpTableFloor,_tmpTableName,_tmpCanClose,_tmpCanPrint,_tmpCanAddOrder,_tmpOrdersCount,_tmpNotCanceledOrdersCount,_tmpFinishedOrdersCount,_tmpOrdersCollection);
              _result.add(_item);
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
}
