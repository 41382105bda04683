/*
 * Whatever kind is, returns that string, since the when has only an else branch; a target that is
 * not a ReceiptsViewModel2 makes the cast throw.
 */
package pos.ui

import app.receipt3.ReceiptsViewModel2
import mk.ebar.management.R
import mk.ebar.management.data.model.OrderProviderType

/**
 * Reads the not_set string from a ReceiptsViewModel2's model.
 */
internal class ReceiptFunction0(
    private val target: Any,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        val viewModel = target
        return when (kind) {
            else -> {
                val list: List<OrderProviderType> = ReceiptsViewModel2.PROVIDER_ORDER
                viewModel as ReceiptsViewModel2

                viewModel.getModel().getString(R.string.not_set)
            }
        }
    }
}
