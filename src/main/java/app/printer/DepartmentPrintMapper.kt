/*
 * Converts a callback result by kind: 0 renders an Int as text, 1 builds display rows from
 * production departments, and any other kind adds a PosEvent table to a QueryBuilder and returns
 * Unit.
 */
package app.printer

import app.database.SwitchableLiveData
import app.pos.ui.DepartmentHeaderItem
import app.pos.ui.ProductionDepartmentItem
import app.pos.ui.ProductionDepartmentItem2
import app.query.graph.QueryBuilder
import app.query.graph.addFilterValue
import mk.ebar.management.R
import mk.ebar.management.data.model.ProductionDepartment

internal class DepartmentPrintMapper(private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> return (result as Int).toString()
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val departments = result as List<ProductionDepartment>
                // An empty department list yields an empty list with no header rows.
                if (departments.isEmpty()) return emptyList<Any>()
                val sections = mutableListOf<Any>()
                departments.forEach {
                    sections.add(DepartmentHeaderItem(R.string.print, it.localizedName))
                    // Each department adds a header row and then one item row: the plain item when
                    // it has no printer URL, otherwise the variant that carries the name, the URL
                    // and a switchable state. Two departments give four rows.
                    if(it.printerUrl.isNullOrEmpty())
                        sections.add(ProductionDepartmentItem(it))
                    else
                        sections.add(ProductionDepartmentItem2(it,
                            it.localizedName,
                            it.printerUrl,
                            SwitchableLiveData(3)
                        ))
                }
                return sections
            }
            else -> {
                with(result as QueryBuilder) {
                    addFilterValue(addTable("PosEvent"), "Pos")
                }
                return Unit
            }
        }
    }
}
