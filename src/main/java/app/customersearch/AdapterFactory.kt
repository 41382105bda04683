package app.customersearch

import kotlin.jvm.functions.Function0

class AdapterFactory(val fragment: InputReceiptNoteDialog) : Function0<CustomerSearchAdapter> {
    override fun invoke(): CustomerSearchAdapter {
        // includeAll is true, so an exact title match still appears.
        return CustomerSearchAdapter(fragment.requireContext(), fragment, true)
    }
}
