/*
 * Builds the printable lines of a sold-items report as markup strings and wraps each one as a
 * DiffableItem. Sales are grouped by point of sale, then department, then category. A group is
 * printed only when its point of sale, department or category is found in the lists given at
 * construction, so sales with unknown ids are left out. The header shows the requested report
 * date, and the footer shows the current time; both are formatted with the view model's context.
 */
package app.pos.ui

import android.text.format.DateUtils
import app.pos.OrderViewModel
import app.util2.AppUtils
import app.util2.ellipsizeMarkup
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.ProductSells
import mk.ebar.management.data.model.ProductionCategory
import mk.ebar.management.data.model.ProductionDepartment

internal class SalesReceiptLines(
    private val contextHolder: OrderViewModel,
    private val date: Long,
    private val positions: List<Pos>,
    private val departments: List<ProductionDepartment>,
    private val categories: List<ProductionCategory>?
) : (List<ProductSells>) -> List<DiffableItem> {
    override fun invoke(resultItems: List<ProductSells>): List<DiffableItem> {
        val lines: MutableList<String> = ArrayList()
        lines.add("<b>Извештај за продадени артикли</b>")
        val done = contextHolder.context
        // The date, formatted with day and year, sits inside right-alignment markup next to its
        // label.
        lines.add("Датум: <b><right>" + DateUtils.formatDateTime(done, date, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR) + "</right></b>")
        lines.add("<center>=============================\n</center>")
        // Sold items are grouped by point of sale, then by department, then by category
        val sold = resultItems.groupBy { it.posId }
        for ((key, value) in sold) {
            val pos = positions.firstOrNull { it.id == key }
            // A point of sale with no match in positions produces no lines at all, not even its
            // separator.
            if (pos != null && value.isNotEmpty()) {
                lines.add("Продажно место: <right><b>" + pos.localizedName + "</b></right>")
                val byDepartment = value.groupBy { it.productionDepartmentId }
                for ((key, value) in byDepartment) {
                    val dpt = departments.find { it.id == key }
                    if (dpt != null && value.isNotEmpty()) {
                        lines.add("<b>Оддел: <right>" + dpt.localizedName + "</right></b>")
                        val sold = value.groupBy { it.productionCategoryId }
                        for ((key, value) in sold) {
                            // A null categories list finds no category, so every category group is
                            // skipped and only the department headings print.
                            val category = categories?.find { it.id == key }
                            if (category == null || value.isEmpty()) continue
                            // Category names are padded to 46 characters and wrapped in big tags.
                            lines.add("<big>${category!!.localizedName.padEnd(46, ' ')}</big>")
                            val soldSalesMap = value
                            for (p in soldSalesMap) {
                                // Each item name is shortened by ellipsizeMarkup with arguments 40
                                // and 14, and its quantity is padded to 6 characters on the right.
                                lines.add(ellipsizeMarkup(40, 14, p.name) + " <right>${p.quantity.toString().padEnd(6, ' ')}</right>")
                            }
                            lines.add("")
                        }
                    }
                }
                // A separator closes each printed point of sale, after all of its departments.
                lines.add("<center>-------------------\n</center>")
            }
        }
        lines.add("<center>" + DateUtils.formatDateTime(done, AppUtils.nowMillis(), DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR) + "\n</center>")
        lines.add("")
        // Ids come from each string's hash, so identical lines, such as the blank lines after each
        // category and at the end, share the same id.
        return lines.map { DiffableItem(it.hashCode().toLong(), it) }
    }
}
