/*
 * Dispatches one of two callbacks by kind and works both as a function and as a LiveData observer.
 * Kind 0 adjusts the reservation dialog's picker from a NamedKey date. Any other kind renames a
 * table in the background from a string.
 */
package pos.ui

import app.pos.NameUpdater
import app.tables.TableItem
import app.tables.TablesFragment
import app.ui.binding.TimePickerBindingBase
import app.util2.AppUtils
import androidx.lifecycle.Observer

class ActionInvoker(val kind: Int,
                    val first: Any,
                    val second: Any) : Function1<Any?, Any?>, Observer<Any?> {

    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (first as ReservationTimeDialog).updateTime(second as TimePickerBindingBase,
                    (p1 as NamedKey).entityId,
                    second.timePicker.currentHour,
                    second.timePicker.currentMinute)
            }
            else -> {
                val it = p1 as String
                // An empty name is ignored, and the callback still returns Unit.
                if (it.isNotEmpty()) {
                    val database = (first as TablesFragment).createViewModel()
                    val tableId = (second as TableItem).table.id
                    AppUtils.launchOnIoNamed("setTableName",
                        NameUpdater(database.pos, tableId, it, null))
                }
                Unit
            }
        }
    }
}
