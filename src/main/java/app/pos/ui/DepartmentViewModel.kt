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

    /** The department's ticket printer URL, as edited (the device search fills it in): DepartmentLoader loads it into name. */
    val printerUrl: MutableLiveData<String> get() = name

    /** The printer URL under the name the device search's callbacks set it by. */
    val pin: MutableLiveData<String> get() = printerUrl

    /** The sync controller (this terminal's deviceUuid). */
    val session get() = repository
}

/** The department dialog's name for its model. */
typealias ProductionDepartmentViewModel = DepartmentViewModel
