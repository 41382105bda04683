/*
 * Lists the states an order can be in, each paired with the string resource that holds its display
 * title.
 */
package mk.ebar.management.data.model

import androidx.annotation.StringRes

import mk.ebar.management.R

enum class OrderStatus(@StringRes val titleResId: Int) {
    ORDERING(R.string.order_status_ordering),
    ORDERED(R.string.order_status_ordered),
    PREPARING(R.string.order_status_preparing),
    READY(R.string.order_status_ready),
    FINISHED(R.string.order_status_finished),
    CANCELED(R.string.order_status_canceled)
}
