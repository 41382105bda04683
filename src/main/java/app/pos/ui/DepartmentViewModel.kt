package app.pos.ui

import app.pos.MenuRepository
import app.pos.RestaurantSyncController
import app.receipt3.RestaurantReceiptViewModel
import androidx.lifecycle.MutableLiveData
import mk.ebar.management.data.model.ProductionDepartment

/**
 * departmentId stays 0 and department null until assigned; name and code start empty.
 */
class DepartmentViewModel(restaurant: MenuRepository, repo: RestaurantSyncController) : RestaurantReceiptViewModel(restaurant, repo) {
    var departmentId: Long = 0
    var department: ProductionDepartment? = null
    val name: MutableLiveData<String> = MutableLiveData("")
    val code: MutableLiveData<String> = MutableLiveData("")
}
