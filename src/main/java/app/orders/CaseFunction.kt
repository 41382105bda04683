package app.orders

import app.tables.IdItem
import app.tables.TablesPresenter

/**
 * Kind 2: the name typed for a new group of tables on the floor of the given IdItem; the group
 * starts with table "1".
 */
class CaseFunction(private val kind: Int, private val target: Any, private val extra: Any?) : (String) -> Unit {
    override fun invoke(input: String) {
        if (kind == 2) {
            val presenter = target as TablesPresenter
            val floor = (extra as IdItem).key
            presenter.orderViewModel.addTable(presenter.restaurantId, input, "1", floor)
        }
    }
}
