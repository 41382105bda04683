package app.printer.discovery

import android.bluetooth.BluetoothManager
import app.pos.RepositoryProvider
import app.production.EmployeeListFragment
import app.receipt3.AppViewModelFactory

/**
 * Produces a value chosen by kind. Target must have the type that kind expects, otherwise the cast
 * throws ClassCastException. The result is cast unchecked to T.
 */
class ResourceSupplier<T>(private val target: Any, private val kind: Int) : () -> T {
    override fun invoke(): T {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> (target as ExternalRfidScanner).context.getSystemService(BluetoothManager::class.java)
            1 -> "executeUpdate failed: " + (target as Exception).message
            3 -> (target as EmployeeListFragment).createViewModel().database
            else -> {
                // Any kind other than 0, 1 and 3 reuses the secondary repository, initialising it once if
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
