/*
 * One Function1 that holds two actions chosen by kind. Kind 0 resets a shared set reference and
 * makes a staggered grid relayout, kind 1 throws, and every other kind adds a table to a group
 * through the tables presenter.
 */
package app.orders

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.tables.IdItem
import app.tables.TablesPresenter
import kotlin.jvm.internal.Ref

/**
 * Several one-argument functions sharing one class; [kind] selects which one runs.
 */
class CaseFunction1(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(hD: Any?): Any? {
        return when (kind) {
            // Kind 0 ignores its argument. The Ref is set to an empty set, then span assignments
            // are dropped so the grid recomputes item spans on the next layout.
            0 -> {
                (first as Ref.ObjectRef<Any?>).element = emptySet<Any?>()
                (second as StaggeredGridLayoutManager).invalidateSpanAssignments()
                Unit
            }

            1 -> throw IllegalArgumentException("kind")

            else -> {
                val groupName = hD as String
                val presenter = first as TablesPresenter
                val item = second as IdItem
                // The argument must be a String group name, or the cast throws. The table is added
                // with "1" as the third argument and the item's key.
                presenter.orderViewModel.addTable(presenter.restaurantId, groupName, "1", item.key)
                Unit
            }
        }
    }
}
