/*
 * Dialog for editing a receipt's note, address and phone, with autocomplete for addresses and
 * customers. On creation it loads the note either from a stored receipt on an IO coroutine or from
 * the activity's current receipt. It then binds two autocomplete pipelines whose query changes go
 * to QueryChangeHandler. The save and clear coroutines reach both view models through this
 * fragment. Every key press also posts a RECEIPT idle state with the current time.
 */
package app.customersearch

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.pos.IdleType
import app.receipt3.ReceiptViewModel2
import app.ui.BaseBindingDialogFragment
import app.ui.binding.AutocompleteBinding
import app.util2.AppUtils
import app.util2.FunctionObserver
import app.util2.SingleErrorListener
import app.util2.SingleResultListener
import app.util2.postOrSetValue
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mk.ebar.management.R
import mk.ebar.management.data.model.ReceiptNote
import mk.ebar.management.data.model.parseNote
import mk.ebar.management.ui.pos.PosDefaults

class ReceiptNoteDialog : BaseBindingDialogFragment<AutocompleteBinding>(R.layout.fragment_autocomplete) {

    val receiptViewModel: ReceiptDialogViewModel by viewModels(
        factoryProducer = DialogViewModelFactoryProducer(0)
    )
    /**
     * This view model is shared with the hosting activity, so changes to currentReceipt are seen
     * outside the dialog.
     */
    val posViewModel: ReceiptViewModel2 by activityViewModels(
        factoryProducer = PosViewModelFactoryProducer(0)
    )
    /**
     * Each adapter and the Places client are built only when value is first read.
     */
    val customerLazy = lazy(AdapterFactory(this))
    val addressLazy = lazy(AdapterProvider(this, 0))
    val placesClientLazy = lazy(PlacesClientProvider(this, 0))

    // The dialog binding's names.
    val viewModel get() = receiptViewModel
    val placesClient get() = placesClientLazy
    val searchAdapter get() = customerLazy
    val addressAdapter get() = addressLazy

    override fun createViewModel() = receiptViewModel

    override fun onBindingReady(binding: AutocompleteBinding) {
        binding.addressInput.setThreshold(1)
        binding.noteInput.setThreshold(1)
        binding.noteInput.requestFocus()
    }

    /**
     * Every key event posts the RECEIPT idle type with the current time. Returning false leaves
     * the key to normal handling.
     */
    override fun onDialogKey(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        Log.i("OrdersActivity", "onDialogKeyEvent")
        postOrSetValue(
            PosDefaults.defaultState,
            Pair(
                IdleType.RECEIPT,
                AppUtils.nowMillis()
            )
        )

        return false
    }

    fun bindAutocomplete(
        source1: MutableLiveData<String>,
        results: MutableLiveData<List<SearchOption>>
    ) {
        // Without a Places client no observers are attached, so this source gets no suggestions.
        val client = placesClientLazy.value as PlacesClient? ?: return
        val token = AutocompleteSessionToken.newInstance()
        // These Ref holders are mutable state shared by the handler and both listeners across
        // callbacks, and each call gets its own set.
        val lastQuery = Ref.ObjectRef<String?>()
        val searchJob = Ref.ObjectRef<Job?>()
        val source2 = receiptViewModel.customerQuery

        val handler = QueryChangeHandler(results, lastQuery, token, searchJob, this, client)
        val lastValue = Ref.ObjectRef<Any?>()
        val valueRef = Ref.ObjectRef<Any?>()

        // Re-run the search whenever either source changes
        source2.observe(
            this,
            FunctionObserver(SingleResultListener(lastValue, handler, valueRef))
        )
        source1.observe(
            this,
            FunctionObserver(SingleErrorListener(valueRef, handler, lastValue))
        )
    }

    fun fillFields(address: String?, phone: String?) {
        receiptViewModel.address.postValue(address ?: "")
        receiptViewModel.phone.postValue(phone ?: "")
        binding.addressInput.requestFocus()
        // KeyEventHandler runs on the address field 100 ms after the focus request.
        binding.addressInput.postDelayed(KeyEventHandler(this, 0), 100L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument and a missing arguments bundle both give 0, meaning there is no
        // stored receipt.
        val receiptId = arguments?.getLong("receipt_id", 0L) ?: 0L

        if (AppUtils.isNonZero(receiptId)) {
            receiptViewModel.receiptId = receiptId
            receiptViewModel.viewModelScope.launch(Dispatchers.IO) {
                ReceiptLoadCoroutine(receiptViewModel, receiptId).run()
            }
        } else {
            val receipt = posViewModel.currentReceipt.value
            // The current receipt id is discarded and reset to 0. The note is parsed from the
            // current receipt's comment, or is an empty ReceiptNote when the receipt or comment is
            // null.
            val note = receiptViewModel.receiptId
                .let { 0L }
                .let {
                    receiptViewModel.receiptId = it
                    receipt?.comment?.parseNote()
                } ?: ReceiptNote()

            receiptViewModel.showNote(note)
        }

        // This runs twice, so each source gets its own session token, job holder and observers.
        bindAutocomplete(receiptViewModel.address, receiptViewModel.addressResults)
        bindAutocomplete(receiptViewModel.searchText, receiptViewModel.customerResults)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the address LiveData has its observers removed here.
        receiptViewModel.address.removeObservers(this)
    }

    override fun onStart() {
        super.onStart()
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT. When isTable is true the dialog wraps in both
        // directions; otherwise it fills the screen width.
        if (resources.getBoolean(R.bool.isTable)) {
            dialog?.window?.setLayout(-2, -2)
        } else {
            dialog?.window?.setLayout(-1, -2)
        }
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
