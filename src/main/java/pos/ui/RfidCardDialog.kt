package pos.ui

import android.app.Dialog
import android.content.Context
import android.nfc.Tag
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import app.pos.RestaurantSyncController
import app.ui.binding.ItemPaymentBinding
import mk.ebar.management.R
import mk.ebar.management.rfid.reader.RfidScanListener

/**
 * Asks for a customer's card (dialog_update_credit: title, message, the status line): the card scanned next
 * goes to onItemClick, one at a time (isWriting until onItemClick calls done()); the first button closes the
 * dialog, the second switches a read card between its action and FIX_IT. onCompletion runs when it closes.
 */
class RfidCardDialog(
    context: Context,
    val syncController: RestaurantSyncController,
    val title: String?,
    val message: String?,
    val start: Long,
    val end: Long,
    val onItemClick: (RfidCardDialog, ByteArray) -> Unit,
    val onCompletion: () -> Unit,
) : Dialog(context), LifecycleOwner, RfidScanListener {

    private val lifecycleRegistry = LifecycleRegistry(this)

    /** The activity the card readers report to (the dialog's own context is a theme wrapper). */
    private val activity = context as? FragmentActivity

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    val cardState = MutableLiveData(CardState.NONE)

    val status = MutableLiveData<String?>()

    val isWriting = MutableLiveData(false)

    val binding: ItemPaymentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_update_credit, null, false)

    init {
        setContentView(binding.root)
        binding.setModel(this)
        binding.lifecycleOwner = this
        setOnDismissListener { onCompletion() }
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        activity?.let { syncController.rfidManager.register(it, this) }
    }

    override fun onStop() {
        super.onStop()
        activity?.let { syncController.rfidManager.unregister(it, this) }
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onScan(tagId: ByteArray, tag: Tag?): Boolean {
        if (isWriting.value == true) return false
        isWriting.value = true
        if (cardState.value == CardState.NONE) cardState.value = CardState.SHOW_ACTION
        onItemClick(this, tagId)
        return true
    }

    /** The scanned card is handled: [message] (an error, or null) shows in the status line. */
    fun done(message: String?) {
        status.postValue(message)
        isWriting.postValue(false)
    }
}
