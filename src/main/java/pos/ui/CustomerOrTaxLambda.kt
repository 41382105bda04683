package pos.ui

import app.util2.postOrSetValue
import mk.ebar.management.data.model.LegalEntityCustomer

class CustomerOrTaxLambda(val target: Any, val action: Int): (Any?)->Any? {
    override fun invoke(userObj: Any?): Any? {
        // Action 0 shows the loaded legal entity on the reservation; a null one is ignored.
        return if(action == 0){
            (userObj as LegalEntityCustomer?)?.let {
                target as ReservationTimeDialog
                target.createViewModel().legalCustomer
                    .postOrSetValue(it)
            }
            Unit
        }
        else throw IllegalArgumentException("action")
    }

}
