/*
 * Binds a receiving-detail dialog's views to a ReceivingDetailViewModel, here called
 * EmployeeViewModel, and routes the dialog's clicks. Six LiveData values from the view model
 * (sending number, invoice number, employee name, receiving date, supplier, items) are each
 * registered under a local field id. A change to one of them sets a bit in mDirtyFlags through
 * onFieldChange, and the next executeBindings pass copies only the flagged values into the views.
 * Two edit texts write their text back into sendingNumber and invoiceNumber through inverse
 * listeners. Six numbered ClickCallback objects send clicks to _internalCallbackOnClick, which
 * opens pickers, appends an item, dismisses the fragment, or checks the input and launches a save.
 */
package app.ui.binding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.baseAdapters.BR
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import app.pos.SaveReceivingStock
import app.pos.ui.PrintReportDialog
import app.ui.RecyclerViewBinder
import app.pos.ui.CustomerPickerDialog
import app.ui.pin.EmployeeLoginDialog
import app.inventory.receiving.detail.ReceivingDetailViewModel as EmployeeViewModel
import app.inventory.receiving.detail.ReceivingDetailFragment
import receiving.StockItemInput
import app.inventory.receiving.detail.ReceivingItemsAdapter as ViewState
import app.util2.AppUtils
import callback.ClickCallback
import mk.ebar.management.data.model.ReceivingStockItem

class ReceivingEditDialogBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ReceiptStatisticsBaseBinding(
    bindingComponent, view,
    bindings[8] as Button, bindings[9] as Button, bindings[1] as EditText,
    bindings[7] as RecyclerView, bindings[3] as TextView, bindings[4] as TextView,
    bindings[2] as EditText, bindings[5] as TextView, bindings[6] as ImageButton
), ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    private val buttonCancel get() = actionRow
    private val buttonOk get() = categoryText
    private val editSearch get() = detailsRow
    private val recyclerViewlist get() = list
    private val textDescription get() = openReceiptsBadge
    private val textID get() = extraText
    private val editAmount get() = detailsStatus
    private val textPrice get() = visibleText
    private val buttonEdit get() = optionsButton

    /**
     * mapBindings fills a 14-slot array from the view tree, and sViewsWithIds adds id-to-slot
     * entries for slots 10 to 13. The primary constructor then casts slots 0 to 9 to the view
     * types it expects, so those slots must hold matching views.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 14, null, sViewsWithIds)
    )

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(2131428247, 10)
            put(2131428249, 11)
            put(2131428248, 12)
            put(2131428258, 13)
        }
    }

    /**
     * Bit layout: 0x01 sendingNumber, 0x02 invoiceNumber, 0x04 employeeName, 0x08 receivingDate,
     * 0x10 supplier, 0x20 items, 0x40 viewState, 0x80 viewModel, 0x100 full rebind. The -1 start
     * value is replaced by 0x100 when invalidateAll runs in init.
     */
    var mDirtyFlags: Long = -1
    val receiptNo: ClickCallback
    val receiptCustomer: ClickCallback
    val tableNo: ClickCallback
    val paymentType: ClickCallback
    val receiveAmount: ClickCallback
    val saveButton: ClickCallback

    init {
        buttonCancel.tag = null
        buttonOk.tag = null
        editSearch.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        recyclerViewlist.tag = null
        textDescription.tag = null
        textID.tag = null
        editAmount.tag = null
        textPrice.tag = null
        buttonEdit.tag = null
        // Tags are cleared on every bound view before the root is tagged with this binding.
        setRootTag(view)
        // The number given to each ClickCallback is the value that _internalCallbackOnClick
        // switches on. executeBindings decides which view each callback is attached to, for
        // example receiptNo on textPrice.
        receiptNo = ClickCallback(this, 1)
        receiptCustomer = ClickCallback(this, 2)
        tableNo = ClickCallback(this, 3)
        paymentType = ClickCallback(this, 4)
        receiveAmount = ClickCallback(this, 5)
        saveButton = ClickCallback(this, 6)

        // This sets only the 0x100 bit and requests a rebind, so the first pass reads every
        // LiveData value and installs the listeners.
        invalidateAll()
    }

    override fun _internalCallbackOnClick(_internalCallbackNum: Int, view: View) {
        when (_internalCallbackNum) {
            // Clicking textPrice opens the customer picker for the restaurant id. The chosen
            // customer becomes the sender, and the supplier text updates once the view model
            // changes it.
            1 ->{
                val viewModel: EmployeeViewModel = viewModel ?: return
                val activity: Context = view.context
                val restaurantId = viewModel.repository.id
                val listener = { sender: mk.ebar.management.data.model.Customer -> viewModel.setSender(sender.id, sender.localName) }

                CustomerPickerDialog(activity, restaurantId, listener)
            }
            // Clicking textID opens the employee login dialog. This needs viewState to hold the
            // fragment, because its activity hosts the dialog.
            2 ->{
                val fragment: ReceivingDetailFragment? = viewState
                val viewModel: EmployeeViewModel = viewModel ?: return
                val activity: FragmentActivity = fragment!!.requireActivity()

                val data = viewModel.repository
                val restaurantId = data.id
                val listener = { profile: mk.ebar.management.data.model.EmployeeProfile -> viewModel.setEmployee(profile) }

                EmployeeLoginDialog(activity, data, restaurantId, 2132017199, listener)
            }
           // Clicking textDescription opens a date dialog that starts at the receiving's created
           // time. The picked millis go to setDate.
           3-> {
                val viewModel: EmployeeViewModel = viewModel ?: return
                val activity: Context = view.context
                val created = viewModel.receiving.created

                val listener = { millis: Long -> viewModel.setDate(millis) }

                PrintReportDialog(activity, true, created, listener)
            }
            // Clicking buttonEdit appends one new item with a fresh id and the current receiving's
            // id. The + operator builds a new list, and postValue delivers it on the main thread,
            // where the items observer sets bit 0x20 and the list rebinds.
            4 ->{
                val viewModel: EmployeeViewModel = viewModel ?: return
                val id= viewModel.receiving.id

                // Create a new empty item
                val current = viewModel.items.value.orEmpty()
                val newItem = ReceivingStockItem(AppUtils.nextId(), id, 1, 1, 0f, 0.0, 0f)

                // Append and update LiveData
                viewModel.items.postValue(current + StockItemInput(newItem))
            }
            // Clicking buttonCancel only dismisses the fragment, and does nothing if no fragment
            // was set.
            5 ->{
                val fragment: ReceivingDetailFragment? = viewState
                if (null == fragment) {return}
                fragment.dismiss()
            }
            // Clicking buttonOk copies both edit-text values into the receiving, then checks the
            // employee, then the sender, then the sending number. The first check that fails shows
            // a Snackbar and returns without saving.
            6 ->{
                val fragment: ReceivingDetailFragment? = viewState
                val viewModel: EmployeeViewModel = viewModel ?: return
                val data = viewModel.receiving;
                data.sendingNumber = viewModel.sendingNumber.value ?: "";
                data.invoiceNumber = viewModel.invoiceNumber.value ?: ""
                if(data.employeeId <= 0){
                    Snackbar.make(view, view.resources.getText(2132017206), Snackbar.LENGTH_LONG).show();
                    return;
                }
                if (data.senderId <= 0){
                    Snackbar.make(view, view.resources.getText(2132017242), Snackbar.LENGTH_LONG).show();
                    return;
                }
                if (data.sendingNumber.isEmpty()){
                    Snackbar.make(view, view.resources.getText(2132017243), Snackbar.LENGTH_LONG).show();
                    return;
                }
                // Each row's text is parsed back into its item. For example, quantity "2.5"
                // becomes 2.5f, while "abc" or null keeps the previous quantity. If the items
                // LiveData holds null, data.items becomes null.
                data.items = viewModel.items.value?.map {
                    val item = it.item
                    item.apply {
                        quantity = it.quantity.value?.toFloatOrNull() ?: quantity
                        price = it.price.value?.toDoubleOrNull() ?: price
                    }
                }
                // The save runs as a named launch, and the dialog is dismissed right after it
                // starts, without waiting for the result.
                AppUtils.launchNamed("saveStockReceived", SaveReceivingStock(viewModel.repository, data, null))
                fragment!!.dismiss()
            }
            else -> {}
        }
    }

    override fun executeBindings() {
        // The flags are read and cleared under the lock, so a change that arrives during this pass
        // sets a new bit for the next pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel: EmployeeViewModel? = viewModel
        var stringViewModelRestaurantID: String? = null
        var stringViewStateTableTitleAndroidX: String? = null
        var itemListLiveDataValue: List<StockItemInput>? = null
        var viewStateEventRequestCodeAndroidX: ViewState? = null
        var stringViewStatePaidAmountAndroidX: String? = null
        var stringViewModelSendingNumberValue: String? = null
        var stringViewModelEmployeeNameValue: String? = null
        // 0x1bf covers bits 0x01 to 0x20 plus viewModel and full rebind. Any of them means at
        // least one LiveData value must be read again.
        if (dirtyFlags and 0x1bfL != 0L) {
            // For example, a sendingNumber change sets 0x01, and 0x01 & 0x181 is nonzero. Only
            // this block and the editSearch setText below then run.
            if (dirtyFlags and 0x181L != 0L) {
                val viewModelSendingNumber = viewModel?.sendingNumber
                // This ties the LiveData to local field 0, so its changes come back through
                // onFieldChange(0, ...). A null view model leaves the field with nothing to
                // observe.
                updateLiveDataRegistration(0, viewModelSendingNumber)
                stringViewModelSendingNumberValue = viewModelSendingNumber?.value
            }
            if (dirtyFlags and 0x182L != 0L) {
                // This holds the invoiceNumber value, which is later shown in editAmount.
                val viewModelRestaurantId = viewModel?.invoiceNumber
                updateLiveDataRegistration(1, viewModelRestaurantId)
                stringViewModelRestaurantID = viewModelRestaurantId?.value
            }
            if (dirtyFlags and 0x1a0L != 0L) {
                // The adapter is read together with items so that setupRecyclerView gets both in
                // one call.
                viewStateEventRequestCodeAndroidX = viewModel?.itemsAdapter
                val viewModelItems = viewModel?.items
                updateLiveDataRegistration(5, viewModelItems)
                itemListLiveDataValue = viewModelItems?.value
            }
            if (dirtyFlags and 0x184L != 0L) {
                val viewModelEmployeeName = viewModel?.employeeName
                updateLiveDataRegistration(2, viewModelEmployeeName)
                stringViewModelEmployeeNameValue = viewModelEmployeeName?.value
            }
            if (dirtyFlags and 0x188L != 0L) {
                val viewModelReceivingDate = viewModel?.receivingDate
                updateLiveDataRegistration(3, viewModelReceivingDate)
                stringViewStatePaidAmountAndroidX = viewModelReceivingDate?.value
            }
            if (dirtyFlags and 0x190L != 0L) {
                val viewModelSupplier = viewModel?.supplier
                updateLiveDataRegistration(4, viewModelSupplier)
                stringViewStateTableTitleAndroidX = viewModelSupplier?.value
            }
        }
        // Click listeners and text watchers are installed only when the full-rebind bit is set,
        // which means after invalidateAll.
        if (dirtyFlags and 0x100L != 0L) {
            buttonCancel.setOnClickListener(receiveAmount)
            buttonOk.setOnClickListener(saveButton)
            // The inverse listener pushes each text edit back into sendingNumber. That LiveData
            // change then marks 0x01 and sets the same text again.
            TextViewBindingAdapter.setTextWatcher(editSearch as EditText, null, null, null, edittext2androidTextAttrChanged)
            textDescription.setOnClickListener(tableNo)
            textID.setOnClickListener(receiptCustomer)
            TextViewBindingAdapter.setTextWatcher(editAmount as EditText, null, null, null, edittext3androidTextAttrChanged)
            textPrice.setOnClickListener(receiptNo)
            buttonEdit.setOnClickListener(paymentType)
        }
        if (dirtyFlags and 0x1a0L != 0L) {
            // The list is rebound when items, the view model, or a full rebind is flagged. No mask
            // here tests 0x40, so setting viewState alone changes no view.
            RecyclerViewBinder.setupRecyclerView(
                recyclerViewlist, itemListLiveDataValue, viewStateEventRequestCodeAndroidX, null, null
            )
        }
        if (dirtyFlags and 0x188L != 0L) {
            TextViewBindingAdapter.setText(textDescription, stringViewStatePaidAmountAndroidX)
        }
        if (dirtyFlags and 0x184L != 0L) {
            TextViewBindingAdapter.setText(textID, stringViewModelEmployeeNameValue)
        }
        if (dirtyFlags and 0x182L != 0L) {
            TextViewBindingAdapter.setText(editAmount as EditText, stringViewModelRestaurantID)
        }
        if (dirtyFlags and 0x190L != 0L) {
            TextViewBindingAdapter.setText(textPrice, stringViewStateTableTitleAndroidX)
        }
        if (dirtyFlags and 0x181L != 0L) {
            TextViewBindingAdapter.setText(editSearch as EditText, stringViewModelSendingNumberValue)
        }
    }

    /**
     * Any dirty bit means a rebind is still due.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * This assigns the flags rather than OR-ing them, and 0x100 is part of every mask in
     * executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    /**
     * The local field id is the index passed to updateLiveDataRegistration, and each handler sets
     * the matching bit from 0x01 to 0x20.
     */
    override fun onFieldChange(localFieldId: Int, o: Any, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeFragmentEventRequestCodeAndroidX(o, fieldId)
            1 -> onChangePayViewModelRestaurantIDAndroidX(o, fieldId)
            2 -> onChangePayViewModelSendingNumberAndroidx(o, fieldId)
            3 -> onChangeFragmentEventReceivingDateAndroidX(o, fieldId)
            4-> onChangePayViewModelSupplierAndroidX(o, fieldId)
            5 -> onChangeFragmentEventReceiptNumberAndroidX(o, fieldId)
            else -> false
        }
    }

    /**
     * Variable 14 stores the fragment in viewState and sets 0x40, and variable 16 goes through
     * setViewModel. Any other id returns false so that callers know it was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            14 -> {
                viewState = variable as ReceivingDetailFragment?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
                notifyPropertyChanged(14)
                requestRebind()
            }
            16 -> setViewModel(variable as EmployeeViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Each onChange handler marks its field dirty only when fieldId equals BR._all. Any other
     * fieldId returns false, and no rebind is flagged.
     */
    fun onChangePayViewModelSupplierAndroidX(`object`: Any, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
            return true
        }
        return false
    }

    fun onChangeFragmentEventRequestCodeAndroidX(`object`: Any, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x01L }
            return true
        }
        return false
    }

    fun onChangePayViewModelRestaurantIDAndroidX(`object`: Any, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x02L }
            return true
        }
        return false
    }

    fun onChangePayViewModelSendingNumberAndroidx(`object`: Any, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x04L }
            return true
        }
        return false
    }

    fun onChangeFragmentEventReceivingDateAndroidX(`object`: Any, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x08L }
            return true
        }
        return false
    }

    private fun onChangeFragmentEventReceiptNumberAndroidX(`object`: Any, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
            return true
        }
        return false
    }

    /**
     * Setting 0x80 makes every LiveData block in executeBindings run again and re-register against
     * the new view model's LiveData.
     */
    fun setViewModel(viewModel: EmployeeViewModel?) {
        this.viewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
        notifyPropertyChanged(16)
        requestRebind()
    }

    /**
     * This reads editSearch's current text and stores it in sendingNumber. If no view model is
     * set, the edit is dropped.
     */
    val edittext2androidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(editSearch as EditText)
            val callbackArg_0 = viewModel
            if (callbackArg_0 != null) {
                callbackArg_0.sendingNumber.value = textString
            }
        }
    }
    /**
     * This mirrors the listener above for editAmount, writing its text into invoiceNumber.
     */
    val edittext3androidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(editAmount as EditText)
            val callbackArg_0 = viewModel
            if (callbackArg_0 != null) {
                callbackArg_0.invoiceNumber.value = textString
            }
        }
    }

}
