/*
 * Parses a typed amount and saves it as a new count entry for one counter, recording that
 * counter's current stock quantity and the signed-in employee. Text that does not parse is dropped
 * without feedback.
 */
package app.inventory.ui

import app.util2.launchInLifecycleAuto
import app.util2.nonZeroOrNull
import mk.ebar.management.data.model.InventoryCounterItem

class AmountInputHandler(private val posFragment: PosFragment, private val counterInfo: InventoryCounterInfo) :
    (String) -> Unit {
    override fun invoke(s: String) {
        // "2.5" saves 2.5, while "" or "2,5" give null and return before any write.
        val amount = s.toDoubleOrNull() ?: return
        launchInLifecycleAuto(posFragment) {
            posFragment.viewModel.database.inventoryCounterItemDao()
                .insertOrIgnore(
                    InventoryCounterItem(
                        counterId = counterInfo.inventoryCounter.id,
                        employeeId = posFragment.viewModel.pos.profile.value?.employee?.let { nonZeroOrNull(it.employeeId) },
                        state = amount,
                        stockQuantity = counterInfo.inventoryCounter.quantity
                    )
                )
        }
    }
}
