/*
 * Dialog listing one POS's settlements between previousFiveAm(date) and nextFiveAmAfter(date),
 * with confirmation before a removal. onCreate reads employee_id, date and pos_id from the
 * arguments, writes date into the view model and attaches DAO LiveData sources to employeeProfile
 * and settlements; the adapter sends clicks and removal requests back through the EventsListener
 * overrides.
 */
package settlement

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import app.receipt3.ReceiptViewModel
import app.ui.BaseBindingDialogFragment
import app.ui.ItemEventListener
import app.ui.binding.ReceiptStatisticsBinding
import app.util2.AppUtils
import app.util2.postOrSetValue
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.EmployeeSettlementItem
import mk.ebar.management.data.model.UniqueItem

internal class SettlementFragment(
) : BaseBindingDialogFragment<ReceiptStatisticsBinding>(
    R.layout.dialog_employee_settlement
), EventsListener {

    /**
     * All three stay 0 until onCreate reads them from arguments; AddSettlementAction reads date,
     * employeeId and posId from here when it runs.
     */
    var posId: Long = 0
    var employeeId: Long = 0
    var date: Long = 0

    /**
     * Built directly from App.viewModelFactory when the fragment is constructed; createViewModel
     * hands this same instance to the base class.
     */
    internal val viewModel: SettlementViewModel = App.viewModelFactory.create(SettlementViewModel::class.java)

    val adapter: SettlementListAdapter = SettlementListAdapter(this)

    override val currentEmployee: LiveData<EmployeeProfile?>
        get() = viewModel.receiptManager.profile

    override val restricted: LiveData<Boolean>
        get() = viewModel.restricted

    override fun createViewModel(): androidx.lifecycle.ViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        // Without arguments the dialog is dismissed and setup stops, so no settlement source is
        // attached.
        if (args == null) {
            dismiss()
            return
        }
        employeeId = args.getLong("employee_id")

        // arguments is fetched again before each key, and any fetch that returns null dismisses
        // and stops setup like the first.
        val args2 = arguments
        if (args2 == null) {
            dismiss()
            return
        }
        date = args2.getLong("date")

        val args3 = arguments
        if (args3 == null) {
            dismiss()
            return
        }
        posId = args3.getLong("pos_id")

        val employeeId = this.employeeId
        val date = this.date
        val viewModel = viewModel

        postOrSetValue(viewModel.selectedDate, date)

        val database = viewModel.database
        val employeeLiveData = database.employeeProfileDao().getEmployeeProfileByIdLiveData(employeeId)
        viewModel.employeeProfile.addSource(employeeLiveData)

        // A valid id limits the query to that employee; otherwise all settlements for posId in the
        // same window are loaded.
        if (AppUtils.isValidId(employeeId)) {
            val previousFiveAm = AppUtils.previousFiveAm(date)
            val nextFiveAm = AppUtils.nextFiveAmAfter(date)
            val dao = viewModel.database.userPosSettlementDao()
            val liveData = dao.getByPosIdForEmployee(posId, employeeId, previousFiveAm, nextFiveAm)
            viewModel.settlements.addSource(liveData)
            // Returning keeps the POS-wide source from also being attached.
            return
        }

        val previousFiveAm = AppUtils.previousFiveAm(date)
        val nextFiveAm = AppUtils.nextFiveAmAfter(date)
        val liveData = viewModel.database.userPosSettlementDao().getByPosId(posId, previousFiveAm, nextFiveAm)
        viewModel.settlements.addSource(liveData)
    }

    override fun onItemClick(view: View, item: UniqueItem) {
        // The cast throws ClassCastException if the item is not an EmployeeSettlementItem.
        val settlement = item as EmployeeSettlementItem
        ItemEventListener.DefaultItemEvents.onItemClick(view, settlement)
    }

    override fun onRemoveClick(view: View, item: EmployeeSettlementItem) {
        AlertDialog.Builder(view.context, 0x7f15000c).apply {
            setTitle(0x7f140194)
            setMessage(0x7f140193)
            setPositiveButton(0x7f140127, EditTextClickListener(this@SettlementFragment, item))
            // A null listener means the neutral button only closes the dialog; only the positive
            // button passes the item on.
            setNeutralButton(0x7f140103, null)
        }.create().show()
    }

    override fun release() {}
}
