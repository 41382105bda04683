/*
 * Wraps each counter, in order, with the view model's database and its selected-date LiveData, so
 * all rows share one date; empty in gives empty out.
 */
package app.inventory.ui

import mk.ebar.management.data.model.InventoryCounter

class CounterMapper(private val posViewModel: PosViewModel) : (List<InventoryCounter>) -> List<InventoryCounterInfo> {
    override fun invoke(counters: List<InventoryCounter>): List<InventoryCounterInfo> {
        return counters.map {
            InventoryCounterInfo(database = posViewModel.database,
                inventoryCounter = it,
                date = posViewModel.selectedDate)
        }
    }
}
