package mk.ebar.management.data.model;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.collections.CollectionUtils3;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import sqlformat.SqlColumnFormatter;

import app.database.EnumConverters;

import sqlappend.SqlAppender;

import text.StringBuilderFactory;

/**
 * Room DAO implementation for receipts. The two statistics queries build their SQL at run time
 * because each list parameter expands into one placeholder per element. Every bind index is
 * therefore computed from the list sizes.
 */
public final class ReceiptDao_Impl implements ReceiptDao {
    private final RoomDatabase __db;

    /**
     * Per-POS statistics for receipts whose time falls within [begin, end], joined with that POS's
     * settlement totals over the same range. userId is always 0 and employee always empty in the
     * returned rows.
     */
    @Override
    public LiveData<List<ReceiptStatistics>> getReceiptStatisticsByPos(List<Long> posIds, long begin, long end,
            List<? extends ReceiptInvoiceType> invoiceTypes) {
        // SQLite booleans are 0 or 1, so SUM(cond) counts matching rows and totalPrice * (cond)
        // adds the price only where cond holds. Revenue counts only status 1. Invoice revenue and
        // ignoredInvoiceReceipts split on the commissioner's noEmployeeSettlement flag.
        StringBuilder _sb = StringBuilderFactory.create("SELECT 0 AS userId, '' AS employee, R.posId, R.openReceipts, R.closedReceipts, R.canceledReceipts, R.cashReceipts, R.posReceipts, R.invoiceReceipts, R.ignoredInvoiceReceipts, R.totalRevenueCash, R.totalRevenuePos, R.totalRevenueInvoice, UPS.gaveCash, UPS.gavePos, UPS.gaveInvoice FROM (SELECT RT.posId, SUM(R.status = 0) openReceipts, SUM(R.status = 1) closedReceipts, SUM(R.status = 2) canceledReceipts, SUM(R.invoiceType = 0) cashReceipts, SUM(R.invoiceType = 1) posReceipts, SUM(R.invoiceType = 2) invoiceReceipts, SUM((R.invoiceType = 2) * (C.noEmployeeSettlement IS NOT NULL AND C.noEmployeeSettlement = 1)) ignoredInvoiceReceipts, SUM(R.totalPrice * (R.status = 1) * (R.invoiceType = 0)) totalRevenueCash, SUM(R.totalPrice * (R.status = 1) * (R.invoiceType = 1)) totalRevenuePos, SUM(R.totalPrice * (R.status = 1) * (R.invoiceType = 2) * (C.noEmployeeSettlement IS NULL OR C.noEmployeeSettlement <> 1)) totalRevenueInvoice FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id LEFT JOIN PROFILE E ON R.employeeId = E.userId LEFT JOIN Commissioner C ON C.commissionerId = R.commissionerId WHERE RT.posId IN (");
        int _inputSize = posIds.size();
        // SQLite accepts an empty IN list and matches nothing, so an empty posIds or invoiceTypes
        // yields an empty result rather than an error.
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(") AND R._del = 0 AND R.invoiceType IN (");
        int _inputSize2 = invoiceTypes.size();
        StringUtil.appendPlaceholders(_sb, _inputSize2);
        // A receipt's time is its closed value, falling back to updated when closed is 0 or NULL.
        // Both bounds are inclusive.
        _sb.append(") AND (ifnull(nullif(R.closed, 0), R.updated) BETWEEN ");
        _sb.append("?");
        _sb.append(" AND ");
        _sb.append("?");
        // The RT.posId and E.userId conditions drop receipts without a table or an existing
        // profile, despite the LEFT JOINs. A POS with no settlement rows gets NULL gave columns,
        // which getDouble reads as 0.
        _sb.append(") AND R.employeeId IS NOT NULL AND E.userId IS NOT NULL GROUP BY RT.posId ORDER BY totalRevenueCash DESC) R LEFT JOIN (SELECT UPS.posId, ifnull(SUM(UPS.amount * (UPS.type = 0)), 0) gaveCash, ifnull(SUM(UPS.amount * (UPS.type = 1)), 0) gavePos, ifnull(SUM(UPS.amount * (UPS.type = 2)), 0) gaveInvoice FROM UserPosSettlement UPS WHERE UPS.posId IN (");
        int _inputSize3 = posIds.size();
        StringUtil.appendPlaceholders(_sb, _inputSize3);
        SqlAppender.appendSegments(_sb, ") AND UPS.time BETWEEN ", "?", " AND ", "?");
        String _sql = _sb.append(" GROUP BY UPS.posId) UPS ON UPS.posId = R.posId").toString();
        // Placeholder order is posIds, invoiceTypes, begin, end, posIds again, begin, end, for a
        // total of 2n + m + 4. With 2 POS ids and 3 types that is 11: ids 1-2, types 3-5, begin 6,
        // end 7, ids 8-9, begin 10, end 11.
        int _fixedArgs = _inputSize + 4 + _inputSize2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize3 + _fixedArgs);
        int _argIndex = 1;
        for (Long _item : posIds) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        int _invoiceTypesStart = _inputSize + 1;
        Iterator<? extends ReceiptInvoiceType> _invoiceTypeIterator = invoiceTypes.iterator();
        int _argIndex2 = _invoiceTypesStart;
        while (_invoiceTypeIterator.hasNext()) {
            _statement.bindLong(_argIndex2, EnumConverters.receiptInvoiceTypeToInt(_invoiceTypeIterator.next()));
            _argIndex2++;
        }
        // This is _inputSize + 1 + _inputSize2, and end goes one index past it.
        _statement.bindLong(_invoiceTypesStart + _inputSize2, begin);
        _statement.bindLong(_inputSize + 2 + _inputSize2, end);
        int _settlementPosIdsStart = _inputSize + 3 + _inputSize2;
        Iterator<Long> _posIdIterator = posIds.iterator();
        int _argIndex3 = _settlementPosIdsStart;
        while (_posIdIterator.hasNext()) {
            _statement.bindLong(_argIndex3, _posIdIterator.next().longValue());
            _argIndex3++;
        }
        // The second begin is at 2n + m + 3 and end at 2n + m + 4, the last placeholder.
        _statement.bindLong(_settlementPosIdsStart + _inputSize, begin);
        _statement.bindLong(_fixedArgs + _inputSize, end);
        // The LiveData re-runs the callable whenever one of the listed tables changes, so the list
        // must name every table the SQL reads.
        return __db.getInvalidationTracker().createLiveData(
                new String[]{"Receipt", "RestaurantTable", "PROFILE", "Commissioner", "UserPosSettlement"},
                true, new Callable<List<ReceiptStatistics>>() {
            // The statement is bound once and reused on each re-query. It is therefore released
            // only when the callable is collected, not after call().
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<ReceiptStatistics> call() throws Exception {
                // setTransactionSuccessful is reached only after every row is mapped. If anything
                // throws, the finally still calls endTransaction, which then ends the transaction
                // without success.
                ReceiptDao_Impl.databaseOf(ReceiptDao_Impl.this).beginTransaction();
                ArrayList<ReceiptStatistics> _result;
                try {
                    Cursor _cursor = DBUtil.query(ReceiptDao_Impl.databaseOf(ReceiptDao_Impl.this), _statement, false);
                    try {
                        _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            // These indices follow the SELECT column order exactly, so reordering
                            // the SELECT requires changing these reads.
                            long userId = _cursor.getLong(0);
                            String employee = _cursor.getString(1);
                            long posId = _cursor.getLong(2);
                            int openReceipts = _cursor.getInt(3);
                            int closedReceipts = _cursor.getInt(4);
                            int canceledReceipts = _cursor.getInt(5);
                            int cashReceipts = _cursor.getInt(6);
                            int posReceipts = _cursor.getInt(7);
                            int invoiceReceipts = _cursor.getInt(8);
                            int ignoredInvoiceReceipts = _cursor.getInt(9);
                            double totalRevenueCash = _cursor.getDouble(10);
                            double totalRevenuePos = _cursor.getDouble(11);
                            double totalRevenueInvoice = _cursor.getDouble(12);
                            double gaveCash = _cursor.getDouble(13);
                            double gavePos = _cursor.getDouble(14);
                            double gaveInvoice = _cursor.getDouble(15);
                            _result.add(new ReceiptStatistics(userId, employee, totalRevenueCash, totalRevenuePos,
                                    totalRevenueInvoice, gaveCash, gavePos, gaveInvoice, openReceipts, closedReceipts,
                                    cashReceipts, posReceipts, invoiceReceipts, ignoredInvoiceReceipts,
                                    canceledReceipts, posId));
                        }
                        ReceiptDao_Impl.databaseOf(ReceiptDao_Impl.this).setTransactionSuccessful();
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    ReceiptDao_Impl.databaseOf(ReceiptDao_Impl.this).endTransaction();
                }
                return _result;
            }
        });
    }

    /**
     * Statistics for one employee across the given POS ids. There is at most one row because
     * E.userId is bound to employeeId, and posId is always 0.
     */
    @Override
    public LiveData<List<ReceiptStatistics>> getReceiptStatisticsForEmployee(List<Long> posIds, long employeeId,
            long begin, long end, List<? extends ReceiptInvoiceType> invoiceTypes) {
        // The settlement subquery has no GROUP BY, so it always returns exactly one row, with
        // ifnull turning empty sums into 0. It is joined without a condition and never removes
        // receipt rows. Its totals cover all listed POS ids for this employee.
        StringBuilder _sb = StringBuilderFactory.create("SELECT 0 AS posId, E.userId userId, E.name employee, SUM(R.status = 0) openReceipts, SUM(R.status = 1) closedReceipts, SUM(R.status = 2) canceledReceipts, SUM(R.invoiceType = 0) cashReceipts, SUM(R.invoiceType = 1) posReceipts, SUM(R.invoiceType = 2) invoiceReceipts, SUM((R.invoiceType = 2) * (C.noEmployeeSettlement IS NOT NULL AND C.noEmployeeSettlement = 1)) ignoredInvoiceReceipts, SUM(R.totalPrice * (R.status = 1) * (R.invoiceType = 0)) totalRevenueCash, SUM(R.totalPrice * (R.status = 1) * (R.invoiceType = 1)) totalRevenuePos, SUM(R.totalPrice * (R.status = 1) * (R.invoiceType = 2) * (C.noEmployeeSettlement IS NULL OR C.noEmployeeSettlement <> 1)) totalRevenueInvoice, UPS.gaveCash, UPS.gaveInvoice, UPS.gavePos FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id LEFT JOIN Profile E ON R.employeeId = E.userId LEFT JOIN Commissioner C ON C.commissionerId = R.commissionerId LEFT JOIN (SELECT ifnull(SUM(UPS.amount * (UPS.type = 0)), 0) gaveCash, ifnull(SUM(UPS.amount * (UPS.type = 1)), 0) gavePos, ifnull(SUM(UPS.amount * (UPS.type = 2)), 0) gaveInvoice FROM UserPosSettlement UPS WHERE UPS.posId IN (");
        int _inputSize = posIds.size();
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(") AND UPS.time BETWEEN ");
        _sb.append("?");
        _sb.append(" AND ");
        // These segments carry the employee placeholder of the settlement subquery.
        SqlAppender.appendSegments(_sb, "?", " AND UPS.userId = ", "?", ") UPS WHERE RT.posId IN (");
        int _inputSize2 = posIds.size();
        StringUtil.appendPlaceholders(_sb, _inputSize2);
        _sb.append(") AND R.invoiceType IN (");
        int _inputSize3 = invoiceTypes.size();
        StringUtil.appendPlaceholders(_sb, _inputSize3);
        // The segments after the builder carry the last two placeholders, end and employeeId.
        String _sql = SqlColumnFormatter.format(_sb.append(") AND R._del = 0 AND (ifnull(nullif(R.closed, 0), R.updated) BETWEEN ")
                .append("?").append(" AND "), "?", ") AND R.employeeId IS NOT NULL AND E.userId = ", "?",
                " GROUP BY E.userId ORDER BY totalRevenueCash DESC");
        // Placeholder order differs from the per-POS query: posIds, begin, end, employeeId,
        // posIds, invoiceTypes, begin, end, employeeId, for a total of 2n + m + 6. With 2 POS ids
        // and 1 type: ids 1-2, begin 3, end 4, employee 5, ids 6-7, type 8, begin 9, end 10,
        // employee 11.
        int _fixedArgs = _inputSize + 6;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize2 + _fixedArgs + _inputSize3);
        int _argIndex = 1;
        for (Long _item : posIds) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Settlement subquery: time range, then the employee
        _statement.bindLong(_inputSize + 1, begin);
        _statement.bindLong(_inputSize + 2, end);
        _statement.bindLong(_inputSize + 3, employeeId);
        int _receiptPosIdsStart = _inputSize + 4;
        Iterator<Long> _posIdIterator = posIds.iterator();
        int _argIndex2 = _receiptPosIdsStart;
        while (_posIdIterator.hasNext()) {
            _statement.bindLong(_argIndex2, _posIdIterator.next().longValue());
            _argIndex2++;
        }
        int _invoiceTypesStart = _receiptPosIdsStart + _inputSize;
        Iterator<? extends ReceiptInvoiceType> _invoiceTypeIterator = invoiceTypes.iterator();
        int _argIndex3 = _invoiceTypesStart;
        while (_invoiceTypeIterator.hasNext()) {
            _statement.bindLong(_argIndex3, EnumConverters.receiptInvoiceTypeToInt(_invoiceTypeIterator.next()));
            _argIndex3++;
        }
        _statement.bindLong(_invoiceTypesStart + _inputSize3, begin);
        // end and employeeId take 2n + m + 5 and 2n + m + 6, the last two placeholders.
        _statement.bindLong(_inputSize + 5 + _inputSize + _inputSize3, end);
        _statement.bindLong(_fixedArgs + _inputSize + _inputSize3, employeeId);
        return __db.getInvalidationTracker().createLiveData(
                new String[]{"Receipt", "RestaurantTable", "Profile", "Commissioner", "UserPosSettlement"},
                true, new Callable<List<ReceiptStatistics>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<ReceiptStatistics> call() throws Exception {
                ReceiptDao_Impl.databaseOf(ReceiptDao_Impl.this).beginTransaction();
                ArrayList<ReceiptStatistics> _result;
                try {
                    Cursor _cursor = DBUtil.query(ReceiptDao_Impl.databaseOf(ReceiptDao_Impl.this), _statement, false);
                    try {
                        _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            long posId = _cursor.getLong(0);
                            long userId = _cursor.getLong(1);
                            String employee = _cursor.getString(2);
                            int openReceipts = _cursor.getInt(3);
                            int closedReceipts = _cursor.getInt(4);
                            int canceledReceipts = _cursor.getInt(5);
                            int cashReceipts = _cursor.getInt(6);
                            int posReceipts = _cursor.getInt(7);
                            int invoiceReceipts = _cursor.getInt(8);
                            int ignoredInvoiceReceipts = _cursor.getInt(9);
                            double totalRevenueCash = _cursor.getDouble(10);
                            double totalRevenuePos = _cursor.getDouble(11);
                            double totalRevenueInvoice = _cursor.getDouble(12);
                            // This SELECT lists gaveInvoice before gavePos, the reverse of the
                            // per-POS query, so index 14 is gaveInvoice here.
                            double gaveCash = _cursor.getDouble(13);
                            double gaveInvoice = _cursor.getDouble(14);
                            double gavePos = _cursor.getDouble(15);
                            _result.add(new ReceiptStatistics(userId, employee, totalRevenueCash, totalRevenuePos,
                                    totalRevenueInvoice, gaveCash, gavePos, gaveInvoice, openReceipts, closedReceipts,
                                    cashReceipts, posReceipts, invoiceReceipts, ignoredInvoiceReceipts,
                                    canceledReceipts, posId));
                        }
                        ReceiptDao_Impl.databaseOf(ReceiptDao_Impl.this).setTransactionSuccessful();
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    ReceiptDao_Impl.databaseOf(ReceiptDao_Impl.this).endTransaction();
                }
                return _result;
            }
        });
    }

    /**
     * Synchronous lookup of one receipt with its table's display fields. It returns null when no
     * receipt has the id.
     */
    @Override
    public ReceiptTable getReceiptTableByReceiptId(long receiptId) {
        // The table's name, group and floor are aliased so they do not collide with Receipt's own
        // columns in R.*. A missing table leaves all joined columns NULL.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT R.*, RT.name tableName, RT.`group` tableGroup, RT.floor tableFloor, RT.`virtual` FROM Receipt R LEFT JOIN RestaurantTable RT ON RT.id = R.tableId WHERE R.id = ?", 1);
        _statement.bindLong(1, receiptId);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false);
        ReceiptTable receiptTable;
        try {
            // Each lookup throws if the column is absent from the result.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
            int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            int _cursorIndexOfCommissionerId = CursorUtil.getColumnIndexOrThrow(_cursor, "commissionerId");
            int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
            int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
            int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
            int _cursorIndexOfReceiptNum = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptNum");
            int _cursorIndexOfSealNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sealNum");
            int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceType");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfFiscalPrintStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscalPrintStatus");
            int _cursorIndexOfMarkerPrintStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "markerPrintStatus");
            int _cursorIndexOfFiscalDocNum = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscalDocNum");
            int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
            int _cursorIndexOfSealPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sealPrice");
            int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "closed");
            int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
            int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            int _cursorIndexOfCustomersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "customersCount");
            int _cursorIndexOfClosedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "closedBy");
            int _cursorIndexOfCanceledBy = CursorUtil.getColumnIndexOrThrow(_cursor, "canceledBy");
            int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
            int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
            int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
            int _cursorIndexOfTableGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "tableGroup");
            int _cursorIndexOfTableFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "tableFloor");
            int _cursorIndexOfTableVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual");
            receiptTable = null;
            if (_cursor.moveToFirst()) {
                String tableName = _cursor.getString(_cursorIndexOfTableName);
                String tableGroup = _cursor.getString(_cursorIndexOfTableGroup);
                String tableFloor = _cursor.getString(_cursorIndexOfTableFloor);
                // With no joined table the value is NULL, which getInt reads as 0, so virtual
                // becomes false.
                boolean virtual = _cursor.getInt(_cursorIndexOfTableVirtual) != 0;
                long id = _cursor.getLong(_cursorIndexOfId);
                Long employeeId = _cursor.isNull(_cursorIndexOfEmployeeId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfEmployeeId));
                Long customerId = _cursor.isNull(_cursorIndexOfCustomerId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCustomerId));
                Long commissionerId = _cursor.isNull(_cursorIndexOfCommissionerId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCommissionerId));
                long tableId = _cursor.getLong(_cursorIndexOfTableId);
                ReceiptOrderType orderType = EnumConverters.integerToReceiptOrderType(_cursor.isNull(_cursorIndexOfOrderType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfOrderType)));
                // orderType must be non-null. A NULL column, or a value the converter maps to
                // null, aborts the read with IllegalStateException.
                if (orderType == null) {
                    throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.");
                }
                OrderProviderType origin = EnumConverters.intToOrderProviderType(_cursor.getInt(_cursorIndexOfOrigin));
                int receiptNum = _cursor.getInt(_cursorIndexOfReceiptNum);
                Long sealNum = _cursor.isNull(_cursorIndexOfSealNum) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSealNum));
                double discount = _cursor.getDouble(_cursorIndexOfDiscount);
                ReceiptInvoiceType invoiceType = EnumConverters.intToReceiptInvoiceType(_cursor.getInt(_cursorIndexOfInvoiceType));
                ReceiptStatus status = EnumConverters.intToReceiptStatus(_cursor.getInt(_cursorIndexOfStatus));
                PrintStatus fiscalPrintStatus = (PrintStatus) CollectionUtils3.findByOrdinal(_cursor.getInt(_cursorIndexOfFiscalPrintStatus), PrintStatus.getEntries());
                // When the ordinal lookup yields null, the status falls back to TO_BE_PRINTED
                // rather than failing; the same applies to the marker status below.
                PrintStatus fiscalPrintStatus2 = fiscalPrintStatus == null ? PrintStatus.TO_BE_PRINTED : fiscalPrintStatus;
                PrintStatus markerPrintStatus = (PrintStatus) CollectionUtils3.findByOrdinal(_cursor.getInt(_cursorIndexOfMarkerPrintStatus), PrintStatus.getEntries());
                PrintStatus markerPrintStatus2 = markerPrintStatus == null ? PrintStatus.TO_BE_PRINTED : markerPrintStatus;
                int fiscalDocNum = _cursor.getInt(_cursorIndexOfFiscalDocNum);
                double totalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
                double sealPrice = _cursor.getDouble(_cursorIndexOfSealPrice);
                long closed = _cursor.getLong(_cursorIndexOfClosed);
                long created = _cursor.getLong(_cursorIndexOfCreated);
                long updated = _cursor.getLong(_cursorIndexOfUpdated);
                String comment = _cursor.getString(_cursorIndexOfComment);
                int customersCount = _cursor.getInt(_cursorIndexOfCustomersCount);
                long closedBy = _cursor.getLong(_cursorIndexOfClosedBy);
                long canceledBy = _cursor.getLong(_cursorIndexOfCanceledBy);
                Long reference = _cursor.isNull(_cursorIndexOfReference) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfReference));
                Receipt receipt = new Receipt(id, employeeId, customerId, commissionerId, tableId, orderType, origin,
                        receiptNum, sealNum, discount, invoiceType, status, fiscalPrintStatus2, markerPrintStatus2,
                        fiscalDocNum, totalPrice, sealPrice, closed, created, updated, comment, customersCount,
                        closedBy, canceledBy, reference);
                // The constructor takes no deleted flag, so _del is applied afterwards.
                receipt.setDeleted(_cursor.getInt(_cursorIndexOfDel) != 0);
                receiptTable = new ReceiptTable(receipt, tableName, tableGroup, tableFloor, virtual);
            }
        } finally {
            _cursor.close();
            // Unlike the LiveData queries, this statement is used once and released here.
            _statement.release();
        }
        return receiptTable;
    }
}
