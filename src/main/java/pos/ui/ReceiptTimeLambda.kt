/*
 * Fills the reservation time picker from a receipt's created value. A Calendar in the default time
 * zone reads that value as epoch milliseconds.
 */
package pos.ui

import java.util.Calendar
import mk.ebar.management.data.model.Receipt

class ReceiptTimeLambda(
    private val target: Any,
    private val action: Int
): (Any?)->Any? {
    /**
     * Action 0 copies the receipt's creation hour and minute into the time picker.
     */
    override fun invoke(userObj: Any?): Any? {
        // Any other action does nothing. Every call returns Unit.
        if(action == 0){
            (userObj as Receipt).let {
                it.created
            }.let { created ->
                Calendar.getInstance().also {
                    // The displayed hour depends on the device's default time zone.
                    it.timeInMillis = created
                }
            }.also(fun(cal){
                (target as ReservationTimeDialog).binding.timePicker.currentHour = cal.get(Calendar.HOUR_OF_DAY)
                (target as ReservationTimeDialog).binding.timePicker.currentMinute = cal.get(Calendar.MINUTE)
            })
        }
        return Unit
    }
}
