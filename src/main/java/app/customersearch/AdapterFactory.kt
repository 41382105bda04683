/*
 * Builds a CustomerSearchAdapter for the dialog, with includeAll set to true.
 */
package app.customersearch

class AdapterFactory(val fragment: InputReceiptNoteDialog) : () -> CustomerSearchAdapter {
    override fun invoke(): CustomerSearchAdapter {
        return CustomerSearchAdapter(fragment.requireContext(), fragment, true)
    }
}
