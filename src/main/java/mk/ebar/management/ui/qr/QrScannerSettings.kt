package mk.ebar.management.ui.qr

import app.database.AppSettings

/** Whether the scanner screen opens with the camera (true) or waits for the hardware scanner. */
fun AppSettings.setScannerCameraEnabled(enabled: Boolean) =
    preferences.edit().putBoolean("shouldStartQrScannerCamera", enabled).apply()
