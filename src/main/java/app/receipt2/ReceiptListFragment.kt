/*
 * Full-screen dialog listing one point of sale's receipts, queried from the database between
 * previousFiveAm and nextFiveAmAfter of a timestamp. The pos id comes from the arguments, and
 * without a usable one the dialog dismisses itself. A long press asks for a cashier PIN and hands
 * the authenticated employee to CancelReceiptCheck, which may open ManageReceiptDialog. Closing
 * that dialog updates timestamp, which re-runs the query. A print click loads the receipt's pos
 * and hands the result to PosResultCallback.
 */
package app.receipt2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import mk.ebar.management.App
import app.ui.BaseBindingDialogFragment
import app.ui.binding.OrderRecyclerBinding
import app.util2.currentTimestamp
import app.util2.nonZeroOrNull
import app.util2.subscribeAsync
import app.util2.previousFiveAm
import app.util2.nextFiveAmAfter
import app.receipt3.BaseViewModel
import app.ui.pin.EmployeeLoginDialog
import mk.ebar.management.R
import mk.ebar.management.data.model.ReceiptData

class ReceiptListFragment : BaseBindingDialogFragment<OrderRecyclerBinding>(
    layoutId = R.layout.order_recycler
), ReceiptClickListener {

    /**
     * Shared with the hosting activity, so the same view model and its repositories outlive this
     * dialog.
     */
    private val viewModel: BaseViewModel by activityViewModels(
        factoryProducer = { App.viewModelFactory }
    )
    override fun createViewModel(): BaseViewModel = viewModel
    fun provideViewModel(): BaseViewModel = viewModel

    val posId = MutableLiveData(0L)

    val timestamp = MutableLiveData(currentTimestamp())

    /**
     * A change to either posId or timestamp swaps in a new DAO query over the range from
     * previousFiveAm to nextFiveAmAfter of the current timestamp.
     */
    val pos = posId.switchMap { id -> timestamp.switchMap { time -> provideViewModel().database.receiptDao().getReceiptByPos(id, previousFiveAm(time), nextFiveAmAfter(time)) } }

    val adapter = ReceiptListAdapter(this)

    init {
        fullScreen = true
        setHasOptionsMenu(false)
    }

    override fun onBindingReady(binding: OrderRecyclerBinding) {
        binding.recyclerView.setHasFixedSize(true)
        binding.setListener(this)
        provideViewModel()
        // Uses the view's lifecycle so the binding's LiveData observers stop when the view is
        // destroyed, not when the fragment is.
        binding.lifecycleOwner = getViewLifecycleOwner()
        binding.executePendingBindings()
    }

    override fun release() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val posIdArgument = arguments?.getLong(
            "pos_id", 0L
        )?.nonZeroOrNull()

        if (posIdArgument != null) {
            posId.value = posIdArgument
            // Refreshing the timestamp moves the query window to the moment the dialog is created.
            timestamp.value = currentTimestamp()
            return
        }

        // No usable pos id means there is nothing to list, so the dialog closes.
        dismiss()
    }

    override fun onItemClick(
        view: View,
        item: ReceiptData
    ) {

    }

    override fun onLongClick(
        view: View,
        receiptData: ReceiptData
    ) {
        val fragmentActivity = requireActivity()

        // The restaurant id falls back to 0 when the pos is not loaded; on success the profile
        // goes to CancelReceiptCheck.
        EmployeeLoginDialog(
            activity = fragmentActivity,
            repository = provideViewModel().posRepository,
            restaurantId = provideViewModel().posRepository.pos.value?.restaurantId ?: 0L,
            title = R.string.cashier_pin_number_label,
            onAuthenticated = CancelReceiptCheck(
                receiptListFragment = this,
                fragmentActivity = fragmentActivity,
                receiptData = receiptData
            )
        )
    }

    override fun onPrintClick(
        view: View,
        receiptData: ReceiptData
    ) {

        // The pos lookup runs through subscribeAsync; PosResultCallback receives it along with
        // this fragment and the receipt.
        provideViewModel().getDatabase().posDao().getByIdSingle(receiptData.posId)
            .subscribeAsync(PosResultCallback(1, this, receiptData))
    }
}
