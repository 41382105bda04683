/*
 * Function object whose behavior is picked by kind: 0 sets a receipt discount, 3 renames a menu
 * item group, and any value from 4 up shows a dialog listing orders with an optional comment. The
 * first and second constructor values are cast differently per kind, so each kind needs the
 * matching types passed in.
 */
package app.receipt

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.menu.editor.MenuItemGroupClickHandler
import app.orders.ErrorHandlerAction
import app.pos.SetDiscountAction
import app.pos.SetMenuItemGroupNameJob
import app.util2.AppUtils
import androidx.core.text.HtmlCompat
import mk.ebar.management.data.model.MenuItemGroup
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.Receipt

/* synthetic lambdas */
internal class ReceiptActionLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val discount = p1 as Double
            val manager = (first as ReceiptController).receiptManager
            val receipt = second as Receipt
            AppUtils.launchOnIoNamed("setReceiptDiscount") {
                // The receipt's old discount is passed along with the new one, and the work runs
                // in a named IO launch, so the caller gets Unit back at once.
                with(SetDiscountAction(manager, receipt.id, discount, receipt.discount)) { invoke() }
            }
            Unit
        }

        1, 2 -> throw IllegalArgumentException("kind")

        3 -> {
            val newName = p1 as String
            val repository = (first as MenuItemGroupClickHandler).viewModel.restaurant
            val groupId = (second as MenuItemGroup).id
            AppUtils.launchOnIoNamed("setMenuItemGroupName") { SetMenuItemGroupNameJob(groupId, repository, newName)() }
            Unit
        }

        else -> {
            val orders = p1 as List<*>
            val view = second as View
            val ordersList = orders.joinToString(
                "<br />",
                transform = { ErrorHandlerAction(view, 3)(it) as CharSequence }
            )
            // A null or blank comment is dropped, so no italic comment line is appended.
            val comment = (first as Order).comment?.takeIf { it.isNotBlank() }
            val text = if (comment != null) {
                "$ordersList<br />* <i>$comment</i>"
            } else ordersList
            // The joined text is parsed as HTML, so the <br /> separators become line breaks in
            // the message.
            val builder = AlertDialog.Builder(view.context)
                .setMessage(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT))
                .setPositiveButton(mk.ebar.management.R.string.ok, null)
            builder.create().show()
        }
    }
}
