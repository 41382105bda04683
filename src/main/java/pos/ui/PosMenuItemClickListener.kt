/*
 * Routes clicks from the POS dialog's action menu to the screen that each action opens, and passes
 * the current POS id under "pos_id". Fiscal tools, settlement, counters and sign-in open as
 * dialogs in the owner's child fragment manager. Tables and open receipts dismiss the owner and
 * place a full fragment in an UpdateActivity host. The deleted-items action only increments a
 * value in the view model.
 */
package pos.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import app.employees.ui.IdentificationDialogFragment
import app.inventory.ui.PosFragment
import app.pos.ui.FiscalPrinterFragment
import app.receipt2.ReceiptListFragment
import app.settlement.EmployeeSettlementFragment
import app.tables.TablesFragment
import app.ui.UpdateActivity
import mk.ebar.management.R
import mk.ebar.management.data.model.IncomeChannels
import mk.ebar.management.data.model.SettlementType

class PosMenuItemClickListener(private val owner: pos.ui.SelectPosReceiptsDialog) : ActionMenuView.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        owner.apply {
            // Read once per click, so each action uses the POS that is current at click time; when
            // no POS is loaded, the id is 0.
            val id = createViewModel().currentPos.value?.id ?: 0L
            when (item.itemId) {
                R.id.action_sync_now -> {
                    FiscalPrinterFragment().apply {
                        arguments = Bundle().apply { putLong("pos_id", id) }
                    }.show(childFragmentManager, "dialog_fiscal_tools")
                }
                // The tag carries the POS id, so settlement dialogs for different POS ids get
                // distinct tags.
                R.id.action_settlement -> {
                    val settlementType: IncomeChannels? = SettlementType.ALL
                    EmployeeSettlementFragment().apply {
                        arguments = Bundle().apply {
                            putLong("pos_id", id)
                            if (settlementType != null) {
                                putInt("settlement_type", settlementType.value)
                            }
                        }
                    }.show(childFragmentManager, "employees_settlement_$id")
                }
                R.id.action_counters -> {
                    PosFragment().apply {
                        arguments = Bundle().apply { putLong("pos_id", id) }
                    }.show(childFragmentManager, "inventory_counters_$id")

                }
                R.id.action_tables -> {
                    // dismiss() runs even when the activity is not an UpdateActivity; in that case no
                    // fragment is shown.
                    dismiss()
                    (activity as? UpdateActivity)?.let {
                        it.showFragment(TablesFragment().apply {
                            arguments = Bundle().apply { putLong("pos_id", id) }
                        }, false)
                    }
                }
                R.id.action_open_receipts -> {
                    dismiss()
                    (activity as? UpdateActivity)?.let {
                        it.showFragment(ReceiptListFragment().apply {
                            arguments = Bundle().apply { putLong("pos_id", id) }
                        }, false)
                    }
                }
                R.id.action_show_deleted_items -> {
                    // Increments the value and treats null as 0: null becomes 1 and 4 becomes 5,
                    // so observers of selectedIndex see each click as a new value.
                    val pos = createViewModel().selectedIndex
                    pos.value = (pos.value ?: 0) + 1
                }
                R.id.action_sign_in -> {
                    // The sign-in dialog gets 0 as its rfid_serial, and its tag falls back to a
                    // fixed string when the class has no simple name.
                    IdentificationDialogFragment().apply {
                        arguments = Bundle().apply { putLong("rfid_serial", 0L) }
                    }.show(childFragmentManager, IdentificationDialogFragment::class.simpleName ?: "user-identification-dialog")
                }
            }
        }
        // Every branch, including item ids not matched here, reports the click as not consumed to
        // the ActionMenuView.
        return false
    }
}
