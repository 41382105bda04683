package app.printing

import androidx.lifecycle.ServiceLifecycleDispatcher

class LifecycleDispatcherProvider(
    val owner : Any?,
    val kind : Int,
) : () -> Any? {
    /**
     * kind 0 builds the lifecycle dispatcher for a service; other kinds give Unit.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val service = owner as TicketPrintingBaseService
                ServiceLifecycleDispatcher(service)
            }
            else -> Unit
        }
    }
}
