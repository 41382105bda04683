/*
 * Dialog for one point of sale that lists its inventory counters and acts as their row listener.
 * onCreate takes the pos id from the arguments and, once, decides ticket printing from the
 * signed-in profile. A row click collects a typed amount through AmountInputHandler, and the
 * options button opens InventoryCounterFragment for that counter as a child dialog. posId is the
 * state the start and stop hooks read.
 */
package app.inventory.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import app.receipt3.BaseViewModel
import app.ui.BaseBindingDialogFragment
import app.ui.binding.CenterIconBaseBinding
import app.ui.dialog.TextInputDialog
import app.util2.launchInViewModelAuto
import app.util2.nonZeroOrNull
import app.util2.subscribeSingle
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.UniqueItem

class PosFragment : BaseBindingDialogFragment<CenterIconBaseBinding>(R.layout.center_icon),
    TicketPrintListener {
    var posId: Long = 0L
    override fun createViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun release() {

    }

    override fun getCanPrintTickets(): LiveData<Boolean> {
        return viewModel.canPrintTickets
    }

    override fun getCurrentEmployee(): LiveData<EmployeeProfile> {
        return viewModel.currentEmployee
    }

    val viewModel: PosViewModel = App.viewModelFactory.create(PosViewModel::class.java)

    val adapter = CounterItemAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a missing arguments bundle dismisses; a bundle without "pos_id" gives 0, and
        // onStart and onStop then skip their work for a zero id.
        val id = arguments?.getLong("pos_id") ?: run {
            dismiss()
            return
        }
        val context = requireContext()
        // The profile is read once here, so a later sign-in or sign-out does not change this
        // choice.
        val profile = viewModel.pos.profile.value
        // With no profile, canPrintTickets is given no source here.
        if (profile == null) {
            Toast.makeText(context, R.string.employee_disable_ticket_printing, Toast.LENGTH_SHORT)
                .show()
        } else {
            // Re-evaluated on each pos emission, but from the captured profile: printing needs
            // both the employee and the role to allow it.
            viewModel.canPrintTickets.addSourceWithMapper(viewModel.pos.pos) {
                profile.employee.canPrintTickets && profile.role.canPrintTickets
            }
        }
        posId = id
    }

    override fun onItemClick(view: View, item: UniqueItem) {
        item as InventoryCounterInfo
        TextInputDialog(view.context, R.string.add_product_info, R.string.ok, "", 2, AmountInputHandler(this, item))
    }

    override fun onStart() {
        super.onStart()
        val id = nonZeroOrNull(posId) ?: return
        subscribeSingle(viewModel.database.posDao().getRestaurantIdSingle(id)) {
        }
    }
    override fun onStop() {
        super.onStop()
        val id = nonZeroOrNull(posId) ?: return
        subscribeSingle(viewModel.database.posDao().getRestaurantIdSingle(id)) {
        }
    }

    override fun onOptionsClick(view: View, item: InventoryCounterInfo) {
        val fragmentManager = childFragmentManager
        val counterId = item.inventoryCounter.id
        val fragment = InventoryCounterFragment()
        val bundle = Bundle()
        bundle.putLong("inventory_counter_id", counterId)
        fragment.arguments = bundle
        // The tag holds the counter id, for example "inventory_counter_7" for counter 7.
        fragment.show(fragmentManager, "inventory_counter_$counterId")
    }

    override fun onPrintClick(view: View, item: InventoryCounterInfo) {
        launchInViewModelAuto(viewModel) {
        }
    }

}
