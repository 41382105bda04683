package app.settlement

import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.SettlementType

data class SelectedEmployeeSettlementCategory(
    val posId: Long,
    val employeeId: Long,
    val type: SettlementType,
    val date: Long?,
    val database: AppDatabase,
) {
    val loader by lazy(CategoryLoader(this, 0))

    /** The Java bindings' names: the employee's id, and a lazy of the category's rows (the loader's LiveData). */
    @JvmField val userId = employeeId
    @JvmField val items: Lazy<Any?> = lazy { loader }

    /**
     * Cash and POS revenue group by table, and invoice revenue groups by customer. This when must
     * cover every SettlementType.
     */
    val category: CategoryKind
        get() = when(type) {
            SettlementType.CASH_REVENUE, SettlementType.POS_REVENUE -> CategoryKind.TABLE
            SettlementType.INVOICE_REVENUE -> CategoryKind.CUSTOMER
        }
}
