/*
 * Supplies a new UniformTablesReceiptGroupAdapter on each call, passing the fragment in two places
 * and starting with an empty list.
 */
package app.receipts.ui

import mk.ebar.management.ui.pos.ordering.uniform.UniformTablesReceiptGroupAdapter

class UniformTablesAdapterFactory(private val owner: UniformReceiptsFragment) : () -> UniformTablesReceiptGroupAdapter {
    override fun invoke(): UniformTablesReceiptGroupAdapter {
        return UniformTablesReceiptGroupAdapter(owner, owner, emptyList())
    }
}
