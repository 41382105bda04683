package app.customersearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import app.pos.OrderViewModel
import app.pos.RestaurantSyncController
import mk.ebar.management.App
import mk.ebar.management.data.model.ReceiptEventType
import mk.ebar.management.data.model.ReceiptNote
import mk.ebar.management.data.model.isReceiptNoteAddressSearchEnabled
import mk.ebar.management.data.model.parseNote

/**
 * The receipt note dialog's state: the receipt (0 while it is not saved), its note as loaded, and
 * the fields the dialog edits - the note, the customer's name, id, address and phone, whether the
 * customer is saved as a guest - with the customer and address suggestions.
 */
class ReceiptDialogViewModel(val repository: OrderViewModel, val session: RestaurantSyncController) : ViewModel() {
    var receiptId = 0L
    var note = ReceiptNote()

    val database get() = repository.database

    /** The note (the dialog's search field: typing in it looks up customers). */
    val searchText = MutableLiveData("")
    val customerName = MutableLiveData("")
    val customerId = MutableLiveData<Long?>()
    val address = MutableLiveData("")
    val phone = MutableLiveData("")
    val isNewCustomer = MutableLiveData(false)
    val customerResults = MutableLiveData<List<SearchOption>>(emptyList())
    val addressResults = MutableLiveData<List<SearchOption>>(emptyList())

    /** Whether the fields search for suggestions: the restaurant's RECEIPT_NOTE_ADDRESS_SEARCH config. */
    val customerQuery: LiveData<Boolean> = repository.restaurantConfigs.map { it.isReceiptNoteAddressSearchEnabled() }

    /** Shows a loaded note in the fields. */
    fun showNote(note: ReceiptNote) {
        this.note = note
        customerId.postValue(note.customerId)
        searchText.postValue(note.note)
        address.postValue(note.address)
        phone.postValue(note.phone)
        customerName.postValue(note.name)
        isNewCustomer.postValue(false)
    }

    fun restaurantId(): Long = repository.pos.value?.restaurantId ?: 0L

    // The dialog binding's names of the same fields (NoteSaveCoroutine takes them in this sense).
    val noteText get() = address
    val nameText get() = customerName
    val selectedId get() = customerId
    val addressText get() = phone
    val checkboxChecked get() = isNewCustomer
    val searchResults get() = customerResults
    val addressPredictions get() = addressResults
    val addressSearchEnabled get() = customerQuery
}

/** Logs a change of the receipt's note, old and new value as text. */
fun OrderViewModel.insertEvent(type: ReceiptEventType, receiptId: Long, oldValue: String?, newValue: String?) =
    logReceiptStrings(type, receiptId, oldValue, newValue)

/** The note dialog's view models come from the app's factory. */
class DialogViewModelFactoryProducer(@Suppress("UNUSED_PARAMETER") kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = App.viewModelFactory
}

typealias PosViewModelFactoryProducer = DialogViewModelFactoryProducer

/** Reads the saved receipt's note into the dialog's fields. */
class ReceiptLoadCoroutine(private val viewModel: ReceiptDialogViewModel, private val receiptId: Long) {
    fun run() {
        val note = viewModel.database.receiptDao.getById(receiptId)?.comment?.parseNote() ?: ReceiptNote()
        viewModel.showNote(note)
    }
}

/** Kind 0: puts the address field's cursor after its text, once its focus has settled. */
class KeyEventHandler(private val dialog: ReceiptNoteDialog, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 0) throw IllegalArgumentException("kind")
        val input = dialog.binding.addressInput
        input.setSelection(input.text.length)
    }
}
