/*
 * Returns, per kind, either a finish message built from a string argument (kind 0) or, for any
 * other kind, the ServiceProvider for an OrderViewModel's application context and the current
 * locale.
 */
package app.sync

import app.pos.OrderViewModel
import app.util2.ServiceProvider
import mk.ebar.management.App

internal class StreamingLogSupplier(
    private val arg: Any?,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> "installChangesStreaming finished! (${arg as String})"
            else -> {
                val applicationContext = (arg as OrderViewModel).context.applicationContext
                ServiceProvider.getInstance(applicationContext, App.currentLocale)
            }
        }
    }
}
