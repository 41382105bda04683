/*
 * Binds a reservation dialog layout to a ReceiptViewModel and its ReservationTimeDialog. The
 * layout has a date option spinner, an image shown only for the custom date option, a customer
 * name line, and two buttons that dismiss the dialog or create the reservation. LiveData fields of
 * the view model (date, date option, legal and individual customer) are observed on slots 0 to 3,
 * and each change sets its own dirty bit. executeBindings recomputes only the groups whose bits
 * are set: it builds and caches the spinner options, writes the spinner selection, and composes
 * the customer name. Clicks reach _internalCallbackOnClick through five ClickCallback source ids,
 * which open pickers, clear customers, dismiss, or build the reservation time and run
 * CreateReservationReceipt.
 */
package app.ui.binding

import android.app.DatePickerDialog
import android.text.format.DateUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.pos.OrderViewModel
import app.pos.ui.CustomerPickerDialog2
import app.util2.SpinnerChangeListener
import app.util2.postOrSetValue
import app.util2.setLongClickListener
import app.util2.setVisibleOrGone
import callback.ClickCallback
import mk.ebar.management.ui.views.NestedScrollView
import pos.ui.CreateReservationReceipt
import pos.ui.CustomerPairHandler
import pos.ui.DateSetListener
import pos.ui.NamedKey
import pos.ui.ReceiptViewModel
import pos.ui.ReservationTimeDialog
import java.util.Calendar
import mk.ebar.management.data.model.IndividualCustomer
import mk.ebar.management.data.model.LegalEntityCustomer

/**
 * The nine-slot bindings array puts the scroll root, spinner, image and name text at 0 to 3, the
 * buttons at 4 and 5, and the TimePicker at 6, which goes to the base class.
 */
class ReceiptFilterDialogBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : TimePickerBindingBase(component, root, bindings[4] as Button,
    bindings[5] as Button,
    bindings[6] as TimePicker), ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    private val dismissButton get() = confirmButton
    private var mViewModel
        get() = viewModel
        set(value) { viewModel = value }
    private var reservationDialog
        get() = dialog
        set(value) { dialog = value }
    // Writes the spinner selection back into the view model's date option
    val selectionListener: InverseBindingListener = object : InverseBindingListener {
        // Runs when the user picks a spinner item. The selected NamedKey goes into dateOption,
        // which triggers slot 1 and rebinds the spinner. Nothing is written while no view model is
        // set.
        override fun onChange() {
            val selectedItem = dateSpinner.selectedItem
            val viewModel = mViewModel
            if (viewModel != null) {
                viewModel.dateOption.value = selectedItem as NamedKey?
            }
        }
    }

    // Dirty flags: 1 date, 2 date option, 4 legal customer, 8 individual customer,
    // 0x10 dialog, 0x20 view model, 0x40 click listeners
    var mDirtyFlags = -1L
    val dateSpinner: Spinner
    val infoImage: ImageView
    val customerNameText: TextView
    /**
     * The source ids are 5 for the cancel button, 1 for the info image, 3 for tapping the name, 4
     * for the dismiss button, and 2 for a long press on the name.
     */
    val infoClickListener: ClickCallback
    val onDateOptionClickListener: ClickCallback
    val clickListener2: ClickCallback
    val clickListener3: ClickCallback
    val clickListener: ClickCallback

    constructor(component: DataBindingComponent?, root: View) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 9, null, sViewsWithIds))

    /**
     * invalidateAll runs after all callbacks are created, so the first bind can attach them
     * through the 0x40 flag.
     */
    init {
        dismissButton.setTag(null)
        cancelButton.setTag(null)
        (bindings[0] as NestedScrollView).setTag(null)
        dateSpinner = bindings[1] as Spinner
        dateSpinner.setTag(null)
        infoImage = bindings[2] as ImageView
        infoImage.setTag(null)
        customerNameText = bindings[3] as TextView
        customerNameText.setTag(null)
        setRootTag(root)
        infoClickListener = ClickCallback(this, 5)
        clickListener2 = ClickCallback(this, 3)
        onDateOptionClickListener = ClickCallback(this, 1)
        clickListener3 = ClickCallback(this, 4)
        clickListener = ClickCallback(this, 2)
        invalidateAll()
    }

    /**
     * The views listed here are found by their view id instead of by binding tag. Each id maps to
     * a fixed index in the bindings array.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131428366, 6)
            sViewsWithIds.put(2131428172, 7)
            sViewsWithIds.put(2131428171, 8)
        }
    }

    /**
     * 64 is the listeners bit, and it is also part of every mask in executeBindings, so it forces
     * a full first bind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    /**
     * Id 14 is the dialog and only sets flag 0x10. No view update checks that bit, so the dialog
     * is read only when a click happens.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (14 == variableId) {
            reservationDialog = variable as ReservationTimeDialog?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
            }
            this.notifyPropertyChanged(14)
            super.requestRebind()
            return true
        }
        if (16 == variableId) {
            setViewModel(variable as ReceiptViewModel?)
            return true
        }
        return false
    }

    fun setViewModel(viewModel: ReceiptViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32L
        }
        this.notifyPropertyChanged(16)
        super.requestRebind()
    }

    /**
     * Slots 0 to 3 are the date, date option, legal customer and individual customer LiveData
     * registered in executeBindings. Each slot maps to bits 1, 2, 4 and 8.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelDate(fieldId)
            1 -> return onChangeViewModelDateOption(fieldId)
            2 -> return onChangeViewModelLegalCustomer(fieldId)
            3 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8L
                }
                return true
            }
        }
        return false
    }

    // field id 0 means the observed value as a whole changed
    fun onChangeViewModelDate(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelDateOption(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelLegalCustomer(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    /**
     * The masks group work by input: 0x63 is date, option, view model and listeners; 0x62 drops
     * the date; 0x6C is both customers, view model and listeners.
     */
    override fun executeBindings() {
        var isCustomDate = false
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        var selectedDateOption: NamedKey? = null
        var dateOptions: List<NamedKey>? = null
        var customerName: String? = null
        if ((dirtyFlags and 0x6FL) != 0L) {
            if ((dirtyFlags and 0x63L) != 0L) {
                val dateData = viewModel?.date
                val dateOptionData = viewModel?.dateOption
                updateLiveDataRegistration(0, dateData)
                updateLiveDataRegistration(1, dateOptionData)
                // A missing date is treated as 0. It is then compared with the cached options
                // date, so the options are built once for a null date and reused after that.
                val date = dateData?.value
                selectedDateOption = dateOptionData?.value
                val selectedDate = date ?: 0L
                if (viewModel != null) {
                    val context = root.context
                    // Date options are rebuilt only when the selected date changes
                    if (viewModel.dateOptionsDate == selectedDate) {
                        dateOptions = viewModel.dateOptions
                    } else {
                        // Two options come from the current clock: today, and the same instant one
                        // day later. Both are built with enabled false, so only the third, custom
                        // option can show the info image.
                        val calendar = Calendar.getInstance()
                        val today = calendar.timeInMillis
                        val todayLabel = context.getString(2132018118,
                            DateUtils.formatDateTime(context, calendar.timeInMillis,
                                DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE))
                        val todayOption = NamedKey(todayLabel, false, today)
                        calendar.add(Calendar.DAY_OF_YEAR, 1)
                        val tomorrow = calendar.timeInMillis
                        val tomorrowLabel = context.getString(2132018119,
                            DateUtils.formatDateTime(context, calendar.timeInMillis,
                                DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE))
                        val options = listOf(todayOption, NamedKey(tomorrowLabel, false, tomorrow),
                            ReceiptViewModel.customDateOption(context, selectedDate))
                        val dateOptionLiveData = viewModel.dateOption
                        // A null selection defaults to today. Writing it fires slot 1, which sets
                        // bit 2 and leads to another pass that selects it in the spinner.
                        if (dateOptionLiveData.value == null) {
                            postOrSetValue(dateOptionLiveData, options.first())
                        }
                        // The options are cached on the view model together with the date they
                        // were built for, so later passes with the same date reuse the same list
                        // and instances.
                        viewModel.dateOptions = options
                        viewModel.dateOptionsDate = selectedDate
                        dateOptions = options
                    }
                }
                // The info image is shown only when the selected option's enabled flag is true. A
                // null option hides it.
                isCustomDate = if ((dirtyFlags and 0x62L) != 0L && selectedDateOption != null) {
                    selectedDateOption.enabled
                } else {
                    false
                }
            }
            if ((dirtyFlags and 0x6CL) != 0L) {
                val legalCustomerViewModel = viewModel?.legalCustomer
                val individualCustomerViewModel = viewModel?.individualCustomer
                updateLiveDataRegistration(2, legalCustomerViewModel)
                updateLiveDataRegistration(3, individualCustomerViewModel)
                val legalCustomer = legalCustomerViewModel?.value
                val individualCustomer = individualCustomerViewModel?.value
                if (viewModel != null) {
                    val context = root.context
                    // Example: individual name X with legal name Y gives "X - Y". Either name
                    // alone is shown as is, and with neither a placeholder string resource is
                    // used. Without a view model the text stays null.
                    if (individualCustomer != null && legalCustomer != null) {
                        customerName = individualCustomer.localName + " - " + legalCustomer.localName
                    } else if (legalCustomer != null) {
                        customerName = legalCustomer.localName
                    } else if (individualCustomer != null) {
                        customerName = individualCustomer.localName
                    } else {
                        customerName = context.getString(2132018053)
                    }
                }
            }
        }
        if ((dirtyFlags and 0x40L) != 0L) {
            dismissButton.setOnClickListener(clickListener3)
            // By this wiring the cancel button triggers source 5, which creates the reservation,
            // and the dismiss button triggers source 4, which closes the dialog.
            cancelButton.setOnClickListener(infoClickListener)
            infoImage.setOnClickListener(onDateOptionClickListener)
            setLongClickListener(customerNameText, clickListener)
            customerNameText.setOnClickListener(clickListener2)
        }
        if ((dirtyFlags and 0x63L) != 0L) {
            val spinner = dateSpinner
            // The adapter and listener are removed first, so the spinner is rebuilt from scratch
            // and its selection listener is detached while setSelection runs.
            spinner.setAdapter(null)
            spinner.setOnItemSelectedListener(null)
            // With no options or no selection the spinner stays empty and has no listener until a
            // later pass supplies both.
            if (dateOptions != null && selectedDateOption != null) {
                spinner.setAdapter(ArrayAdapter(spinner.context, android.R.layout.simple_list_item_1, dateOptions))
                // indexOf uses NamedKey equality, so the selected option must match an entry of
                // the cached list.
                val index = dateOptions.indexOf(selectedDateOption)
                spinner.setSelection(index)
                spinner.setOnItemSelectedListener(SpinnerChangeListener(selectionListener, index))
            }
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            setVisibleOrGone(infoImage, isCustomDate)
        }
        if ((dirtyFlags and 0x6CL) != 0L) {
            TextViewBindingAdapter.setText(customerNameText, customerName)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        when (sourceId) {
            // Opens a date picker on the view model's current date and sets that same date as the
            // earliest one that can be picked. A null date throws on the non-null assertion.
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val date: Long = viewModel.date.value!!
                    val context = root.context
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = date
                    val dialog = DatePickerDialog(context, DateSetListener(calendar, viewModel, context),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH))
                    dialog.getDatePicker().setMinDate(date)
                    dialog.show()
                }
            }
            // Clearing both customers fires slots 2 and 3, so the name text falls back to the
            // placeholder on the next pass.
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.legalCustomer.value = null
                    viewModel.individualCustomer.value = null
                }
            }
            3 -> {
                val dialog = reservationDialog
                if (dialog != null) {
                    // The picker is shown in the dialog's child fragment manager first, and then
                    // its selection callback is set to a CustomerPairHandler for the dialog.
                    CustomerPickerDialog2.CustomerPickerFactory.create().show(dialog.childFragmentManager, "select_customer_dialog")
                    dialog.pickerViewModel.onCustomerSelected = CustomerPairHandler(dialog) as (LegalEntityCustomer?, IndividualCustomer?) -> Unit
                }
            }
            4 -> {
                reservationDialog?.dismiss()
            }
            // Builds the reservation time from the selected option's timestamp. The date option,
            // hour, minute and position values are asserted non-null, and so is the dialog, so a
            // missing one throws before anything is sent.
            5 -> {
                val dialog = reservationDialog
                val viewModel = mViewModel
                if (viewModel != null) {
                    val orderViewModel = viewModel.orderViewModel
                    val pos = orderViewModel.pos.value!!
                    val dateOption = viewModel.dateOption.value!!
                    val hour: Int = viewModel.hour.value!!
                    val minute: Int = viewModel.minute.value!!
                    val legalCustomerId = viewModel.legalCustomer.value?.id
                    val individualCustomerId = viewModel.individualCustomer.value?.id
                    val target = dialog!!
                    val table = viewModel.table
                    // With no table, nothing is created and the dialog stays open.
                    if (table != null) {
                        val tableId = table.id
                        val calendar = Calendar.getInstance()
                        // Only the hour and minute are replaced, so the day comes from the option
                        // and the seconds and milliseconds stay. Example: an option at tomorrow
                        // 09:15:30 with hour 19 and minute 0 gives tomorrow 19:00:30.
                        calendar.timeInMillis = dateOption.entityId
                        calendar.set(Calendar.HOUR_OF_DAY, hour)
                        calendar.set(Calendar.MINUTE, minute)
                        val time = calendar.timeInMillis
                        val activity = target.requireActivity()
                        OrderViewModel.execute(orderViewModel, activity,
                            CreateReservationReceipt(viewModel, individualCustomerId, legalCustomerId, time, pos, tableId))
                        // The flag is set right after the command is handed to
                        // OrderViewModel.execute and before the dialog is dismissed.
                        viewModel.reservationCreated = true
                        target.dismiss()
                    }
                }
            }
        }
    }
}
