/*
 * Picks a button color from the status flags and ignores the completed flag.
 */
package app.orders

import mk.ebar.management.R

class StatusColorMapper : (Boolean?, Boolean?, Boolean?) -> Int {

    override fun invoke(startedAt: Boolean?, completed: Boolean?, canceled: Boolean?): Int {
        // A true startedAt wins even when canceled is also true, and nulls count as false.
        val colorResource = if (startedAt == true) {
            R.color.button_completed
        } else if (canceled == true) {
            R.color.button_canceled
        } else {
            R.color.button_on_hold
        }
        return colorResource
    }

}
