package app.order.edit

import androidx.lifecycle.Observer

/**
 * The order-item dialog's observer of its groups: it keeps groupsLive active while the dialog
 * lives, so that onDismiss reads the latest picks (the binding shows them itself).
 */
class ListObserver(val fragment: OrderItemsDialogFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = Unit
}
