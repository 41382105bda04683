package app.sync

import app.pos.MenuRepository
import app.pos.RepositoryProvider
import query.TriggerBuilder
import app.receipt3.AppViewModelFactory

internal class RepositoryOrErrorSupplier(
    private val items: Any?,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Kind 0 gives a trigger-failure message; any other kind returns the menu repository.
        when (kind) {
            0 -> {
                val trigger = items as TriggerBuilder
                return "Failed to install trigger ${trigger.name} ${trigger.event} ${trigger.tableName}"
            }
            else -> {
                val context = (items as AppViewModelFactory).context
                var repository: MenuRepository? = RepositoryProvider.menuRepository
                if (repository != null) {
                    return repository
                }

                // Initialises once if absent, then rereads; still null after that throws instead
                // of returning null.
                RepositoryProvider.initRepository(context)
                repository = RepositoryProvider.menuRepository
                if (repository != null) {
                    return repository
                }

                throw Exception("Failed to create repository")
            }
        }
    }
}
