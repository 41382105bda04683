/*
 * Lists the kinds of app message, each with a label string and an optional icon. Rows store the
 * ordinal, so reordering entries changes how saved rows read back.
 */
package mk.ebar.management.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import mk.ebar.management.R

enum class AppMessageType(
    @StringRes val label: Int,
    @DrawableRes val image: Int? = null,
) {
    MESSAGE(R.string.display_name_notice),
    NEW_QR_ORDER(R.string.display_name_new_order_qr),
    NEW_WEB_ORDER(R.string.display_name_new_order_web),
    NEW_RESERVATION(R.string.display_name_new_reservation),
    WAITER_CALL(R.string.display_name_call_waiter, R.drawable.ic_waiter),
    RECEIPT_CALL(R.string.display_name_call_receipt, R.drawable.ic_receipt),
}
