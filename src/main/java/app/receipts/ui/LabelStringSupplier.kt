/*
 * Returns a string resource, read through the view model's activity on each call.
 */
package app.receipts.ui

import kotlin.jvm.functions.Function0

class LabelStringSupplier(
    private val fragment: TableReceiptsViewModel
) : Function0<String> {
    override fun invoke(): String {
        return fragment.activityRef().getString(2132018084)
    }
}
