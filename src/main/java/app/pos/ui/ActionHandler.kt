package app.pos.ui

import android.net.Uri
import app.pos.AddMenuItemJob
import app.pos.SaveNfcTagTask
import app.pos.SetMarkerPrinterAction
import app.pos.UpdatePrinterUrlJob
import app.production.EmployeeListFragment
import app.util2.AppUtils
import com.google.android.material.snackbar.Snackbar
import io.ktor.client.plugins.compression.e
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HeadersBuilder
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.MenuCategory
import mk.ebar.management.ui.settings.menu.MenuEditorActivity

/**
 * One callback type for several unrelated actions, chosen by kind. The types of arg1, arg2 and the
 * invoked argument depend on kind. A mismatched argument throws ClassCastException from the casts.
 */
class ActionHandler(
    private val kind: Int,
    private val arg1: Any?,
    private val arg2: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: Any?): Any? =
        when (kind) {
            // Kind 0 saves the printer URI for the selected device. A device item of any other
            // type is ignored.
            0 -> {
                val printerUrl = text as Uri
                val deviceItem = arg1 as DeviceItem
                val fragment = arg2 as FiscalPrinterFragment
                if (deviceItem is PosDeviceItem) {
                    val posViewModel = fragment.createViewModel()
                    val longId = deviceItem.pos.id
                    val sUri = printerUrl.toString()
                    val posOrderRepository = posViewModel.repository
                    AppUtils.launchOnIoNamed(
                        "savePosPrinter",
                        SetMarkerPrinterAction(posOrderRepository, longId, sUri, null)
                    )
                } else if (deviceItem is ProductionDepartmentItem) {
                    val posViewModel = fragment.createViewModel()
                    val longId2 = deviceItem.productionDepartment.id
                    val sUri2 = printerUrl.toString()
                    val posOrderRepository2 = posViewModel.repository
                    AppUtils.launchOnIoNamed(
                        "saveProdPrinter",
                        UpdatePrinterUrlJob(posOrderRepository2, longId2, sUri2, null)
                    )
                }
                // Kinds 0, 2 and the default return Unit. Only kind 1 returns the result of e.
                Unit
            }

            1 -> {
                val list = arg2 as ArrayList<String>
                val headersBuilder = text as HeadersBuilder
                e(arg1 as HttpResponse, list, headersBuilder)
            }

            2 -> {
                val code = text as ByteArray
                val fragment = arg1 as EmployeeListFragment
                val managementViewModel = fragment.managementViewModel
                val salonId = fragment.salonId
                val profile = arg2 as EmployeeProfile
                val employeeId = profile.employee.employeeId
                val repository = managementViewModel.repository
                // The tag is saved in the background. The Snackbar below only appears when the
                // fragment's binding and list still exist.
                AppUtils.launchOnIoNamed(
                    "setEmployeeNfcTag",
                    SaveNfcTagTask(repository, salonId, employeeId, code, null)
                )
                fragment.binding?.recyclerView?.let { recyclerView ->
                    Snackbar.make(
                        recyclerView,
                        fragment.getString(2132017240, profile.profile.name),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
                Unit
            }

            else -> {
                val s = text as String
                val managementViewModel = (arg1 as MenuEditorActivity).managementViewModel
                val categoryId = (arg2 as MenuCategory).id
                val repository = managementViewModel.repository
                AppUtils.launchOnIoNamed(
                    "addMenuItem",
                    AddMenuItemJob(repository, categoryId, s, "", null)
                )
                Unit
            }
        }

}
