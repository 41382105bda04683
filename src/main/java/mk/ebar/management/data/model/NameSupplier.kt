/*
 * Returns a value on invoke chosen by type: 0 reads invoiceTypes from an IncomeChannels target,
 * and any other type reads a string resource through a ReceiptsViewModel2 target.
 */
package mk.ebar.management.data.model

import mk.ebar.management.R
import app.receipt3.ReceiptsViewModel2

class NameSupplier(val target: Any?, val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> (target as IncomeChannels).invoiceTypes
            else -> (target as ReceiptsViewModel2).model.getString(R.string.receipt_order_providers)
        }
    }
}
