/*
 * Runs one of two callbacks chosen by kind, and kinds 0 and 1 throw. Kind 2 sets a
 * MediatorLiveData to the ProductionCategory whose id matches the department's category id. Kinds
 * above 2 fill a spinner with a leading no-value label followed by one label per tax type, then
 * bind it to a LiveData that holds the selected id.
 */
package app.pos.ui

import android.widget.Spinner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.item.SelectItemHandler
import app.production.ProductionDepartmentItem
import app.util2.AppUtils
import mk.ebar.management.data.model.ProductionCategory
import mk.ebar.management.data.model.TaxType

class MultiSourceFunction(val kind: Int, val owner: Any?, val other:Any?) : Function1<Any?, Any?> {
     override fun invoke(p1: Any?): Any? {
        when(kind) {
            // Kind 0 (the dashboard's merge of its department switches) lost its creator and its
            // Listener; kind 1 was Ktor's client-engine set-up, never created by the project.
            0, 1 -> throw IllegalArgumentException("kind")
            // When no category matches, firstOrNull gives null and the mediator is set to null.
            2 -> {val category = (p1 as List<*>).firstOrNull { (it as ProductionCategory).id == (other as ProductionDepartmentItem).productionDepartment.productionCategoryId }
                (owner as MediatorLiveData<Any?>).setValue(category); return Unit}
            else -> {val taxTypes = p1 as List<TaxType>?
                val spinner = owner as Spinner
                val noValue = spinner.context.getString(2132017676)
                // Each rate is shown as a whole percent that is truncated, not rounded: a rate of
                // 0.25 shows as 25%, and 0.185 shows as 18%.
                val names = listOf(noValue) + (taxTypes?.map { "${it.name} ${(it.rate * 100).toInt()}%" } ?: emptyList())
                // values lines up with names index by index, with null at index 0 for the no-value
                // label. A null tax list leaves only that entry.
                val values = listOf(null) + (taxTypes?.map { it.id } ?: emptyList())
                val selected = other as MutableLiveData<Long?>
                // An id that is not in the list makes indexOfFirst return -1, so the no-value
                // entry at index 0 is selected.
                val selectedIndex = values.indexOfFirst { it == selected.value }.takeIf { it >= 0 } ?: 0
                AppUtils.bindSpinner(spinner, spinner.context, names, selectedIndex, SelectItemHandler(selectedIndex, selected as MutableLiveData<Long>, ArrayList(values) as ArrayList<Long>))
                return Unit}
        }
    }
}
