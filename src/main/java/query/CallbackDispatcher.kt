/*
 * Packs several unrelated one-argument callbacks into one function object: kind picks the branch,
 * and captured supplies the object that branch needs, cast to the type it expects. Kind 0 renders
 * a column/value pair as an SQL assignment, kind 1 loads an employee for a selected user, and kind
 * 2 merges a translation into a list of editable entries. Any other kind throws
 * IllegalArgumentException.
 */
package query

import app.pos.ui.EmployeeDialogFragment
import app.pos.ui.FeeComparator
import app.pos.ui.TranslationEdit
import app.pos.ui.TranslationListViewModel
import androidx.lifecycle.MutableLiveData
import app.pos.DeviceFilterFunction
import db.schema.DatabaseBase
import mk.ebar.management.data.model.Translation
import mk.ebar.management.data.model.UserProfile
import app.util2.subscribeAsync

class CallbackDispatcher(private val captured : Any?, private val kind : Int) : (Any?)->Any? {
    override operator fun invoke(param1: Any?): Any? = when (kind) {
        0 -> {
            val pair = param1 as Pair<*, *>
            val column = pair.first
            val value = pair.second
            "`$column` = " + value.toSqlLiteral(captured as DatabaseBase)
        }
        1 -> run user@{
            // A null user ends this branch early with Unit.
            val user = param1 as UserProfile? ?: return@user Unit
            val fragment = captured as EmployeeDialogFragment
            // The employee is looked up by the fragment's restaurantId and the user's id, and the
            // async result is handed to DeviceFilterFunction(fragment, 1).
            fragment.createViewModel().database.employeeDao().getEmployeeByRestaurantIdSingle(fragment.restaurantId, user.user.id).subscribeAsync { DeviceFilterFunction(fragment, 1)(it) }
            Unit
        }
        2 -> {
            val translation = param1 as Translation
            val viewModel = captured as TranslationListViewModel
            with(viewModel.itemsLiveData) {
                val data = value ?: emptyList()
                val newData = data.toMutableList()
                translation.toMap().forEach { entry ->
                    val item = newData.firstOrNull { it.id == translation.id && it.lang == entry.key }
                    if (item == null) {
                        newData += TranslationEdit(translation.id, entry.key, entry.value, MutableLiveData<String?>(entry.value))
                    } else {
                        val original = item.value
                        // An existing entry takes the new text only while its live value still
                        // equals orgVal; an entry whose value differs from orgVal keeps it.
                        if (item.orgVal == original.value) {
                            original.value = entry.value
                        }
                    }
                }
                // The merged list is sorted before being published, and the branch yields Unit.
                value = newData.sortedWith(FeeComparator<TranslationEdit>())
            }
        }
        else -> throw IllegalArgumentException("kind")
    }

}
