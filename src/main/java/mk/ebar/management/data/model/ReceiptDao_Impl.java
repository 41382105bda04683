package mk.ebar.management.data.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.EnumConverters;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.collections.CollectionsKt;
import android.database.Cursor;
import androidx.lifecycle.LiveData;
import io.reactivex.Completable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Pair;
import mk.ebar.management.data.AppDatabase;
import androidx.collection.LongSparseArray;
import androidx.room.util.StringUtil;
import androidx.room.RxRoom;
import io.reactivex.Single;
import java.util.Date;
import mk.ebar.management.data.model.identification.UserIdProgramAccess;
import androidx.room.EmptyResultSetException;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.Iterator;
import androidx.sqlite.db.SupportSQLiteQuery;

/*
 * Implementation of the receipt data access object. Declares the database handle, the insertion
 * and update adapters for receipts and orders, and the shared statements used to modify receipts.
 */
public final class ReceiptDao_Impl implements ReceiptDao {
  /**
   * Every adapter and shared statement in this class works through this one database handle.
   */
  private final RoomDatabase __db;

  /**
   * Receipt has three separate insertion adapters; each keeps its own insert statement, so using
   * one in place of another changes the SQL that runs.
   */
  private final EntityInsertionAdapter<Receipt> __insertionAdapterOfReceipt;

  private final EntityInsertionAdapter<Receipt> __insertionAdapterOfReceipt_1;

  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  private final EntityInsertionAdapter<OrderItem> __insertionAdapterOfOrderItem;

  private final EntityInsertionAdapter<OrderItemStockItem> __insertionAdapterOfOrderItemStockItem;

  private final EntityInsertionAdapter<Receipt> __insertionAdapterOfReceipt_2;

  private final EntityDeletionOrUpdateAdapter<Receipt> __updateAdapterOfReceipt;

  /**
   * Each shared statement is compiled once and reused; a caller must release it after use, or
   * later calls cannot reuse it.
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

  private final SharedSQLiteStatement __preparedStmtOfSetTable;

  /**
   * This and the "_1" field are two distinct statements for two methods sharing a name; each keeps
   * its own SQL and argument layout.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetReceiptNum;

  private final SharedSQLiteStatement __preparedStmtOfSetReceiptNum_1;

  private final SharedSQLiteStatement __preparedStmtOfSetReceiptFiscalDocNumInternal;

  private final SharedSQLiteStatement __preparedStmtOfSetPrintStatusInternal;

  private final SharedSQLiteStatement __preparedStmtOfFixPrintingStatus;

  private final SharedSQLiteStatement __preparedStmtOfSetDiscount;

  private final SharedSQLiteStatement __preparedStmtOfSetReceiptCustomersCount;

  private final SharedSQLiteStatement __preparedStmtOfSoftDelete;

  private final SharedSQLiteStatement __preparedStmtOfSetReceiptCanceledInternal;

  private final SharedSQLiteStatement __preparedStmtOfSetReceiptTotalPriceAndClose;

  private final SharedSQLiteStatement __preparedStmtOfSetReceiptTotalPriceAndClose_1;

  private final SharedSQLiteStatement __preparedStmtOfSetReceiptTotalPrice;

  private final SharedSQLiteStatement __preparedStmtOfSetQuantity;

  private final SharedSQLiteStatement __preparedStmtOfOpenReservationsInternal;

  private final SharedSQLiteStatement __preparedStmtOfSealReceipt;

  private final SharedSQLiteStatement __preparedStmtOfSealReceiptOrders;

  /**
   * The two cancel statements are not interchangeable, as each is bound to its own query.
   */
  private final SharedSQLiteStatement __preparedStmtOfCancel;

  private final SharedSQLiteStatement __preparedStmtOfCancel_1;

  private final SharedSQLiteStatement __preparedStmtOfCancelPrintFiscalInternal;

  private final SharedSQLiteStatement __preparedStmtOfSetOrigin;

  private final SharedSQLiteStatement __preparedStmtOfSetNote;

  /**
   * Room data access for receipts. Each field holds one SQL statement whose text is fixed here.
   * Positional '?' parameters are bound by index starting at 1, so a bind index must match the
   * column's place in that statement's list.
   */
  /**
   * Every adapter and shared statement below is tied to this database and runs against it.
   */

  /**
   * Same Receipt columns as the two other Receipt insert adapters; the three differ only in the
   * conflict clause (IGNORE, ABORT, REPLACE). Pick the adapter by what should happen when the id
   * already exists.
   */






  /**
   * Writes every Receipt column from the object, so fields the caller did not load or change are
   * overwritten too.
   */

  /**
   * Shared statements are compiled once and reused across calls. Their parameters are positional,
   * so callers must bind in the order the '?' marks appear.
   */
































  /**
   * The constructor only defines the SQL text and the binding rules; nothing touches the database
   * until an adapter or statement is used.
   */
  public ReceiptDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReceipt = new EntityInsertionAdapter<Receipt>(__db) {
      @Override
      public String createQuery() {
        // On a key or unique conflict the row is skipped silently and the existing row stays
        // unchanged.
        return "INSERT OR IGNORE INTO `Receipt` (`id`,`employeeId`,`customerId`,`commissionerId`,`tableId`,`orderType`,`origin`,`receiptNum`,`sealNum`,`discount`,`invoiceType`,`status`,`fiscalPrintStatus`,`markerPrintStatus`,`fiscalDocNum`,`totalPrice`,`sealPrice`,`closed`,`created`,`updated`,`comment`,`customersCount`,`closedBy`,`canceledBy`,`reference`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Receipt value) {
        // The id is written exactly as given. Nothing in the statement turns 0 into a generated
        // key, so the caller supplies the id.
        stmt.bindLong(1, value.getId());
        if (value.getEmployeeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getEmployeeId());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCustomerId());
        }
        if (value.getCommissionerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCommissionerId());
        }
        stmt.bindLong(5, value.getTableId());
        // This converter returns a boxed Integer, so a receipt with no mappable order type is
        // stored as NULL. The other enum columns are always bound as numbers.
        final Integer _tmp = EnumConverters.receiptOrderTypeToInteger(value.getOrderType());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // Enum columns hold the integer codes from EnumConverters. Rows already on disk keep
        // whatever codes were current when they were written.
        stmt.bindLong(7, EnumConverters.orderProviderTypeToInt(value.getOrigin()));
        stmt.bindLong(8, value.getReceiptNum());
        if (value.getSealNum() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSealNum());
        }
        stmt.bindDouble(10, value.getDiscount());
        stmt.bindLong(11, EnumConverters.receiptInvoiceTypeToInt(value.getInvoiceType()));
        stmt.bindLong(12, EnumConverters.receiptStatusToInt(value.getStatus()));
        stmt.bindLong(13, EnumConverters.printStatusToInt(value.getFiscalPrintStatus()));
        stmt.bindLong(14, EnumConverters.printStatusToInt(value.getMarkerPrintStatus()));
        stmt.bindLong(15, value.getFiscalDocNum());
        stmt.bindDouble(16, value.getTotalPrice());
        stmt.bindDouble(17, value.getSealPrice());
        stmt.bindLong(18, value.getClosed());
        stmt.bindLong(19, value.getCreated());
        stmt.bindLong(20, value.getUpdated());
        // The comment is bound with no null branch, unlike the nullable ids above, so it is
        // expected to be non-null.
        stmt.bindString(21, value.getComment());
        stmt.bindLong(22, value.getCustomersCount());
        stmt.bindLong(23, value.getClosedBy());
        stmt.bindLong(24, value.getCanceledBy());
        if (value.getReference() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getReference());
        }
        // The deleted flag is stored as 1 or 0 in `_del`; the soft-delete statement below sets the
        // same column.
        final int _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(26, _tmp_1);
      }
    };
    this.__insertionAdapterOfReceipt_1 = new EntityInsertionAdapter<Receipt>(__db) {
      @Override
      public String createQuery() {
        // On a conflicting id the insert fails with an error instead of skipping or replacing the
        // row.
        return "INSERT OR ABORT INTO `Receipt` (`id`,`employeeId`,`customerId`,`commissionerId`,`tableId`,`orderType`,`origin`,`receiptNum`,`sealNum`,`discount`,`invoiceType`,`status`,`fiscalPrintStatus`,`markerPrintStatus`,`fiscalDocNum`,`totalPrice`,`sealPrice`,`closed`,`created`,`updated`,`comment`,`customersCount`,`closedBy`,`canceledBy`,`reference`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Receipt value) {
        stmt.bindLong(1, value.getId());
        if (value.getEmployeeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getEmployeeId());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCustomerId());
        }
        if (value.getCommissionerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCommissionerId());
        }
        stmt.bindLong(5, value.getTableId());
        final Integer _tmp = EnumConverters.receiptOrderTypeToInteger(value.getOrderType());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        stmt.bindLong(7, EnumConverters.orderProviderTypeToInt(value.getOrigin()));
        stmt.bindLong(8, value.getReceiptNum());
        if (value.getSealNum() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSealNum());
        }
        stmt.bindDouble(10, value.getDiscount());
        stmt.bindLong(11, EnumConverters.receiptInvoiceTypeToInt(value.getInvoiceType()));
        stmt.bindLong(12, EnumConverters.receiptStatusToInt(value.getStatus()));
        stmt.bindLong(13, EnumConverters.printStatusToInt(value.getFiscalPrintStatus()));
        stmt.bindLong(14, EnumConverters.printStatusToInt(value.getMarkerPrintStatus()));
        stmt.bindLong(15, value.getFiscalDocNum());
        stmt.bindDouble(16, value.getTotalPrice());
        stmt.bindDouble(17, value.getSealPrice());
        stmt.bindLong(18, value.getClosed());
        stmt.bindLong(19, value.getCreated());
        stmt.bindLong(20, value.getUpdated());
        stmt.bindString(21, value.getComment());
        stmt.bindLong(22, value.getCustomersCount());
        stmt.bindLong(23, value.getClosedBy());
        stmt.bindLong(24, value.getCanceledBy());
        if (value.getReference() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getReference());
        }
        final int _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(26, _tmp_1);
      }
    };
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // `Order` is quoted because ORDER is an SQL keyword. Every statement on this table needs
        // the backticks, as the quantity and seal updates below show.
        return "INSERT OR ABORT INTO `Order` (`id`,`userId`,`employeeId`,`receiptId`,`sealNum`,`menuItemId`,`orderNum`,`quantity`,`comment`,`status`,`markerPrintStatus`,`created`,`updated`,`provider`,`reference`,`displayText`,`printable`,`canceledBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getEmployeeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getEmployeeId());
        }
        stmt.bindLong(4, value.getReceiptId());
        if (value.getSealNum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSealNum());
        }
        if (value.getMenuItemId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMenuItemId());
        }
        stmt.bindLong(7, value.getOrderNum());
        stmt.bindDouble(8, value.getQuantity());
        // The comment must be non-null here, while displayText may be null and is then stored as
        // NULL.
        stmt.bindString(9, value.getComment());
        stmt.bindLong(10, EnumConverters.orderStatusToInt(value.getStatus()));
        stmt.bindLong(11, EnumConverters.printStatusToInt(value.getMarkerPrintStatus()));
        stmt.bindLong(12, value.getCreated());
        stmt.bindLong(13, value.getUpdated());
        stmt.bindLong(14, EnumConverters.orderProviderTypeToInt(value.getProvider()));
        if (value.getReference() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getReference());
        }
        if (value.getDisplayText() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDisplayText());
        }
        stmt.bindLong(17, EnumConverters.menuItemPrintDisplayToInt(value.getPrintable()));
        stmt.bindLong(18, value.getCanceledBy());
      }
    };
    this.__insertionAdapterOfOrderItem = new EntityInsertionAdapter<OrderItem>(__db) {
      @Override
      public String createQuery() {
        // Order lines are inserted with ABORT, so reusing an existing id fails.
        return "INSERT OR ABORT INTO `OrderItem` (`id`,`productId`,`orderId`,`warehouseId`,`productionDepartmentId`,`refOrderItemId`,`groupItemId`,`price`,`productName`,`discount`,`quantity`,`isDomestic`,`taxRate`,`taxGroup`,`ticketPrintStatus`,`created`,`updated`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItem value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProductId());
        stmt.bindLong(3, value.getOrderId());
        stmt.bindLong(4, value.getWarehouseId());
        stmt.bindLong(5, value.getProductionDepartmentId());
        if (value.getRefOrderItemId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRefOrderItemId());
        }
        if (value.getGroupItemId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getGroupItemId());
        }
        stmt.bindDouble(8, value.getPrice());
        stmt.bindString(9, value.getProductName());
        stmt.bindDouble(10, value.getDiscount());
        stmt.bindDouble(11, value.getQuantity());
        // Stored as 1 or 0 because SQLite has no boolean type.
        final int _tmp = value.isDomestic() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        stmt.bindDouble(13, value.getTaxRate());
        stmt.bindString(14, value.getTaxGroup());
        stmt.bindLong(15, EnumConverters.printStatusToInt(value.getTicketPrintStatus()));
        stmt.bindLong(16, value.getCreated());
        stmt.bindLong(17, value.getUpdated());
        final int _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
      }
    };
    this.__insertionAdapterOfOrderItemStockItem = new EntityInsertionAdapter<OrderItemStockItem>(__db) {
      @Override
      public String createQuery() {
        // All six columns are always bound; none of them is written as NULL.
        return "INSERT OR ABORT INTO `OrderItemStockItem` (`id`,`orderItemId`,`stockTypeId`,`quantity`,`adjQuantity`,`created`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItemStockItem value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOrderItemId());
        stmt.bindLong(3, value.getStockTypeId());
        stmt.bindDouble(4, value.getQuantity());
        stmt.bindDouble(5, value.getAdjQuantity());
        stmt.bindLong(6, value.getCreated());
      }
    };
    this.__insertionAdapterOfReceipt_2 = new EntityInsertionAdapter<Receipt>(__db) {
      @Override
      public String createQuery() {
        // REPLACE deletes a conflicting row and inserts this one. Every column comes from the
        // object, and nothing from the old row survives.
        return "INSERT OR REPLACE INTO `Receipt` (`id`,`employeeId`,`customerId`,`commissionerId`,`tableId`,`orderType`,`origin`,`receiptNum`,`sealNum`,`discount`,`invoiceType`,`status`,`fiscalPrintStatus`,`markerPrintStatus`,`fiscalDocNum`,`totalPrice`,`sealPrice`,`closed`,`created`,`updated`,`comment`,`customersCount`,`closedBy`,`canceledBy`,`reference`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Receipt value) {
        stmt.bindLong(1, value.getId());
        if (value.getEmployeeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getEmployeeId());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCustomerId());
        }
        if (value.getCommissionerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCommissionerId());
        }
        stmt.bindLong(5, value.getTableId());
        final Integer _tmp = EnumConverters.receiptOrderTypeToInteger(value.getOrderType());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        stmt.bindLong(7, EnumConverters.orderProviderTypeToInt(value.getOrigin()));
        stmt.bindLong(8, value.getReceiptNum());
        if (value.getSealNum() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSealNum());
        }
        stmt.bindDouble(10, value.getDiscount());
        stmt.bindLong(11, EnumConverters.receiptInvoiceTypeToInt(value.getInvoiceType()));
        stmt.bindLong(12, EnumConverters.receiptStatusToInt(value.getStatus()));
        stmt.bindLong(13, EnumConverters.printStatusToInt(value.getFiscalPrintStatus()));
        stmt.bindLong(14, EnumConverters.printStatusToInt(value.getMarkerPrintStatus()));
        stmt.bindLong(15, value.getFiscalDocNum());
        stmt.bindDouble(16, value.getTotalPrice());
        stmt.bindDouble(17, value.getSealPrice());
        stmt.bindLong(18, value.getClosed());
        stmt.bindLong(19, value.getCreated());
        stmt.bindLong(20, value.getUpdated());
        stmt.bindString(21, value.getComment());
        stmt.bindLong(22, value.getCustomersCount());
        stmt.bindLong(23, value.getClosedBy());
        stmt.bindLong(24, value.getCanceledBy());
        if (value.getReference() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getReference());
        }
        final int _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(26, _tmp_1);
      }
    };
    this.__updateAdapterOfReceipt = new EntityDeletionOrUpdateAdapter<Receipt>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR IGNORE skips the change if it would break a unique constraint. `id` is set to
        // itself, and the row is chosen by the WHERE clause.
        return "UPDATE OR IGNORE `Receipt` SET `id` = ?,`employeeId` = ?,`customerId` = ?,`commissionerId` = ?,`tableId` = ?,`orderType` = ?,`origin` = ?,`receiptNum` = ?,`sealNum` = ?,`discount` = ?,`invoiceType` = ?,`status` = ?,`fiscalPrintStatus` = ?,`markerPrintStatus` = ?,`fiscalDocNum` = ?,`totalPrice` = ?,`sealPrice` = ?,`closed` = ?,`created` = ?,`updated` = ?,`comment` = ?,`customersCount` = ?,`closedBy` = ?,`canceledBy` = ?,`reference` = ?,`_del` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Receipt value) {
        stmt.bindLong(1, value.getId());
        if (value.getEmployeeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getEmployeeId());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCustomerId());
        }
        if (value.getCommissionerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCommissionerId());
        }
        stmt.bindLong(5, value.getTableId());
        final Integer _tmp = EnumConverters.receiptOrderTypeToInteger(value.getOrderType());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        stmt.bindLong(7, EnumConverters.orderProviderTypeToInt(value.getOrigin()));
        stmt.bindLong(8, value.getReceiptNum());
        if (value.getSealNum() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSealNum());
        }
        stmt.bindDouble(10, value.getDiscount());
        stmt.bindLong(11, EnumConverters.receiptInvoiceTypeToInt(value.getInvoiceType()));
        stmt.bindLong(12, EnumConverters.receiptStatusToInt(value.getStatus()));
        stmt.bindLong(13, EnumConverters.printStatusToInt(value.getFiscalPrintStatus()));
        stmt.bindLong(14, EnumConverters.printStatusToInt(value.getMarkerPrintStatus()));
        stmt.bindLong(15, value.getFiscalDocNum());
        stmt.bindDouble(16, value.getTotalPrice());
        stmt.bindDouble(17, value.getSealPrice());
        stmt.bindLong(18, value.getClosed());
        stmt.bindLong(19, value.getCreated());
        stmt.bindLong(20, value.getUpdated());
        stmt.bindString(21, value.getComment());
        stmt.bindLong(22, value.getCustomersCount());
        stmt.bindLong(23, value.getClosedBy());
        stmt.bindLong(24, value.getCanceledBy());
        if (value.getReference() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getReference());
        }
        final int _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(26, _tmp_1);
        // Parameter 27 is the WHERE id: 26 SET values plus 1 key. It must be the same id as
        // parameter 1, or the row would be given a different key.
        stmt.bindLong(27, value.getId());
      }
    };
    // Parameters: 1 status code, 2 updated timestamp, 3 receipt id. Most single-column receipt
    // setters follow this pattern and also refresh `updated`.
    this.__preparedStmtOfSetStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET status = ?, updated = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetInvoiceType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET invoiceType = ?, updated = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetOrderTypeInternal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET orderType = ?, updated = ? WHERE id = ?";
        return _query;
      }
    };
    // Changes only tax fields on one order line and leaves its `updated` as it was.
    this.__preparedStmtOfSetOrderItemTax = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OrderItem SET taxRate = ?, taxGroup = ? WHERE id = ?";
        return _query;
      }
    };
    // Also clears commissionerId, so no legal-entity link remains on the receipt.
    this.__preparedStmtOfSetIndividualOnlyCustomer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET customerId = ?, commissionerId = null, updated = ? WHERE id = ?";
        return _query;
      }
    };
    // Unlike the statement above, this leaves commissionerId as it is.
    this.__preparedStmtOfSetIndividualCustomer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET customerId = ?, updated = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetIndividualCustomerDiscount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET customerId = ?, discount = ?, updated = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetLegalEntityCustomerAndDiscount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET customerId = ?, commissionerId = ?, discount = ?, updated = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetLegalEntityCustomer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET customerId = ?, commissionerId = ?, updated = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetEmployee = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET employeeId = ?, updated = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET tableId = ?, updated = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetReceiptNum = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET receiptNum = ?, updated = ? WHERE id = ?";
        return _query;
      }
    };
    // Overload that sets the receipt number and the status in one statement. Parameters: number,
    // status, updated, id.
    this.__preparedStmtOfSetReceiptNum_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET receiptNum = ?, status = ?, updated = ? WHERE id = ?";
        return _query;
      }
    };
    // Does not refresh `updated`; the same holds for the print status, discount, customer count,
    // origin and note setters.
    this.__preparedStmtOfSetReceiptFiscalDocNumInternal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET fiscalDocNum = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetPrintStatusInternal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET fiscalPrintStatus = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfFixPrintingStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No id filter: every receipt with the old print status (parameter 2) moves to the new one
        // (parameter 1).
        final String _query = "UPDATE Receipt SET fiscalPrintStatus = ? WHERE fiscalPrintStatus = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetDiscount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET discount = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetReceiptCustomersCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET customersCount = ? WHERE id = ?";
        return _query;
      }
    };
    // Marks the row deleted and keeps it in the table. Reads that should hide deleted receipts
    // have to filter on `_del`.
    this.__preparedStmtOfSoftDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET _del = 1 WHERE id = ?";
        return _query;
      }
    };
    // Cancels and closes in one write. Parameter order: status, canceledBy, print status, updated,
    // closed, id.
    this.__preparedStmtOfSetReceiptCanceledInternal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET status = ?, canceledBy = ?, fiscalPrintStatus = ?, updated = ?, closed = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetReceiptTotalPriceAndClose = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET totalPrice = ?, status = ?, updated = ?, closed = ?, closedBy = ? WHERE id = ?";
        return _query;
      }
    };
    // Same as the close statement above, but also reassigns the receipt's employee.
    this.__preparedStmtOfSetReceiptTotalPriceAndClose_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET totalPrice = ?, status = ?, updated = ?, closed = ?, closedBy = ?, employeeId = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetReceiptTotalPrice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET totalPrice = ?, updated = ? WHERE id = ?";
        return _query;
      }
    };
    // Sets the quantity of a single order by id and leaves its `updated` timestamp unchanged.
    this.__preparedStmtOfSetQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `Order` SET quantity = ? WHERE id = ?";
        return _query;
      }
    };
    // Parameters: 1 new status, 2 updated, 3 old status, 4 and 5 created range, 6 device UUID.
    // BETWEEN includes both ends, so a range of 1000 to 2000 matches 1000 and 2000. Filtering on
    // P.deviceUUID in WHERE drops receipts with no table or no POS, even though the joins are LEFT
    // joins.
    this.__preparedStmtOfOpenReservationsInternal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET status = ?, updated = ? WHERE id IN (SELECT R.id FROM Receipt R LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos P ON RT.posId = P.id WHERE R.status = ? AND R.created BETWEEN ? AND ? AND P.deviceUUID = ?)";
        return _query;
      }
    };
    // Stores the seal number and price on the receipt only. The orders get the seal number from
    // the next statement.
    this.__preparedStmtOfSealReceipt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET sealNum = ?, sealPrice = ? WHERE id = ?";
        return _query;
      }
    };
    // Writes the seal number onto every order of the receipt. Running it together with the
    // statement above keeps Receipt.sealNum and its orders' sealNum equal.
    this.__preparedStmtOfSealReceiptOrders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `Order` SET sealNum = ? WHERE receiptId = ?";
        return _query;
      }
    };
    // Sets status and canceledBy only; closed, updated and the print status stay as they were.
    this.__preparedStmtOfCancel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET status = ?, canceledBy = ? WHERE id = ?";
        return _query;
      }
    };
    // Overload that also replaces the receipt comment with the given text.
    this.__preparedStmtOfCancel_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET status = ?, canceledBy = ?, comment = ? WHERE id = ?";
        return _query;
      }
    };
    // Resets fiscalDocNum to 0 as part of the cancel and does not refresh `updated`.
    this.__preparedStmtOfCancelPrintFiscalInternal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET status = ?, canceledBy = ?, fiscalPrintStatus = ?, fiscalDocNum = 0, closed = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetOrigin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET origin = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetNote = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Receipt SET comment = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void cancel(final long employeeId, final long tableId, final ReceiptStatus status) {
    // Binding order must match the placeholder order of the prepared cancel statement: 1 status, 2
    // tableId, 3 employeeId. This is the reverse of the parameter list.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCancel.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, EnumConverters.receiptStatusToInt(status));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tableId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, employeeId);
    try {
      __db.beginTransaction();
      try {
        // n() is reached only if the update does not throw. l() runs in every case.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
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
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCancelPrintFiscalInternal.acquire();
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
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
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
    this.__db.beginTransaction();
    try {
      ReceiptDao.DefaultImpls.closeReceipt(ReceiptDao_Impl.this, db, id, issueInvoice, receiptNum, closedBy, fiscalPrint);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public ReceiptTracking duplicateReceiptForTransfer(final AppDatabase db, final Receipt receipt,
      final Long employeeId, final Long employeeTransferredId, final boolean isReplacement) {
    this.__db.beginTransaction();
    try {
      // The result is held in a local so that n() runs after the delegated call has returned and
      // before the value leaves the method.
      ReceiptTracking _result = ReceiptDao.DefaultImpls.duplicateReceiptForTransfer(ReceiptDao_Impl.this, db, receipt, employeeId, employeeTransferredId, isReplacement);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public ReceiptTracking duplicateReceiptStorno(final AppDatabase db, final Receipt receipt,
      final List<Pair<Order, Double>> orders, final Long employeeId, final boolean isReplacement) {
    this.__db.beginTransaction();
    try {
      ReceiptTracking _result = ReceiptDao.DefaultImpls.duplicateReceiptStorno(ReceiptDao_Impl.this, db, receipt, orders, employeeId, isReplacement);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void fixPrice(final AppDatabase db) {
    this.__db.beginTransaction();
    try {
      ReceiptDao.DefaultImpls.fixPrice(ReceiptDao_Impl.this, db);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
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
        final SupportSQLiteStatement _stmt = __preparedStmtOfFixPrintingStatus.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, EnumConverters.printStatusToInt(to));
        _argIndex = 2;
        _stmt.bindLong(_argIndex, EnumConverters.printStatusToInt(from));
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // The Callable is typed Void, so null is the only value it can return. Completion is
            // signalled by returning normally.
            return null;
          } finally {
            __db.endTransaction();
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Receipt WHERE customerId = ? AND status = ?", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, EnumConverters.receiptStatusToInt(status));
    return __db.getInvalidationTracker().createLiveData(new String[]{"Receipt"}, true, new Callable<Receipt>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Receipt call() throws Exception {
        __db.beginTransaction();
        try {
          final Receipt _result;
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
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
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
              final PrintStatus _tmpFiscalPrintStatus_2 = CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfFiscalPrintStatus));
              if (_tmpFiscalPrintStatus_2 == null) {
                _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
              } else {
                _tmpFiscalPrintStatus = _tmpFiscalPrintStatus_2;
              }
              final PrintStatus _tmpMarkerPrintStatus;
              final PrintStatus _tmpMarkerPrintStatus_2 = CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfMarkerPrintStatus));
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
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public LiveData<Receipt> geByEmployeeId(final long employeeId) {
    // employeeId is not unique here, so several rows may match. The mapping below keeps only the
    // first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Receipt WHERE employeeId = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, employeeId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Receipt"}, true, new Callable<Receipt>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Receipt call() throws Exception {
        __db.beginTransaction();
        try {
          final Receipt _result;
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
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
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
              final PrintStatus _tmpFiscalPrintStatus_2 = CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfFiscalPrintStatus));
              // An unmapped fiscal or marker print status falls back to TO_BE_PRINTED.
              if (_tmpFiscalPrintStatus_2 == null) {
                _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
              } else {
                _tmpFiscalPrintStatus = _tmpFiscalPrintStatus_2;
              }
              final PrintStatus _tmpMarkerPrintStatus;
              final PrintStatus _tmpMarkerPrintStatus_2 = CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfMarkerPrintStatus));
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
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Appends each fetched Order to the list already stored in _map under its receiptId. The lists
   * must be placed in _map by the caller, because this method only adds to them.
   */
  /** The database and relation loader as the callables of the merged pieces reach them. */
  static RoomDatabase databaseOf(final ReceiptDao_Impl dao) {
    return dao.__db;
  }

  static RoomDatabase getDb(final ReceiptDao_Impl dao) {
    return dao.__db;
  }

  static void __fetchRelationshipOrderAsmkEbarManagementDataModelOrder(final ReceiptDao_Impl dao,
      final LongSparseArray<ArrayList<Order>> _map) {
    dao.__fetchRelationshipOrderAsmkEbarManagementDataModelOrder(_map);
  }

  private void __fetchRelationshipOrderAsmkEbarManagementDataModelOrder(final LongSparseArray<ArrayList<Order>> _map) {
    if(_map.isEmpty()) {
      return;
    }
    // Split into chunks of 999 keys to stay within SQLite's bind-argument limit.
    if(_map.size() > 999) {
      LongSparseArray<ArrayList<Order>> _tmpInnerMap = new LongSparseArray<ArrayList<Order>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // Keys are copied into a batch that is fetched and cleared every 999 entries. The remainder
      // is fetched after the loop. Example: 2500 keys give batches of 999, 999 and 502.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // A batch of at most 999 entries skips this branch in the recursive call and takes the
          // direct query path.
          __fetchRelationshipOrderAsmkEbarManagementDataModelOrder(_tmpInnerMap);
          _tmpInnerMap.clear();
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
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`userId`,`employeeId`,`receiptId`,`sealNum`,`menuItemId`,`orderNum`,`quantity`,`comment`,`status`,`markerPrintStatus`,`created`,`updated`,`provider`,`reference`,`displayText`,`printable`,`canceledBy` FROM `Order` WHERE `receiptId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The placeholder count passed here must equal the number of keys bound below, or binding goes
    // out of range.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    // SQLite bind indices are 1-based, so the first key goes to index 1.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "receiptId");
      // If the index is -1, the method returns without adding any Order.
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose key gives no list is skipped.
        ArrayList<Order> _tmpRelation = _map.get(_tmpKey);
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
          final PrintStatus _tmpMarkerPrintStatus_1 = CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(10));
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

  /**
   * Reads receipts with per-receipt order totals. Every query here skips receipts whose _del flag is
   * set, and sorts newest first, breaking ties on created by the higher id.
   */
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    // Arguments follow placeholder order, not signature order. activeFrom fills the R.updated slot
    // and employeeId the third one, so reordering the WHERE clause means rebinding these.
    _argIndex = 2;
    _statement.bindLong(_argIndex, activeFrom);
    _argIndex = 3;
    _statement.bindLong(_argIndex, employeeId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Order","Receipt","RestaurantTable","User"}, true, new Callable<List<ReceiptOrders>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<ReceiptOrders> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // Looked up by name because R.* expands to whatever columns Receipt holds, so their
            // positions are not fixed.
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
            final int _cursorIndexOfGuests = CursorUtil.getColumnIndexOrThrow(_cursor, "customersCount");
            final int _cursorIndexOfClosedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "closedBy");
            final int _cursorIndexOfCanceledBy = CursorUtil.getColumnIndexOrThrow(_cursor, "canceledBy");
            final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
            final int _cursorIndexOfOrderCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCustomerId");
            final int _cursorIndexOfOrderEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderEmployeeId");
            final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
            final int _cursorIndexOfTableGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "tableGroup");
            final int _cursorIndexOfTableFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "tableFloor");
            final int _cursorIndexOfOrdersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ordersCount");
            final int _cursorIndexOfNotCanceledOrdersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notCanceledOrdersCount");
            final int _cursorIndexOfCanPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "canPrint");
            final int _cursorIndexOfFinishedOrdersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedOrdersCount");
            final int _cursorIndexOfCanClose = CursorUtil.getColumnIndexOrThrow(_cursor, "canClose");
            final int _cursorIndexOfCanAddOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "canAddOrder");
            // Collect the receipt ids first so their orders can be loaded in one pass
            final LongSparseArray _collectionOrder = new LongSparseArray<>();
            // GROUP BY R.id gives one row per receipt, so each id is registered once with an empty
            // list before the orders are fetched.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionOrder.containsKey(_tmpKey)) {
                _collectionOrder.put(_tmpKey, new ArrayList<>());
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
              _tmpOrderType = EnumConverters.integerToReceiptOrderType(_tmp);
              // A NULL orderType column, or a value the converter maps to null, aborts the whole
              // list rather than skipping this receipt.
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
              _tmpFiscalPrintStatus = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfFiscalPrintStatus));
              // If the lookup yields null, the status falls back to TO_BE_PRINTED, so a Receipt
              // never holds a null print status.
              if (_tmpFiscalPrintStatus == null) {
                _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
              }
              PrintStatus _tmpMarkerPrintStatus;
              _tmpMarkerPrintStatus = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfMarkerPrintStatus));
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
              _tmpOrdersCollection = (ArrayList) _collectionOrder.get(_tmpKey_1);
              _item = new ReceiptOrders(_tmpReceipt,_tmpOrderCustomerId,_tmpOrderEmployeeId,_tmpTableGroup,_tmpTableFloor,_tmpTableName,_tmpCanClose,_tmpCanPrint,_tmpCanAddOrder,_tmpOrdersCount,_tmpNotCanceledOrdersCount,_tmpFinishedOrdersCount,_tmpOrdersCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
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
    StringBuilder _stringBuilder = new StringBuilder("SELECT R.id receiptId, R.status, R.receiptNum, R.tableId, R.employeeId, R.customerId, R.created receiptCreatedTime, R.totalPrice, CP.name profileName, CR.name companyNameId, SUM(O.status = ? and O.provider = ?) webOrderings, SUM(O.status = ? and O.provider = ?) qrOrderings, SUM(O.status = ? and O.provider <> ?) otherOrderings, SUM(O.status = ?) readyOrders, SUM(O.orderNum = 0) notSentOrders FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id LEFT JOIN User E ON R.employeeId = E.id LEFT JOIN Profile CP ON CP.userId = R.customerId LEFT JOIN Restaurant CR ON CR.id = R.commissionerId LEFT JOIN `Order` O ON O.receiptId = R.id WHERE R.customerId = ? AND R.status IN (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND R.updated > ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND R._del = 0 GROUP BY R.id ORDER BY R.created DESC, R.id DESC");
    final String _sql = _stringBuilder.toString();
    // Eight fixed placeholders before the IN list, plus one after it. Example: three statuses give
    // 9 + 3 = 12 arguments, with the statuses at indexes 9 to 11 and receiptsActiveFrom at 12.
    final int _argCount = 9 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Indexes 1 to 7 follow the SUM expressions from left to right: two each for webOrderings,
    // qrOrderings and otherOrderings, then one for readyOrders.
    _statement.bindLong(_argIndex, EnumConverters.orderStatusToInt(webStatus));
    _argIndex = 2;
    _statement.bindLong(_argIndex, EnumConverters.orderProviderTypeToInt(webProvider));
    _argIndex = 3;
    _statement.bindLong(_argIndex, (long) webStatus.ordinal());
    _argIndex = 4;
    _statement.bindLong(_argIndex, EnumConverters.orderProviderTypeToInt(qrProvider));
    _argIndex = 5;
    _statement.bindLong(_argIndex, (long) webStatus.ordinal());
    _argIndex = 6;
    _statement.bindLong(_argIndex, (long) webProvider.ordinal());
    _argIndex = 7;
    _statement.bindLong(_argIndex, EnumConverters.orderStatusToInt(readyStatus));
    _argIndex = 8;
    _statement.bindLong(_argIndex, restaurantId);
    _argIndex = 9;
    // Statuses take consecutive indexes from 9, in the list's iteration order.
    for (ReceiptStatus _item : statuses) {
      _statement.bindLong(_argIndex, EnumConverters.receiptStatusToInt(_item));
      _argIndex++;
    }
    // Recomputed from the list size so receiptsActiveFrom lands after the last status. With an
    // empty list it takes index 9.
    _argIndex = 9 + _inputSize;
    _statement.bindLong(_argIndex, receiptsActiveFrom);
    // The tables named here match the six tables the query reads.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Receipt","RestaurantTable","User","Profile","Restaurant","Order"}, true, new Callable<List<CustomerReceipt>>() {
      @Override
      public void finalize() {
        // Released only when this callable is collected, since each run of call() reuses the bound
        // statement.
        _statement.release();
      }

      @Override
      public List<CustomerReceipt> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            // Columns are read by fixed position, so the SELECT list must keep its order, from
            // receiptId at 0 to notSentOrders at 14.
            final List<CustomerReceipt> _result = new ArrayList<CustomerReceipt>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CustomerReceipt _item;
              final long _tmpReceiptId;
              _tmpReceiptId = _cursor.getLong(0);
              final ReceiptStatus _tmpStatus;
              _tmpStatus = EnumConverters.intToReceiptStatus(_cursor.getInt(1));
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
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, activeFrom);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Order","Receipt","RestaurantTable","User"}, true, new Callable<List<ReceiptOrders>>() {
      @Override
      public void finalize() {
        // Released only when this callable is collected, since each run of call() reuses the bound
        // statement.
        _statement.release();
      }

      @Override
      public List<ReceiptOrders> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // Looked up by name because the column positions of R.* depend on the Receipt table.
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
            final int _cursorIndexOfGuests = CursorUtil.getColumnIndexOrThrow(_cursor, "customersCount");
            final int _cursorIndexOfClosedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "closedBy");
            final int _cursorIndexOfCanceledBy = CursorUtil.getColumnIndexOrThrow(_cursor, "canceledBy");
            final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
            final int _cursorIndexOfOrderCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCustomerId");
            final int _cursorIndexOfOrderEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderEmployeeId");
            final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
            final int _cursorIndexOfTableGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "tableGroup");
            final int _cursorIndexOfTableFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "tableFloor");
            final int _cursorIndexOfOrdersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ordersCount");
            final int _cursorIndexOfNotCanceledOrdersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notCanceledOrdersCount");
            final int _cursorIndexOfCanPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "canPrint");
            final int _cursorIndexOfFinishedOrdersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedOrdersCount");
            final int _cursorIndexOfCanClose = CursorUtil.getColumnIndexOrThrow(_cursor, "canClose");
            final int _cursorIndexOfCanAddOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "canAddOrder");
            // Collect the receipt ids first so their orders can be loaded in one pass
            final LongSparseArray _collectionOrder = new LongSparseArray<>();
            // Each receipt id appears once under GROUP BY R.id and gets an empty list before its
            // orders are fetched.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionOrder.containsKey(_tmpKey)) {
                _collectionOrder.put(_tmpKey, new ArrayList<>());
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
              _tmpOrderType = EnumConverters.integerToReceiptOrderType(_tmp);
              // A NULL or unmapped orderType aborts the whole list instead of skipping this
              // receipt.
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
              _tmpFiscalPrintStatus = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfFiscalPrintStatus));
              // Falls back to TO_BE_PRINTED when the lookup yields null, so the Receipt never
              // holds a null print status.
              if (_tmpFiscalPrintStatus == null) {
                _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
              }
              PrintStatus _tmpMarkerPrintStatus;
              _tmpMarkerPrintStatus = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfMarkerPrintStatus));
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
              _tmpOrdersCollection = (ArrayList) _collectionOrder.get(_tmpKey_1);
              _item = new ReceiptOrders(_tmpReceipt,_tmpOrderCustomerId,_tmpOrderEmployeeId,_tmpTableGroup,_tmpTableFloor,_tmpTableName,_tmpCanClose,_tmpCanPrint,_tmpCanAddOrder,_tmpOrdersCount,_tmpNotCanceledOrdersCount,_tmpFinishedOrdersCount,_tmpOrdersCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  // Receipts for one table, with per-receipt order counts. GROUP BY R.id makes one row per
  // receipt, ordered newest first, with ties broken by the higher id.
  @Override
  public LiveData<List<CustomerReceipt>> getActiveReceiptsByTableLiveData(long tableId,
      long updatedAfter, List<? extends ReceiptStatus> status, OrderStatus orderProcessingStatus,
      OrderStatus orderCancelledStatus, OrderProviderType orderWeb, OrderProviderType orderQr) {
    // The first eight placeholders are fixed: seven in the SUM columns and one for RT.id. The
    // status list follows inside IN (...), and R.updated takes the last placeholder. Each SUM over
    // a comparison counts the matching Order rows, because a comparison yields 1 or 0.
    StringBuilder _sb = new StringBuilder("SELECT R.id receiptId, R.status, R.receiptNum, R.tableId, R.employeeId, R.customerId, R.created receiptCreatedTime, R.totalPrice, CP.name profileName, CR.name companyNameId, SUM(O.status = ? and O.provider = ?) webOrderings, SUM(O.status = ? and O.provider = ?) qrOrderings, SUM(O.status = ? and O.provider <> ?) otherOrderings, SUM(O.status = ?) readyOrders, SUM(O.orderNum = 0) notSentOrders FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id LEFT JOIN User E ON R.employeeId = E.id LEFT JOIN Profile CP ON CP.userId = R.customerId LEFT JOIN Restaurant CR ON CR.id = R.commissionerId LEFT JOIN `Order` O ON O.receiptId = R.id WHERE RT.id = ? AND R.status IN (");
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    _sb.append(" AND R.updated > ");
    _sb.append("?");
    _sb.append(" AND R._del = 0 GROUP BY R.id ORDER BY R.created DESC, R.id DESC");
    final String _sql = _sb.toString();
    // 8 fixed arguments, then the status list, then the update time
    final int _argCount = 8 + _inputSize + 1;
    // _argCount must equal the number of placeholders in _sql, and the status list adds one per
    // item. With an empty list it is 9, and updatedAfter binds at position 9.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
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
    return __db.getInvalidationTracker().createLiveData(new String[]{"Receipt","RestaurantTable","User","Profile","Restaurant","Order"}, true, new Callable<List<CustomerReceipt>>() {
      @Override
      public List<CustomerReceipt> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _stmt, false);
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
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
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
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 4);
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
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _stmt, false);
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
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // This statement is used once, so it is released together with the cursor. The LiveData
        // queries instead keep their statement until finalize.
        _stmt.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Single receipt by id, read on the calling thread. Returns null when there is no live row.
  @Override
  public Receipt getById(long id) {
    // Soft-deleted receipts are filtered out, so callers see them as absent.
    final String _sql = "SELECT * FROM Receipt WHERE id = ? AND _del = 0";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfCommissionerId = CursorUtil.getColumnIndexOrThrow(_cursor, "commissionerId");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfReceiptNum = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptNum");
      final int _cursorIndexOfSealNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sealNum");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFiscalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscalPrintStatus");
      final int _cursorIndexOfMarkerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "markerPrintStatus");
      final int _cursorIndexOfFiscal = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscalDocNum");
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
        final PrintStatus _tmp_6 = CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_5);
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
        final PrintStatus _tmp_8 = CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_7);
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
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Receipt"}, false, new Callable<Receipt>() {
      @Override
      public Receipt call() throws Exception {
        // No c()/n()/l() bracket wraps this read, unlike the joined list query.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfCommissionerId = CursorUtil.getColumnIndexOrThrow(_cursor, "commissionerId");
          final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
          final int _cursorIndexOfOriginType = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfReceiptNum = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptNum");
          final int _cursorIndexOfSealNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sealNum");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfFiscalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscalPrintStatus");
          final int _cursorIndexOfMarkerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "markerPrintStatus");
          final int _cursorIndexOfFiscal = CursorUtil.getColumnIndexOrThrow(_cursor, "fiscalDocNum");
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
            final PrintStatus _tmp_6 = CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_5);
            if (_tmp_6 == null) {
              _tmpFiscalStatus = PrintStatus.TO_BE_PRINTED;
            } else {
              _tmpFiscalStatus = _tmp_6;
            }
            final PrintStatus _tmpMarkerStatus;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfMarkerStatus);
            final PrintStatus _tmp_8 = CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_7);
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
    __db.beginTransaction();
    try {
      final Receipt _result = ReceiptDao.DefaultImpls.getByIdRecursive(ReceiptDao_Impl.this, db, id);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OrderItemStockItem> getByOrderItemId(long orderItemId) {
    // Rows come newest first. This query has no _del filter, so every matching row is returned,
    // and an unknown id yields an empty list.
    final String _sql = "SELECT * FROM OrderItemStockItem WHERE orderItemId = ? ORDER BY created DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, orderItemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderItemId");
      final int _cursorIndexOfStockTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "stockTypeId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfAdjQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "adjQuantity");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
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

  /**
   * This class reads receipts and the rows joined to them. Methods that return Single or LiveData
   * defer the query to call() and keep the bound statement for later runs. The other methods run at
   * once on the calling thread and release their statement before returning.
   */
  @Override
  public Single<List<Receipt>> getByTableId(final long tableId, final long fromInMillis) {
    // The join is LEFT, but the WHERE on RT.id drops receipts with no matching table. GROUP BY
    // R.id keeps one row per receipt even if a join would multiply it. The time filter is on
    // updated, not created. Rows come newest-created first, and id breaks ties between equal
    // timestamps.
    final String _sql = "SELECT R.* FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id LEFT JOIN User E ON R.employeeId = E.id WHERE RT.id = ? AND R.status = 0 AND R.updated >= ? AND R._del = 0 GROUP BY R.id ORDER BY R.created DESC, R.id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, fromInMillis);
    return RxRoom.createSingle(new Callable<List<Receipt>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Receipt> call() throws Exception {
        // Reading and copying the cursor inside one transaction keeps every returned row from the
        // same database state.
        __db.beginTransaction();
        try {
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
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
            // The list is presized to the row count, so adding rows never resizes it.
            final List<Receipt> _result = new ArrayList<Receipt>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Receipt _item;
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
              // A null order type throws out of call(), which aborts the whole query and not just
              // this row. One such row makes the Single fail, and no partial list is returned.
              if (_tmpOrderType == null) {
                throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.");
              } else {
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
                // The stored integer is used as an index into PrintStatus.getEntries(). Any value
                // outside that range, such as -1 or one equal to the entry count, falls back to
                // TO_BE_PRINTED instead of failing the row. Reordering or inserting PrintStatus
                // entries therefore changes what every stored value means.
                final PrintStatus _tmp_5 = CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_4);
                if (_tmp_5 == null) {
                  _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
                } else {
                  _tmpFiscalPrintStatus = _tmp_5;
                }
                final PrintStatus _tmpMarkerPrintStatus;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
                // This uses the same index lookup and fallback as the fiscal status, so both
                // columns depend on the entry order of PrintStatus.
                final PrintStatus _tmp_7 = CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_6);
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
                _item = new Receipt(_tmpId,_tmpEmployeeId,_tmpCustomerId,_tmpCommissionerId,_tmpTableId,_tmpOrderType,_tmpOrigin,_tmpReceiptNum,_tmpSealNum,_tmpDiscount,_tmpInvoiceType,_tmpStatus,_tmpFiscalPrintStatus,_tmpMarkerPrintStatus,_tmpFiscalDocNum,_tmpTotalPrice,_tmpSealPrice,_tmpClosed,_tmpCreated,_tmpUpdated,_tmpComment,_tmpCustomersCount,_tmpClosedBy,_tmpCanceledBy,_tmpReference);
                final boolean _tmpDeleted;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_8 != 0;
                // The deleted flag is not a constructor argument, so it is set after construction.
                // A stored 0 means false and any other value means true.
                _item.setDeleted(_tmpDeleted);
                _result.add(_item);
              }
            }
            // The transaction is marked successful only after every row has converted. An
            // exception from a converter skips this line, and endTransaction then ends the
            // transaction unmarked.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int getChanges() {
    // changes() reports the rows touched by the latest INSERT, UPDATE or DELETE on the same
    // database connection. The value means something only right after a write made on the
    // connection this query runs on.
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The check runs before the cursor is opened, so the query is not run when the check fails.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // If the query returns no row, the result is 0.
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

  @Override
  public LiveData<Double> getClosedReceiptsTotal(final long posId, final long fromInMillis,
      final long toInMillis, final List<? extends ReceiptInvoiceType> invoice) {
    final StringBuilder _stringBuilder = new StringBuilder("SELECT SUM(R.totalPrice) FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id WHERE RT.posId = ? AND R._del = 0 AND R.status = 1 AND R.fiscalPrintStatus = 3 AND R.invoiceType IN (");
    // An empty invoice list produces "IN ()". SQLite accepts this and it never matches, so the
    // total comes back null.
    final int _inputSize = invoice.size();
    // One placeholder per invoice type in the IN clause
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // BETWEEN includes both ends, so a receipt closed exactly at toInMillis is counted.
    _stringBuilder.append(") AND R.closed BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    // Receipts without an employee are left out of the total.
    final String _sql = _stringBuilder.append("?").append(" AND R.employeeId IS NOT NULL").toString();
    // Placeholders run in this order: posId, then one per invoice type, then from, then to. With
    // three types, posId is at 1, the types are at 2 to 4, from is at 5 and to is at 6, so the
    // count is 2 + 3 + 1 = 6.
    final int _argCount = 2 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    _argIndex = 2;
    for (ReceiptInvoiceType _item : invoice) {
      _statement.bindLong(_argIndex, EnumConverters.receiptInvoiceTypeToInt(_item));
      _argIndex++;
    }
    // The index is recomputed from the list size instead of taken from the loop counter. Both
    // equal 2 + size here, and they must still agree if the loop is changed.
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, fromInMillis);
    _argIndex = 2 + _inputSize + 1;
    _statement.bindLong(_argIndex, toInMillis);
    // The listed tables are the ones whose changes make the LiveData re-run the query. A table
    // newly joined into the SQL must be added here, or the value goes stale when that table
    // changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Receipt","RestaurantTable"}, true, new Callable<Double>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Double call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final Double _result;
            // SUM over no matching rows still yields one row holding NULL. Callers therefore get
            // null, not 0.0, when nothing qualifies.
            if (_cursor.moveToFirst()) {
              final Double _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getDouble(0);
              }
              _result = _tmp;
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public String getComment(final long id) {
    // The result is null both when no receipt has this id and when its comment is NULL. Callers
    // cannot tell these cases apart.
    final String _sql = "SELECT comment FROM Receipt WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
      _statement.release();
    }
  }

  @Override
  public EmployeeProfile getEmployee(final long id) {
    // The LEFT JOINs keep the receipt row even when no employee or profile matches. The profile is
    // joined through RE.employeeId, so a missing employee row also leaves every profile column
    // null.
    final String _sql = "SELECT RE.*, P.* FROM Receipt R LEFT JOIN RestaurantEmployee RE ON R.employeeId = RE.employeeId LEFT JOIN Profile P ON P.userId = RE.employeeId WHERE R.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCode");
      final int _cursorIndexOfPatternCode = CursorUtil.getColumnIndexOrThrow(_cursor, "patternCode");
      final int _cursorIndexOfNfcTag = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcTag");
      final int _cursorIndexOfUserData = CursorUtil.getColumnIndexOrThrow(_cursor, "userData");
      final int _cursorIndexOfFaceData = CursorUtil.getColumnIndexOrThrow(_cursor, "faceData");
      final int _cursorIndexOfUserIdProgramAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdProgramAccess");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfFbAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fbAccessToken");
      final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
      final int _cursorIndexOfIsPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneVerified");
      final EmployeeProfile _result;
      // If no receipt has this id, the method returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        final RestaurantEmployee _tmpWaiter;
        final long _tmpRestaurantId;
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
        final long _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
        final Role _tmpRole;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRole);
        _tmpRole = EnumConverters.intToRole(_tmp);
        final String _tmpLang;
        _tmpLang = _cursor.getString(_cursorIndexOfLang);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpPinCode;
        if (_cursor.isNull(_cursorIndexOfPinCode)) {
          _tmpPinCode = null;
        } else {
          _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode);
        }
        final String _tmpPatternCode;
        if (_cursor.isNull(_cursorIndexOfPatternCode)) {
          _tmpPatternCode = null;
        } else {
          _tmpPatternCode = _cursor.getString(_cursorIndexOfPatternCode);
        }
        final String _tmpNfcTag;
        if (_cursor.isNull(_cursorIndexOfNfcTag)) {
          _tmpNfcTag = null;
        } else {
          _tmpNfcTag = _cursor.getString(_cursorIndexOfNfcTag);
        }
        final String _tmpUserData;
        _tmpUserData = _cursor.getString(_cursorIndexOfUserData);
        final byte[] _tmpFaceData;
        if (_cursor.isNull(_cursorIndexOfFaceData)) {
          _tmpFaceData = null;
        } else {
          _tmpFaceData = _cursor.getBlob(_cursorIndexOfFaceData);
        }
        final UserIdProgramAccess _tmpUserIdProgramAccess;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfUserIdProgramAccess);
        }
        _tmpUserIdProgramAccess = EnumConverters.integerToUserIdProgramAccess(_tmp_1);
        // If the converter yields null, the lookup throws rather than returning null. A receipt
        // with no matching employee row reaches this point with every RestaurantEmployee column
        // null.
        if (_tmpUserIdProgramAccess == null) {
          throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.");
        } else {
          _tmpWaiter = new RestaurantEmployee(_tmpRestaurantId,_tmpEmployeeId,_tmpRole,_tmpLang,_tmpCode,_tmpPinCode,_tmpPatternCode,_tmpNfcTag,_tmpUserData,_tmpFaceData,_tmpUserIdProgramAccess);
        }
        final Profile _tmpProfile;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpPicture;
        if (_cursor.isNull(_cursorIndexOfPicture)) {
          _tmpPicture = null;
        } else {
          _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpFbAccessToken;
        if (_cursor.isNull(_cursorIndexOfFbAccessToken)) {
          _tmpFbAccessToken = null;
        } else {
          _tmpFbAccessToken = _cursor.getString(_cursorIndexOfFbAccessToken);
        }
        final Long _tmpFbId;
        if (_cursor.isNull(_cursorIndexOfFbId)) {
          _tmpFbId = null;
        } else {
          _tmpFbId = _cursor.getLong(_cursorIndexOfFbId);
        }
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfBirthday);
        }
        final Date _tmpBirthday;
        _tmpBirthday = EnumConverters.longToDate(_tmp_2);
        final boolean _tmpIsAdmin;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdmin);
        // Flags are stored as integers. 0 means false and any other value means true.
        _tmpIsAdmin = _tmp_3 != 0;
        final boolean _tmpIsEmailVerified;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
        _tmpIsEmailVerified = _tmp_4 != 0;
        final boolean _tmpIsPhoneVerified;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPhoneVerified);
        _tmpIsPhoneVerified = _tmp_5 != 0;
        _tmpProfile = new Profile(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAddress,_tmpPicture,_tmpPassword,_tmpFbAccessToken,_tmpFbId,_tmpBirthday,_tmpIsAdmin,_tmpIsEmailVerified,_tmpIsPhoneVerified);
        // The third component is always null here. Only the employee and the profile are filled
        // from this query.
        _result = new EmployeeProfile(_tmpWaiter,_tmpProfile,null);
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
  public Long getEmployeeId(final long id) {
    // The result is null both for an unknown receipt id and for a receipt whose employeeId is
    // NULL.
    final String _sql = "SELECT R.employeeId FROM Receipt R WHERE R.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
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

  @Override
  public LiveData<List<ReceiptData>> getEmployeeReceiptByPos(final long posId,
      final long employeeId, final long fromInMillis, final long toInMillis) {
    // In SQLite, || with a NULL operand yields NULL, so the table label is null whenever floor,
    // group or name is NULL. `group` is quoted because GROUP is a reserved word. The P.id filter
    // drops receipts whose table or pos has no match. Rows are filtered on created but ordered by
    // closed. R.totalPrice appears twice, once through R.* and once explicitly, and both copies
    // hold the same value.
    final String _sql = "SELECT R.*, RT.posId, P.name as pos, (RT.floor || ' ' || RT.`group` || ' ' || RT.name) `table`, U.name customer, E.name employee, RC.name billingNameId, R.totalPrice FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id LEFT JOIN Pos P ON P.id = RT.posId LEFT JOIN Profile U ON R.customerId = U.userId LEFT JOIN Profile E ON R.employeeId = E.userId LEFT JOIN Restaurant RC ON RC.id = R.commissionerId WHERE P.id = ? AND R.employeeId = ? AND R._del = 0 AND R.created BETWEEN ? AND ? ORDER BY R.closed DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, employeeId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, fromInMillis);
    _argIndex = 4;
    _statement.bindLong(_argIndex, toInMillis);
    // The list covers every table joined in the query, so a change to any of them re-runs it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Receipt","RestaurantTable","Pos","Profile","Restaurant"}, true, new Callable<List<ReceiptData>>() {
      @Override
      public void finalize() {
        // call() runs again on every invalidation of the observed tables, so the statement has to
        // outlive each single run.
        _statement.release();
      }

      @Override
      public List<ReceiptData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfCommissionerId = CursorUtil.getColumnIndexOrThrow(_cursor, "commissionerId");
            final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
            final int _cursorIndexOfReceiptNum = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptNum");
            final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceType");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
            final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "closed");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
            final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
            final int _cursorIndexOfTable = CursorUtil.getColumnIndexOrThrow(_cursor, "table");
            final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
            final int _cursorIndexOfEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "employee");
            final int _cursorIndexOfBillingNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "billingNameId");
            final List<ReceiptData> _result = new ArrayList<ReceiptData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ReceiptData _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final Long _tmpEmployeeId;
              // employeeId can be NULL here even though the WHERE clause matches R.employeeId. The
              // read keeps the nullable form used for the receipt column.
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
              _tmpPos = _cursor.getString(_cursorIndexOfPos);
              final String _tmpTable;
              _tmpTable = _cursor.getString(_cursorIndexOfTable);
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
              // The arguments are positional and follow a different order from the column reads
              // above. Swapping two arguments of the same type would still compile and silently
              // mix up fields.
              _item = new ReceiptData(_tmpId,_tmpPosId,_tmpCustomerId,_tmpEmployeeId,_tmpCommissionerId,_tmpTableId,_tmpPos,_tmpTable,_tmpReceiptNum,_tmpCreated,_tmpClosed,_tmpStatus,_tmpCustomer,_tmpEmployee,_tmpBillingNameId,_tmpInvoiceType,_tmpTotalPrice);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Each method binds its arguments by 1-based placeholder index and maps cursor rows to model
   * objects. It closes the cursor and releases the statement in a finally block.
   */
  @SuppressWarnings({"unchecked", "deprecation"})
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
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
            final PrintStatus _tmp_5 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_4);
            if (_tmp_5 == null) {
              _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
            } else {
              _tmpFiscalPrintStatus = _tmp_5;
            }
            final PrintStatus _tmpMarkerPrintStatus;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
            final PrintStatus _tmp_7 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_6);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
        final PrintStatus _tmp_5 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_4);
        if (_tmp_5 == null) {
          _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
        } else {
          _tmpFiscalPrintStatus = _tmp_5;
        }
        final PrintStatus _tmpMarkerPrintStatus;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
        final PrintStatus _tmp_7 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_6);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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

  @Override
  public Single<EmployeeProfile> getEmployeeSingle(final long receiptId) {
    final String _sql = "SELECT RE.*, P.* FROM Receipt R LEFT JOIN RestaurantEmployee RE ON R.employeeId = RE.employeeId LEFT JOIN Profile P ON P.userId = RE.employeeId WHERE R.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    return RxRoom.createSingle(new Callable<EmployeeProfile>() {
      @Override
      public EmployeeProfile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
          final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCode");
          final int _cursorIndexOfPatternCode = CursorUtil.getColumnIndexOrThrow(_cursor, "patternCode");
          final int _cursorIndexOfNfcTag = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcTag");
          final int _cursorIndexOfUserData = CursorUtil.getColumnIndexOrThrow(_cursor, "userData");
          final int _cursorIndexOfFaceData = CursorUtil.getColumnIndexOrThrow(_cursor, "faceData");
          final int _cursorIndexOfUserIdProgramAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdProgramAccess");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfFbAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fbAccessToken");
          final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
          final int _cursorIndexOfIsPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneVerified");
          final EmployeeProfile _result;
          if (_cursor.moveToFirst()) {
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final long _tmpEmployeeId;
            _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
            final Role _tmpRole;
            _tmpRole = EnumConverters.intToRole(_cursor.getInt(_cursorIndexOfRole));
            final String _tmpLang;
            _tmpLang = _cursor.getString(_cursorIndexOfLang);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpPinCode;
            if (_cursor.isNull(_cursorIndexOfPinCode)) {
              _tmpPinCode = null;
            } else {
              _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode);
            }
            final String _tmpPatternCode;
            if (_cursor.isNull(_cursorIndexOfPatternCode)) {
              _tmpPatternCode = null;
            } else {
              _tmpPatternCode = _cursor.getString(_cursorIndexOfPatternCode);
            }
            final String _tmpNfcTag;
            if (_cursor.isNull(_cursorIndexOfNfcTag)) {
              _tmpNfcTag = null;
            } else {
              _tmpNfcTag = _cursor.getString(_cursorIndexOfNfcTag);
            }
            final String _tmpUserData;
            _tmpUserData = _cursor.getString(_cursorIndexOfUserData);
            final byte[] _tmpFaceData;
            if (_cursor.isNull(_cursorIndexOfFaceData)) {
              _tmpFaceData = null;
            } else {
              _tmpFaceData = _cursor.getBlob(_cursorIndexOfFaceData);
            }
            final UserIdProgramAccess _tmpUserIdProgramAccess;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfUserIdProgramAccess);
            }
            final UserIdProgramAccess _tmp_1 = EnumConverters.integerToUserIdProgramAccess(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.");
            } else {
              _tmpUserIdProgramAccess = _tmp_1;
            }
            final RestaurantEmployee _tmpEmployee;
            _tmpEmployee = new RestaurantEmployee(_tmpRestaurantId,_tmpEmployeeId,_tmpRole,_tmpLang,_tmpCode,_tmpPinCode,_tmpPatternCode,_tmpNfcTag,_tmpUserData,_tmpFaceData,_tmpUserIdProgramAccess);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpPicture;
            if (_cursor.isNull(_cursorIndexOfPicture)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpFbAccessToken;
            if (_cursor.isNull(_cursorIndexOfFbAccessToken)) {
              _tmpFbAccessToken = null;
            } else {
              _tmpFbAccessToken = _cursor.getString(_cursorIndexOfFbAccessToken);
            }
            final Long _tmpFbId;
            if (_cursor.isNull(_cursorIndexOfFbId)) {
              _tmpFbId = null;
            } else {
              _tmpFbId = _cursor.getLong(_cursorIndexOfFbId);
            }
            final Date _tmpBirthday;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfBirthday);
            }
            _tmpBirthday = EnumConverters.longToDate(_tmp_2);
            final boolean _tmpIsAdmin;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdmin);
            _tmpIsAdmin = _tmp_3 != 0;
            final boolean _tmpIsEmailVerified;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
            _tmpIsEmailVerified = _tmp_4 != 0;
            final boolean _tmpIsPhoneVerified;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPhoneVerified);
            _tmpIsPhoneVerified = _tmp_5 != 0;
            final Profile _tmpProfile;
            _tmpProfile = new Profile(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAddress,_tmpPicture,_tmpPassword,_tmpFbAccessToken,_tmpFbId,_tmpBirthday,_tmpIsAdmin,_tmpIsEmailVerified,_tmpIsPhoneVerified);
            _result = new EmployeeProfile(_tmpEmployee,_tmpProfile,null);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Receipt getForFiscalPrinting(final String posDeviceUUID,
      final ReceiptInvoiceType exceptInvoiceType, final PrintStatus fiscalPrintStatus,
      final long afterClosed) {
    final String _sql = "SELECT R.* FROM Receipt R LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos P ON P.id = RT.posId WHERE R.invoiceType <> ? AND P.deviceUUID == ? AND R.receiptNum > 0 AND R._del = 0 AND R.closed > ? AND R.sealNum IS NOT NULL AND LENGTH(P.fiscalPrinterUrl) > 0 AND R.fiscalPrintStatus = ? ORDER BY fiscalDocNum >= 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, EnumConverters.receiptInvoiceTypeToInt(exceptInvoiceType));
    _argIndex = 2;
    _statement.bindString(_argIndex, posDeviceUUID);
    _argIndex = 3;
    _statement.bindLong(_argIndex, afterClosed);
    _argIndex = 4;
    _statement.bindLong(_argIndex, EnumConverters.printStatusToInt(fiscalPrintStatus));
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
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
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.");
        } else {
          _tmpOrderType = _tmp_1;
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
        final PrintStatus _tmp_2 = (PrintStatus)CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfFiscalPrintStatus));
        if (_tmp_2 == null) {
          _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
        } else {
          _tmpFiscalPrintStatus = _tmp_2;
        }
        final PrintStatus _tmpMarkerPrintStatus;
        final PrintStatus _tmp_3 = (PrintStatus)CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfMarkerPrintStatus));
        if (_tmp_3 == null) {
          _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
        } else {
          _tmpMarkerPrintStatus = _tmp_3;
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
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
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

  @Override
  public Receipt getForNonFiscalPrinting(final String posDeviceUUID,
      final List<? extends ReceiptInvoiceType> invoiceTypes, final PrintStatus printStatus) {
    StringBuilder _stringBuilder = new StringBuilder("SELECT R.* FROM Receipt R LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos P ON P.id = RT.posId WHERE R.invoiceType IN (");
    final int _inputSize = invoiceTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND R._del = 0 AND P.deviceUUID == ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND LENGTH(P.printerUrl) > 0 AND R.fiscalPrintStatus = ");
    final String _sql = _stringBuilder.append("?").append(" ORDER BY fiscalDocNum >= 0 LIMIT 1").toString();
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (ReceiptInvoiceType _item : invoiceTypes) {
      _statement.bindLong(_argIndex, EnumConverters.receiptInvoiceTypeToInt(_item));
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindString(_argIndex, posDeviceUUID);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, EnumConverters.printStatusToInt(printStatus));
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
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
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.");
        } else {
          _tmpOrderType = _tmp_1;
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
        final PrintStatus _tmp_2 = (PrintStatus)CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfFiscalPrintStatus));
        if (_tmp_2 == null) {
          _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
        } else {
          _tmpFiscalPrintStatus = _tmp_2;
        }
        final PrintStatus _tmpMarkerPrintStatus;
        final PrintStatus _tmp_3 = (PrintStatus)CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfMarkerPrintStatus));
        if (_tmp_3 == null) {
          _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
        } else {
          _tmpMarkerPrintStatus = _tmp_3;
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
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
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

  @Override
  public List<PrintReceiptSell> getForPosPrinting(final String posDeviceUUID,
      final OrderStatus printOrderStatus, final PrintStatus printStatus, final long afterCreated) {
    final String _sql = "SELECT R.id receiptId, R.created, R.discount, R.comment note, R.receiptNum, RT.name tableName, RT.`group` tableGroup, RT.floor tableFloor, E.name employeeName, C.name customerName, P.id posId FROM RestaurantConfig RC INNER JOIN Pos P ON P.restaurantId = RC.restaurantId AND P.deviceUUID = ? INNER JOIN  RestaurantTable RT ON RT.posId = P.id INNER JOIN Receipt R ON R.tableId = RT.id AND R.status IN (0,1) AND R._del = 0 INNER JOIN `Order` AS O ON O.receiptId = R.id AND O.status >= ? AND O.markerPrintStatus <> ? AND O.orderNum > 0 AND O.created > ? LEFT JOIN Profile E ON E.userId = R.employeeId LEFT JOIN Profile C ON C.userId = R.customerId WHERE RC.config = \"TICKET_PRINT_POS\" AND RC.value = 1 GROUP BY RT.id, R.id ORDER BY MIN(O.orderNum)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, posDeviceUUID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, EnumConverters.orderStatusToInt(printOrderStatus));
    _argIndex = 3;
    _statement.bindLong(_argIndex, EnumConverters.printStatusToInt(printStatus));
    _argIndex = 4;
    _statement.bindLong(_argIndex, afterCreated);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfReceiptId = 0;
      final int _cursorIndexOfCreated = 1;
      final int _cursorIndexOfDiscount = 2;
      final int _cursorIndexOfNote = 3;
      final int _cursorIndexOfReceiptNum = 4;
      final int _cursorIndexOfTableName = 5;
      final int _cursorIndexOfTableGroup = 6;
      final int _cursorIndexOfTableFloor = 7;
      final int _cursorIndexOfEmployeeName = 8;
      final int _cursorIndexOfCustomerName = 9;
      final int _cursorIndexOfPosId = 10;
      final List<PrintReceiptSell> _result = new ArrayList<PrintReceiptSell>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpReceiptId;
        _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final int _tmpReceiptNum;
        _tmpReceiptNum = _cursor.getInt(_cursorIndexOfReceiptNum);
        final String _tmpTableName;
        _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
        final String _tmpTableGroup;
        _tmpTableGroup = _cursor.getString(_cursorIndexOfTableGroup);
        final String _tmpTableFloor;
        _tmpTableFloor = _cursor.getString(_cursorIndexOfTableFloor);
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final long _tmpPosId;
        _tmpPosId = _cursor.getLong(_cursorIndexOfPosId);
        _result.add(new PrintReceiptSell(_tmpReceiptId, _tmpCreated, _tmpPosId, _tmpDiscount, _tmpTableName, _tmpTableGroup, _tmpTableFloor, _tmpCustomerName, _tmpEmployeeName, _tmpNote, _tmpReceiptNum));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PrintReceiptOrders> getForProductionDepartmentPrinting(final String posDeviceUUID,
      final OrderStatus printOrderStatus, final PrintStatus printStatus, final long afterCreated,
      final long beforeCreated) {
    final String _sql = "SELECT R.id receiptId, R.created, R.comment note, R.receiptNum, RT.name tableName, RT.`group` tableGroup, RT.floor tableFloor, E.name employeeName, C.name customerName FROM ProductionDepartment PD INNER JOIN OrderItem OI ON PD.id = OI.productionDepartmentId AND OI.ticketPrintStatus <> ? AND OI.quantity > 0 INNER JOIN `Order` AS O ON OI.orderId = O.id AND O.status >= ? AND O.orderNum > 0 AND O.created BETWEEN ? AND ? INNER JOIN Receipt R ON O.receiptId = R.id AND  R.status IN (0,1) LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Profile E ON E.userId = R.employeeId LEFT JOIN Profile C ON C.userId = R.customerId WHERE PD.deviceUUID = ? GROUP BY RT.id, R.id ORDER BY MIN(O.orderNum)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, EnumConverters.printStatusToInt(printStatus));
    _argIndex = 2;
    _statement.bindLong(_argIndex, EnumConverters.orderStatusToInt(printOrderStatus));
    _argIndex = 3;
    _statement.bindLong(_argIndex, afterCreated);
    _argIndex = 4;
    _statement.bindLong(_argIndex, beforeCreated);
    _argIndex = 5;
    _statement.bindString(_argIndex, posDeviceUUID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfReceiptId = 0;
      final int _cursorIndexOfCreated = 1;
      final int _cursorIndexOfNote = 2;
      final int _cursorIndexOfReceiptNum = 3;
      final int _cursorIndexOfTableName = 4;
      final int _cursorIndexOfTableGroup = 5;
      final int _cursorIndexOfTableFloor = 6;
      final int _cursorIndexOfEmployeeName = 7;
      final int _cursorIndexOfCustomerName = 8;
      final List<PrintReceiptOrders> _result = new ArrayList<PrintReceiptOrders>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpReceiptId;
        _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final int _tmpReceiptNum;
        _tmpReceiptNum = _cursor.getInt(_cursorIndexOfReceiptNum);
        final String _tmpTableName;
        _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
        final String _tmpTableGroup;
        _tmpTableGroup = _cursor.getString(_cursorIndexOfTableGroup);
        final String _tmpTableFloor;
        _tmpTableFloor = _cursor.getString(_cursorIndexOfTableFloor);
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _result.add(new PrintReceiptOrders(_tmpReceiptId, _tmpCreated, _tmpTableName, _tmpTableGroup, _tmpTableFloor, _tmpCustomerName, _tmpEmployeeName, _tmpNote, _tmpReceiptNum));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReceiptInvoiceType getInvoiceType(final long id) {
    final String _sql = "SELECT invoiceType FROM Receipt WHERE id = ? AND _del = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final ReceiptInvoiceType _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = EnumConverters.intToReceiptInvoiceType(_tmp);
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
   * Implements ReceiptDao with blocking SQLite queries on __db, except getPosSingle, which runs on
   * subscription. Each method takes a pooled RoomSQLiteQuery and must hand it back with release().
   * Each cursor is closed in a finally block so that a mapping exception does not leak it.
   */
  @SuppressWarnings({"unchecked", "deprecation"})
    // Database all queries run against. The blocking methods check that they are not called inside
    // a suspending transaction before they query.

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

  @Override
  public List<ProductionDepartmentTax> getProdDepTaxTypeTA(final long posId) {
    // The LEFT JOINs keep a row for every PosProduction of the pos, even when no category or TA
    // tax type is linked. In that case taxGroup comes back as null.
    final String _sql = "SELECT PP.productionDepartmentId AS departmentId, TT.rate AS taxRate, TT.code AS taxGroup FROM PosProduction PP LEFT JOIN ProductionDepartment PD ON PP.productionDepartmentId = PD.id LEFT JOIN ProductionCategory PC ON PD.productionCategoryId = PC.id LEFT JOIN TaxType TT ON PC.taTaxTypeId = TT.id WHERE PP.posId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND OI.`productionDepartmentId` IN (");
    final int _inputSize_1 = productionDepartmentId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, _argCount);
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
    return __db.getInvalidationTracker().createLiveData(new String[] {"RestaurantTable","Receipt","Order","OrderItem","Product","ProductionCategory"}, false, new Callable<List<ProductSells>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<ProductSells> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tsFrom);
    _argIndex = 3;
    _statement.bindLong(_argIndex, tsTo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfCommissionerId = CursorUtil.getColumnIndexOrThrow(_cursor, "commissionerId");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      // The provider field is read from the column named origin.
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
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
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfTableGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "tableGroup");
      final int _cursorIndexOfTableFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "tableFloor");
      final int _cursorIndexOfIsVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual");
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
        _tmpFiscalPrintStatus_1 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_6);
        if (_tmpFiscalPrintStatus_1 == null) {
          _tmpFiscalPrintStatus_1 = PrintStatus.TO_BE_PRINTED;
        }
        _tmpFiscalPrintStatus = _tmpFiscalPrintStatus_1;
        final PrintStatus _tmpMarkerPrintStatus;
        PrintStatus _tmpMarkerPrintStatus_1;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
        _tmpMarkerPrintStatus_1 = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_7);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    return __db.getInvalidationTracker().createLiveData(new String[] {"Receipt","RestaurantTable","Pos","Profile","Restaurant"}, true, new Callable<List<ReceiptData>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<ReceiptData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfCommissionerId = CursorUtil.getColumnIndexOrThrow(_cursor, "commissionerId");
            final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
            final int _cursorIndexOfReceiptNum = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptNum");
            final int _cursorIndexOfInvoiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceType");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
            final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "closed");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
            final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
            final int _cursorIndexOfTable = CursorUtil.getColumnIndexOrThrow(_cursor, "table");
            final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
            final int _cursorIndexOfEmployee = CursorUtil.getColumnIndexOrThrow(_cursor, "employee");
            final int _cursorIndexOfBillingNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "billingNameId");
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
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int getReceiptFiscalDocNum(final long receiptId) {
    final String _sql = "SELECT fiscalDocNum FROM Receipt WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND UPS.time BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" GROUP BY UPS.posId, UPS.userId) UPS ON UPS.userId = E.userId WHERE RT.posId IN (");
    final int _inputSize_1 = posIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND R._del = 0 AND R.invoiceType IN (");
    final int _inputSize_2 = invoiceTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, _argCount);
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
    return __db.getInvalidationTracker().createLiveData(new String[] {"Receipt","RestaurantTable","Profile","Commissioner","UserPosSettlement"}, true, new Callable<List<ReceiptStatistics>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<ReceiptStatistics> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Room DAO implementation for receipts. The two statistics queries build their SQL at run time
   * because each list parameter expands into one placeholder per element. Every bind index is
   * therefore computed from the list sizes.
   */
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
        StringBuilder _sb = new StringBuilder("SELECT 0 AS userId, '' AS employee, R.posId, R.openReceipts, R.closedReceipts, R.canceledReceipts, R.cashReceipts, R.posReceipts, R.invoiceReceipts, R.ignoredInvoiceReceipts, R.totalRevenueCash, R.totalRevenuePos, R.totalRevenueInvoice, UPS.gaveCash, UPS.gavePos, UPS.gaveInvoice FROM (SELECT RT.posId, SUM(R.status = 0) openReceipts, SUM(R.status = 1) closedReceipts, SUM(R.status = 2) canceledReceipts, SUM(R.invoiceType = 0) cashReceipts, SUM(R.invoiceType = 1) posReceipts, SUM(R.invoiceType = 2) invoiceReceipts, SUM((R.invoiceType = 2) * (C.noEmployeeSettlement IS NOT NULL AND C.noEmployeeSettlement = 1)) ignoredInvoiceReceipts, SUM(R.totalPrice * (R.status = 1) * (R.invoiceType = 0)) totalRevenueCash, SUM(R.totalPrice * (R.status = 1) * (R.invoiceType = 1)) totalRevenuePos, SUM(R.totalPrice * (R.status = 1) * (R.invoiceType = 2) * (C.noEmployeeSettlement IS NULL OR C.noEmployeeSettlement <> 1)) totalRevenueInvoice FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id LEFT JOIN PROFILE E ON R.employeeId = E.userId LEFT JOIN Commissioner C ON C.commissionerId = R.commissionerId WHERE RT.posId IN (");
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
        _sb.append(") AND UPS.time BETWEEN ").append("?").append(" AND ").append("?");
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
        StringBuilder _sb = new StringBuilder("SELECT 0 AS posId, E.userId userId, E.name employee, SUM(R.status = 0) openReceipts, SUM(R.status = 1) closedReceipts, SUM(R.status = 2) canceledReceipts, SUM(R.invoiceType = 0) cashReceipts, SUM(R.invoiceType = 1) posReceipts, SUM(R.invoiceType = 2) invoiceReceipts, SUM((R.invoiceType = 2) * (C.noEmployeeSettlement IS NOT NULL AND C.noEmployeeSettlement = 1)) ignoredInvoiceReceipts, SUM(R.totalPrice * (R.status = 1) * (R.invoiceType = 0)) totalRevenueCash, SUM(R.totalPrice * (R.status = 1) * (R.invoiceType = 1)) totalRevenuePos, SUM(R.totalPrice * (R.status = 1) * (R.invoiceType = 2) * (C.noEmployeeSettlement IS NULL OR C.noEmployeeSettlement <> 1)) totalRevenueInvoice, UPS.gaveCash, UPS.gaveInvoice, UPS.gavePos FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id LEFT JOIN Profile E ON R.employeeId = E.userId LEFT JOIN Commissioner C ON C.commissionerId = R.commissionerId LEFT JOIN (SELECT ifnull(SUM(UPS.amount * (UPS.type = 0)), 0) gaveCash, ifnull(SUM(UPS.amount * (UPS.type = 1)), 0) gavePos, ifnull(SUM(UPS.amount * (UPS.type = 2)), 0) gaveInvoice FROM UserPosSettlement UPS WHERE UPS.posId IN (");
        int _inputSize = posIds.size();
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(") AND UPS.time BETWEEN ");
        _sb.append("?");
        _sb.append(" AND ");
        // These segments carry the employee placeholder of the settlement subquery.
        _sb.append("?").append(" AND UPS.userId = ").append("?").append(") UPS WHERE RT.posId IN (");
        int _inputSize2 = posIds.size();
        StringUtil.appendPlaceholders(_sb, _inputSize2);
        _sb.append(") AND R.invoiceType IN (");
        int _inputSize3 = invoiceTypes.size();
        StringUtil.appendPlaceholders(_sb, _inputSize3);
        // The segments after the builder carry the last two placeholders, end and employeeId.
        String _sql = _sb.append(") AND R._del = 0 AND (ifnull(nullif(R.closed, 0), R.updated) BETWEEN ")
                .append("?").append(" AND ").append("?").append(") AND R.employeeId IS NOT NULL AND E.userId = ").append("?").append(" GROUP BY E.userId ORDER BY totalRevenueCash DESC").toString();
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
                PrintStatus fiscalPrintStatus = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfFiscalPrintStatus));
                // When the ordinal lookup yields null, the status falls back to TO_BE_PRINTED
                // rather than failing; the same applies to the marker status below.
                PrintStatus fiscalPrintStatus2 = fiscalPrintStatus == null ? PrintStatus.TO_BE_PRINTED : fiscalPrintStatus;
                PrintStatus markerPrintStatus = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfMarkerPrintStatus));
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

  /**
   * Implements ReceiptDao with hand-written SQL over Receipt and its joined tables. Every query
   * releases its statement and closes its cursor in a finally block, so a throw while mapping a row
   * leaks neither.
   */
  @Override
  public List<Receipt> getReceiptWithoutPriceCalculated() {
    // COUNT(O.id) skips the NULL rows that the LEFT JOIN makes for receipts with no status-4
    // order, so HAVING COUNT > 0 keeps only receipts that matched one. GROUP BY R.id folds the
    // one-row-per-order join back to one row per receipt.
    final String _sql = "SELECT R.* FROM Receipt R LEFT JOIN `Order` O ON O.receiptId = R.id AND O.status = 4 WHERE R.status = 1 AND (R.totalPrice IS NULL OR R.totalPrice = 0) AND R.`discount` < 0.999 AND R._del = 0 GROUP BY R.id HAVING COUNT(O.id) > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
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
        _tmpFiscalPrintStatus = CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfFiscalPrintStatus));
        if (_tmpFiscalPrintStatus == null) {
          _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
        }
        PrintStatus _tmpMarkerPrintStatus;
        _tmpMarkerPrintStatus = CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfMarkerPrintStatus));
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
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))) AND RT.posId IN (");
    final int _inputSize_1 = posId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND R.updated > ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    int _argIndex = 1;
    // Bind positions follow the order of the placeholders in the SQL text: statuses first, then
    // POS ids, then the stamp. For example, 2 statuses and 3 POS ids give 6 arguments, with the
    // stamp at index 6.
    final int _argCount = 1 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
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
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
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
        _tmpFiscalPrintStatus = CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfFiscalPrintStatus));
        if (_tmpFiscalPrintStatus == null) {
          _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
        }
        PrintStatus _tmpMarkerPrintStatus;
        _tmpMarkerPrintStatus = CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfMarkerPrintStatus));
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    _argIndex = 2;
    _statement.bindString(_argIndex, deviceUUID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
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
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
      final int _cursorIndexOfTableGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "tableGroup");
      final int _cursorIndexOfTableFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "tableFloor");
      // The virtual column is selected without an alias, so it is looked up by its own name.
      final int _cursorIndexOfVirtual = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual");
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
        _tmpFiscalPrintStatus = CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfFiscalPrintStatus));
        if (_tmpFiscalPrintStatus == null) {
          _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
        }
        PrintStatus _tmpMarkerPrintStatus;
        _tmpMarkerPrintStatus = CollectionsKt.getOrNull(PrintStatus.getEntries(), _cursor.getInt(_cursorIndexOfMarkerPrintStatus));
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, stamp);
    // The statement is bound once here and reused by every call() below. For that reason call()
    // closes only its cursor and leaves the statement alone.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Receipt",
        "Profile"}, false, new Callable<String>() {
      @Override
      public void finalize() {
        // The statement is released only when this callable is finalized, so it stays usable for
        // as long as the callable can still be called.
        _statement.release();
      }

      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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

  /**
   * Room DAO for receipts. Every write that runs one shared statement opens its own transaction.
   * When an outer transaction is already open, that inner transaction joins it, so a step that ends
   * without success rolls back the whole outer unit. Methods that delegate to
   * ReceiptDao.DefaultImpls run the entire default body inside one transaction. The blocking methods
   * call assertNotSuspendingTransaction first, which Room uses to reject them inside a suspending
   * transaction.
   */
    /**
     * Each shared statement is compiled once and reused across calls. Every acquire must be paired
     * with a release. The release sits in a finally block so that a failed execution still hands
     * the statement back.
     */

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
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) > 0 FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id WHERE RT.posId = ? AND R.status = 0 AND R.updated BETWEEN ? AND ? AND R._del = 0", 3);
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
        statement.bindLong(1, EnumConverters.receiptStatusToInt(newStatus));
        statement.bindLong(2, updated);
        statement.bindLong(3, EnumConverters.receiptStatusToInt(status));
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
        statement.bindLong(1, EnumConverters.receiptInvoiceTypeToInt(type));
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
        Integer orderTypeValue = EnumConverters.receiptOrderTypeToInteger(type);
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
        StringUtil.appendPlaceholders(builder, orderIds.size());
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
        statement.bindLong(1, EnumConverters.orderProviderTypeToInt(type));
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
        statement.bindLong(1, EnumConverters.printStatusToInt(status));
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
        statement.bindLong(1, EnumConverters.receiptStatusToInt(status));
        statement.bindLong(2, closed);
        statement.bindLong(3, EnumConverters.printStatusToInt(printStatus));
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
        statement.bindLong(2, EnumConverters.receiptStatusToInt(status));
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
        statement.bindLong(1, EnumConverters.receiptStatusToInt(status));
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

  /**
   * Receipt data-access implementation.
   */
  /**
   * Every statement and query below runs against this database. A write made while a transaction
   * is already open, such as from inside one of the delegating methods, joins that outer
   * transaction.
   */

  /**
   * The three Receipt insertion adapters are used in fixed pairs: insert takes the _1 adapter,
   * both insertOrIgnore overloads take this one, and both insertOrReplace overloads take the _2
   * adapter. The single and list overloads must keep sharing an adapter so they behave alike.
   */







  /**
   * Each shared statement is compiled once and reused. Every acquire below is paired with a
   * release in a finally block, so the statement is handed back even when the update throws.
   */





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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Receipt WHERE employeeId = ? AND status = ?", 2);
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
              _tmpFPSs = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_5);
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
              _tmpMPSs = (PrintStatus) CollectionsKt.getOrNull(PrintStatus.getEntries(), _tmp_6);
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
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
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
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT RT.posId FROM Receipt R LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos P ON P.id = RT.posId WHERE R.id = ? AND P.deviceUUID = ? LIMIT 1", 2);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT P.restaurantId FROM Receipt R LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos P ON P.id = RT.posId WHERE R.id = ? LIMIT 1", 1);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT P.* FROM Receipt R LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos P ON P.id = RT.posId WHERE R.id = ? LIMIT 1", 1);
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
