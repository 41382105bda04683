package app.sync.schema

import app.pos.ReceiptManager
import app.receipts.ui.TableReceiptsViewModel
import app.util2.ProviderHelper
import mk.ebar.management.App

class ContextTask(
    private val source: Any?,
    private val kind: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val r = source
        return when (kind) {
            0 -> {
                val o = r as Relation
                // True only when lazyBothFlags is false and lazyAny is true. lazyAny is evaluated
                // only in that case.
                val lazyBothFlags = o.lazyBothFlags.value as Boolean
                if (!lazyBothFlags) {
                    val lazyAny = o.lazyAny.value as Boolean
                    lazyAny
                } else false
            }
            else -> {
                val providerTypes = TableReceiptsViewModel.Companion.PROVIDER_TYPES
                val providerId = ProviderHelper.ID
                // Passes the application context, so the provider never holds the manager's own
                // context.
                ProviderHelper.Factory.create(
                    (r as ReceiptManager).context.applicationContext,
                    App.currentLocale,
                )
            }
        }
    }
}
