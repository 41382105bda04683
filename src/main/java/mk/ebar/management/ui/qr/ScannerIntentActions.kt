package mk.ebar.management.ui.qr

/** Intent actions of the scanner apps that hand back a scanned code. */
val ScannerIntentActions: List<String> = listOf("com.summi.scan")
