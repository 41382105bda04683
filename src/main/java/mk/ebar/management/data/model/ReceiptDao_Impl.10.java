package mk.ebar.management.data.model;

import E0.m_2;
import E0.r_2;

import G0.b_2;
import G0.c_2;
import G0.d_2;

import R5.q_2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.database.EnumConverters;

public final class ReceiptDao_Impl implements ReceiptDao {
  private final m_2 __db;

  @Override
  public List<ProductionDepartmentTax> getProdDepTaxTypeTA(final long posId) {
    // The LEFT JOINs keep a row for every PosProduction of the pos, even when no category or TA
    // tax type is linked. In that case taxGroup comes back as null.
    final String _sql = "SELECT PP.productionDepartmentId AS departmentId, TT.rate AS taxRate, TT.code AS taxGroup FROM PosProduction PP LEFT JOIN ProductionDepartment PD ON PP.productionDepartmentId = PD.id LEFT JOIN ProductionCategory PC ON PD.productionCategoryId = PC.id LEFT JOIN TaxType TT ON PC.taTaxTypeId = TT.id WHERE PP.posId = ?";
    final r_2 _statement = r_2.a(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      // The list is presized to the row count.
      final List<ProductionDepartmentTax> _result = new ArrayList<ProductionDepartmentTax>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductionDepartmentTax _item;
        final long _tmpDepartmentId;
        _tmpDepartmentId = _cursor.getLong(0);
        final float _tmpTaxRate;
        // The rate is read without a null check, unlike taxGroup below.
        _tmpTaxRate = _cursor.getFloat(1);
        final String _tmpTaxGroup;
        if (_cursor.isNull(2)) {
          _tmpTaxGroup = null;
        } else {
          _tmpTaxGroup = _cursor.getString(2);
        }
        _item = new ProductionDepartmentTax(_tmpDepartmentId,_tmpTaxRate,_tmpTaxGroup);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ProductSells>> getProductSells(final List<Long> posIds,
      final List<Long> productionDepartmentId, final long startTs, final long endTs) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // Quantity is the order quantity times the item quantity. For example, an order of 2 holding
    // an item of 3 gives 6. Rows are summed only when the item and receipt are not deleted, the
    // receipt status is 0 or 1, and the order status is 4.
    _stringBuilder.append("SELECT RT.posId, P.productionCategoryId, OI.`productionDepartmentId`, P.name, SUM(O.`quantity` * OI.`quantity`) quantity FROM RestaurantTable RT INNER JOIN Receipt R ON R.tableId = RT.id INNER JOIN `Order` O ON R.id = O.receiptId INNER JOIN OrderItem OI ON O.id = OI.orderId LEFT JOIN Product P ON P.id = OI.`productId` LEFT JOIN ProductionCategory PC ON PC.id = P.`productionCategoryId` WHERE RT.posId IN (");
    final int _inputSize = posIds.size();
    d_2.a(_inputSize, _stringBuilder);
    _stringBuilder.append(") AND OI.`productionDepartmentId` IN (");
    final int _inputSize_1 = productionDepartmentId.size();
    d_2.a(_inputSize_1, _stringBuilder);
    _stringBuilder.append(") AND OI._del = 0 AND R._del = 0 AND R.status IN (0, 1) AND O.status = 4 AND O.created BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    // P.id in the grouping keeps each product on its own row within a pos, department and
    // category. Rows are sorted by category, then by the largest quantity first.
    _stringBuilder.append(" GROUP BY RT.posId, OI.`productionDepartmentId`, P.productionCategoryId, P.id ORDER BY PC.id, quantity DESC");
    final String sql = _stringBuilder.toString();
    // Placeholders run as pos ids, then department ids, then start and end. For example, 3 pos ids
    // and 2 departments give 7 arguments, with startTs at 6 and endTs at 7. The binding below must
    // follow this same order.
    final int _argCount = _inputSize + 2 + _inputSize_1;
    final r_2 _statement = r_2.a(_argCount, sql);
    int _argIndex = 1;
    for (Long _item : posIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    int _argIndex_1 = 1 + _inputSize;
    for (Long _item_1 : productionDepartmentId) {
      _statement.bindLong(_argIndex_1, _item_1);
      _argIndex_1++;
    }
    _argIndex_1 = 1 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex_1, startTs);
    _argIndex_1 = _argCount;
    _statement.bindLong(_argIndex_1, endTs);
    // The names listed are exactly the tables the SQL reads. Keep the two in step when the SQL
    // changes.
    return __db.e.b(new String[] {"RestaurantTable","Receipt","Order","OrderItem","Product","ProductionCategory"}, false, new Callable<List<ProductSells>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<ProductSells> call() throws Exception {
        final Cursor _cursor = c_2.a(__db, _statement, false);
        try {
          final List<ProductSells> _result = new ArrayList<ProductSells>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductSells _item_2;
            final long _tmpPosId;
            _tmpPosId = _cursor.getLong(0);
            final long _tmpProductionCategoryId;
            _tmpProductionCategoryId = _cursor.getLong(1);
            final long _tmpProductionDepartmentId;
            _tmpProductionDepartmentId = _cursor.getLong(2);
            final String _tmpName;
            if (_cursor.isNull(3)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(3);
            }
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(4);
            _item_2 = new ProductSells(_tmpPosId,_tmpProductionCategoryId,_tmpProductionDepartmentId,_tmpName,_tmpQuantity);
            _result.add(_item_2);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<ReceiptTable> getQrOrdersByPosId(final long posId, final long tsFrom, final long tsTo) {
    // The provider condition sits in the ON clause, but O.status = 1 in WHERE drops receipts with
    // no matching order. Only receipts that have at least one status-1 order with provider > 0
    // remain. GROUP BY R.id collapses several such orders into one row per receipt. RT.posId = ?
    // also drops receipts whose table is missing.
    final String _sql = "SELECT R.*, RT.name tableName, RT.`group` tableGroup, RT.floor tableFloor, RT.`virtual` FROM Receipt R LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN `Order` O ON O.receiptId = R.id AND O.provider > 0 WHERE R.status IN (0, 3) AND O.status = 1 AND R._del = 0 AND RT.posId = ? AND R.updated BETWEEN ? AND ? GROUP BY R.id";
    final r_2 _statement = r_2.a(3, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tsFrom);
    _argIndex = 3;
    _statement.bindLong(_argIndex, tsTo);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      final int _cursorIndexOfId = b_2.b(_cursor, "id");
      final int _cursorIndexOfEmployeeId = b_2.b(_cursor, "employeeId");
      final int _cursorIndexOfCustomerId = b_2.b(_cursor, "customerId");
      final int _cursorIndexOfCommissionerId = b_2.b(_cursor, "commissionerId");
      final int _cursorIndexOfTableId = b_2.b(_cursor, "tableId");
      final int _cursorIndexOfOrderType = b_2.b(_cursor, "orderType");
      // The provider field is read from the column named origin.
      final int _cursorIndexOfProvider = b_2.b(_cursor, "origin");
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
      final int _cursorIndexOfIsVirtual = b_2.b(_cursor, "virtual");
      final List<ReceiptTable> _result = new ArrayList<ReceiptTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReceiptTable _item;
        final String _tmpTableName;
        if (_cursor.isNull(_cursorIndexOfTableName)) {
          _tmpTableName = null;
        } else {
          _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
        }
        final String _tmpTableGroup;
        if (_cursor.isNull(_cursorIndexOfTableGroup)) {
          _tmpTableGroup = null;
        } else {
          _tmpTableGroup = _cursor.getString(_cursorIndexOfTableGroup);
        }
        final String _tmpTableFloor;
        if (_cursor.isNull(_cursorIndexOfTableFloor)) {
          _tmpTableFloor = null;
        } else {
          _tmpTableFloor = _cursor.getString(_cursorIndexOfTableFloor);
        }
        final boolean _tmpIsVirtual;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVirtual);
        // virtual is stored as an integer, and any nonzero value means true.
        _tmpIsVirtual = _tmp != 0;
        final Receipt _tmpReceipt;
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
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfOrderType);
        }
        // A null order type stops the whole read with an exception, unlike the print statuses
        // below, which fall back to a default.
        final ReceiptOrderType _tmp_2 = EnumConverters.integerToReceiptOrderType(_tmp_1);
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.");
        } else {
          _tmpOrderType = _tmp_2;
        }
        final OrderProviderType _tmpProvider;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfProvider);
        _tmpProvider = EnumConverters.intToOrderProviderType(_tmp_3);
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
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfInvoiceType);
        _tmpInvoiceType = EnumConverters.intToReceiptInvoiceType(_tmp_4);
        final ReceiptStatus _tmpStatus;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = EnumConverters.intToReceiptStatus(_tmp_5);
        final PrintStatus _tmpFiscalPrintStatus;
        PrintStatus _tmpFiscalPrintStatus_1;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfFiscalPrintStatus);
        // When the stored int gives no PrintStatus, the value falls back to TO_BE_PRINTED instead
        // of failing.
        _tmpFiscalPrintStatus_1 = (PrintStatus) q_2.E(_tmp_6, PrintStatus.getEntries());
        if (_tmpFiscalPrintStatus_1 == null) {
          _tmpFiscalPrintStatus_1 = PrintStatus.TO_BE_PRINTED;
        }
        _tmpFiscalPrintStatus = _tmpFiscalPrintStatus_1;
        final PrintStatus _tmpMarkerPrintStatus;
        PrintStatus _tmpMarkerPrintStatus_1;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
        _tmpMarkerPrintStatus_1 = (PrintStatus) q_2.E(_tmp_7, PrintStatus.getEntries());
        if (_tmpMarkerPrintStatus_1 == null) {
          _tmpMarkerPrintStatus_1 = PrintStatus.TO_BE_PRINTED;
        }
        _tmpMarkerPrintStatus = _tmpMarkerPrintStatus_1;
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
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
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
        _tmpReceipt = new Receipt(_tmpId,_tmpEmployeeId,_tmpCustomerId,_tmpCommissionerId,_tmpTableId,_tmpOrderType,_tmpProvider,_tmpReceiptNum,_tmpSealNum,_tmpDiscount,_tmpInvoiceType,_tmpStatus,_tmpFiscalPrintStatus,_tmpMarkerPrintStatus,_tmpFiscalDocNum,_tmpTotalPrice,_tmpSealPrice,_tmpClosed,_tmpCreated,_tmpUpdated,_tmpComment,_tmpCustomersCount,_tmpClosedBy,_tmpCanceledBy,_tmpReference);
        final boolean _tmpDeleted;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_8 != 0;
        // _del is not a constructor argument, so the flag is set after construction.
        _tmpReceipt.setDeleted(_tmpDeleted);
        _item = new ReceiptTable(_tmpReceipt,_tmpTableName,_tmpTableGroup,_tmpTableFloor,_tmpIsVirtual);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ReceiptData>> getReceiptByPos(final long posId, final long tsFrom,
      final long tsTo) {
    // SQLite || yields NULL when any operand is NULL. A table missing its floor, group or name
    // therefore gets a NULL label, and so does a receipt with no table. P.id = ? drops receipts
    // without a Pos, which makes that LEFT JOIN act as an inner join. A receipt matches when
    // either its created or its closed time falls in the range.
    final String _sql = "SELECT R.*, RT.posId, P.name as pos, (RT.floor || ' ' || RT.`group` || ' ' || RT.name) `table`, U.name customer, E.name employee, RC.name billingNameId, R.totalPrice "
            + "FROM Receipt R "
            + "LEFT JOIN RestaurantTable RT ON R.tableId = RT.id "
            + "LEFT JOIN Pos P ON P.id = RT.posId "
            + "LEFT JOIN Profile U ON R.customerId = U.userId "
            + "LEFT JOIN Profile E ON R.employeeId = E.userId "
            + "LEFT JOIN Restaurant RC ON RC.id = R.commissionerId "
            + "WHERE P.id = ? AND R._del = 0 AND (R.created BETWEEN ? AND ? OR R.closed BETWEEN ? AND ?) "
            + "ORDER BY R.closed DESC";
    // Five placeholders: posId, then tsFrom and tsTo twice, once for created and once for closed.
    final r_2 _statement = r_2.a(5, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tsFrom);
    _argIndex = 3;
    _statement.bindLong(_argIndex, tsTo);
    _argIndex = 4;
    _statement.bindLong(_argIndex, tsFrom);
    _argIndex = 5;
    _statement.bindLong(_argIndex, tsTo);
    // The names listed here are exactly the tables this query reads. Keep the two in step when the
    // SQL changes.
    return __db.e.b(new String[] {"Receipt","RestaurantTable","Pos","Profile","Restaurant"}, true, new Callable<List<ReceiptData>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<ReceiptData> call() throws Exception {
        __db.c();
        try {
          final Cursor _cursor = c_2.a(__db, _statement, false);
          try {
            final int _cursorIndexOfId = b_2.b(_cursor, "id");
            final int _cursorIndexOfEmployeeId = b_2.b(_cursor, "employeeId");
            final int _cursorIndexOfCustomerId = b_2.b(_cursor, "customerId");
            final int _cursorIndexOfCommissionerId = b_2.b(_cursor, "commissionerId");
            final int _cursorIndexOfTableId = b_2.b(_cursor, "tableId");
            final int _cursorIndexOfReceiptNum = b_2.b(_cursor, "receiptNum");
            final int _cursorIndexOfInvoiceType = b_2.b(_cursor, "invoiceType");
            final int _cursorIndexOfStatus = b_2.b(_cursor, "status");
            final int _cursorIndexOfTotalPrice = b_2.b(_cursor, "totalPrice");
            final int _cursorIndexOfClosed = b_2.b(_cursor, "closed");
            final int _cursorIndexOfCreated = b_2.b(_cursor, "created");
            final int _cursorIndexOfPosId = b_2.b(_cursor, "posId");
            final int _cursorIndexOfPos = b_2.b(_cursor, "pos");
            final int _cursorIndexOfTable = b_2.b(_cursor, "table");
            final int _cursorIndexOfCustomer = b_2.b(_cursor, "customer");
            final int _cursorIndexOfEmployee = b_2.b(_cursor, "employee");
            final int _cursorIndexOfBillingNameId = b_2.b(_cursor, "billingNameId");
            final List<ReceiptData> _result = new ArrayList<ReceiptData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ReceiptData _item;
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
              final int _tmpReceiptNum;
              _tmpReceiptNum = _cursor.getInt(_cursorIndexOfReceiptNum);
              final ReceiptInvoiceType _tmpInvoiceType;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfInvoiceType);
              _tmpInvoiceType = EnumConverters.intToReceiptInvoiceType(_tmp);
              final ReceiptStatus _tmpStatus;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
              _tmpStatus = EnumConverters.intToReceiptStatus(_tmp_1);
              final double _tmpTotalPrice;
              _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
              final long _tmpClosed;
              _tmpClosed = _cursor.getLong(_cursorIndexOfClosed);
              final long _tmpCreated;
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
              final long _tmpPosId;
              _tmpPosId = _cursor.getLong(_cursorIndexOfPosId);
              final String _tmpPos;
              if (_cursor.isNull(_cursorIndexOfPos)) {
                _tmpPos = null;
              } else {
                _tmpPos = _cursor.getString(_cursorIndexOfPos);
              }
              final String _tmpTable;
              if (_cursor.isNull(_cursorIndexOfTable)) {
                _tmpTable = null;
              } else {
                _tmpTable = _cursor.getString(_cursorIndexOfTable);
              }
              final String _tmpCustomer;
              if (_cursor.isNull(_cursorIndexOfCustomer)) {
                _tmpCustomer = null;
              } else {
                _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
              }
              final String _tmpEmployee;
              if (_cursor.isNull(_cursorIndexOfEmployee)) {
                _tmpEmployee = null;
              } else {
                _tmpEmployee = _cursor.getString(_cursorIndexOfEmployee);
              }
              final Long _tmpBillingNameId;
              if (_cursor.isNull(_cursorIndexOfBillingNameId)) {
                _tmpBillingNameId = null;
              } else {
                _tmpBillingNameId = _cursor.getLong(_cursorIndexOfBillingNameId);
              }
              _item = new ReceiptData(_tmpId,_tmpPosId,_tmpCustomerId,_tmpEmployeeId,_tmpCommissionerId,_tmpTableId,_tmpPos,_tmpTable,_tmpReceiptNum,_tmpCreated,_tmpClosed,_tmpStatus,_tmpCustomer,_tmpEmployee,_tmpBillingNameId,_tmpInvoiceType,_tmpTotalPrice);
              _result.add(_item);
            }
            // n() is reached only after every row has been read. l() in the outer finally runs on
            // every path, including exceptions.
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
  public int getReceiptFiscalDocNum(final long receiptId) {
    final String _sql = "SELECT fiscalDocNum FROM Receipt WHERE id = ?";
    final r_2 _statement = r_2.a(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      final int _result;
      // A missing receipt returns 0, the same value as a receipt whose fiscalDocNum is 0.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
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
  public long getReceiptOrdersCountSingle(final long receiptId) {
    // COUNT(*) always yields exactly one row, so the 0 fallback below applies only if no row is
    // returned.
    final String _sql = "SELECT COUNT(*) FROM `Order` O WHERE O.receiptId = ?";
    final r_2 _statement = r_2.a(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        final long _tmp;
        _tmp = _cursor.getLong(0);
        _result = _tmp;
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
  public LiveData<List<ReceiptStatistics>> getReceiptStatisticsByEmployee(
      final List<Long> posIds, final long startTime, final long endTime,
      final List<? extends ReceiptInvoiceType> invoiceTypes) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // In SQLite each comparison yields 1 or 0, so SUM(cond) counts matching receipts and
    // totalPrice * cond adds only matching receipts. Invoice receipts whose commissioner has
    // noEmployeeSettlement = 1 are counted in ignoredInvoiceReceipts and left out of
    // totalRevenueInvoice. A receipt with no Commissioner row is never ignored. posId is always
    // the literal 0.
    _stringBuilder.append("SELECT 0 AS posId, E.userId userId, E.name employee, SUM(R.status = 0) openReceipts, SUM(R.status = 1) closedReceipts, SUM(R.status = 2) canceledReceipts, SUM(R.invoiceType = 0) cashReceipts, SUM(R.invoiceType = 1) posReceipts, SUM(R.invoiceType = 2) invoiceReceipts, SUM((R.invoiceType = 2) * (C.noEmployeeSettlement IS NOT NULL AND C.noEmployeeSettlement = 1)) ignoredInvoiceReceipts, SUM(R.totalPrice * (R.status = 1) * (R.invoiceType = 0)) totalRevenueCash, SUM(R.totalPrice * (R.status = 1) * (R.invoiceType = 1)) totalRevenuePos, SUM(R.totalPrice * (R.status = 1) * (R.invoiceType = 2) * (C.noEmployeeSettlement IS NULL OR C.noEmployeeSettlement <> 1)) totalRevenueInvoice, UPS.gaveCash, UPS.gaveInvoice, UPS.gavePos FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id LEFT JOIN Profile E ON R.employeeId = E.userId LEFT JOIN Commissioner C ON C.commissionerId = R.commissionerId LEFT JOIN (SELECT ifnull(SUM(UPS.amount * (UPS.type = 0)), 0) gaveCash, ifnull(SUM(UPS.amount * (UPS.type = 1)), 0) gavePos, ifnull(SUM(UPS.amount * (UPS.type = 2)), 0) gaveInvoice, UPS.userId FROM UserPosSettlement UPS WHERE UPS.posId IN (");
    final int _inputSize = posIds.size();
    d_2.a(_inputSize, _stringBuilder);
    _stringBuilder.append(") AND UPS.time BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" GROUP BY UPS.posId, UPS.userId) UPS ON UPS.userId = E.userId WHERE RT.posId IN (");
    final int _inputSize_1 = posIds.size();
    d_2.a(_inputSize_1, _stringBuilder);
    _stringBuilder.append(") AND R._del = 0 AND R.invoiceType IN (");
    final int _inputSize_2 = invoiceTypes.size();
    d_2.a(_inputSize_2, _stringBuilder);
    // A closed value of 0 becomes NULL, so such receipts are filtered by updated instead. For
    // example, closed 0 and updated 1700 test 1700 against the range. Both ends of BETWEEN are
    // inclusive.
    _stringBuilder.append(") AND (ifnull(nullif(R.closed, 0), R.updated) BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    // Requiring E.userId makes the Profile join act as an inner join. Receipts whose employee has
    // no Profile row are dropped from the statistics.
    _stringBuilder.append(") AND R.employeeId IS NOT NULL AND E.userId IS NOT NULL GROUP BY E.userId ORDER BY totalRevenueCash DESC");
    final String sql = _stringBuilder.toString();
    // inputSize and inputSize_1 are both posIds.size(). For example, 2 pos ids and 3 invoice types
    // give 2 + 2 + 3 + 4 = 11 arguments: subquery pos ids at 1-2, startTime at 3, endTime at 4,
    // outer pos ids at 5-6, invoice types at 7-9, startTime at 10 and endTime at 11.
    final int _argCount = _inputSize + 4 + _inputSize_1 + _inputSize_2;
    final r_2 _statement = r_2.a(_argCount, sql);
    // The POS ids and the time range are bound twice: for the settlement subquery and for the outer query.
    int _argIndex = 1;
    for (Long _item : posIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, endTime);
    int _argIndex_1 = 3 + _inputSize;
    for (Long _item_1 : posIds) {
      _statement.bindLong(_argIndex_1, _item_1);
      _argIndex_1++;
    }
    _argIndex_1 = 3 + _inputSize + _inputSize_1;
    // Invoice types are bound as the ints from receiptInvoiceTypeToInt, so they must match the
    // stored invoiceType values.
    for (ReceiptInvoiceType _item_2 : invoiceTypes) {
      final int _tmp;
      _tmp = EnumConverters.receiptInvoiceTypeToInt(_item_2);
      _statement.bindLong(_argIndex_1, _tmp);
      _argIndex_1++;
    }
    _argIndex_1 = 3 + _inputSize + _inputSize_1 + _inputSize_2;
    _statement.bindLong(_argIndex_1, startTime);
    _argIndex_1 = 4 + _inputSize + _inputSize_1 + _inputSize_2;
    _statement.bindLong(_argIndex_1, endTime);
    return __db.e.b(new String[] {"Receipt","RestaurantTable","Profile","Commissioner","UserPosSettlement"}, true, new Callable<List<ReceiptStatistics>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<ReceiptStatistics> call() throws Exception {
        __db.c();
        try {
          final Cursor _cursor = c_2.a(__db, _statement, false);
          try {
            final List<ReceiptStatistics> _result = new ArrayList<ReceiptStatistics>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ReceiptStatistics _item_3;
              final long _tmpPosId;
              _tmpPosId = _cursor.getLong(0);
              final long _tmpUserId;
              _tmpUserId = _cursor.getLong(1);
              final String _tmpEmployee;
              if (_cursor.isNull(2)) {
                _tmpEmployee = null;
              } else {
                _tmpEmployee = _cursor.getString(2);
              }
              final int _tmpOpenReceipts;
              _tmpOpenReceipts = _cursor.getInt(3);
              final int _tmpClosedReceipts;
              _tmpClosedReceipts = _cursor.getInt(4);
              final int _tmpCanceledReceipts;
              _tmpCanceledReceipts = _cursor.getInt(5);
              final int _tmpCashReceipts;
              _tmpCashReceipts = _cursor.getInt(6);
              final int _tmpPosReceipts;
              _tmpPosReceipts = _cursor.getInt(7);
              final int _tmpInvoiceReceipts;
              _tmpInvoiceReceipts = _cursor.getInt(8);
              final int _tmpIgnoredInvoiceReceipts;
              _tmpIgnoredInvoiceReceipts = _cursor.getInt(9);
              final double _tmpTotalRevenueCash;
              _tmpTotalRevenueCash = _cursor.getDouble(10);
              final double _tmpTotalRevenuePos;
              _tmpTotalRevenuePos = _cursor.getDouble(11);
              final double _tmpTotalRevenueInvoice;
              _tmpTotalRevenueInvoice = _cursor.getDouble(12);
              final double _tmpGaveCash;
              _tmpGaveCash = _cursor.getDouble(13);
              final double _tmpGaveInvoice;
              _tmpGaveInvoice = _cursor.getDouble(14);
              final double _tmpGavePos;
              _tmpGavePos = _cursor.getDouble(15);
              _item_3 = new ReceiptStatistics(_tmpUserId,_tmpEmployee,_tmpTotalRevenueCash,_tmpTotalRevenuePos,_tmpTotalRevenueInvoice,_tmpGaveCash,_tmpGavePos,_tmpGaveInvoice,_tmpOpenReceipts,_tmpClosedReceipts,_tmpCashReceipts,_tmpPosReceipts,_tmpInvoiceReceipts,_tmpIgnoredInvoiceReceipts,_tmpCanceledReceipts,_tmpPosId);
              _result.add(_item_3);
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
