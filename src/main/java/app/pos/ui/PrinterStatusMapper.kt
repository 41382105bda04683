/*
 * Converts a PrinterStatus into a PrinterStatusInfo by checking its paper, cover and online flags
 * in a fixed order. The extension with state and lastError parameters does the mapping. The
 * companion's one-argument function and the no-argument extension are shorter entry points that
 * pass an empty state and no last error.
 */
package app.pos.ui

import app.printer.PrinterStatus
import fiscal.protocol.DeviceRecord

class PrinterStatusMapper {
    /**
     * Everything is in the companion, so callers need no instance, and the one-argument function
     * is exposed to Java under the name mapStatus.
     */
    companion object {
        /** The form the status checks call it by: PrinterStatusMapper.toPrinterStatusInfo(status). */
        @JvmName("mapStatus")
        fun toPrinterStatusInfo(status: PrinterStatus) = status.toPrinterStatusInfo()


        /**
         * The given state and lastError go into every result unchanged; only the status code and
         * text depend on the flags.
         */
        fun PrinterStatus.toPrinterStatusInfo(state: String, lastError: DeviceRecord?): PrinterStatusInfo {
                // The first true flag wins: with both noPaper and coverOpen set the result is
                // NO_PAPER, and with noPaper, coverOpen and online all false it is READY.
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
         * Same mapping with an empty state and a null last error.
         */
        fun PrinterStatus.toPrinterStatusInfo()=toPrinterStatusInfo("",null)
    }


}
