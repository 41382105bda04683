/*
 * Dispatches on caseIndex. Case 0 opens the employee settlement dialog on the activity, limited to
 * cash and POS revenue. Case 1 starts an async TogoCountLambda job tied to the receipts fragment's
 * lifecycle. Its success and error results are routed to PosReceiptsResultCallbacks and
 * ConfigLoadLambda, both with case 1. Any other index throws IllegalArgumentException.
 */
package app.orders

import android.os.Bundle
import app.pos2.PosReceiptsFragment
import app.pos2.TogoCountLambda
import app.printing.ConfigLoadLambda
import app.settlement.EmployeeSettlementFragment
import app.util2.AppUtils
import mk.ebar.management.data.model.IncomeChannels
import mk.ebar.management.data.model.SettlementType
import mk.ebar.management.ui.pos.PoSOrdersActivity

class PosOrdersCallbacks(
    private val target: Any,
    private val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> {
                (target as PoSOrdersActivity).apply {
                    // The two settlement types are combined with and(). If the result is null, no
                    // "settlement_type" argument is put, so the fragment receives only pos_id.
                    val revenueScope: IncomeChannels? =
                        SettlementType.CASH_REVENUE.and(SettlementType.POS_REVENUE)
                    val fragment = EmployeeSettlementFragment()
                    fragment.arguments = Bundle().apply {
                        putLong("pos_id", posId)
                        if (revenueScope != null) {
                            putInt("settlement_type", revenueScope.value)
                        }
                    }
                    fragment.show(supportFragmentManager, "employees_settlement_$posId")
                }
                Unit
            }
            1 -> {
                val fragment = target as PosReceiptsFragment
                val job = AppUtils.asyncInLifecycleAuto(fragment, TogoCountLambda(fragment, null))
                // Both handlers are assigned before start() is called on the job.
                job.onSuccess = PosReceiptsResultCallbacks(fragment, 1)
                job.onError = { ConfigLoadLambda(fragment, 1)(it) }
                job.start()
                Unit
            }
            else -> throw IllegalArgumentException("kind")
        }
}
