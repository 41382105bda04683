package mk.ebar.management.data.model;

import E0.r_2;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.collections.CollectionUtils3;
import app.database.EnumConverters;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method binds its arguments by 1-based placeholder index and maps cursor rows to model
 * objects. It closes the cursor and releases the statement in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReceiptDao_Impl implements ReceiptDao {
  private final RoomDatabase __db;

  // Returns the non-deleted receipts of employeeId on tables belonging to posId, updated within
  // startDay to endDay inclusive. They are ordered by closed time, then by creation time.
  @Override
  public List<Receipt> getEmployeeReceipts(final long posId, final long employeeId, final long startDay,
      final long endDay) {
    try {
      // The WHERE test on RT.posId drops any receipt without a matching table, because a NULL
      // posId never equals the bound value. GROUP BY R.id keeps one row per receipt even if a join
      // matches several rows. BETWEEN includes both ends, so startDay 100 and endDay 200 keep a
      // receipt updated at 200.
      final String _sql = "SELECT R.* FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id LEFT JOIN User E ON R.employeeId = E.id WHERE RT.posId = ? AND (R.updated BETWEEN ? AND ?) AND R._del = 0 AND R.employeeId = ? GROUP BY R.id ORDER BY R.closed ASC, R.created ASC";
      final r_2 _statement = r_2.a(4, _sql);
      // Placeholders are bound in SQL order: posId, startDay, endDay, then employeeId. This is not
      // the order of the method's arguments.
      int _argIndex = 1;
      _statement.bindLong(_argIndex, posId);
      _argIndex = 2;
      _statement.bindLong(_argIndex, startDay);
      _argIndex = 3;
      _statement.bindLong(_argIndex, endDay);
      _argIndex = 4;
      _statement.bindLong(_argIndex, employeeId);
      __db.assertNotSuspendingTransaction();
      // The reads run inside a transaction. It is marked successful only after every row has been
      // mapped.
      __db.beginTransaction();
      try {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Each lookup throws if the result lacks that column, so a schema mismatch fails before
          // any row is read.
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
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final List<Receipt> _result = new ArrayList<Receipt>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Receipt _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpEmployeeId;
            // A nullable column is checked with isNull first, so that SQL NULL reaches Receipt as
            // null rather than as a number.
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
            // A null orderType, whether from a NULL column or an unmapped value, throws. This
            // aborts the whole query: no partial list is returned and the transaction is not
            // marked successful.
            _tmpOrderType = EnumConverters.integerToReceiptOrderType(_tmp);
            if (_tmpOrderType == null) {
              throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.");
            }
            final OrderProviderType _tmpOrigin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOrigin);
            _tmpOrigin = EnumConverters.intToOrderProviderType(_tmp_1);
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
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfInvoiceType);
            _tmpInvoiceType = EnumConverters.intToReceiptInvoiceType(_tmp_2);
            final ReceiptStatus _tmpStatus;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = EnumConverters.intToReceiptStatus(_tmp_3);
            final PrintStatus _tmpFiscalPrintStatus;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFiscalPrintStatus);
            // The stored int is looked up in PrintStatus.getEntries(), so the order of those
            // entries decides which status a stored value means. A null lookup falls back to
            // TO_BE_PRINTED instead of failing the query, unlike orderType.
            final PrintStatus _tmp_5 = (PrintStatus) CollectionUtils3.enumByOrdinal(_tmp_4, PrintStatus.getEntries());
            if (_tmp_5 == null) {
              _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
            } else {
              _tmpFiscalPrintStatus = _tmp_5;
            }
            final PrintStatus _tmpMarkerPrintStatus;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
            final PrintStatus _tmp_7 = (PrintStatus) CollectionUtils3.enumByOrdinal(_tmp_6, PrintStatus.getEntries());
            if (_tmp_7 == null) {
              _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
            } else {
              _tmpMarkerPrintStatus = _tmp_7;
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
            // The _del flag is not a constructor argument. It is set on the built Receipt
            // afterwards.
            _item = new Receipt(_tmpId,_tmpEmployeeId,_tmpCustomerId,_tmpCommissionerId,_tmpTableId,_tmpOrderType,_tmpOrigin,_tmpReceiptNum,_tmpSealNum,_tmpDiscount,_tmpInvoiceType,_tmpStatus,_tmpFiscalPrintStatus,_tmpMarkerPrintStatus,_tmpFiscalDocNum,_tmpTotalPrice,_tmpSealPrice,_tmpClosed,_tmpCreated,_tmpUpdated,_tmpComment,_tmpCustomersCount,_tmpClosedBy,_tmpCanceledBy,_tmpReference);
            final boolean _tmpIsDeleted;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsDeleted);
            // The WHERE clause keeps only _del = 0, so this is false for every row returned here.
            // Any non-zero value would count as deleted.
            _tmpIsDeleted = _tmp_8 != 0;
            _item.setDeleted(_tmpIsDeleted);
            _result.add(_item);
          }
          // This is reached only after the loop ends without an exception.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and on failure. The cursor is closed before the statement is released.
          _cursor.close();
          _statement.release();
        }
      } finally {
        // This always runs. If setTransactionSuccessful was never reached, the transaction ends
        // without being marked successful.
        __db.endTransaction();
      }
    } catch (Throwable thrown) {
      // Passes any failure on unchanged, checked ones included
      throw rethrow$(thrown);
    }
  }

  // Returns each matching receipt in posId updated within startDay to endDay inclusive, paired
  // with its table's name, group, floor and virtual flag.
  @Override
  public List<ReceiptTable> getEmployeeReceiptsByPosId(final long posId, final long startDay,
      final long endDay) {
    // Only receipts with status 0 or 3 are kept, and only those whose customerId has a
    // RestaurantEmployee row. The IS NOT NULL test on RE.employeeId turns that LEFT JOIN into a
    // required match. There is no ORDER BY, so the row order is not fixed.
    final String _sql = "SELECT R.*, RT.name tableName, RT.`group` tableGroup, RT.floor tableFloor, RT.`virtual` FROM Receipt R LEFT JOIN RestaurantEmployee RE ON RE.employeeId = R.customerId LEFT JOIN RestaurantTable RT ON RT.id = R.tableId WHERE R.status IN (0, 3) AND R._del = 0 AND RT.posId = ? AND R.customerId IS NOT NULL AND RE.employeeId IS NOT NULL AND R.updated BETWEEN ? AND ? GROUP BY R.id";
    final r_2 _statement = r_2.a(3, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startDay);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endDay);
    __db.assertNotSuspendingTransaction();
    // Unlike the other queries, this one runs without an explicit transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      // These columns come from the aliases in the SELECT. The name lookups must match tableName,
      // tableGroup, tableFloor and virtual exactly, or getColumnIndexOrThrow fails before any row
      // is read.
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfTableGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "tableGroup");
      final int _cursorIndexOfTableFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "tableFloor");
      final int _cursorIndexOfVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual");
      final List<ReceiptTable> _result = new ArrayList<ReceiptTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReceiptTable _item;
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
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfOrderType);
        }
        _tmpOrderType = EnumConverters.integerToReceiptOrderType(_tmp);
        if (_tmpOrderType == null) {
          throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.");
        }
        final OrderProviderType _tmpOrigin;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOrigin);
        _tmpOrigin = EnumConverters.intToOrderProviderType(_tmp_1);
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfInvoiceType);
        _tmpInvoiceType = EnumConverters.intToReceiptInvoiceType(_tmp_2);
        final ReceiptStatus _tmpStatus;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = EnumConverters.intToReceiptStatus(_tmp_3);
        final PrintStatus _tmpFiscalPrintStatus;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFiscalPrintStatus);
        final PrintStatus _tmp_5 = (PrintStatus) CollectionUtils3.enumByOrdinal(_tmp_4, PrintStatus.getEntries());
        if (_tmp_5 == null) {
          _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
        } else {
          _tmpFiscalPrintStatus = _tmp_5;
        }
        final PrintStatus _tmpMarkerPrintStatus;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
        final PrintStatus _tmp_7 = (PrintStatus) CollectionUtils3.enumByOrdinal(_tmp_6, PrintStatus.getEntries());
        if (_tmp_7 == null) {
          _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
        } else {
          _tmpMarkerPrintStatus = _tmp_7;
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
        _tmpReceipt = new Receipt(_tmpId,_tmpEmployeeId,_tmpCustomerId,_tmpCommissionerId,_tmpTableId,_tmpOrderType,_tmpOrigin,_tmpReceiptNum,_tmpSealNum,_tmpDiscount,_tmpInvoiceType,_tmpStatus,_tmpFiscalPrintStatus,_tmpMarkerPrintStatus,_tmpFiscalDocNum,_tmpTotalPrice,_tmpSealPrice,_tmpClosed,_tmpCreated,_tmpUpdated,_tmpComment,_tmpCustomersCount,_tmpClosedBy,_tmpCanceledBy,_tmpReference);
        final boolean _tmpIsDeleted;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_8 != 0;
        _tmpReceipt.setDeleted(_tmpIsDeleted);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfTableName);
        final String _tmpGroup;
        _tmpGroup = _cursor.getString(_cursorIndexOfTableGroup);
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfTableFloor);
        final boolean _tmpVirtual;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfVirtual);
        // Any non-zero value in virtual counts as true.
        _tmpVirtual = _tmp_9 != 0;
        _item = new ReceiptTable(_tmpReceipt,_tmpName,_tmpGroup,_tmpFloor,_tmpVirtual);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Aggregates the receipts of employeeId in posId with the given invoice type, one row per
  // commissioner. Rows are sorted by revenue, highest first.
  @Override
  public List<EmployeeRevenueByCommissioner> getEmployeeRevenueByCommissioner(final long posId,
      final long employeeId, final long startDay, final long endDay,
      final ReceiptInvoiceType invoiceType) {
    // Counts come from SUM over a comparison, which SQLite evaluates to 1 or 0, so SUM(R.status =
    // 0) counts the open receipts in each group. Revenue adds totalPrice only where status is 1: a
    // group with closed receipts of 10 and 20 and an open one of 5 gives revenue 30. The date
    // tested is closed when it is non-zero, and updated otherwise: closed 0 with updated 150 tests
    // 150, while closed 180 tests 180.
    final String _sql = "SELECT R.commissionerId id, C.noEmployeeSettlement, Rest.name, SUM(R.status = 0) openReceipts, SUM(R.status = 1) closedReceipts, SUM(R.status = 2) canceledReceipts, SUM(R.totalPrice * (R.status = 1)) revenue FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id LEFT JOIN Commissioner C ON C.commissionerId = R.commissionerId LEFT JOIN Restaurant Rest ON Rest.id = R.commissionerId WHERE RT.posId = ? AND R.invoiceType = ? AND R._del = 0 AND (ifnull(nullif(R.closed, 0), R.updated) BETWEEN ? AND ?) AND R.employeeId = ? AND R.commissionerId IS NOT NULL GROUP BY R.commissionerId ORDER BY revenue DESC";
    final r_2 _statement = r_2.a(5, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    _argIndex = 2;
    // The invoice type is bound as the int from EnumConverters, so it must match how invoiceType
    // is stored. Binding order is posId, invoice type, startDay, endDay, employeeId.
    final int _tmp = EnumConverters.receiptInvoiceTypeToInt(invoiceType);
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startDay);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDay);
    _argIndex = 5;
    _statement.bindLong(_argIndex, employeeId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        // Columns are read by position, not by name, so indexes 0 to 6 must follow the SELECT list
        // order exactly. Reordering or inserting a selected column shifts every later read.
        final List<EmployeeRevenueByCommissioner> _result = new ArrayList<EmployeeRevenueByCommissioner>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final EmployeeRevenueByCommissioner _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(0);
          final boolean _tmpNoEmployeeSettlement;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(1);
          _tmpNoEmployeeSettlement = _tmp_1 != 0;
          final long _tmpName;
          _tmpName = _cursor.getLong(2);
          final int _tmpOpenReceipts;
          _tmpOpenReceipts = _cursor.getInt(3);
          final int _tmpClosedReceipts;
          _tmpClosedReceipts = _cursor.getInt(4);
          final int _tmpCanceledReceipts;
          _tmpCanceledReceipts = _cursor.getInt(5);
          final double _tmpRevenue;
          _tmpRevenue = _cursor.getDouble(6);
          // The constructor's argument order differs from the column order. Match by variable, not
          // by position.
          _item = new EmployeeRevenueByCommissioner(_tmpId,_tmpName,_tmpRevenue,_tmpOpenReceipts,_tmpClosedReceipts,_tmpCanceledReceipts,_tmpNoEmployeeSettlement);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Aggregates the receipts of employeeId in posId with the given invoice type, returning table
  // columns with open, closed and canceled counts and revenue. Rows are sorted by revenue, highest
  // first.
  @Override
  public List<EmployeeRevenueByTable> getEmployeeRevenueByTable(final long posId,
      final long employeeId, final long startDay, final long endDay,
      final ReceiptInvoiceType invoiceType) {
    // Counts and revenue use the same SQL as the per-commissioner query. Closed receipts are
    // judged by closed time, others by updated time. Receipts with no commissionerId, and receipts
    // whose table is not in posId, never reach the sums.
    final String _sql = "SELECT R.tableId, RT.floor, RT.`group`, RT.name, RT.noEmployeeSettlement, SUM(R.status = 0) openReceipts, SUM(R.status = 1) closedReceipts, SUM(R.status = 2) canceledReceipts, SUM(R.totalPrice * (R.status = 1)) revenue FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id WHERE RT.posId = ? AND R.invoiceType = ? AND R._del = 0 AND (ifnull(nullif(R.closed, 0), R.updated) BETWEEN ? AND ?) AND R.employeeId = ? AND R.commissionerId IS NOT NULL GROUP BY R.commissionerId ORDER BY revenue DESC";
    final r_2 _statement = r_2.a(5, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    _argIndex = 2;
    final int _tmp = EnumConverters.receiptInvoiceTypeToInt(invoiceType);
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startDay);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDay);
    _argIndex = 5;
    _statement.bindLong(_argIndex, employeeId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        // Columns are read by position 0 to 8 in SELECT list order: tableId, floor, group, name,
        // noEmployeeSettlement, then the three counts and revenue. Changing the SELECT list means
        // changing every index after the change.
        final List<EmployeeRevenueByTable> _result = new ArrayList<EmployeeRevenueByTable>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final EmployeeRevenueByTable _item;
          final long _tmpId;
          // This id is R.tableId, the first selected column.
          _tmpId = _cursor.getLong(0);
          final long _tmpFloor;
          _tmpFloor = _cursor.getLong(1);
          final String _tmpGroup;
          _tmpGroup = _cursor.getString(2);
          final String _tmpName;
          _tmpName = _cursor.getString(3);
          final boolean _tmpNoEmployeeSettlement;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(4);
          _tmpNoEmployeeSettlement = _tmp_1 != 0;
          final int _tmpOpenReceipts;
          _tmpOpenReceipts = _cursor.getInt(5);
          final int _tmpClosedReceipts;
          _tmpClosedReceipts = _cursor.getInt(6);
          final int _tmpCanceledReceipts;
          _tmpCanceledReceipts = _cursor.getInt(7);
          final double _tmpRevenue;
          _tmpRevenue = _cursor.getDouble(8);
          _item = new EmployeeRevenueByTable(_tmpId,_tmpFloor,_tmpGroup,_tmpName,_tmpRevenue,_tmpOpenReceipts,_tmpClosedReceipts,_tmpCanceledReceipts,_tmpNoEmployeeSettlement);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
