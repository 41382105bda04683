/*
 * Binding helpers for order rows and the status-driven actions behind them. tintByStatus and
 * bindActionButton choose tint, text, width, icon, click listener and visibility from the order's
 * status, and each status has its own colour resources. setupOrderActions attaches the long-click
 * listener. setOrderDescription builds HTML from the order text and comment; it looks up the
 * ordering employee asynchronously when that is someone other than the given employee. markOrdered
 * and markPreparing save a new status through the view model and then pass on the status that
 * updateOrderStatus returns.
 */
package app.orders

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.pos.OrderViewModel
import app.pos.ReceiptOrderManager
import app.receipt.OrderActionsListener
import app.ui.UpdateActivity.CurrentActivityHolder
import app.util2.AppUtils
import mk.ebar.management.R
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.Role

/**
 * Active statuses clear the tint so the view's own background shows. FINISHED and CANCELED get
 * fixed tints. A null status leaves whatever tint was set before.
 */
fun View.tintByStatus(status: OrderStatus?) {
    when (status) {
        OrderStatus.ORDERING, OrderStatus.ORDERED, OrderStatus.PREPARING, OrderStatus.READY -> {
            ViewCompat.setBackgroundTintList(this, null)
        }

        OrderStatus.FINISHED -> {
            ViewCompat.setBackgroundTintList(
                this,
                ColorStateList.valueOf(this.context.getColor(R.color.finished_bg))
            )
        }

        OrderStatus.CANCELED -> {
            ViewCompat.setBackgroundTintList(
                this,
                ColorStateList.valueOf(this.context.getColor(R.color.cancelled_bg))
            )
        }

        null -> {}
    }
}

/**
 * Returns early when either argument is null, so any listener set earlier stays. Both branches
 * enable the view in the same way. ORDERING orders get the comment long-click listener; every
 * other status gets the general order listener, which also receives actionsListener.
 */
fun View.setupOrderActions(order: Order?, actionsListener: OrderActionsListener?) {

    if (order == null || actionsListener == null) {
        return
    }

    val viewModel = actionsListener.posRepository
    when (order.status) {
        OrderStatus.ORDERING -> {
            this.isEnabled = true
            this.isFocusable = true
            this.isClickable = true
            this.isLongClickable = true
            setOnLongClickListener(OrderCommentLongClickListener(viewModel, this, order))
        }

        else -> {
            setOnLongClickListener(OrderLongClickListener(viewModel, this, order, actionsListener))
            this.isEnabled = true
            this.isFocusable = true
            this.isClickable = true
            this.isLongClickable = true
        }
    }
}

/**
 * Works in two passes: first width and start icon, then text, colours, click listener and
 * visibility. canEdit only matters for ORDERING, and a null value counts as false.
 */
fun Button.bindActionButton(order: Order?, canEdit: Boolean?, orderViewModel: OrderViewModel?) {
    if (order == null || orderViewModel == null) {
        return
    }
    // Set width and drawable based on order status
    when (order.status) {
        OrderStatus.ORDERING -> {
            // Fixed width from the dimen value, icon at the start
            val params = this.layoutParams
            // ORDERING shows an icon-only button at a fixed width; its text is cleared in the
            // second pass.
            params.width = this.resources.getDimensionPixelSize(R.dimen.edit_order_btn_width)
            this.layoutParams = params
            val drawable =
                VectorDrawableCompat.create(
                    this.context.resources,
                    R.drawable.ic_restaurant_menu_tint,
                    this.context.theme
                )
            // setCompoundDrawablesRelative needs the bounds set first, or the drawable is not
            // drawn.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            this.setCompoundDrawablesRelative(drawable, null, null, null)
        }

        else -> {
            // Resets the width and removes the icon, so a button bound earlier to an ORDERING
            // order does not keep them.
            val params = this.layoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            this.layoutParams = params
            this.setCompoundDrawables(null, null, null, null)
        }
    }

    when (order.status) {
        OrderStatus.ORDERING -> {
            if (canEdit == true) {
                this.text = ""
                this.isEnabled = true
                ViewCompat.setBackgroundTintList(
                    this,
                    ContextCompat.getColorStateList(this.context, R.color.edit_order_btn_bg)
                )
                this.setTextColor(this.context.getColor(R.color.edit_order_btn_text))
                this.setOnClickListener(OrderClickListener(orderViewModel, order))
                this.visibility = View.VISIBLE
            } else {
                this.visibility = View.GONE
            }
        }

        OrderStatus.ORDERED -> {
            this.setText(R.string.order_to_order)
            this.isEnabled = true
            ViewCompat.setBackgroundTintList(
                this,
                ContextCompat.getColorStateList(
                    this.context,
                    R.color.mark_as_preparing_btn_bg
                )
            )
            this.setTextColor(this.context.getColor(R.color.mark_as_preparing_btn_text))
            this.setOnClickListener(OrderButtonTextClickListener(orderViewModel, order))
            this.visibility = View.VISIBLE
        }

        OrderStatus.PREPARING -> {
            this.setText(R.string.order_as_ready)
            val employee = orderViewModel.profile.value?.employee
            // Only employees whose role is at least SHIFT_MANAGER can press it. A missing profile,
            // employee or role leaves it disabled.
            this.isEnabled = employee?.role?.isAtLeast(Role.SHIFT_MANAGER) ?: false
            ViewCompat.setBackgroundTintList(
                this,
                ContextCompat.getColorStateList(this.context, R.color.mark_as_ready_btn_bg)
            )
            this.setTextColor(this.context.getColor(R.color.mark_as_ready_btn_text))
            this.setOnClickListener(PreparingClickListener(orderViewModel, order))
            this.visibility = View.VISIBLE
        }

        OrderStatus.READY -> {
            this.setText(R.string.finish_order)
            this.isEnabled = true
            ViewCompat.setBackgroundTintList(
                this,
                ContextCompat.getColorStateList(this.context, R.color.finish_order_btn_bg)
            )
            this.setTextColor(this.context.getColor(R.color.finish_order_btn_text))
            this.setOnClickListener(FinishClickListener(orderViewModel, order))
            this.visibility = View.VISIBLE
        }

        else -> {
            // FINISHED, CANCELED and any other status hide the button.
            this.visibility = View.GONE
        }
    }
}

fun TextView.setOrderDescription(
    order: Order?,
    employee: RestaurantEmployee?,
    orderViewModel: OrderViewModel?
) {
    // Clears the text as well as returning, so a recycled view does not keep an old description.
    if (order == null || orderViewModel == null) {
        this.text = ""
        return
    }
    // Trimmed comment, only when not empty
    val commentPart =
        order.comment.trim().toString()
            .takeIf { it.isNotEmpty() }
    // HTML text: <br/> and <i> are rendered by fromHtml
    var displayHtml = order.displayText ?: "/"
    if (commentPart != null) {
        // For example, displayText "2x Tea" and comment " no sugar " give "2x Tea<br/><i>* no
        // sugar</i>".
        displayHtml += "<br/><i>* $commentPart</i>"
    }


    // If the order has an employee who is not the given one, that employee is loaded
    // asynchronously and OnItemSelectListener gets the prepared HTML. Otherwise, including orders
    // with no employeeId, the text is set at once.
    if (employee?.employeeId != order.employeeId && order.employeeId != null) {
        val viewModel = orderViewModel
        AppUtils.subscribeAsync(
            viewModel.posDatabase()
                .employeeDao().getByIdSingle(order.employeeId), OnItemSelectListener(this, displayHtml)
        )
    } else {
        this.text = HtmlCompat.fromHtml(displayHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

}

/**
 * The returned status drives the follow-ups. Orders with an employee go through changeOrderStatus.
 * Printing starts on the default dispatcher when the order or its receipt has no employee. For
 * example, employeeId 5 on a receipt with no employee does both, and a null employeeId prints
 * only.
 */
fun markOrdered(orderViewModel: OrderViewModel, order: Order) {
    val statusWithTimestamp = orderViewModel.updateOrderStatus(order.id, OrderStatus.ORDERED)

    if (order.employeeId != null) {
        ReceiptOrderManager.changeOrderStatus(orderViewModel, order, statusWithTimestamp)
    }

    // The receipt's employee id is passed to printing as receiptEmployeeId.
    val employeeId = orderViewModel.posDatabase().receiptDao()
        .getEmployeeId(order.receiptId)

    if (order.employeeId == null || employeeId == null) {
        AppUtils.launchOnDefault {
            printOrder(
                orderViewModel,
                order,
                employeeId,
                statusWithTimestamp
            )
        }
    }
}

/**
 * Authenticates an employee on the current activity and hands the result, together with the order,
 * the receipt's employee and the status, to EmployeeAssignHandler. A current activity must exist
 * when this runs.
 */
private fun printOrder(
    orderViewModel: OrderViewModel,
    order: Order,
    receiptEmployeeId: Long?,
    status: OrderStatus
) {
    orderViewModel.authenticateEmployee(
        CurrentActivityHolder.getCurrentActivity()!!,
        EmployeeAssignHandler(
            order,
            orderViewModel,
            receiptEmployeeId,
            status
        )
    )
}

/**
 * Unlike markOrdered, this always forwards the status to changeOrderStatus and never starts
 * printing.
 */
fun markPreparing(orderViewModel: OrderViewModel, order: Order) {
    val statusWithTimestamp = orderViewModel.updateOrderStatus(order.id, OrderStatus.PREPARING)

    ReceiptOrderManager.changeOrderStatus(orderViewModel, order, statusWithTimestamp)

}
