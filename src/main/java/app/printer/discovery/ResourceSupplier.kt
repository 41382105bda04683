package app.printer.discovery

import android.bluetooth.BluetoothManager
import app.pos.RepositoryProvider
import app.production.EmployeeListFragment
import app.receipt3.AppViewModelFactory
import B.MessageFormat2
import io.ktor.server.cio.CIOApplicationRequest

/**
 * Produces a value chosen by kind. Target must have the type that kind expects, otherwise the cast
 * throws ClassCastException. The result is cast unchecked to T.
 */
class ResourceSupplier<T>(private val target: Any, private val kind: Int) : () -> T {
    override fun invoke(): T {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> (target as ExternalRfidScanner).context.getSystemService(BluetoothManager::class.java)
            1 -> MessageFormat2.format("executeUpdate failed: ", (target as Exception).message)
            2 -> CIOApplicationRequest.b(target as CIOApplicationRequest)
            3 -> (target as EmployeeListFragment).createViewModel().database
            else -> {
                // Any kind outside 0–3 reuses the secondary repository, initialising it once if
                // absent. It throws if that still leaves it null.
                val context = (target as AppViewModelFactory).context
                RepositoryProvider.secondaryRepository ?: run {
                    RepositoryProvider.initRepository(context)
                    RepositoryProvider.secondaryRepository
                        ?: throw Exception("Failed to create repository")
                }
            }
        } as T
    }
}
