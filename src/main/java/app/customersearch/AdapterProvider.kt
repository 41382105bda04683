package app.customersearch

import kotlin.jvm.functions.Function0

class AdapterProvider(val kind: Int, val source: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            // Kind 0 passes includeAll false, hiding the option whose title equals the typed text.
            0 -> {
                // Any other source type throws ClassCastException here.
                val dialog = source as InputReceiptNoteDialog
                return CustomerSearchAdapter(dialog.requireContext(), dialog, false)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
