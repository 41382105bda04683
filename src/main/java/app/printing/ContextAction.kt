/*
 * Callback on a ContextWrapper. Kind 0 returns the shared repository, first creating it from the
 * printing service if none exists yet. Any other kind finishes the PoSOrdersActivity and returns
 * Unit.
 */
package app.printing

import app.pos.RepositoryProvider
import android.content.ContextWrapper
import mk.ebar.management.ui.pos.PoSOrdersActivity

class ContextAction(
    val context: ContextWrapper,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any?{
        when (kind){
            0-> {
                val service = context as TicketPrintingService
                var repository = RepositoryProvider.repository
                if (repository == null) {
                    RepositoryProvider.initRepository(service)
                    // If initRepository still leaves the repository null, the call throws instead
                    // of returning null.
                    repository = RepositoryProvider.repository ?: throw Exception("Failed to create repository")
                }
                return repository
            }
            else -> {
                return (context as PoSOrdersActivity).finish()
            }
        }
    }
}
