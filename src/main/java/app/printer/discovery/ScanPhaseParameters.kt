package app.printer.discovery

import android.serialport.SerialPortFinder
import androidx.lifecycle.LifecycleCoroutineScope
import app.printer.PrintJob
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mk.ebar.management.App
import mk.ebar.management.printer.fiscal.connector.AbstractConnector
import mk.ebar.management.printer.fiscal.connector.SerialConnector

/** One step of the printer search: where it looks and what it finds. */
class ScanPhase(val connectionType: ProtocolConnectionType, val scanner: PhaseScanner)

fun interface PhaseScanner {
    suspend fun scan(scope: LifecycleCoroutineScope): List<AbstractConnector>
}

/** The serial ports whose printer answers the status query, each at the first baud rate that works. */
private val serialPortScan = PhaseScanner {
    withContext(Dispatchers.IO) {
        SerialPortFinder().getAllDevicesPath().map(::File).filter { it.exists() }.mapNotNull { file ->
            AbstractConnector.BAUDRATES.firstNotNullOfOrNull { rate ->
                val candidate = SerialConnector(App.context, file, rate)
                try {
                    candidate.connect()
                    PrintJob.readStatus(candidate, 1)
                    SerialConnector(App.context, file, rate)
                } catch (e: Exception) {
                    null
                } finally {
                    candidate.close()
                }
            }
        }
    }
}

val scanPhases: List<ScanPhase> = listOf(ScanPhase(ProtocolConnectionType.USB, serialPortScan))
