/*
 * Exception callback for a failed adapter connection: logs it, posts an adapter-error
 * PrinterStatus to the target, then records it with the crash reporter.
 */
package app.pos.ui

import android.util.Log
import app.database.SwitchableLiveData
import app.crash.CrashReporter

class ConnectionFailureHandler(val target: SwitchableLiveData<PrinterStatus?>) : (Exception) -> Unit {
    override fun invoke(ex: Exception) {
        Log.d("USR-TCP232", "Failed $ex")
        target.value = PrinterStatus(ConnectionState.CONNECTION_OK_ADAPTER_ERROR, "Адаптерот не е подесен")
        CrashReporter.getInstance().recordException(ex)
    }

}
