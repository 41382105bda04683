/*
 * Lets a staff member log in by typing a PIN or scanning an NFC/RFID tag, matched against employee
 * profiles loaded in the background for one restaurant. Creating the dialog starts that load,
 * unless another dialog was kept within the last second, in which case it dismisses itself. Typed
 * PINs reach submitPin through the enter key or EnterKeyListener, and scans arrive through onScan.
 * Both paths end in selectEmployee, which checks the role, calls the callback once and closes the
 * dialog. While attached, the dialog is registered with the RFID manager and listed in
 * openDialogs.
 */
package app.ui.pin

import android.app.Activity
import android.content.Context
import android.nfc.Tag
import android.os.Bundle
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.pos.BaseRepository
import app.pos.ui.PosPinCodeCallbacks
import app.ui.BaseDialog
import app.ui.binding.SearchBarBinding
import app.util2.asyncInLifecycleNamed as asyncInLifecycle
import app.util2.encodeBase64
import app.util2.isEnterKey
import app.util2.launchInLifecycleDefault
import app.util2.nowMillis
import com.google.android.gms.common.util.Hex
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Role
import mk.ebar.management.rfid.reader.RfidScanListener
import mk.ebar.management.rfid.reader.getLong

class EmployeeLoginDialog(
    val activity: Activity,
    val repository: BaseRepository,
    val restaurantId: Long,
    val titleResId: Int = R.string.pin_code_entry_title,
    val minRole: Role = Role.EMPLOYEE,
    var onEmployeeSelected: ((EmployeeProfile) -> Unit)?,
) : BaseDialog(activity), RfidScanListener {

    // The forms the screens call it by; these show the dialog at once.
    constructor(activity: Activity, repository: BaseRepository, restaurantId: Long, title: Int, onAuthenticated: ((EmployeeProfile) -> Unit)?) :
        this(activity, repository, restaurantId, title, Role.EMPLOYEE, onAuthenticated) {
        // The primary constructor and init run before this body, so a dialog dropped as a
        // duplicate is already dismissed and is never shown.
        if (!isDuplicate) show()
    }

    /**
     * Wraps a callback that returns any value into a Unit one, then delegates to the constructor
     * above, so this form also shows the dialog at once.
     */
    constructor(activity: Activity, repository: BaseRepository, restaurantId: Long, onSuccess: ((EmployeeProfile) -> Any?)?) :
        this(activity, repository, restaurantId, R.string.pin_code_entry_title, onSuccess?.let { f -> { profile: EmployeeProfile -> f(profile); Unit } })

    // Java callers pass the defaults mask last.
    constructor(activity: Activity, repository: BaseRepository, restaurantId: Long, title: Int, onAuthenticated: ((EmployeeProfile) -> Unit)?, defaults: Int) :
        this(activity, repository, restaurantId, title, onAuthenticated)

    val binding by lazy { SearchBarBinding.inflate(layoutInflater) }
    /**
     * Null until the background load succeeds, so PINs typed and tags scanned before then match no
     * one.
     */
    var employees: List<EmployeeProfile>? = null
    /**
     * Only this one reference object is added to and removed from openDialogs, and since
     * WeakReference compares by identity, the removal finds the same entry.
     */
    val selfRef = WeakReference(this)
    // Set when this dialog comes within a second of the last one and is dropped.
    private var isDuplicate = false

    init {
        // Zero means no dialog yet. Example: last kept dialog at 10,000 ms and this one at 10,800
        // ms gives 800 ≤ 1000, so this one is dropped. lastShownMillis is not updated then, so the
        // window counts from the last dialog that was kept.
        if (lastShownMillis != 0L && nowMillis() - lastShownMillis <= 1000L) {
            isDuplicate = true
            dismiss()
        } else {
            lastShownMillis = nowMillis()
            val task = asyncInLifecycle("PatternIdDialog") {
                with (repository.getDatabase().restaurantEmployeeDao) {
                    val list = getByRestaurant(restaurantId)
                    // The identification entries come first, so find() prefers them when a PIN or
                    // tag matches in both lists.
                    getForIdentification(restaurantId) + list
                }
            }
            task.onSuccess = {
                employees = it
            }
            // On failure, employees stays null and every later lookup finds no one.
            task.onError = {
                Toast.makeText(context, R.string.employee_not_synced_yet, Toast.LENGTH_SHORT).show()
            }
            // Both handlers are set before starting, so a result that arrives quickly is not
            // missed.
            task.start()
        }
    }

    override fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        if (currentFocus == binding.editTextPin) {
            // A null event means only a key code came in, so only the code is checked. A real
            // event counts only on ACTION_DOWN, so one press does not submit twice.
            if (event == null && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
                submitPin(binding.editTextPin)
                return true
            } else if (event?.action == KeyEvent.ACTION_DOWN && event.isEnterKey) {
                submitPin(binding.editTextPin)
                return true
            }
        }
        return false
    }

    fun submitPin(v: TextView) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
        val pin = v.text.toString()
        // An empty PIN matches no one, even if some profile has an empty pinCode.
        val employee = if (pin.isNotEmpty()) {
            employees?.find {
                pin == it.employee.pinCode
            }
        } else null
        if (employee == null) {
            Toast.makeText(context, "Погрешен пин!", Toast.LENGTH_SHORT).show()
        } else {
            binding.countView.text = employee.profile.name
            binding.countView.visibility = View.VISIBLE
            selectEmployee(employee)
        }
    }

    fun selectEmployee(employee: EmployeeProfile) {
        // With the activity going away, the callback is dropped without being called and the
        // dialog is left as it is.
        if (activity.isFinishing || activity.isDestroyed) {
            onEmployeeSelected = null
            return
        } else if (!employee.employee.role.isAtLeast(minRole)) {
            val role = context.getString(minRole.nameResId)
            Toast.makeText(context, context.getString(R.string.role_only_employees_login, role), Toast.LENGTH_LONG).show()
            launchInLifecycleDefault {
                delay(300L)
                binding.editTextPin.setText("")
                delay(500L)
                binding.countView.text = ""
                binding.countView.visibility = View.GONE
            }
            return
        }
        // The callback is cleared after one call, so a second match, such as a scan after a PIN,
        // cannot fire it again. Dismissal waits 500 ms so the matched name stays visible.
        onEmployeeSelected?.invoke(employee)
        onEmployeeSelected = null
        launchInLifecycleDefault {
            delay(500L)
            dismiss()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.setBackgroundDrawableResource(R.color.dark_transparent)
        (ownerActivity as? FragmentActivity)?.let {
            repository.container.getRfidManager().register(it, this)
        }
        openDialogs.add(selfRef)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.subtitleView.setText(titleResId)
        binding.countView.visibility = View.GONE
        binding.clearButton.visibility = View.GONE
        // Together with the callback below, this keeps text from being selected, copied or pasted
        // in the PIN field.
        binding.editTextPin.isLongClickable = false
        // Blocks the copy/paste menu on the PIN field
        binding.editTextPin.customSelectionActionModeCallback = object : ActionMode.Callback {

            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return false
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return false
            }

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
            }
        }
        repository.configs.observe(this) { PosPinCodeCallbacks(this, 1).invoke(it) }
        binding.editTextPin.setOnEditorActionListener(EnterKeyListener(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (ownerActivity as? FragmentActivity)?.let {
            repository.container.getRfidManager().unregister(it, this)
        }
        openDialogs.remove(selfRef)
        setOnKeyListener(null)
    }

    override fun onScan(tagId: ByteArray, tag: Tag?): Boolean {
        // A tag is matched three ways: its bytes read as a long against rfid, and its Base64 or
        // uppercase hex form against nfcTag, so stored tags in either text form work.
        val rfid = tagId.getLong()
        val nfcTag = tagId.encodeBase64()
        val nfcTagHex = Hex.bytesToStringUppercase(tagId)
        val employee = employees?.find {
            nfcTag == it.employee.nfcTag ||
            nfcTagHex == it.employee.nfcTag ||
            rfid == it.rfid
        }
        if (employee != null) {
            // The screen updates and selection run from a lifecycle coroutine instead of directly
            // inside the scan callback.
            launchInLifecycleDefault {
                binding.countView.text = employee.profile.name
                binding.countView.visibility = View.VISIBLE
                selectEmployee(employee)
            }
        }
        // true is returned whether or not a profile matched.
        return true
    }

    companion object {

        /**
         * Time the last dialog was created; a dialog created within
         * a second of it is dismissed at once.
         */
        var lastShownMillis: Long = 0L

        /**
         * Holds a weak reference to each attached dialog; entries are added on attach and removed
         * on detach.
         */
        val openDialogs = ArrayList<WeakReference<EmployeeLoginDialog>>()

    }
}
