/*
 * Singleton that detects a Sunmi terminal from the device manufacturer and keeps the result as a
 * detection state and a PrinterState. initSunmiPrinterService sets both states.
 * deInitSunmiPrinterService returns both to the checking state. The model, paper and raw-data
 * results depend on the found state, and callers reach the single instance through getInstance.
 */
package mk.ebar.management.printer.fiscal.connector.sunmi

import android.content.Context
import android.os.Build
import com.sunmi.peripheral.printer.InnerResultCallbcak
import mk.ebar.management.pos.ui.PrinterState

/**
 * Holder of the built-in printer service of Sunmi terminals. The service is only present on those
 * terminals; anywhere else initSunmiPrinterService finds no printer and raw data goes nowhere.
 */
class SunmiPrintHelper private constructor() {

    var sunmiPrinter: Int = CheckSunmiPrinter
        private set
    var printerStatus: PrinterState = PrinterState.CHECKING
        private set
    /**
     * Both deviceModel and printerPaper give null until initSunmiPrinterService has found a Sunmi
     * device.
     */
    val deviceModel: String? get() = if (sunmiPrinter == FoundSunmiPrinter) Build.MODEL else null
    val isLabelMode: Boolean = false
    val printerPaper: Int? get() = if (sunmiPrinter == FoundSunmiPrinter) 32 else null

    fun initSunmiPrinterService(context: Context) {
        // The manufacturer is compared case-insensitively, so "sunmi" and "SUNMI" both count as
        // found.
        val found = Build.MANUFACTURER.equals("SUNMI", ignoreCase = true)
        sunmiPrinter = if (found) FoundSunmiPrinter else NoSunmiPrinter
        printerStatus = if (found) PrinterState.READY else PrinterState.PRINTER_ERROR
    }

    fun deInitSunmiPrinterService(context: Context) {
        sunmiPrinter = CheckSunmiPrinter
        printerStatus = PrinterState.CHECKING
    }

    fun initPrinter() {
    }

    fun sendRawData(data: ByteArray?, callback: InnerResultCallbcak) {
        // The callback gets true only when a printer was found and data is non-null, and false in
        // every other case.
        callback.onRunResult(sunmiPrinter == FoundSunmiPrinter && data != null)
    }

    companion object {
        const val NoSunmiPrinter = 0
        const val CheckSunmiPrinter = 1
        const val FoundSunmiPrinter = 2
        private val instance = SunmiPrintHelper()

        @JvmStatic
        fun getInstance(): SunmiPrintHelper = instance
    }
}
