package app.employees.ui

import android.app.Dialog
import android.nfc.Tag
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.pos.RestaurantSyncController
import app.ui.binding.CheckoutDialogBinding
import app.util2.launchOnIoNamed
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.rfid.reader.RfidManager
import mk.ebar.management.rfid.reader.RfidScanListener
import mk.ebar.management.rfid.reader.UpdateRfidVerifier
import pos.ui.RfidState

/**
 * Recharges a credit card: the amount typed in goes to clickHandler, which sets a verifier; the next
 * card scanned while the verifier is set is written (RfidManager) and handed to the verifier's callback.
 * The dialog shows itself.
 */
class RfidCardDialog(
    val activity: FragmentActivity,
    val programId: Long,
    val clickHandler: (RfidCardDialog, Double) -> Unit,
) : Dialog(activity), LifecycleOwner, RfidScanListener {

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /** The identification screen's session: the receipt manager, the database and the sync controller. */
    val scope: IdentificationViewModel = ViewModelProvider(activity, App.viewModelFactory)[IdentificationViewModel::class.java]

    val repository: RestaurantSyncController get() = scope.repository

    val binding: CheckoutDialogBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_input_credit, null, false)

    /** The card the amount is waiting for; null while no amount is confirmed. */
    val verifier = MutableLiveData<UpdateRfidVerifier?>()

    val statusMessage = MutableLiveData<String?>()

    val writing = MutableLiveData(false)

    /** The fix switch's state: the binding toggles it between FIX_IT and SHOW_ACTION; NONE hides the switch. */
    val state = MutableLiveData(RfidState.NONE)

    init {
        setContentView(binding.root)
        binding.setPresenter(this)
        setOnShowListener(KeyboardShowListener(this))
        verifier.observe(this) { RfidVerifierLambda(this, activity, Ref.ObjectRef())(it) }
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        show()
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onStop() {
        super.onStop()
        repository.reader().unregister(activity, this)
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onScan(tagId: ByteArray, tag: Tag?): Boolean {
        val pending = verifier.value ?: return false
        if (tag == null || writing.value == true) return false
        writing.value = true
        launchOnIoNamed("rechargeCard") {
            try {
                val identification = RfidManager(scope.database, repository.uuidDeviceId).updateIdentification(
                    tag, expectedUserIdProgramId = programId, expectedIdentificationId = pending.identificationId,
                    expectedRfidSerial = pending.serial
                )
                withContext(Dispatchers.Main) {
                    verifier.value = null
                    pending.callback(identification)
                }
            } catch (e: Exception) {
                statusMessage.postValue(e.message)
            } finally {
                writing.postValue(false)
            }
        }
        return true
    }
}

/** The RFID readers of the session, under the name the recharge dialog uses. */
fun RestaurantSyncController.reader() = rfidManager

// The dialog's amount field under the names its listeners use.
val CheckoutDialogBinding.inputField: EditText get() = amountInput
val CheckoutDialogBinding.price: EditText get() = amountInput
val CheckoutDialogBinding.amountText: EditText get() = amountInput
