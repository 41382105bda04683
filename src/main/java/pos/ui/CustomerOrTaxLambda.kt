package pos.ui

import app.production.ProductionCategoryItem
import app.stock.EmployeeViewModel
import app.stock.StockItemInput
import app.util2.postOrSetValue
import mk.ebar.management.data.model.LegalEntityCustomer
import mk.ebar.management.data.model.ReceivingStockItem
import mk.ebar.management.data.model.TaxType

class CustomerOrTaxLambda(val target: Any, val action: Int): (Any?)->Any? {
    override fun invoke(userObj: Any?): Any? {
        // Each action casts target and userObj to its own pair of types. Null input to actions 0
        // and 1 is ignored and returns Unit. The last branch returns the tax type matching
        // irTaxTypeId, or null.
        return if(action == 0){
            (userObj as LegalEntityCustomer?)?.let {
                target as ReservationTimeDialog
                target.createViewModel().customerLiveData
                    .postOrSetValue(it)
            }
            Unit
        }
        else if(action == 1){
            (userObj as List<ReceivingStockItem>?)?.let {
                target as EmployeeViewModel
                target.customerLiveData.value = it.map { StockItemInput(it) }
            }
            Unit
        }
        else{
            (userObj as List<TaxType>).find { it.id == (target as ProductionCategoryItem).category.irTaxTypeId }
        }
    }

}
