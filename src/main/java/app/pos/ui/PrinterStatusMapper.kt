package app.pos.ui

import app.printer.PrinterStatus
import com.google.android.gms.internal.measurement.J5_2
import fiscal.protocol.DeviceRecord
import o2.W0_2
import o2.Z0_2

class PrinterStatusMapper : W0_2 {
    override fun zza(): Any  {
        val list = Z0_2.a
        return J5_2.b.get().zzaj()
    }

    companion object {
        fun PrinterStatus.toPrinterStatusInfo(state: String, lastError: DeviceRecord?): PrinterStatusInfo {
                // The branches are checked in order. When both noPaper and coverOpen are set, the
                // result is NO_PAPER.
                return when {
                    noPaper -> PrinterStatusInfo(
                        ItemListener.NO_PAPER,
                        "No Paper",
                        state = state,
                        lastError = lastError
                    )
                    coverOpen -> PrinterStatusInfo(
                        ItemListener.COVER_OPEN,
                        "Cover Open",
                        state = state,
                        lastError = lastError
                    )
                    online -> PrinterStatusInfo(
                        ItemListener.WRONG_TIME,
                        "Wrong date & time",
                        state = state,
                        lastError = lastError
                    )
                    // Only here is the info text the state string rather than a fixed label.
                    coverOpen || noPaper -> PrinterStatusInfo(
                        ItemListener.ADAPTER_OK_PRINTER_ERROR,
                        state,
                        state = state,
                        lastError = lastError
                    )
                    else -> PrinterStatusInfo(
                        ItemListener.READY,
                        "Ready",
                        state = state,
                        lastError = lastError
                    )
                }
        }
        /**
         * Uses an empty state and no last error.
         */
        fun PrinterStatus.toPrinterStatusInfo()=toPrinterStatusInfo("",null)
    }


}
