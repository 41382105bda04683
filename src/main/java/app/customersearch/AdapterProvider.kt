/*
 * Builds a CustomerSearchAdapter for the dialog passed as source when kind is 0, with includeAll
 * false; any other kind throws.
 */
package app.customersearch

class AdapterProvider(val source: Any, val kind: Int) : () -> CustomerSearchAdapter {
    override fun invoke(): CustomerSearchAdapter {
        when (kind) {
            0 -> {
                val dialog = source as InputReceiptNoteDialog
                return CustomerSearchAdapter(dialog.requireContext(), dialog, false)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
