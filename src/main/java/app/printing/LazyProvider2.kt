package app.printing

import androidx.lifecycle.ServiceLifecycleDispatcher
import io.ktor.http.parsing.a
import screens.ScreenController
import screens.ScreenFragment
import sync.RefreshTask

class LazyProvider2(
    val owner : Any?,
    val kind : Int,
) : () -> Any? {
    /**
     * kind 0 builds the lifecycle dispatcher for a service, 1 builds a refresh description, and 2
     * builds a controller.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val service = owner as TicketPrintingBaseService
                ServiceLifecycleDispatcher(service)
            }
            1 -> {
                val task = owner as RefreshTask
                "to refresh ${task.target} ${task.detail}"
            }
            2 -> {
                // The controller gets the application context, so it holds no reference to the
                // fragment's context.
                val applicationContext = (owner as ScreenFragment).requireContext().applicationContext
                ScreenController(applicationContext)
            }
            else -> a((owner as (Any?) -> Any?))
        }
    }
}
