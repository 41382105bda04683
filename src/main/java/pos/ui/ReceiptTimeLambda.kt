package pos.ui

import app.stock.EmployeeViewModel
import java.util.Calendar
import mk.ebar.management.data.model.Customer
import mk.ebar.management.data.model.Receipt

class ReceiptTimeLambda(
    private val target: Any,
    private val action: Int
): (Any?)->Any? {
    /**
     * Action 0 copies the receipt's creation hour and minute into the time picker. Action 1 sets
     * the customer as sender, with its local name.
     */
    override fun invoke(userObj: Any?): Any? {
        if(action == 0){
            (userObj as Receipt).let {
                it.created
            }.let { created ->
                Calendar.getInstance().also {
                    // created is epoch milliseconds. Calendar uses the default time zone, so the
                    // picker shows local time.
                    it.timeInMillis = created
                }
            }.also(fun(cal){
                (target as ReservationTimeDialog).binding.timePicker.currentHour = cal.get(Calendar.HOUR_OF_DAY)
                (target as ReservationTimeDialog).binding.timePicker.currentMinute = cal.get(Calendar.MINUTE)
            })
        }
        else if(action == 1){
            userObj as Customer
            (target as EmployeeViewModel).also {
                it.senderInfo.setSenderId(userObj.id)
                it.localName.value = userObj.localName
            }
        }
        return Unit
    }
}
