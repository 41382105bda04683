/*
 * Lets the user pick a reservation time and keeps the hour and minute in a ReceiptViewModel. On
 * creation it either loads an existing receipt by receipt_id or, for a restaurant_table_id, starts
 * a new reservation at the current time. It then loads any customer, legal entity and invoice type
 * named in the arguments. Each change of the date label runs updateTime, which keeps a same-day
 * time from falling before now. onStart sizes the window to the screen.
 */
package pos.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import app.employees.ui.ActionLambda
import app.pos.ui.CustomerListModel
import app.pos.ui.ResultHandler
import app.ui.BaseBindingDialogFragment
import app.ui.binding.TimePickerBindingBase
import app.util2.AppUtils
import app.util2.postOrSetValue
import app.crash.CrashReporter
import mk.ebar.management.R
import mk.ebar.management.data.model.LegalEntityCustomer
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.localize
import java.util.Calendar

class ReservationTimeDialog :BaseBindingDialogFragment<TimePickerBindingBase>(R.layout.dialog_reservation_time) {
    /**
     * The dialog itself supplies the ViewModel store, so timeViewModel is scoped to this dialog
     * rather than to the activity.
     */
    private val storeOwner = lazy(LazyThreadSafetyMode.NONE) { this }
    protected open val timeViewModel: ReceiptViewModel by ViewModelLazy(
                ReceiptViewModel::class,
                { storeOwner.value.viewModelStore },
                AppListLoader(),
                {
                    (storeOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                }
            )

    public override fun createViewModel(): ReceiptViewModel {
        return timeViewModel;
    }
    /**
     * This one is shared with the activity, unlike timeViewModel.
     */
    open val pickerViewModel: CustomerListModel by activityViewModels(factoryProducer = AppCategoriesProvider())

    override fun onBindingReady(binding: TimePickerBindingBase) {
        val onTimeChangedListener = TimeChangeListener(this, binding)
        binding.timePicker.setOnTimeChangedListener(onTimeChangedListener)
        val label = createViewModel().dateLabel
        // Each new date re-checks the picker's current hour and minute through updateTime, while
        // the fragment is the lifecycle owner.
        label.observe(this, ActionInvoker(0,this,binding))

    }

    /**
     * For a date other than today it keeps the picked hour and minute, and for today it never
     * suggests a time earlier than now.
     */
    fun updateTime(binding: TimePickerBindingBase,
                           time: Long,
                           hour: Int, minute: Int) {
        val reservationTime = Calendar.getInstance()
        reservationTime.timeInMillis = time
        val suggestedTime = Calendar.getInstance()
        if (reservationTime[Calendar.YEAR] == suggestedTime[Calendar.YEAR] &&
                reservationTime[Calendar.DAY_OF_YEAR] == suggestedTime[Calendar.DAY_OF_YEAR]) {
            // up hour and minute
            if (hour > suggestedTime[Calendar.HOUR_OF_DAY]) {
                suggestedTime[Calendar.HOUR_OF_DAY] = hour
                suggestedTime[Calendar.MINUTE] = minute
            } else if (hour < suggestedTime[Calendar.HOUR_OF_DAY]) {
                // For example, at 14:20, picking 13:00 or 14:10 gives 14:35, picking 14:50 keeps
                // 14:50, and picking 16:05 keeps 16:05. At 23:50 the result wraps to 00:05,
                // because only the hour and minute are read.
                suggestedTime.add(Calendar.MINUTE, 15)
            } else if (minute > suggestedTime[Calendar.MINUTE]) {
                suggestedTime[Calendar.MINUTE] = minute
            } else {
                suggestedTime.add(Calendar.MINUTE, 15)
            }
        } else {
            suggestedTime[Calendar.HOUR_OF_DAY] = hour
            suggestedTime[Calendar.MINUTE] = minute
        }
        val newHour = suggestedTime[Calendar.HOUR_OF_DAY]
        val newMinute = suggestedTime[Calendar.MINUTE]
        postOrSetValue(createViewModel().hourOfDay, newHour)
        postOrSetValue(createViewModel().minuteOfHour, newMinute)
        val pickerView = binding.timePicker
        // The picker is rewritten only where the suggestion differs from what it already shows.
        if (newHour != hour) {
            pickerView.currentHour = newHour
        }
        if (newMinute != minute) {
            pickerView.currentMinute = newMinute
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModel().isEdited = false
        // A zero id counts as absent, since getLong returns 0 for a missing key.
        val reservationId = arguments?.let { AppUtils.nonZeroOrNull(it.getLong("receipt_id")) }
        if (reservationId != null) {
            val viewModel = createViewModel()
            val context = requireContext()
            val onLoaded = ReceiptTimeLambda(this, 0)
            // These are cleared before the load so that values left in the view model are not used
            // while it runs.
            viewModel.receipt = null
            viewModel.table = null
            AppUtils.launchInViewModelAuto(viewModel,
                ReceiptLoader(viewModel, reservationId, context, onLoaded, null))
        } else {
            // This is null only when there are no arguments at all; a missing key yields 0.
            val tableId = arguments?.getLong("restaurant_table_id")
            if (tableId == null) {
                dismiss()
                return
            } else {
                // For a new reservation, MultiActionLambda kind 0 loads the table asynchronously
                // into the view model, and the time starts at the current hour and minute.
                createViewModel().receipt = null
                AppUtils.subscribeAsync(createViewModel().database.restaurantTableDao()
                    .getByIdSingle(tableId), MultiActionLambda(createViewModel(), 0))
                postOrSetValue(createViewModel().hourOfDay, Calendar.getInstance()[Calendar.HOUR_OF_DAY])
                postOrSetValue(createViewModel().minuteOfHour, Calendar.getInstance()[Calendar.MINUTE])
            }
        }
        // Customer, legal entity and invoice type are loaded only when the POS is already known,
        // because the lookups need its restaurant id.
        val pos = createViewModel().pos.pos.value
        if (pos != null) {
            val restaurantId = pos.restaurantId
            arguments?.let {
                val customerId = AppUtils.nonZeroOrNull(it.getLong("customer_id"))
                if (customerId != null) {
                    // Each lookup is a task with its own success and error handlers, and it runs
                    // only once start() is called.
                    val task = AppUtils.asyncInLifecycleAuto(this) {
                        createViewModel().database.customerDao().getIndividualCustomerById(restaurantId,
                            customerId)
                    }
                    task.onSuccess = { ResultHandler(this,1)(it) }
                    task.onError = { ErrorOrRequestLambda(0)(it) }
                    task.start()
                }
            }
            arguments?.let {
                val komitentId = AppUtils.nonZeroOrNull(it.getLong("komitent_id"))
                if (komitentId != null) {
                    val task = AppUtils.asyncInLifecycleAuto(this) {
                        createViewModel().database.customerDao().getLegalEntityCustomerById(restaurantId,
                            komitentId)?.localize(createViewModel().database) as LegalEntityCustomer?
                    }
                    task.onSuccess = { CustomerOrTaxLambda(this,0)(it) }
                    task.onError = { ActionLambda(1)(it) }
                    task.start()
                }
            }
            arguments?.let {
                val invoiceTypeName = it.getString("invoice_type")
                // A blank name is skipped, and an unknown name makes valueOf throw. The exception
                // is reported, and the invoice type is left unchanged.
                if (invoiceTypeName != null && !invoiceTypeName.trim().isBlank()) {
                    try {
                        postOrSetValue(createViewModel().invoiceType, ReceiptInvoiceType.valueOf(invoiceTypeName))
                    } catch (ex: Exception) {
                        CrashReporter.getInstance().recordException( ex)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Large landscape screens get a content-sized window, and all others span the full width.
        val isLandscapeTabletOrBig = resources.getBoolean(R.bool.setup_tablet_landscape_or_bigger)
        if (isLandscapeTabletOrBig && dialog?.window != null) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
