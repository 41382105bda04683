/*
 * Index 0 turns a program id into a localized LiveData of that program. Index 1 handles a failure
 * by clearing the login dialog's last-shown time, dismissing it and recording the exception. Any
 * other index wraps each production department in an item sharing the captured view model, so an
 * empty list gives an empty list.
 */
package app.employees.ui

import app.crash.CrashReporter
import app.ui.pin.EmployeeLoginDialog as TimestampedDialog
import app.production.ProductionDepartmentItem
import app.production.ProductionDepartmentViewModel
import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.localize

// Runs one of several lambda bodies, selected by index.
class WarehouseLambda(
    val captured: Any?,
    val index: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (index) {
        0 -> {
            val id = value as Long?
            if (id != null && id != 0L) {
                val viewModel = captured as UserIdProgramViewModel
                localize(viewModel.database.userIdProgramDao().getByIdLiveData(id), viewModel.database)
            } else {
                androidx.lifecycle.MutableLiveData<Any?>(null)
            }
        }
        1 -> {
            val error = value as Exception
            // The shared timestamp is reset before the dialog is dismissed.
            TimestampedDialog.lastShownMillis = 0L
            (captured as TimestampedDialog).dismiss()
            CrashReporter.getInstance().recordException(error)
            Unit
        }
        else -> (value as List<ProductionDepartment>).map { department ->
            ProductionDepartmentItem(captured as ProductionDepartmentViewModel, department)
        }
    }
}
