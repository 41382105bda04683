package mk.ebar.management.data.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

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

}
