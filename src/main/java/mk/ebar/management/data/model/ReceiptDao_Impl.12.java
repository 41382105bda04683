package mk.ebar.management.data.model;

import E0.m_2;
import E0.r_2;

import G0.b_2;
import G0.c_2;

import R5.q_2;

import app.database.EnumConverters;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ReceiptDao with hand-written SQL over Receipt and its joined tables. Every query
 * releases its statement and closes its cursor in a finally block, so a throw while mapping a row
 * leaks neither.
 */
public final class ReceiptDao_Impl implements ReceiptDao {
  private final m_2 __db;

  @Override
  public List<Receipt> getReceiptWithoutPriceCalculated() {
    // COUNT(O.id) skips the NULL rows that the LEFT JOIN makes for receipts with no status-4
    // order, so HAVING COUNT > 0 keeps only receipts that matched one. GROUP BY R.id folds the
    // one-row-per-order join back to one row per receipt.
    final String _sql = "SELECT R.* FROM Receipt R LEFT JOIN `Order` O ON O.receiptId = R.id AND O.status = 4 WHERE R.status = 1 AND (R.totalPrice IS NULL OR R.totalPrice = 0) AND R.`discount` < 0.999 AND R._del = 0 GROUP BY R.id HAVING COUNT(O.id) > 0";
    final r_2 _statement = r_2.a(0, _sql);
    __db.b();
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
      // The cursor's row count is used only as the starting capacity. An empty result gives an
      // empty list, never null.
      final List<Receipt> _result = new ArrayList<Receipt>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        final Integer _tmpJavaClassForEnum;
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _tmpJavaClassForEnum = null;
        } else {
          _tmpJavaClassForEnum = _cursor.getInt(_cursorIndexOfOrderType);
        }
        // A null column value is passed on to the converter unchanged. The check below then turns
        // a null result into an exception, and that exception aborts the whole list rather than
        // skipping the row.
        _tmpOrderType = EnumConverters.integerToReceiptOrderType(_tmpJavaClassForEnum);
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
        PrintStatus _tmpFiscalPrintStatus;
        // Unlike orderType, an unusable print status does not fail the row. A null lookup result
        // falls back to TO_BE_PRINTED.
        _tmpFiscalPrintStatus = q_2.E(_cursor.getInt(_cursorIndexOfFiscalPrintStatus), PrintStatus.getEntries());
        if (_tmpFiscalPrintStatus == null) {
          _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
        }
        PrintStatus _tmpMarkerPrintStatus;
        _tmpMarkerPrintStatus = q_2.E(_cursor.getInt(_cursorIndexOfMarkerPrintStatus), PrintStatus.getEntries());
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
        // The deleted flag is not a constructor argument. It is set on the built object right
        // after, with any nonzero _del meaning deleted.
        final Receipt _item = new Receipt(_tmpId,_tmpEmployeeId,_tmpCustomerId,_tmpCommissionerId,_tmpTableId,_tmpOrderType,_tmpOrigin,_tmpReceiptNum,_tmpSealNum,_tmpDiscount,_tmpInvoiceType,_tmpStatus,_tmpFiscalPrintStatus,_tmpMarkerPrintStatus,_tmpFiscalDocNum,_tmpTotalPrice,_tmpSealPrice,_tmpClosed,_tmpCreated,_tmpUpdated,_tmpComment,_tmpCustomersCount,_tmpClosedBy,_tmpCanceledBy,_tmpReference);
        final boolean _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
        _item.setDeleted(_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches receipts on tables of the given POS ids that were updated strictly after stamp. Within
   * those, it keeps either receiptNum 0, with any status, or no sealNum together with one of the
   * given statuses.
   */
  @Override
  public List<Receipt> getReceiptsForReceiptNumAndStamp(List<Long> posId, long stamp,
      List<? extends ReceiptStatus> status) {
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT R.* FROM RestaurantTable RT INNER JOIN Receipt R ON RT.id = R.tableId WHERE R._del = 0 AND (R.receiptNum = 0 OR (R.sealNum IS NULL AND R.status IN (");
    final int _inputSize = status.size();
    G0.d_2.a(_inputSize, _stringBuilder);
    _stringBuilder.append("))) AND RT.posId IN (");
    final int _inputSize_1 = posId.size();
    G0.d_2.a(_inputSize_1, _stringBuilder);
    _stringBuilder.append(") AND R.updated > ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    int _argIndex = 1;
    // Bind positions follow the order of the placeholders in the SQL text: statuses first, then
    // POS ids, then the stamp. For example, 2 statuses and 3 POS ids give 6 arguments, with the
    // stamp at index 6.
    final int _argCount = 1 + _inputSize + _inputSize_1;
    final r_2 _statement = r_2.a(_argCount, _sql);
    _argIndex = 1;
    for (ReceiptStatus _item : status) {
      _statement.bindLong(_argIndex, EnumConverters.receiptStatusToInt(_item));
      _argIndex++;
    }
    // The index is reset from the list sizes, not carried over from the loop, so each group starts
    // at its fixed offset.
    _argIndex = 1 + _inputSize;
    for (Long _item_1 : posId) {
      // Each POS id is auto-unboxed here, so a null element in posId throws a NullPointerException
      // before any query runs.
      _statement.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, stamp);
    __db.b();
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
      final List<Receipt> _result = new ArrayList<Receipt>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        final Integer _tmpJavaClassForEnum;
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _tmpJavaClassForEnum = null;
        } else {
          _tmpJavaClassForEnum = _cursor.getInt(_cursorIndexOfOrderType);
        }
        _tmpOrderType = EnumConverters.integerToReceiptOrderType(_tmpJavaClassForEnum);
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
        PrintStatus _tmpFiscalPrintStatus;
        _tmpFiscalPrintStatus = q_2.E(_cursor.getInt(_cursorIndexOfFiscalPrintStatus), PrintStatus.getEntries());
        if (_tmpFiscalPrintStatus == null) {
          _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
        }
        PrintStatus _tmpMarkerPrintStatus;
        _tmpMarkerPrintStatus = q_2.E(_cursor.getInt(_cursorIndexOfMarkerPrintStatus), PrintStatus.getEntries());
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
        final Receipt _item_2 = new Receipt(_tmpId,_tmpEmployeeId,_tmpCustomerId,_tmpCommissionerId,_tmpTableId,_tmpOrderType,_tmpOrigin,_tmpReceiptNum,_tmpSealNum,_tmpDiscount,_tmpInvoiceType,_tmpStatus,_tmpFiscalPrintStatus,_tmpMarkerPrintStatus,_tmpFiscalDocNum,_tmpTotalPrice,_tmpSealPrice,_tmpClosed,_tmpCreated,_tmpUpdated,_tmpComment,_tmpCustomersCount,_tmpClosedBy,_tmpCanceledBy,_tmpReference);
        final boolean _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
        _item_2.setDeleted(_tmpDeleted);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns ids of receipts in the given status whose created time is within from..to, both ends
   * inclusive. Each receipt must sit on a table whose POS has the given deviceUUID.
   */
  @Override
  public List<Long> getReservationsToOpen(String deviceUUID, ReceiptStatus status, long from,
      long to) {
    // The comparison on P.deviceUUID drops rows where either LEFT JOIN found nothing. Receipts
    // without a table or POS never appear, just as with inner joins.
    final String _sql = "SELECT R.id FROM Receipt R LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos P ON RT.posId = P.id WHERE R.status = ? AND R.created BETWEEN ? AND ? AND P.deviceUUID = ?";
    final r_2 _statement = r_2.a(4, _sql);
    int _argIndex = 1;
    // Bind order is status, from, to, deviceUUID. This matches the placeholder order in the SQL,
    // not the order of the method parameters.
    _statement.bindLong(_argIndex, EnumConverters.receiptStatusToInt(status));
    _argIndex = 2;
    _statement.bindLong(_argIndex, from);
    _argIndex = 3;
    _statement.bindLong(_argIndex, to);
    _argIndex = 4;
    _statement.bindString(_argIndex, deviceUUID);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        _item = _cursor.getLong(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns 0 both when no receipt matches the id and device and when the matched restaurantId is
   * NULL. Callers cannot tell either case apart from a real restaurant id of 0.
   */
  @Override
  public long getRestaurantId(long receiptId, String deviceUUID) {
    // LIMIT 1 together with moveToFirst reads only the first match.
    final String _sql = "SELECT P.restaurantId FROM Receipt R LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos P ON P.id = RT.posId WHERE R.id = ? AND P.deviceUUID = ? LIMIT 1";
    final r_2 _statement = r_2.a(2, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    _argIndex = 2;
    _statement.bindString(_argIndex, deviceUUID);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      if (_cursor.moveToFirst()) {
        return _cursor.getLong(0);
      } else {
        return 0L;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists receipts with their table details for one POS. A receipt qualifies when it has a nonzero
   * origin or sits on a virtual table, has one of the given statuses and was updated within
   * startStamp..endStamp, both ends inclusive.
   */
  @Override
  public List<ReceiptTable> getSpecialReceiptsByPosId(long posId,
      List<? extends ReceiptStatus> status, long startStamp, long endStamp) {
    StringBuilder _stringBuilder = new StringBuilder();
    // RT.posId = ? in the WHERE clause excludes receipts whose table is missing, even though the
    // join is a LEFT JOIN.
    _stringBuilder.append("SELECT R.*, RT.name tableName, RT.`group` tableGroup, RT.floor tableFloor, RT.`virtual` FROM Receipt R LEFT JOIN RestaurantTable RT ON RT.id = R.tableId WHERE (R.origin > 0 OR RT.`virtual`) AND R.status IN (");
    final int _inputSize = status.size();
    G0.d_2.a(_inputSize, _stringBuilder);
    _stringBuilder.append(") AND R._del = 0 AND RT.posId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND R.updated BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" GROUP BY R.id");
    final String _sql = _stringBuilder.toString();
    int _argIndex = 1;
    // Statuses take indexes 1..n, and the three scalars follow. For example, with 2 statuses,
    // posId is bound at 3, startStamp at 4, endStamp at 5, giving 5 arguments.
    final int _argCount = 3 + _inputSize;
    final r_2 _statement = r_2.a(_argCount, _sql);
    _argIndex = 1;
    for (ReceiptStatus _item : status) {
      _statement.bindLong(_argIndex, EnumConverters.receiptStatusToInt(_item));
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, posId);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, startStamp);
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, endStamp);
    __db.b();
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
      final int _cursorIndexOfTableName = b_2.b(_cursor, "tableName");
      final int _cursorIndexOfTableGroup = b_2.b(_cursor, "tableGroup");
      final int _cursorIndexOfTableFloor = b_2.b(_cursor, "tableFloor");
      // The virtual column is selected without an alias, so it is looked up by its own name.
      final int _cursorIndexOfVirtual = b_2.b(_cursor, "virtual");
      final List<ReceiptTable> _result = new ArrayList<ReceiptTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReceiptTable _item_1;
        final String _tmpTableName;
        _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
        final String _tmpTableGroup;
        _tmpTableGroup = _cursor.getString(_cursorIndexOfTableGroup);
        final String _tmpTableFloor;
        _tmpTableFloor = _cursor.getString(_cursorIndexOfTableFloor);
        final boolean _tmpVirtual;
        final int _tmp;
        // A NULL virtual value reads as 0 on an Android cursor and maps to false.
        _tmp = _cursor.getInt(_cursorIndexOfVirtual);
        _tmpVirtual = _tmp != 0;
        final Receipt _item_2;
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
        final Integer _tmpJavaClassForEnum;
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _tmpJavaClassForEnum = null;
        } else {
          _tmpJavaClassForEnum = _cursor.getInt(_cursorIndexOfOrderType);
        }
        _tmpOrderType = EnumConverters.integerToReceiptOrderType(_tmpJavaClassForEnum);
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
        PrintStatus _tmpFiscalPrintStatus;
        _tmpFiscalPrintStatus = q_2.E(_cursor.getInt(_cursorIndexOfFiscalPrintStatus), PrintStatus.getEntries());
        if (_tmpFiscalPrintStatus == null) {
          _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
        }
        PrintStatus _tmpMarkerPrintStatus;
        _tmpMarkerPrintStatus = q_2.E(_cursor.getInt(_cursorIndexOfMarkerPrintStatus), PrintStatus.getEntries());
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
        _item_2 = new Receipt(_tmpId,_tmpEmployeeId,_tmpCustomerId,_tmpCommissionerId,_tmpTableId,_tmpOrderType,_tmpOrigin,_tmpReceiptNum,_tmpSealNum,_tmpDiscount,_tmpInvoiceType,_tmpStatus,_tmpFiscalPrintStatus,_tmpMarkerPrintStatus,_tmpFiscalDocNum,_tmpTotalPrice,_tmpSealPrice,_tmpClosed,_tmpCreated,_tmpUpdated,_tmpComment,_tmpCustomersCount,_tmpClosedBy,_tmpCanceledBy,_tmpReference);
        final boolean _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
        _item_2.setDeleted(_tmpDeleted);
        // Each row gives one Receipt wrapped with its table name, group, floor and virtual flag.
        // GROUP BY R.id in the SQL keeps a receipt from appearing twice.
        _item_1 = new ReceiptTable(_item_2,_tmpTableName,_tmpTableGroup,_tmpTableFloor,_tmpVirtual);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns null both when no receipt has this id and when its status column is NULL. Otherwise
   * the status comes from the int converter.
   */
  @Override
  public ReceiptStatus getStatusById(long id) {
    final String _sql = "SELECT status FROM Receipt WHERE id = ?";
    final r_2 _statement = r_2.a(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      final ReceiptStatus _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp != null) {
          _result = EnumConverters.intToReceiptStatus(_tmp);
        } else {
          _result = null;
        }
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
   * Returns a LiveData with the comma-joined names of employees who have an active receipt (status
   * 0, not deleted) on the table, updated after stamp. The value is null when there are none.
   */
  @Override
  public LiveData<String> getTableEmployeeLiveData(long id, long stamp) {
    // GROUP_CONCAT always produces exactly one row, so the null case comes from the aggregate, not
    // from an empty cursor. The E.userId IS NOT NULL test drops receipts with no matching profile.
    final String _sql = "SELECT GROUP_CONCAT(E.name) FROM Receipt R LEFT JOIN Profile E ON E.userId = R.employeeId WHERE R.status = 0 AND R._del = 0 AND R.tableId = ? AND R.updated > ? AND E.userId IS NOT NULL";
    final r_2 _statement = r_2.a(2, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, stamp);
    // The statement is bound once here and reused by every call() below. For that reason call()
    // closes only its cursor and leaves the statement alone.
    return __db.e.b(new String[] {"Receipt",
        "Profile"}, false, new Callable<String>() {
      @Override
      public void finalize() {
        // The statement is released only when this callable is finalized, so it stays usable for
        // as long as the callable can still be called.
        _statement.release();
      }

      @Override
      public String call() throws Exception {
        final Cursor _cursor = c_2.a(__db, _statement, false);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns 0.0 when no receipt has this id. A NULL totalPrice also reads as 0.0 on an Android
   * cursor, so both cases look like a zero price.
   */
  @Override
  public double getTotalPrice(long id) {
    final String _sql = "SELECT totalPrice FROM Receipt WHERE id = ?";
    final r_2 _statement = r_2.a(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      if (_cursor.moveToFirst()) {
        return _cursor.getDouble(0);
      } else {
        return 0.0;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * True when the employee has at least one receipt with status 0 on the table, updated within
   * from..to, both ends inclusive.
   */
  @Override
  public boolean hasEmployeeActiveReceiptOnTable(long employeeId, long tableId, long from, long to) {
    final String _sql = "SELECT COUNT(*) > 0 FROM Receipt WHERE tableId = ? AND employeeId = ? AND status = 0 AND updated BETWEEN ? AND ?";
    final r_2 _statement = r_2.a(4, _sql);
    int _argIndex = 1;
    // tableId is bound before employeeId to follow the SQL placeholders, even though the method
    // takes them in the opposite order.
    _statement.bindLong(_argIndex, tableId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, employeeId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, from);
    _argIndex = 4;
    _statement.bindLong(_argIndex, to);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // COUNT(*) > 0 comes back as 0 or 1, and any nonzero value counts as true. The else branch
        // below covers a cursor with no first row.
        return _tmp != 0;
      } else {
        return false;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
