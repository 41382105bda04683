package mk.ebar.management.data.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.EnumConverters;

/**
 * Room data access for receipts. Each field holds one SQL statement whose text is fixed here.
 * Positional '?' parameters are bound by index starting at 1, so a bind index must match the
 * column's place in that statement's list.
 */
public final class ReceiptDao_Impl implements ReceiptDao {
  /**
   * Every adapter and shared statement below is tied to this database and runs against it.
   */
  private final RoomDatabase __db;

  /**
   * Same Receipt columns as the two other Receipt insert adapters; the three differ only in the
   * conflict clause (IGNORE, ABORT, REPLACE). Pick the adapter by what should happen when the id
   * already exists.
   */
  private final EntityInsertionAdapter<Receipt> __insertionAdapterOfReceipt;

  private final EntityInsertionAdapter<Receipt> __insertionAdapterOfReceipt_1;

  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  private final EntityInsertionAdapter<OrderItem> __insertionAdapterOfOrderItem;

  private final EntityInsertionAdapter<OrderItemStockItem> __insertionAdapterOfOrderItemStockItem;

  private final EntityInsertionAdapter<Receipt> __insertionAdapterOfReceipt_2;

  /**
   * Writes every Receipt column from the object, so fields the caller did not load or change are
   * overwritten too.
   */
  private final EntityDeletionOrUpdateAdapter<Receipt> __updateAdapterOfReceipt;

  /**
   * Shared statements are compiled once and reused across calls. Their parameters are positional,
   * so callers must bind in the order the '?' marks appear.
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

  private final SharedSQLiteStatement __preparedStmtOfCancel;

  private final SharedSQLiteStatement __preparedStmtOfCancel_1;

  private final SharedSQLiteStatement __preparedStmtOfCancelPrintFiscalInternal;

  private final SharedSQLiteStatement __preparedStmtOfSetOrigin;

  private final SharedSQLiteStatement __preparedStmtOfSetNote;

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

}
