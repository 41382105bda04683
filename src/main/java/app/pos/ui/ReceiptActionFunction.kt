package app.pos.ui

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.switchMap
import app.orders.OrderPeriod
import app.receipt3.ReceiptViewModel2
import app.util2.AppUtils
import app.util2.setValueIfChanged
import app.util2.updateValue
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.ui.pos.ProductionOrdersActivity

/**
 * Mode 0 maps production departments through the dashboard summary, 1 dismisses a dialog.
 */
internal class ReceiptActionFunction(private val target: Any?, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                val prodDeps = o as List<*>
                val model = target as DashboardViewModel
                return model.summary.switchMap(ProductionDepartmentsMapper(0, model, prodDeps))
            }
            1 -> {
                o as Unit
                (target as DialogFragment).dismiss()
                return Unit
            }
            // Modes 2 (the kitchen display's period filter) and 3 (closing the new-receipt dialog of
            // app.dialogs) lost their creators and their screens: nothing creates them.
            else -> throw IllegalArgumentException("kind")
        }
    }
}
