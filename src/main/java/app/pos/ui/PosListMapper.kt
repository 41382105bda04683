package app.pos.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import mk.ebar.management.data.model.Pos

/**
 * Kind 0: the dashboard's checked POS terminals - each of [items] whose switch in
 * [model].ordersByHour (filled by PosItemsBuilder with the summary) is on, again whenever one flips.
 */
class PosListMapper(private val kind: Int, private val model: DashboardViewModel, private val items: List<*>) :
    (Any?) -> LiveData<Any?> {
    override fun invoke(summary: Any?): LiveData<Any?> = when (kind) {
        0 -> checkedItems(model.ordersByHour, items) { (it as Pos).id }
        else -> throw IllegalArgumentException("kind")
    }
}

/** The items whose flag (a LiveData<Boolean> by id in [flags]) is true, updated on every flag change. */
@Suppress("UNCHECKED_CAST")
internal fun checkedItems(flags: Map<*, *>, items: List<*>, idOf: (Any?) -> Long): LiveData<Any?> {
    val result = MediatorLiveData<Any?>()
    val sources = items.map { flags[idOf(it)] as LiveData<Any?>? }
    sources.filterNotNull().distinct().forEach { flag ->
        result.addSource(flag) { result.value = items.filterIndexed { i, _ -> sources[i]?.value == true } }
    }
    return result
}
