/*
 * Acts on a device item once its printer status is known in FiscalPrinterFragment. With a READY
 * status, an enabled PendingListener gets PrinterSettingsDialog, built with the repository and the
 * current POS id, and any other item gets PrinterSettingsDialog2, whose callback runs an
 * ActionHandler. With any other status, a PendingListener opens PosDetailDialog and a
 * ProductionDepartmentItem2 opens ProductionDepartmentDialog, each given its id through the
 * arguments Bundle; other items show nothing.
 */
package app.pos.ui

import android.net.Uri
import android.os.Bundle
import mk.ebar.management.data.model.EmployeeProfile

class PrinterConnectHandler(val stateHolder: PrinterStatusInfo, val target: DeviceItem, val fragment: FiscalPrinterFragment, val uri: Uri) : Function1<EmployeeProfile, Unit> {
    override fun invoke(p1: EmployeeProfile) {
        // A ready printer opens its settings; otherwise the item's own settings dialog is prepared.
        if (stateHolder.status == ItemListener.READY) {
            if (target is PendingListener && target.enabled) {
                val context = fragment.requireContext()
                val viewModel = fragment.createViewModel()
                val pos = fragment.createViewModel().currentPos.value
                // This is null when the view model has no current POS, so the dialog then gets no
                // local id.
                val localId: Long? = pos?.id
                PrinterSettingsDialog(context, uri, viewModel.repository, localId, ReceiptActionHandler(0, fragment, target))
            } else {
                PrinterSettingsDialog2(fragment.requireContext(), uri) { ActionHandler(0, target, fragment)(it) }
            }
        } else {
            if (target is PendingListener && target.enabled) {
                val posId = target.pos.id
                PosDetailDialog().apply {
                    arguments = Bundle().apply {
                        putLong("pos_id", posId)
                    }
                    showDialog(fragment.childFragmentManager, "dialog_pos_settings")
                }
            } else if (target is PendingListener) {
                val posIdLong = target.pos.id
                PosDetailDialog().apply {
                    arguments = Bundle().apply {
                        putLong("pos_id", posIdLong)
                    }
                    showDialog(fragment.childFragmentManager, "dialog_pos_settings")
                }
            } else if (target is ProductionDepartmentItem2) {
                // If the department, or its id, is null, the method returns without showing a
                // dialog.
                val deptId = target.productionDepartment?.id ?: return
                ProductionDepartmentDialog().apply {
                    arguments = Bundle().apply {
                        putLong("production_department_id", deptId)
                    }
                }.show(fragment.childFragmentManager, "dialog_prod_dep_settings")
            }
        }
    }
}
