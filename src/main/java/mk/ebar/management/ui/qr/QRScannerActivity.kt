/*
 * Shows a QR scanner screen that reads codes from the back camera or from a hardware scanner
 * broadcast, pulls a table code off the end of each accepted code, and hands it to
 * TableCodeUpdater in the background for the table id passed in the intent. onCreate registers the
 * broadcast receiver when its action resolves, reads the saved camera preference when a scanner
 * action resolves, and configures a single-shot CodeScanner. onResume calls startScanning, which
 * deals with camera permission before starting the preview, and onPause releases the camera. Codes
 * from the receiver and from onActivityResult both go through handleScannedCode.
 */
package mk.ebar.management.ui.qr

import app.pos.TableCodeUpdater
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.login.ScreenListSupplier
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.ScanMode
import base.HostActivity
import mk.ebar.management.R
import app.util2.launchOnIoNamed as launchInBackground
import app.util2.setValueIfChanged
import app.util2.updateValue
import app.receipt3.BaseViewModel
import app.database.AppSettings
import app.ui.binding.QrScannerBaseBinding
import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern

class QRScannerActivity: HostActivity() {
    /**
     * Set after the first system permission request, so a later denial shows the explanation
     * dialog instead of asking again.
     */
    private var permissionRequested = false
    private var codeScanner: CodeScanner? = null
    val viewModel by viewModels<BaseViewModel>(factoryProducer = { ScreenListSupplier(1).invoke() as ViewModelProvider.Factory })
    val settings by lazy { AppSettings(this, "app") }
    private val binding by lazy { QrScannerBaseBinding.inflate(layoutInflater) }
    /**
     * Stays true unless a scanner intent resolves in onCreate, in which case the saved
     * STATE_STARTED preference (default false) decides.
     */
    private var startCameraOnResume = true
    private val isScanning = MutableLiveData(true)
    private val isExternalScannerAvailable = MutableLiveData(false)
    private val isReceiverRegistered = MutableLiveData(false)
    /**
     * A code arriving by broadcast clears the camera preference before it is handled.
     */
    private val scanReceiver = object : CodeReceiver() {
        override fun onCodeReceived(code: String) {
            settings.setScannerCameraEnabled(false)

            handleScannedCode(code)
        }
    }

    /**
     * -1 when the "restaurant_table" extra is absent; the value is passed unchanged to
     * TableCodeUpdater.
     */
    private var tableId = 0L

    companion object {
        private const val ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED"
        private const val STATE_STARTED = "shouldStartQrScannerCamera"
        private const val INTENT_CALL_CODE = 1
        /**
         * Same value (1) as the request code onActivityResult accepts.
         */
        const val DEFAULT_CODE = INTENT_CALL_CODE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        tableId = intent.getLongExtra("restaurant_table", -1)

        val scanIntent = Intent(ACTION_DATA_CODE_RECEIVED)

        // The receiver is registered only when some activity answers the scanner action;
        // RECEIVER_EXPORTED lets broadcasts from other apps reach it.
        if(scanIntent.resolveActivity(packageManager) != null) {
            startCameraOnResume = settings.preferences.getBoolean(STATE_STARTED, false)

            isReceiverRegistered.setValueIfChanged(true)
            ContextCompat.registerReceiver (
                this,
                scanReceiver,
                IntentFilter(ACTION_DATA_CODE_RECEIVED),
                ContextCompat.RECEIVER_EXPORTED
            )
        }

        // Stops at the first action that resolves; one match is enough to mark the external
        // scanner available.
        for(action in ScannerIntentActions) {
            if(Intent(action).resolveActivity(packageManager) != null) {
                startCameraOnResume = settings.preferences.getBoolean(STATE_STARTED, false)
                isExternalScannerAvailable.setValueIfChanged(true)
                break
            }
        }

        // isScanning starts out matching the resume decision, before the layout is bound.
        isScanning.updateValue(startCameraOnResume)

        // qr code scanner
        binding.setLifecycleOwner(this)
        binding.setActivity(this)
        binding.executePendingBindings()

        val scannerView = binding.scannerView
        val scanner = CodeScanner(this, scannerView)

        scanner.camera = CodeScanner.CAMERA_BACK
        scanner.formats = CodeScanner.TWO_DIMENSIONAL_FORMATS
        scanner.autoFocusMode = AutoFocusMode.SAFE
        // SINGLE mode stops decoding after one code, so scanning has to be resumed after each
        // result.
        scanner.scanMode = ScanMode.SINGLE
        scanner.isAutoFocusEnabled = true
        scanner.isFlashEnabled = false
        scanner.decodeCallback = CodeScannedCallback(this)
        scanner.errorCallback = ScanErrorCallback(this)

        codeScanner = scanner
    }

    /**
     * The scanning flag and the camera preference are set before the permission check, so they are
     * set even when the preview does not start. First denial: system request, then return. Later
     * denial: dialog with Accept and Open Settings. Granted: preview starts.
     */
    fun startScanning() {
        isScanning.updateValue(true)
        settings.setScannerCameraEnabled(true)

        val cameraPermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)

        if(cameraPermission == PackageManager.PERMISSION_DENIED) {
            if(! permissionRequested) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    1
                )

                permissionRequested = true

                return
            }

            permissionRequested = true

            val builder = AlertDialog.Builder(this)

            val title = R.string.qr_scanner_camera_permission_alert_title
            val message = R.string.qr_scanner_camera_permission_alert_msg
            val cancel = R.string.accept
            val ok = R.string.action_open_settings

            builder.setTitle(title)
            builder.setMessage(message)
            builder.setNegativeButton(cancel, AcceptPermissionListener(this))
            builder.setPositiveButton(ok, OpenSettingsListener(this))
            val dialog = builder.create()

            dialog.show()

            return
        }

        codeScanner?.startPreview()
    }

    /**
     * Accepts a code only if it contains one of the two host fragments, ignoring case, then takes
     * the trailing run of word characters and hyphens. For example, a code ending in "/t/abc-12"
     * yields "abc-12", while one ending in "/" finds no match and shows the toast. Returns true
     * once the update is scheduled, without waiting for it.
     */
    fun handleScannedCode(code: String): Boolean {
        if(code.contains (
                ".venue-host.example",
                ignoreCase = true
            ) || code.contains (
                "venuehost.example",
                ignoreCase = true
            )) {
            val codePattern = Pattern.compile("[\\w-]+\$")
            val matcher = codePattern.matcher(code)
            if (matcher.find()) {
                val tableCode = matcher.group() ?: ""

                // Runs the table-code update on the named background launcher; the caller does not
                // wait for it to finish.
                launchInBackground("setTableCode") { TableCodeUpdater(viewModel.receiptManager, tableId, tableCode).execute() }

                // ResumeScanRunnable is posted on the main thread 500 ms after an accepted code.
                Handler(mainLooper).postDelayed(ResumeScanRunnable(this, 0), 500)

                return true
            }
        }

        Toast.makeText(this, "Invalid code", Toast.LENGTH_SHORT).show()

        return false
    }

    override fun onResume() {
        super.onResume()

        if (startCameraOnResume) {
            startScanning()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results for request code 1 with RESULT_OK are read; the "data" extra must be an
        // ArrayList whose elements are maps with a String under "VALUE".
        if (requestCode == INTENT_CALL_CODE && resultCode == Activity.RESULT_OK) {
            val photos = data?.extras?.getSerializable("data")

            if(photos !is ArrayList<*>) {
                return
            }

            // only the first result is used
            for (photo in photos) {
                // A null VALUE skips handling, and the break below still ends the loop.
                val code = (photo as HashMap<*,*>)["VALUE"] as String?

                if(code != null) {
                    handleScannedCode(code)
                }

                break
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Leaving by back clears the camera preference.
        settings.setScannerCameraEnabled(false)
    }

    override fun onPause() {
        super.onPause()

        // While scanning, the camera is released and the preference is kept; otherwise the
        // preference is cleared. So the preference survives a pause only if scanning was active.
        if(isScanning.value == true) {
            codeScanner?.releaseResources()

            isScanning.setValueIfChanged(false)

            return
        }

        settings.setScannerCameraEnabled(false)
    }
}
