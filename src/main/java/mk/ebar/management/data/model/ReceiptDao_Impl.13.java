package mk.ebar.management.data.model;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import java.util.List;

import kotlin.Pair;

import mk.ebar.management.data.AppDatabase;

import app.database.EnumConverters;

/**
 * Room DAO for receipts. Every write that runs one shared statement opens its own transaction.
 * When an outer transaction is already open, that inner transaction joins it, so a step that ends
 * without success rolls back the whole outer unit. Methods that delegate to
 * ReceiptDao.DefaultImpls run the entire default body inside one transaction. The blocking methods
 * call assertNotSuspendingTransaction first, which Room uses to reject them inside a suspending
 * transaction.
 */
public final class ReceiptDao_Impl implements ReceiptDao {
    private final RoomDatabase __db;
    /**
     * Each shared statement is compiled once and reused across calls. Every acquire must be paired
     * with a release. The release sits in a finally block so that a failed execution still hands
     * the statement back.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetStatus;
    private final SharedSQLiteStatement __preparedStmtOfSetInvoiceType;
    private final SharedSQLiteStatement __preparedStmtOfSetOrderTypeInternal;
    private final SharedSQLiteStatement __preparedStmtOfSetOrderItemTax;
    private final SharedSQLiteStatement __preparedStmtOfSetIndividualOnlyCustomer;
    private final SharedSQLiteStatement __preparedStmtOfSetIndividualCustomer;
    private final SharedSQLiteStatement __preparedStmtOfSetIndividualCustomerDiscount;
    private final SharedSQLiteStatement __preparedStmtOfSetLegalEntityCustomerAndDiscount;
    private final SharedSQLiteStatement __preparedStmtOfSetLegalEntityCustomer;
    private final SharedSQLiteStatement __preparedStmtOfSetEmployee;
    private final SharedSQLiteStatement __preparedStmtOfSetReceiptNum;
    private final SharedSQLiteStatement __preparedStmtOfSetReceiptFiscalDocNumInternal;
    private final SharedSQLiteStatement __preparedStmtOfSetPrintStatusInternal;
    private final SharedSQLiteStatement __preparedStmtOfSetDiscount;
    private final SharedSQLiteStatement __preparedStmtOfSetReceiptCustomersCount;
    private final SharedSQLiteStatement __preparedStmtOfSetReceiptCanceledInternal;
    private final SharedSQLiteStatement __preparedStmtOfSetReceiptTotalPriceAndClose;
    private final SharedSQLiteStatement __preparedStmtOfSetReceiptTotalPrice;
    private final SharedSQLiteStatement __preparedStmtOfSetQuantity;
    private final SharedSQLiteStatement __preparedStmtOfOpenReservationsInternal;
    private final SharedSQLiteStatement __preparedStmtOfSealReceipt;
    private final SharedSQLiteStatement __preparedStmtOfSealReceiptOrders;
    private final SharedSQLiteStatement __preparedStmtOfSetOrigin;
    private final SharedSQLiteStatement __preparedStmtOfSetNote;

    /**
     * Tells whether the point of sale has a matching receipt updated inside the window. BETWEEN
     * includes both ends, so a receipt updated exactly at startTime or endTime counts. RT.posId is
     * tested in WHERE, so a receipt whose tableId matches no table gets NULL there and is never
     * counted, even with the LEFT JOIN.
     */
    @Override
    public boolean hasOpenReceipts(long posId, long startTime, long endTime) {
        // COUNT(*) > 0 yields exactly one row holding 0 or 1, so the result is false only when
        // that value is 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.a(3,
                "SELECT COUNT(*) > 0 FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id WHERE RT.posId = ? AND R.status = 0 AND R.updated BETWEEN ? AND ? AND R._del = 0");
        boolean trueValue = true;
        query.bindLong(1, posId);
        query.bindLong(2, startTime);
        query.bindLong(3, endTime);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        boolean result;
        try {
            RoomDatabase database = __db;
            result = false;
            Cursor cursor = DBUtil.query(database, query, false);
            try {
                if (cursor.moveToFirst()) {
                    result = cursor.getInt(0) == 0 ? false : trueValue;
                }
                // The transaction is marked successful only after the cursor has been read. If
                // reading throws, endTransaction finishes it without success.
                __db.setTransactionSuccessful();
            } finally {
                cursor.close();
                query.release();
            }
        } finally {
            __db.endTransaction();
        }
        return result;
    }

    /**
     * Runs the default merge in one transaction. If any step throws, none of the merge's writes
     * are kept.
     */
    @Override
    public List<Pair<Long, List<Long>>> mergerReceipts(AppDatabase database, long destinationReceiptId, List<Long> fromReceiptIds) {
        __db.beginTransaction();
        List<Pair<Long, List<Long>>> result;
        try {
            result = ReceiptDao.DefaultImpls.mergerReceipts(this, database, destinationReceiptId, fromReceiptIds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return result;
    }

    /**
     * Runs the default body in one transaction, so the ids returned reflect writes that were
     * committed together.
     */
    @Override
    public List<Long> openReservations(String tableId) {
        __db.beginTransaction();
        List<Long> list;
        try {
            list = ReceiptDao.DefaultImpls.openReservations(this, tableId);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return list;
    }

    /**
     * The bind indexes follow the placeholder order of the shared UPDATE, not the parameter order.
     * newStatus goes in slot 1 and status in slot 3, and updated fills both slot 2 and slot 5.
     * Returns the number of rows changed, which is 0 when no row matched tableId.
     */
    @Override
    public int openReservationsInternal(String tableId, ReceiptStatus status, ReceiptStatus newStatus, long closed, long updated) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfOpenReservationsInternal.acquire();
        statement.bindLong(1, EnumConverters.fromReceiptStatus(newStatus));
        statement.bindLong(2, updated);
        statement.bindLong(3, EnumConverters.fromReceiptStatus(status));
        statement.bindLong(4, closed);
        statement.bindLong(5, updated);
        statement.bindString(6, tableId);
        int executeUpdateDelete;
        try {
            __db.beginTransaction();
            try {
                executeUpdateDelete = statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfOpenReservationsInternal.release(statement);
        }
        return executeUpdateDelete;
    }

    /**
     * Returns the first column of the first row, or 0 when the query yields no rows. An empty
     * result and a stored 0 therefore look the same to the caller. No transaction is opened here.
     */
    @Override
    public long rawGetQuery(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
        }
    }

    /**
     * True only when a first row exists and its first column is non-zero. No rows gives false.
     */
    @Override
    public boolean rawGetQueryBool(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        RoomDatabase database = __db;
        boolean result = false;
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            if (cursor.moveToFirst() && cursor.getInt(0) != 0) {
                result = true;
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Returns null when the query yields no row. Otherwise it returns the first column of the
     * first row.
     */
    @Override
    public String rawGetQueryString(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * This runs through a cursor rather than executeUpdateDelete. The result is the first column
     * of the first row, or 0 when nothing comes back. It is a changed-row count only if the query
     * itself selects one.
     */
    @Override
    public int rawSetQuery(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        RoomDatabase database = __db;
        int defaultValue = 0;
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : defaultValue;
        } finally {
            cursor.close();
        }
    }

    /**
     * Runs the default seal body in one transaction, so its statements commit or roll back
     * together.
     */
    @Override
    public void seal(long receiptId, long sealed, double totalPrice) {
        __db.beginTransaction();
        try {
            ReceiptDao.DefaultImpls.seal(this, receiptId, sealed, totalPrice);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void sealReceipt(long receiptId, long sealed, double totalPrice) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSealReceipt.acquire();
        statement.bindLong(1, sealed);
        statement.bindDouble(2, totalPrice);
        statement.bindLong(3, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSealReceipt.release(statement);
        }
    }

    @Override
    public void sealReceiptOrders(long receiptId, long sealed) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSealReceiptOrders.acquire();
        statement.bindLong(1, sealed);
        statement.bindLong(2, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSealReceiptOrders.release(statement);
        }
    }

    /**
     * Binds only discount and receiptId, with no updated timestamp.
     */
    @Override
    public void setDiscount(long receiptId, double discount) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSetDiscount.acquire();
        statement.bindDouble(1, discount);
        statement.bindLong(2, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetDiscount.release(statement);
        }
    }

    /**
     * The discount change and whatever the default body does with the total commit together.
     * setDiscount alone writes only the discount.
     */
    @Override
    public void setDiscountAndUpdateTotalPrice(AppDatabase database, long receiptId, double discount) {
        __db.beginTransaction();
        try {
            ReceiptDao.DefaultImpls.setDiscountAndUpdateTotalPrice(this, database, receiptId, discount);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * A null employeeId binds SQL NULL, which clears the column rather than leaving the old value
     * in place.
     */
    @Override
    public void setEmployee(long receiptId, Long employeeId, long updated) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSetEmployee.acquire();
        if (employeeId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, employeeId);
        }
        statement.bindLong(2, updated);
        statement.bindLong(3, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetEmployee.release(statement);
        }
    }

    /**
     * A null customerId binds SQL NULL and clears the column. updated is written either way.
     */
    @Override
    public void setIndividualCustomer(long receiptId, Long customerId, long updated) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSetIndividualCustomer.acquire();
        if (customerId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, customerId);
        }
        statement.bindLong(2, updated);
        statement.bindLong(3, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetIndividualCustomer.release(statement);
        }
    }

    /**
     * customerId and discount are each nullable. A null in either binds SQL NULL for that column
     * alone.
     */
    @Override
    public void setIndividualCustomerDiscount(long receiptId, Long customerId, Double discount, long updated) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSetIndividualCustomerDiscount.acquire();
        if (customerId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, customerId);
        }
        if (discount == null) {
            statement.bindNull(2);
        } else {
            statement.bindDouble(2, discount);
        }
        statement.bindLong(3, updated);
        statement.bindLong(4, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetIndividualCustomerDiscount.release(statement);
        }
    }

    /**
     * A null individualCustomerId binds SQL NULL, which clears the column.
     */
    @Override
    public void setIndividualOnlyCustomer(long receiptId, Long individualCustomerId, long updated) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSetIndividualOnlyCustomer.acquire();
        if (individualCustomerId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, individualCustomerId);
        }
        statement.bindLong(2, updated);
        statement.bindLong(3, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetIndividualOnlyCustomer.release(statement);
        }
    }

    @Override
    public void setInvoiceType(long receiptId, ReceiptInvoiceType type, long updated) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSetInvoiceType.acquire();
        statement.bindLong(1, EnumConverters.fromReceiptInvoiceType(type));
        statement.bindLong(2, updated);
        statement.bindLong(3, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetInvoiceType.release(statement);
        }
    }

    /**
     * Slot 1 takes customerId and slot 2 takes legalEntityId, the reverse of the parameter order.
     * The placeholders in the shared statement fix this order, and the signature does not.
     * Swapping the arguments at a call site, or the two bind calls here, puts each id in the
     * other's slot.
     */
    @Override
    public void setLegalEntityCustomer(long receiptId, Long legalEntityId, Long customerId, long updated) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSetLegalEntityCustomer.acquire();
        if (customerId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, customerId);
        }
        if (legalEntityId == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, legalEntityId);
        }
        statement.bindLong(3, updated);
        statement.bindLong(4, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetLegalEntityCustomer.release(statement);
        }
    }

    /**
     * Uses the same reversed order as setLegalEntityCustomer: customerId goes in slot 1 and
     * legalEntityId in slot 2, then discount in slot 3. A null in any of the three binds SQL NULL.
     */
    @Override
    public void setLegalEntityCustomerAndDiscount(long receiptId, Long legalEntityId, Long customerId, Double discount, long updated) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSetLegalEntityCustomerAndDiscount.acquire();
        if (customerId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, customerId);
        }
        if (legalEntityId == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, legalEntityId);
        }
        if (discount == null) {
            statement.bindNull(3);
        } else {
            statement.bindDouble(3, discount);
        }
        statement.bindLong(4, updated);
        statement.bindLong(5, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetLegalEntityCustomerAndDiscount.release(statement);
        }
    }

    /**
     * Binds no updated timestamp, unlike the status and customer setters.
     */
    @Override
    public void setNote(long receiptId, String note) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSetNote.acquire();
        statement.bindString(1, note);
        statement.bindLong(2, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetNote.release(statement);
        }
    }

    /**
     * tax is a float widened to double before binding, so 0.1f is stored as 0.10000000149011612
     * rather than 0.1.
     */
    @Override
    public void setOrderItemTax(long receiptId, float tax, String taxAttributes) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSetOrderItemTax.acquire();
        statement.bindDouble(1, tax);
        statement.bindString(2, taxAttributes);
        statement.bindLong(3, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetOrderItemTax.release(statement);
        }
    }

    /**
     * Runs the default body in one transaction and returns its count unchanged.
     */
    @Override
    public int setOrderType(long receiptId, ReceiptOrderType type, long updated) {
        __db.beginTransaction();
        int setOrderType;
        try {
            setOrderType = ReceiptDao.DefaultImpls.setOrderType(this, receiptId, type, updated);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return setOrderType;
    }

    /**
     * The converter can return null for the order type. In that case slot 1 gets SQL NULL instead
     * of a number.
     */
    @Override
    public void setOrderTypeInternal(long receiptId, ReceiptOrderType type, long updated) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSetOrderTypeInternal.acquire();
        Integer orderTypeValue = EnumConverters.fromReceiptOrderType(type);
        if (orderTypeValue == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, orderTypeValue.intValue());
        }
        statement.bindLong(2, updated);
        statement.bindLong(3, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetOrderTypeInternal.release(statement);
        }
    }

    /**
     * The IN list is built per call because its length depends on orderIds, so this statement is
     * compiled fresh rather than shared. Slot 1 holds receiptId, and the order ids bind from slot
     * 2 onward: three ids fill slots 2, 3 and 4.
     */
    @Override
    public void setOrdersReceiptId(long receiptId, List<Long> orderIds) {
        __db.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("UPDATE `Order` SET receiptId = ? WHERE id IN (");
        StringUtil.a(orderIds.size(), builder);
        String sql = builder.append(")").toString();
        SupportSQLiteStatement statement = __db.compileStatement(sql);
        statement.bindLong(1, receiptId);
        int index = 2;
        // A null element fails on unboxing with NullPointerException. This happens before the
        // transaction opens, so no order is updated.
        for (Long orderId : orderIds) {
            statement.bindLong(index, orderId);
            index++;
        }
        // This single UPDATE still gets its own transaction, so it joins any transaction the
        // caller holds.
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Only the converted provider type and receiptId are bound. No updated timestamp is written.
     */
    @Override
    public void setOrigin(long receiptId, OrderProviderType type) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSetOrigin.acquire();
        statement.bindLong(1, EnumConverters.fromOrderProviderType(type));
        statement.bindLong(2, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetOrigin.release(statement);
        }
    }

    /**
     * Runs the default body in one transaction. The boolean comes straight from that body.
     */
    @Override
    public boolean setPrintStatus(long receiptId, PrintStatus status) {
        __db.beginTransaction();
        boolean setPrintStatus;
        try {
            setPrintStatus = ReceiptDao.DefaultImpls.setPrintStatus(this, receiptId, status);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return setPrintStatus;
    }

    /**
     * Binds no updated timestamp. setPrintStatus is the transactional entry that delegates to the
     * default body.
     */
    @Override
    public void setPrintStatusInternal(long receiptId, PrintStatus status) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSetPrintStatusInternal.acquire();
        statement.bindLong(1, EnumConverters.fromPrintStatus(status));
        statement.bindLong(2, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetPrintStatusInternal.release(statement);
        }
    }

    /**
     * Binds only quantity and receiptId. No updated timestamp is written.
     */
    @Override
    public void setQuantity(long receiptId, double quantity) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSetQuantity.acquire();
        statement.bindDouble(1, quantity);
        statement.bindLong(2, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetQuantity.release(statement);
        }
    }

    /**
     * Unlike the other methods that delegate to ReceiptDao.DefaultImpls, this one opens no
     * transaction here. Each statement the default body runs commits on its own unless the caller
     * already holds a transaction.
     */
    @Override
    public void setReceiptCanceled(long receiptId, long closed, PrintStatus printStatus, ReceiptStatus status, long updated) {
        ReceiptDao.DefaultImpls.setReceiptCanceled(this, receiptId, closed, printStatus, status, updated);
    }

    /**
     * The slots run in this order: status, closed, printStatus, then updated twice in slots 4 and
     * 5, then receiptId. Passing one timestamp keeps both columns equal.
     */
    @Override
    public void setReceiptCanceledInternal(long receiptId, long closed, PrintStatus printStatus, ReceiptStatus status, long updated) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSetReceiptCanceledInternal.acquire();
        statement.bindLong(1, EnumConverters.fromReceiptStatus(status));
        statement.bindLong(2, closed);
        statement.bindLong(3, EnumConverters.fromPrintStatus(printStatus));
        statement.bindLong(4, updated);
        statement.bindLong(5, updated);
        statement.bindLong(6, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetReceiptCanceledInternal.release(statement);
        }
    }

    /**
     * Binds no updated timestamp. The int count is widened to long, so its value is unchanged.
     */
    @Override
    public void setReceiptCustomersCount(long receiptId, int customersCount) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSetReceiptCustomersCount.acquire();
        statement.bindLong(1, customersCount);
        statement.bindLong(2, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetReceiptCustomersCount.release(statement);
        }
    }

    /**
     * Runs the default body in one transaction. The boolean comes straight from that body.
     */
    @Override
    public boolean setReceiptFiscalDocNum(long receiptId, int fiscalDocNum) {
        __db.beginTransaction();
        boolean setReceiptFiscalDocNum;
        try {
            setReceiptFiscalDocNum = ReceiptDao.DefaultImpls.setReceiptFiscalDocNum(this, receiptId, fiscalDocNum);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return setReceiptFiscalDocNum;
    }

    /**
     * Binds no updated timestamp. setReceiptFiscalDocNum wraps the default body in a transaction.
     */
    @Override
    public void setReceiptFiscalDocNumInternal(long receiptId, int fiscalDocNum) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSetReceiptFiscalDocNumInternal.acquire();
        statement.bindLong(1, fiscalDocNum);
        statement.bindLong(2, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetReceiptFiscalDocNumInternal.release(statement);
        }
    }

    /**
     * receiptNum is widened from int to long for binding, so its value is unchanged.
     */
    @Override
    public void setReceiptNum(long receiptId, int receiptNum, long updated) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSetReceiptNum.acquire();
        statement.bindLong(1, receiptNum);
        statement.bindLong(2, updated);
        statement.bindLong(3, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetReceiptNum.release(statement);
        }
    }

    /**
     * Writes the total without changing status. setReceiptTotalPriceAndClose sets both together.
     */
    @Override
    public void setReceiptTotalPrice(long receiptId, double totalPrice, long updated) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSetReceiptTotalPrice.acquire();
        statement.bindDouble(1, totalPrice);
        statement.bindLong(2, updated);
        statement.bindLong(3, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetReceiptTotalPrice.release(statement);
        }
    }

    /**
     * closed fills both slot 3 and slot 4, and totalPrice and status come before it. updated goes
     * in slot 5 and receiptId last.
     */
    @Override
    public void setReceiptTotalPriceAndClose(long receiptId, double totalPrice, long updated, ReceiptStatus status, long closed) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSetReceiptTotalPriceAndClose.acquire();
        statement.bindDouble(1, totalPrice);
        statement.bindLong(2, EnumConverters.fromReceiptStatus(status));
        statement.bindLong(3, closed);
        statement.bindLong(4, closed);
        statement.bindLong(5, updated);
        statement.bindLong(6, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetReceiptTotalPriceAndClose.release(statement);
        }
    }

    @Override
    public void setStatus(long receiptId, ReceiptStatus status, long updated) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfSetStatus.acquire();
        statement.bindLong(1, EnumConverters.fromReceiptStatus(status));
        statement.bindLong(2, updated);
        statement.bindLong(3, receiptId);
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetStatus.release(statement);
        }
    }
}
