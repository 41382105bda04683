package app.pos

import android.util.Log
import android.view.View
import java.io.Serializable
import kotlin.jvm.internal.Ref
import mk.ebar.management.data.model.OrderItem
import app.pos2.PosReceiptsGroup
import app.pos2.ViewAction
import app.ui.binding.FabMenuBinding

// Kind 0 builds an order item's display text together with its sub-items.
// Any other kind counts the receipt groups and, when the first groups arrive
// while the table groups list is near its top, posts a ViewAction on it.
class OrderItemTextMapper(
    private val owner: Any,
    private val items: Serializable,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg1: Any?): Any? = when (kind) {
        KIND_BUILD_ORDER_ITEM_TEXT -> {
            val item = arg1 as OrderItem
            buildString {
                appendLine(item.productName)
                item.appendDisplayText((owner as OrderViewModel).context, this)
                // Sub-items are those whose refOrderItemId equals this item's id; only one level
                // deep.
                val subItems = (items as ArrayList<OrderItem>)
                    .filter { it.refOrderItemId == item.id }
                for (subItem in subItems) {
                    // The br tags and non-breaking spaces mean the text is rendered as HTML.
                    appendLine("<br>+ ${subItem.productName}")
                    subItem.appendDisplayText(owner.context, this, "&nbsp;&nbsp;")
                }
            }
        }
        else -> {
            // A null list counts as zero groups.
            val groups = arg1 as List<*>?
            val groupCount = groups?.count { it is PosReceiptsGroup } ?: 0
            val binding = owner as FabMenuBinding
            val groupsView: View = binding.recyclerViewTableGroups
            Log.i(
                "recyclerView.scrollY", groupsView.verticalScrollbarPosition.toString()
            )
            val previous = items as Ref.IntRef
            // Fires only when the count goes from zero to non-zero and scrollY is under 10% of the
            // height.
            if (previous.element == 0 && groupCount > 0 && groupsView.scrollY < groupsView.height * 0.1) {
                // only while scrolled less than 10% of the view's height
                groupsView.postDelayed(ViewAction(0, groupsView), 500)
            }
            // Stored on every call so the next call compares against this count.
            previous.element = groupCount
            Unit
        }
    }

    companion object {
        const val KIND_BUILD_ORDER_ITEM_TEXT = 0
    }
}
