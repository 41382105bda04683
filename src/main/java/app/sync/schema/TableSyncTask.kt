/*
 * Dispatches on kind. Kind 0 tells whether every to column of the Relation is a primary key of its
 * target table, and kind 1 returns Unit after its call. Kind 2 returns the database's active-table
 * LiveData passed through localizeList.
 */
package app.sync.schema

import app.employees.ui.IdentificationViewModel
import mk.ebar.management.data.model.localizeList

class TableSyncTask(
    private val target: Any?,
    private val kind: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val r = target as Relation
                r.toColumns.all { r.to.getColumn(it).primaryKey }
            }
            1 -> {
                val owner = target as H0.e_2
                owner.lifecycle.a(H0.a_2(owner))
                Unit
            }
            2 -> {
                val b = target as IdentificationViewModel
                b.database.tableDao().getAllActiveLiveData().localizeList(b.database)
            }
            else -> androidx.activity.i_2.c(target as androidx.activity.i_2)
        }
    }
}
