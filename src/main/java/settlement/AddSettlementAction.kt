/*
 * Turns an amount and settlement type chosen in SettlementFragment into a SaveSettlementTask
 * started through AppUtils.launchOnIo. It reads date, employeeId, posId and viewModel from the
 * fragment each time it runs, so values set on the fragment beforehand are the ones saved.
 */
package settlement

import app.pos.SaveSettlementTask
import app.util2.AppUtils
import java.util.concurrent.TimeUnit.SECONDS
import mk.ebar.management.data.model.SettlementType

internal class AddSettlementAction(
    private val fragment: SettlementFragment,
    private val timestamp: Long
) : (Float, SettlementType) -> Unit {

    override fun invoke(amount: Float, settlementType: SettlementType) {
        // The amount keeps its fractional part as typed, so 12.9 is saved as 12.9.
        val amountValue: Double = amount.toString().toDouble()

        val fragmentDate = fragment.date
        // A date earlier than previousFiveAmFromNow() is stamped 300,000 ms (5 × 60 s) before
        // nextFiveAmAfter(date); any other date falls back to nowMillis().
        val selectedDate = if (fragmentDate < AppUtils.previousFiveAmFromNow()) fragmentDate else null

        val settlementTimestamp: Long
        if (selectedDate != null) {
            settlementTimestamp = AppUtils.nextFiveAmAfter(selectedDate) - SECONDS.toMillis(5L * 60)
        } else {
            settlementTimestamp = AppUtils.nowMillis()
        }

        val fragmentEmployeeId = fragment.employeeId
        val employeeId: Long? = AppUtils.nullableId(fragmentEmployeeId)

        val viewModel = fragment.viewModel
        val receiptManager = viewModel.receiptManager
        val posId = fragment.posId

        // The constructor's timestamp goes last, separate from the computed settlement stamp.
        AppUtils.launchOnIo(
            "addUserPosSettlement",
            SaveSettlementTask(
                receiptManager,
                employeeId,
                posId,
                settlementType,
                amountValue,
                settlementTimestamp,
                timestamp
            )
        )
    }
}
