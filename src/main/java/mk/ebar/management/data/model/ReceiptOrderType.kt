/*
 * Receipt service kinds, each with a string resource id for its label.
 */
package mk.ebar.management.data.model

import mk.ebar.management.R

enum class ReceiptOrderType(val nameResId: Int) {
    IN_RESTAURANT(R.string.in_restaurant),
    TAKE_AWAY(R.string.take_away),
    CATERING(R.string.catering),
}
