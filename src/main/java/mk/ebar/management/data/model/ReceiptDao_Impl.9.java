package mk.ebar.management.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.database.EnumConverters;
import kotlin.collections.CollectionsKt;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import mk.ebar.management.data.model.identification.UserIdProgramAccess;

/**
 * Implements ReceiptDao with blocking SQLite queries on __db, except getPosSingle, which runs on
 * subscription. Each method takes a pooled RoomSQLiteQuery and must hand it back with release().
 * Each cursor is closed in a finally block so that a mapping exception does not leak it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReceiptDao_Impl implements ReceiptDao {
    // Database all queries run against. The blocking methods check that they are not called inside
    // a suspending transaction before they query.
    private final RoomDatabase __db;

    @Override
    public int getLastReceiptNumber(long posId) {
        // Filtering on RT.posId makes the LEFT JOIN to RestaurantTable behave like an inner join.
        final String _sql = "SELECT MAX(R.receiptNum) FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id LEFT JOIN Pos P ON P.id = RT.posId WHERE RT.posId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, posId);
        // Fails fast when a blocking read is made inside a suspending transaction, where it could
        // block that transaction's thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _result;
            // This else branch is not reached for an aggregate without GROUP BY; the NULL-to-0
            // read above covers the empty case.
            if (_cursor.moveToFirst()) {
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

    @NonNull
    @Override
    public List<ReceiptUpdated> getOpenReceiptsToUpdateDay(@NonNull final String deviceUuid,
            @NonNull final ReceiptStatus status, final long minuteEpochMilli) {
        // The unqualified status column must stay unambiguous across Receipt, RestaurantTable and
        // Pos. The values are read by position (0 = id, 1 = updated), so the SELECT order must
        // match.
        final String _sql = "SELECT R.id, R.updated FROM Receipt R LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos P ON RT.posId = P.id WHERE status = ? AND R._del = 0 AND R.updated < ? AND P.deviceUUID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Status is stored as the int from EnumConverters.receiptStatusToInt, so the bound value
        // must use the same converter as the writes.
        _statement.bindLong(_argIndex, EnumConverters.receiptStatusToInt(status));
        _argIndex = 2;
        _statement.bindLong(_argIndex, minuteEpochMilli);
        _argIndex = 3;
        _statement.bindString(_argIndex, deviceUuid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Initial capacity is the row count, so the list is not resized while it fills.
            final List<ReceiptUpdated> _result = new ArrayList<ReceiptUpdated>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReceiptUpdated _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(0);
                final long _tmpUpdated;
                _tmpUpdated = _cursor.getLong(1);
                _item = new ReceiptUpdated(_tmpId, _tmpUpdated);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    @Override
    public List<OrderItem> getOrderItemsByOrderId(final long orderId) {
        final String _sql = "SELECT * FROM OrderItem WHERE orderId = ? ORDER BY created";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, orderId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Columns are looked up by name because of SELECT *. A renamed or dropped column
            // throws IllegalArgumentException here, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
            final int _cursorIndexOfProductionDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "productionDepartmentId");
            final int _cursorIndexOfRefOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "refOrderItemId");
            final int _cursorIndexOfGroupItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupItemId");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfIsDomestic = CursorUtil.getColumnIndexOrThrow(_cursor, "isDomestic");
            final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRate");
            final int _cursorIndexOfTaxGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "taxGroup");
            final int _cursorIndexOfTicketPrintStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketPrintStatus");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
            final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
            final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OrderItem _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpProductId;
                _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
                final long _tmpOrderId;
                _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
                final long _tmpWarehouseId;
                _tmpWarehouseId = _cursor.getLong(_cursorIndexOfWarehouseId);
                final long _tmpProductionDepartmentId;
                _tmpProductionDepartmentId = _cursor.getLong(_cursorIndexOfProductionDepartmentId);
                final Long _tmpRefOrderItemId;
                // refOrderItemId is nullable and kept as null, not 0. A 0 could not be told apart
                // from a real id.
                if (_cursor.isNull(_cursorIndexOfRefOrderItemId)) {
                    _tmpRefOrderItemId = null;
                } else {
                    _tmpRefOrderItemId = _cursor.getLong(_cursorIndexOfRefOrderItemId);
                }
                final Long _tmpGroupItemId;
                if (_cursor.isNull(_cursorIndexOfGroupItemId)) {
                    _tmpGroupItemId = null;
                } else {
                    _tmpGroupItemId = _cursor.getLong(_cursorIndexOfGroupItemId);
                }
                final double _tmpPrice;
                _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                final String _tmpProductName;
                _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                final double _tmpDiscount;
                _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
                final double _tmpQuantity;
                _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                final boolean _tmpIsDomestic;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDomestic);
                // Any nonzero stored value counts as true, not just 1.
                _tmpIsDomestic = _tmp != 0;
                final float _tmpTaxRate;
                _tmpTaxRate = _cursor.getFloat(_cursorIndexOfTaxRate);
                final String _tmpTaxGroup;
                _tmpTaxGroup = _cursor.getString(_cursorIndexOfTaxGroup);
                final PrintStatus _tmpTicketPrintStatus;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfTicketPrintStatus);
                // ticketPrintStatus is stored as an index into PrintStatus.getEntries().
                // Reordering or inserting enum constants changes the meaning of stored rows.
                final PrintStatus _tmp_2 = CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_1);
                // An index outside the entries, negative or too large, falls back to TO_BE_PRINTED
                // instead of throwing. With three entries, a stored 5 reads as TO_BE_PRINTED. A
                // NULL column reads as 0 and maps to the first entry.
                if (_tmp_2 == null) {
                    _tmpTicketPrintStatus = PrintStatus.TO_BE_PRINTED;
                } else {
                    _tmpTicketPrintStatus = _tmp_2;
                }
                final long _tmpCreated;
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                final long _tmpUpdated;
                _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
                // _del is not a constructor argument, so it is applied through setDeleted after
                // construction.
                _item = new OrderItem(_tmpId,_tmpProductId,_tmpOrderId,_tmpWarehouseId,_tmpProductionDepartmentId,_tmpRefOrderItemId,_tmpGroupItemId,_tmpPrice,_tmpProductName,_tmpDiscount,_tmpQuantity,_tmpIsDomestic,_tmpTaxRate,_tmpTaxGroup,_tmpTicketPrintStatus,_tmpCreated,_tmpUpdated);
                final boolean _tmpDel;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDel);
                _tmpDel = _tmp_3 != 0;
                _item.setDeleted(_tmpDel);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    @Override
    public List<OrderItem> getOrderItemsByReceiptId(final long receiptId) {
        // The WHERE on O.receiptId drops items whose order row is missing, so the LEFT JOIN acts
        // as an inner join.
        final String _sql = "SELECT OI.* FROM OrderItem OI LEFT JOIN `Order` O ON OI.orderId = O.id WHERE O.receiptId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, receiptId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfWarehouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseId");
            final int _cursorIndexOfProductionDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "productionDepartmentId");
            final int _cursorIndexOfRefOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "refOrderItemId");
            final int _cursorIndexOfGroupItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupItemId");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfIsDomestic = CursorUtil.getColumnIndexOrThrow(_cursor, "isDomestic");
            final int _cursorIndexOfTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "taxRate");
            final int _cursorIndexOfTaxGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "taxGroup");
            final int _cursorIndexOfTicketPrintStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketPrintStatus");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
            final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
            final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OrderItem _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpProductId;
                _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
                final long _tmpOrderId;
                _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
                final long _tmpWarehouseId;
                _tmpWarehouseId = _cursor.getLong(_cursorIndexOfWarehouseId);
                final long _tmpProductionDepartmentId;
                _tmpProductionDepartmentId = _cursor.getLong(_cursorIndexOfProductionDepartmentId);
                final Long _tmpRefOrderItemId;
                if (_cursor.isNull(_cursorIndexOfRefOrderItemId)) {
                    _tmpRefOrderItemId = null;
                } else {
                    _tmpRefOrderItemId = _cursor.getLong(_cursorIndexOfRefOrderItemId);
                }
                final Long _tmpGroupItemId;
                if (_cursor.isNull(_cursorIndexOfGroupItemId)) {
                    _tmpGroupItemId = null;
                } else {
                    _tmpGroupItemId = _cursor.getLong(_cursorIndexOfGroupItemId);
                }
                final double _tmpPrice;
                _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                final String _tmpProductName;
                _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                final double _tmpDiscount;
                _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
                final double _tmpQuantity;
                _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                final boolean _tmpIsDomestic;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDomestic);
                _tmpIsDomestic = _tmp != 0;
                final float _tmpTaxRate;
                _tmpTaxRate = _cursor.getFloat(_cursorIndexOfTaxRate);
                final String _tmpTaxGroup;
                _tmpTaxGroup = _cursor.getString(_cursorIndexOfTaxGroup);
                final PrintStatus _tmpTicketPrintStatus;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfTicketPrintStatus);
                // Same index mapping as in getOrderItemsByOrderId. An out-of-range index becomes
                // TO_BE_PRINTED.
                final PrintStatus _tmp_2 = CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_1);
                if (_tmp_2 == null) {
                    _tmpTicketPrintStatus = PrintStatus.TO_BE_PRINTED;
                } else {
                    _tmpTicketPrintStatus = _tmp_2;
                }
                final long _tmpCreated;
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                final long _tmpUpdated;
                _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
                _item = new OrderItem(_tmpId,_tmpProductId,_tmpOrderId,_tmpWarehouseId,_tmpProductionDepartmentId,_tmpRefOrderItemId,_tmpGroupItemId,_tmpPrice,_tmpProductName,_tmpDiscount,_tmpQuantity,_tmpIsDomestic,_tmpTaxRate,_tmpTaxGroup,_tmpTicketPrintStatus,_tmpCreated,_tmpUpdated);
                final boolean _tmpDel;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDel);
                _tmpDel = _tmp_3 != 0;
                _item.setDeleted(_tmpDel);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Nullable
    @Override
    public ReceiptOrderType getOrderType(final long receiptId) {
        final String _sql = "SELECT orderType FROM Receipt WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, receiptId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final ReceiptOrderType _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                // A NULL column is passed on as a null Integer, not read as 0, so the converter
                // can tell a missing value from the first enum value.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = EnumConverters.integerToReceiptOrderType(_tmp);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Nullable
    @Override
    public Pos getPos(final long receiptId, @NonNull final String deviceUuid) {
        final String _sql = "SELECT P.* FROM Receipt R LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos P ON P.id = RT.posId WHERE R.id = ? AND P.deviceUUID = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, receiptId);
        _argIndex = 2;
        _statement.bindString(_argIndex, deviceUuid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Columns are looked up by name because of SELECT P.*. The names must match the Pos
            // table exactly or this throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDefaultInvoiceTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultInvoiceTitleId");
            final int _cursorIndexOfIrOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "irOrderType");
            final int _cursorIndexOfTaOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "taOrderType");
            final int _cursorIndexOfCtOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "ctOrderType");
            final int _cursorIndexOfDeviceUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUUID");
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
            final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
            final Pos _result;
            if (_cursor.moveToFirst()) {
                final Pos _tmp;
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
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIrOrderType);
                _tmpIrOrderType = _tmp_1 != 0;
                final boolean _tmpTaOrderType;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfTaOrderType);
                _tmpTaOrderType = _tmp_2 != 0;
                final boolean _tmpCtOrderType;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfCtOrderType);
                _tmpCtOrderType = _tmp_3 != 0;
                final String _tmpDeviceUUID;
                if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
                    _tmpDeviceUUID = null;
                } else {
                    _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID);
                }
                final String _tmpPrinterUrl;
                if (_cursor.isNull(_cursorIndexOfPrinterUrl)) {
                    _tmpPrinterUrl = null;
                } else {
                    _tmpPrinterUrl = _cursor.getString(_cursorIndexOfPrinterUrl);
                }
                final boolean _tmpActive;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp_4 != 0;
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
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfSyncNetwork);
                // syncNetwork is read with getInt without a null check, so a NULL column reaches
                // the converter as 0.
                _tmpSyncNetwork = EnumConverters.intToSyncNetworkType(_tmp_5);
                final ReceiptOrderType _tmpDefOrderType;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfDefOrderType)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfDefOrderType);
                }
                _tmpDefOrderType = EnumConverters.integerToReceiptOrderType(_tmp_6);
                // The Pos constructor needs a default order type. If the converter yields null for
                // the stored value, this throws IllegalStateException instead of returning null,
                // so the @Nullable result only covers "no row".
                if (_tmpDefOrderType == null) {
                    throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.");
                }
                final boolean _tmpWebOrder;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfWebOrders);
                _tmpWebOrder = _tmp_7 != 0;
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
                // userIdProgramAccess is passed on as a nullable Integer, as with defOrderType
                // above.
                if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getInt(_cursorIndexOfUserIdProgramAccess);
                }
                _tmpUserIdProgramAccess = EnumConverters.integerToUserIdProgramAccess(_tmp_11);
                // A null converter result throws here too. A row with a missing or unmapped access
                // value makes the whole call fail.
                if (_tmpUserIdProgramAccess == null) {
                    throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.");
                }
                _tmp = new Pos(_tmpId,_tmpRestaurantId,_tmpName,_tmpDefaultInvoiceTitleId,_tmpIrOrderType,_tmpTaOrderType,_tmpCtOrderType,_tmpDeviceUUID,_tmpPrinterUrl,_tmpActive,_tmpFiscalPrinterUrl,_tmpSyncUrl,_tmpSyncNetwork,_tmpDefOrderType,_tmpWebOrder,_tmpTableOrders,_tmpMemOrders,_tmpWebMenu,_tmpUserIdProgramAccess);
                final boolean _tmpDel;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfDel);
                _tmpDel = _tmp_12 != 0;
                // _del is not a constructor argument and is applied after construction.
                _tmp.setDeleted(_tmpDel);
                _result = _tmp;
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
    public long getPosId(final long receiptId) {
        final String _sql = "SELECT RT.posId FROM Receipt R LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos P ON P.id = RT.posId WHERE R.id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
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

    @NonNull
    @Override
    public Single<Pos> getPosSingle(final long receiptId) {
        // Unlike getPos, there is no device filter. A receipt without a table or pos still yields
        // one row with every P column NULL, which gets past the empty check below. In that row the
        // NULL id reads as 0.
        final String _sql = "SELECT P.* FROM Receipt R LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos P ON P.id = RT.posId WHERE R.id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, receiptId);
        return RxRoom.createSingle(new Callable<Pos>() {
            @NonNull
            @Override
            public Pos call() throws Exception {
                // The statement is not released here. A later subscription must be able to run the
                // same bound statement again.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDefaultInvoiceTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultInvoiceTitleId");
                    final int _cursorIndexOfIrOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "irOrderType");
                    final int _cursorIndexOfTaOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "taOrderType");
                    final int _cursorIndexOfCtOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "ctOrderType");
                    final int _cursorIndexOfDeviceUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUUID");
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
                    final int _cursorIndexOfDel = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
                    final Pos _result;
                    if (_cursor.moveToFirst()) {
                        final Pos _tmp;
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
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIrOrderType);
                        _tmpIrOrderType = _tmp_1 != 0;
                        final boolean _tmpTaOrderType;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfTaOrderType);
                        _tmpTaOrderType = _tmp_2 != 0;
                        final boolean _tmpCtOrderType;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfCtOrderType);
                        _tmpCtOrderType = _tmp_3 != 0;
                        final String _tmpDeviceUUID;
                        if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
                            _tmpDeviceUUID = null;
                        } else {
                            _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID);
                        }
                        final String _tmpPrinterUrl;
                        if (_cursor.isNull(_cursorIndexOfPrinterUrl)) {
                            _tmpPrinterUrl = null;
                        } else {
                            _tmpPrinterUrl = _cursor.getString(_cursorIndexOfPrinterUrl);
                        }
                        final boolean _tmpActive;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
                        _tmpActive = _tmp_4 != 0;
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
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfSyncNetwork);
                        _tmpSyncNetwork = EnumConverters.intToSyncNetworkType(_tmp_5);
                        final ReceiptOrderType _tmpDefOrderType;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfDefOrderType)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfDefOrderType);
                        }
                        _tmpDefOrderType = EnumConverters.integerToReceiptOrderType(_tmp_6);
                        if (_tmpDefOrderType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.");
                        }
                        final boolean _tmpWebOrder;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfWebOrders);
                        _tmpWebOrder = _tmp_7 != 0;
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
                        _tmpUserIdProgramAccess = EnumConverters.integerToUserIdProgramAccess(_tmp_11);
                        if (_tmpUserIdProgramAccess == null) {
                            throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.");
                        }
                        _tmp = new Pos(_tmpId,_tmpRestaurantId,_tmpName,_tmpDefaultInvoiceTitleId,_tmpIrOrderType,_tmpTaOrderType,_tmpCtOrderType,_tmpDeviceUUID,_tmpPrinterUrl,_tmpActive,_tmpFiscalPrinterUrl,_tmpSyncUrl,_tmpSyncNetwork,_tmpDefOrderType,_tmpWebOrder,_tmpTableOrders,_tmpMemOrders,_tmpWebMenu,_tmpUserIdProgramAccess);
                        final boolean _tmpDel;
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfDel);
                        _tmpDel = _tmp_12 != 0;
                        _tmp.setDeleted(_tmpDel);
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    // No matching receipt is signalled to subscribers as an
                    // EmptyResultSetException error, because a Single cannot complete without a
                    // value.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run. The statement stays bound for the next
                    // subscription.
                    _cursor.close();
                }
            }

            // The pooled statement goes back to the pool only when this callable is finalized.
            // That is the one point where no later subscription can use it.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Nullable
    @Override
    public PrintStatus getPrintStatus(final long receiptId) {
        // The column is read by position 0, so the SELECT must keep fiscalPrintStatus as its only
        // column.
        final String _sql = "SELECT fiscalPrintStatus FROM Receipt WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, receiptId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final PrintStatus _result;
            if (_cursor.moveToFirst()) {
                final PrintStatus _tmp;
                final int _tmp_1;
                // A NULL fiscalPrintStatus reads as 0 and maps to the first PrintStatus entry, not
                // to null.
                _tmp_1 = _cursor.getInt(0);
                final PrintStatus _tmp_2 = CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_1);
                // An index outside PrintStatus.getEntries() falls back to TO_BE_PRINTED, matching
                // how ticketPrintStatus is read on order items.
                if (_tmp_2 == null) {
                    _tmp = PrintStatus.TO_BE_PRINTED;
                } else {
                    _tmp = _tmp_2;
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    @Override
    public List<ProductionDepartmentTax> getProdDepTaxType(final long posId,
            @NonNull final ReceiptOrderType type) {
        return ReceiptDao.DefaultImpls.getProdDepTaxType(ReceiptDao_Impl.this, posId, type);
    }

    @NonNull
    @Override
    public List<ProductionDepartmentTax> getProdDepTaxTypeCT(final long posId) {
        // The LEFT JOINs keep departments whose department, category or tax type is missing. Their
        // taxRate reads as 0.0f and their taxGroup as null. The aliases serve readability only,
        // because the values are read by position 0, 1 and 2.
        final String _sql = "SELECT PP.productionDepartmentId AS departmentId, TT.rate AS taxRate, TT.code AS taxGroup FROM PosProduction PP LEFT JOIN ProductionDepartment PD ON PP.productionDepartmentId = PD.id LEFT JOIN ProductionCategory PC ON PD.productionCategoryId = PC.id LEFT JOIN TaxType TT ON PC.ctTaxTypeId = TT.id WHERE PP.posId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, posId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final List<ProductionDepartmentTax> _result = new ArrayList<ProductionDepartmentTax>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ProductionDepartmentTax _item;
                final long _tmpDepartmentId;
                _tmpDepartmentId = _cursor.getLong(0);
                final float _tmpTaxRate;
                _tmpTaxRate = _cursor.getFloat(1);
                final String _tmpTaxGroup;
                _tmpTaxGroup = _cursor.getString(2);
                _item = new ProductionDepartmentTax(_tmpDepartmentId,_tmpTaxRate,_tmpTaxGroup);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    @Override
    public List<ProductionDepartmentTax> getProdDepTaxTypeIR(final long posId) {
        // Departments with a missing tax link are kept, with taxRate 0.0f and taxGroup null.
        // Values are read by position, so the SELECT column order must stay departmentId, rate,
        // code.
        final String _sql = "SELECT PP.productionDepartmentId AS departmentId, TT.rate AS taxRate, TT.code AS taxGroup FROM PosProduction PP LEFT JOIN ProductionDepartment PD ON PP.productionDepartmentId = PD.id LEFT JOIN ProductionCategory PC ON PD.productionCategoryId = PC.id LEFT JOIN TaxType TT ON PC.irTaxTypeId = TT.id WHERE PP.posId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, posId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final List<ProductionDepartmentTax> _result = new ArrayList<ProductionDepartmentTax>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ProductionDepartmentTax _item;
                final long _tmpDepartmentId;
                _tmpDepartmentId = _cursor.getLong(0);
                final float _tmpTaxRate;
                _tmpTaxRate = _cursor.getFloat(1);
                final String _tmpTaxGroup;
                _tmpTaxGroup = _cursor.getString(2);
                _item = new ProductionDepartmentTax(_tmpDepartmentId,_tmpTaxRate,_tmpTaxGroup);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
