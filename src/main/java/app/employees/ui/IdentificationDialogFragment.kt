/*
 * Shows the RFID card session for one serial number in a dialog and turns clicks on its list rows
 * into actions. The serial comes from the "rfid_serial" argument at creation. Each card scanned
 * while the dialog is resumed replaces it, and both paths write it into the shared
 * IdentificationViewModel's selectedId. Employee, loyalty and credit actions that change data
 * first go through runWithAccess with a CREATE or RECHARGE access type, and database writes run on
 * Dispatchers.IO in lifecycleScope. Assigning a customer opens CustomerPickerDialog2 and hands the
 * choice to SaveIdentificationCoroutine, while recharges are handed to EmployeeDialogStarter.
 */
package app.employees.ui

import app.pos.ui.CustomerPickerDialog2
import app.pos.ui.CustomerListModel

import android.app.AlertDialog
import android.content.Context
import android.nfc.Tag
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.ui.BaseBindingDialogFragment
import app.util2.AppUtils

import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.identification.EmployeeUser
import mk.ebar.management.data.model.identification.Identification
import mk.ebar.management.data.model.identification.IdentificationUserIdProgram
import mk.ebar.management.data.model.identification.UserIdProgram
import mk.ebar.management.data.model.identification.UserIdProgramAccessType
import mk.ebar.management.rfid.reader.RfidScanListener
import mk.ebar.management.rfid.reader.getLong

class IdentificationDialogFragment: BaseBindingDialogFragment<ViewDataBinding>(R.layout.dialog_user_identification), IdentificationListView, RfidScanListener {
    /**
     * Both view models are activity-scoped, so their state outlives this dialog and can be shared
     * with other fragments of the same activity that ask for the same type.
     */
    private val identificationVm by activityViewModels<IdentificationViewModel> { AppListSupplier(0).invoke() as ViewModelProvider.Factory }
    private val customerVm by activityViewModels<CustomerListModel> { AppListSupplier(1).invoke() as ViewModelProvider.Factory }
    /**
     * Binds the first child of the root view rather than the root itself, and only on first
     * access, after binding exists.
     */
    private val employeeBinding by lazy {
        DataBindingUtil.bind<ViewDataBinding>((binding.root as ViewGroup).getChildAt(0))
    }

    override fun createViewModel() = identificationVm

    /** The card's rows (dialog_user_identification's list). */
    val adapter by lazy { IdentificationAdapter(this, identificationVm) }

    /** The ID-card session the dialog's binding reads. */
    val sessionViewModel get() = identificationVm

    /**
     * The selection callback is stored on the activity-scoped customerVm, so each call replaces
     * the previous one. The callback captures this call's serial, program and existing
     * identification. A null identification makes the save insert a new identification, while a
     * non-null one only updates its customers.
     */
    fun showCustomerSelect(employeeId: Long, serialNumber: Long, loyaltyProgram: UserIdProgram, identification: IdentificationUserIdProgram?) {
        CustomerPickerDialog2.CustomerPickerFactory.create().show(childFragmentManager, "select-customer-dialog")

        customerVm.onCustomerSelected = { legalEntityCustomer, individualCustomer ->
            lifecycleScope.launch(Dispatchers.IO) {
                // run() does blocking database work, which is why it is launched on the IO
                // dispatcher.
                SaveIdentificationCoroutine(identification, loyaltyProgram, individualCustomer, legalEntityCustomer,
                    this@IdentificationDialogFragment, serialNumber, employeeId).run()
            }
        }
    }

    override fun getColor(context: Context, identificationUserIdProgram: IdentificationUserIdProgram): Int {
        // Active program rows are shown in green and inactive ones in red.
        return context.getColor(if (identificationUserIdProgram.active) R.color.green else R.color.red)
    }

    override fun getCreditItemInfo(context: Context, identificationUserIdProgram: IdentificationUserIdProgram): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // set selected rfid serial number
        val identificationVm = createViewModel()
        // A dialog created without arguments fails in onCreate. Bundle.getLong returns 0 when
        // "rfid_serial" is absent.
        val args = arguments ?: throw Exception("rfid_serial not set")
        val requestedSerial = args.getLong("rfid_serial")
        identificationVm.selectedId.set(requestedSerial)
    }

    override fun onStart() {
        super.onStart()
        // Sets a fixed width from the dimen and full height. This is done in onStart because the
        // dialog window exists by then.
        dialog?.window?.setLayout(resources.getDimensionPixelSize(R.dimen.dialog_width), ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun getDatabase(): AppDatabase {
        return createViewModel().database
    }

    override fun release() {
    }

    override fun onItemClick(view: View, item: UniqueItem) {
        // Only UserIdentificationView items are expected here. Any other type throws ClassCastException
        // before dismiss.
        item as UserIdentificationView
        dismiss()
    }

    override fun onEmployeeClick(view: View, employeeUser: EmployeeUser) {
        // Authenticated employees are set at once. Others must pass a CREATE access check, and the
        // dialog is dismissed only from inside the callback given to runWithAccess.
        if(employeeUser.isAuthenticated) {
            createViewModel().manager.setEmployee(employeeUser.employeeId)
            // close dialog
            dismiss()
        } else {
            // A fragment detached from its activity ignores the click.
            val activity = activity ?: return
            createViewModel().runWithAccess(activity, {
                createViewModel().manager.setEmployee(employeeUser.employeeId)
                dismiss()
            }, UserIdProgramAccessType.CREATE)
        }
    }

    /**
     * The event is always consumed. The positive button toggles the record's active flag and the
     * negative button deletes it, both by item.id.
     */
    override fun onEmployeeEditClick(view: View, item: EmployeeUser): Boolean {
        val menu = AlertDialog.Builder(context)
            .setTitle(R.string.employee)
            .setMessage(getString(R.string.employee_confirm_status, item.name))
            .setPositiveButton(if(item.active) R.string.deactivate else R.string.activate) { _, _ ->
                val active = !item.active
                // The new state is the inverse of item.active as it was when the menu was built.
                // The DAO call runs off the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    getDatabase().identificationDao().run { if (active) enable(item.id) else disable(item.id) }
                }
            }
            .setNegativeButton(R.string.remove) { _, _ ->
                lifecycleScope.launch(Dispatchers.IO) {
                    getDatabase().identificationDao().delete(item.id)
                }
            }
            .create()

        menu.show()
        return true
    }

    override fun onLoyaltyUserClick(view: View, identificationUserIdProgram: IdentificationUserIdProgram) {
        // Nothing happens until selectedIdLive has a value. A zero value is treated as no employee
        // by nonZeroOrNull, and a non-zero one becomes the employeeId passed on. Inside the
        // callback, selectedId.get() is read again as the card serial.
        val id = createViewModel().selectedIdLive.value ?: return

        val employeeId = AppUtils.nonZeroOrNull(id)
        if(employeeId != null) {
            val activity = requireActivity()
            createViewModel().runWithAccess(activity, {
                showCustomerSelect(employeeId, createViewModel().selectedId.get(),
                    identificationUserIdProgram.loyaltyProgram, identificationUserIdProgram)
            }, UserIdProgramAccessType.CREATE)
        }
    }

    override fun onCreditUserClick(view: View, identificationUserIdProgram: IdentificationUserIdProgram) {
        val id = createViewModel().selectedIdLive.value ?: return

        val employeeId = AppUtils.nonZeroOrNull(id)
        if(employeeId != null) {
            // Without a POS restaurantId the click is ignored. The recharge requires the RECHARGE
            // access type rather than CREATE.
            val restaurantId = createViewModel().manager.posLiveData.value?.restaurantId ?: return
            val activity = requireActivity()
            createViewModel().runWithAccess(activity, {
                // The employee who passed the check records the recharge.
                EmployeeDialogStarter(this, restaurantId, identificationUserIdProgram, employeeId)(it)
            }, UserIdProgramAccessType.RECHARGE)
        }
    }

    override fun onLoyaltyUserEditClick(view: View, identificationUserIdProgram: IdentificationUserIdProgram): Boolean {
        // Returns false, leaving the event unconsumed, only when there is no activity. Otherwise
        // the loyalty assignment is deleted by id after a RECHARGE access check.
        val activity = activity ?: return false
        createViewModel().runWithAccess(activity, {
            lifecycleScope.launch(Dispatchers.IO) {
                getDatabase().identificationDao().delete(identificationUserIdProgram.id)
            }
        }, UserIdProgramAccessType.RECHARGE)
        return true
    }

    /**
     * Follows the same path as onLoyaltyUserClick but passes a null identification, so the save
     * creates a new Identification for this program.
     */
    override fun onAddLoyaltyUserClick(view: View, userIdProgram: UserIdProgram) {
        val id = createViewModel().selectedIdLive.value ?: return
        val employeeId = AppUtils.nonZeroOrNull(id)
        if(employeeId != null) {
            val activity = activity ?: return
            createViewModel().runWithAccess(activity, {
                showCustomerSelect(employeeId, createViewModel().selectedId.get(), userIdProgram, null)
            }, UserIdProgramAccessType.CREATE)
        }
    }

    override fun onResume() {
        super.onResume()
        val manager = createViewModel().app.rfidReadersManager
        val activity = activity ?: return
        // Registration in onResume and unregistration in onPause pair up, so scans reach this
        // dialog only while it is resumed.
        manager.register(activity, this)
    }

    override fun onPause() {
        super.onPause()
        val manager = createViewModel().app.rfidReadersManager
        val activity = activity ?: return
        manager.unregister(activity, this)
    }


    /**
     * Reads the tag id bytes as a long with getLong and replaces the selected serial, returning
     * true for every scan.
     */
    override fun onScan(tagId: ByteArray, tag: Tag?): Boolean {
        // sets selected id in the viewmodel
        val serialNumber = tagId.getLong()
        createViewModel().selectedId.set(serialNumber)
        return true
    }

    override fun onUserIdProgramClick(view: View, userIdProgram: UserIdProgram) {
        val programId = userIdProgram.id
        // Opens the program's details as a child dialog, passing its id under
        // "loyalty_program_id".
        LoyaltyProgramFragment().apply {
            arguments = Bundle().apply {
                putLong("loyalty_program_id", programId)
            }
        }.show(childFragmentManager, "loyalty-program-dialog")
    }
}
