/*
 * Returns a value picked by kind from the wrapped target. Kind 0 builds a query LiveData over a
 * settlement category's database, kind 2 reads a string from a receipts view model's model, and
 * any other kind throws.
 */
package app.settlement

import app.receipt3.ReceiptsViewModel2
import app.database.QueryLiveData

class DispatchFunction0(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The cast throws if target is not the type this kind expects.
                val category = target as SelectedEmployeeSettlementCategory
                val database = category.database
                // tables whose changes refresh the result
                val tables = arrayOf("Receipt", "RestaurantTable", "Commissioner")
                QueryLiveData.create(10L, SettlementQuery(category), database, tables)
            }
            2 -> (target as ReceiptsViewModel2).model.getString(2132017391)
            else -> throw IllegalArgumentException("kind")
        }
    }
}
