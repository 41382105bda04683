/*
 * Helpers over FiscalDevice. fixAbnormalState clears a receipt left open on the device.
 * parseCashStatus turns a key/value reply into a FiscalCashState, and createDeviceInfo wraps the
 * device identity around a payload.
 */
package app.printer

import app.database.ExceptionReporter
import app.crash.CrashReporter
import fiscal.protocol.FiscalDevice
import java.io.IOException
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Closes a receipt left open on the device. Returns true only when a fiscal receipt
 * was still open after cancelling and had to be totalled and closed.
 */
@Throws(IOException::class)
fun FiscalDevice.fixAbnormalState(): Boolean {
    var abnormal = false

    if (this.isNonFiscalCheckOpen()) {
        this.closeNonFiscalCheck()

        CrashReporter.getInstance().log("Abnormal fix Close NonFiscalCheck")
    } else if (this.isFiscalCheckOpen() || this.isFiscalCheckPending()) {
        // Each step is wrapped separately, so a failed cancel still lets the open-check test and
        // the closing steps run.
        try {
            this.cancelFiscalCheck()

            CrashReporter.getInstance().log("Abnormal fix cmdCancelFiscalCheck")
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }

        // Checked again because cancelling may fail or leave the check open.
        if (this.isFiscalCheckOpen() || this.isFiscalCheckPending()) {
            abnormal = true

            try {
                this.subtotal()
                // Totals with a zero amount and this fixed text so the device can close the check.
                this.total("Нецелосна", 0.0, "")

                CrashReporter.getInstance().log("Abnormal fix cmdTotal")
            } catch (e: Exception) {
                ExceptionReporter.report(e, e)
            }

            try {
                // The pending flag is read again here and passed to the close call.
                this.closeFiscalCheck(this.isFiscalCheckPending())
                CrashReporter.getInstance().log("Abnormal fix Close FiscalCheck")
            } catch (e: Exception) {
                ExceptionReporter.report(e, e)
            }
        }
    }

    return abnormal
}

/**
 * A missing or non-numeric value becomes null; for example, "12.5" gives 12.5 and "abc" gives
 * null. A missing Estimated gives false, and only "true", in any case, gives true.
 */
fun LinkedHashMap<String, String>.parseCashStatus(): FiscalCashState {
    var cashIn: String? = this.get("CashIn")
    var cashOut: String? = this.get("CashOut")
    var cashSum: String? = this.get("CashSum")
    var estimated: String? = this.get("Estimated")

    return FiscalCashState(
        (if (cashIn != null) cashIn.toDoubleOrNull() else null),
        (if (cashOut != null) cashOut.toDoubleOrNull() else null),
        (if (cashSum != null) cashSum.toDoubleOrNull() else null ),
        (if (estimated != null) java.lang.Boolean.parseBoolean(estimated) else false) )
}

fun createDeviceInfo(info: Any?, device: FiscalDevice): FiscalDeviceResult<Any?> {
    return FiscalDeviceResult(device.name, device.modelName, device.serialNum, info)
}
