/*
 * Picks the error colour if the first flag is true, the alert colour if the third is, and the
 * normal colour otherwise.
 */
package pos.ui

import mk.ebar.management.R

class StatusColorMapper : Function3<Boolean?, Boolean?, Boolean?, Int> {
    override fun invoke(p1: Boolean?, p2: Boolean?, p3: Boolean?): Int {
        return if (p1 == true) {
            R.color.status_error
        } else if (p3 == true) {
            R.color.status_alert
        } else {
            R.color.status_normal
        }
    }
}
