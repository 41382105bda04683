/*
 * Builds an HTML line for one stock item, showing its quantity, unit and stock type name, and uses
 * strikethrough to show adjustments.
 */
package app.receipt3

import android.view.View
import mk.ebar.management.data.model.OrderItemStockItem

class StockItemLabelFormatter(
    val view: View
) : (Any?) -> String {

    override operator fun invoke(p1: Any?): String {
        val item = p1 as OrderItemStockItem
        // The unit is empty when there is no stock type or the stock type has no unit.
        val uom =  if (item.stockType == null || item.stockType!!.uom == null )  "" else view.context.getString(item.stockType!!.uom!!.unitResId) ?: ""


        // A zero adjusted quantity strikes the whole line, and an equal one leaves it plain.
        // Otherwise the original is struck and the adjusted quantity follows, so 2.0 adjusted to
        // 1.5 gives "<del>2.0 unit</del> 1.5 unit".
        if (item.adjQuantity == 0.0) {
            val text = "<br />· <del>${item.quantity} ${uom}"
            return "$text ${item.stockType?.localizedName}</del>"
        }
        if (item.adjQuantity == item.quantity) {
            val text = "<br />· ${item.quantity} ${uom}"
            return "$text ${item.stockType?.localizedName}"
        }
        val text = buildString {
            append(
                "<br />· <del>${item.quantity} ${uom}",
            )
            append("</del> ").append(item.adjQuantity).append(" ").append(uom)
        }
        return "$text ${item.stockType?.localizedName}"

    }


}
