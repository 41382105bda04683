package mk.ebar.management.data.model

/** Table names that queries and entities name through constants. */
object Constants {
    const val TB_RECEIVED_STOCK = "ReceivingStock"
    const val TB_RECEIVED_STOCK_ITEMS = "ReceivingStockItem"
    const val TB_RECEIPT_UPDATED = "ReceiptUpdated"
}

/** Column names that entities and query results name through constants. */
const val PRODUCT_ID = "productId"
const val PRODUCTION_CATEGORY_ID = "productionCategoryId"
const val PRODUCTION_DEPARTMENT_ID = "productionDepartmentId"
const val STOCK_TYPE_ID = "id"
