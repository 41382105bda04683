/*
 * Handles an amount typed for an inventory counter. In mode 0 the text is parsed, and if it gives
 * a number, a new counter item for the session's employee is inserted through the fragment's
 * database.
 */
package app.inventory.ui

import app.regex.AmountParser
import app.util2.AppUtils

import mk.ebar.management.data.model.InventoryCounter
import mk.ebar.management.data.model.InventoryCounterItem

/**
 * In mode 0, owner must be the InventoryCounterFragment and target an InventoryCounter. Other
 * modes do nothing.
 */
internal class CounterWriteHandler(val mode: Int, val owner: Any?, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(value1: Any?): Any? {
        when (mode) {
            0 -> {
                // Inserts a new counter item for the current employee with the parsed amount
                val string = value1 as String
                // A null parse skips the insert, but invoke still returns Unit.
                val amount = AmountParser.parseDouble(string)
                if (amount != null) {
                    val counter = target as InventoryCounter
                    val repo = owner as InventoryCounterFragment
                    AppUtils.launchInLifecycleAuto(repo) {
                        // employeeId stays null if the session has no profile or no employee, or
                        // if AppUtils.toNonZeroOrNull gives null.
                        val employeeId = repo.mainViewModel.session.employeeProfile.value?.employee
                            ?.let { AppUtils.toNonZeroOrNull(it.employeeId) }
                        // The new item takes the counter's quantity at this moment as its starting
                        // quantity.
                        repo.mainViewModel.database.inventoryCounterItemDao().insertOrIgnore(
                            InventoryCounterItem(
                                inventoryCounterId = repo.inventoryCounterId,
                                employeeId = employeeId,
                                amount = amount,
                                startingQuantity = counter.quantity
                            )
                        )
                    }
                }
                return Unit
            }
        }
        // Any mode other than 0 returns null without reading its arguments.
        return null
    }


}
