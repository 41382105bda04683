package app.employees.ui

import app.coroutines.SynchronizedLazyImpl
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.fragment.app.FragmentActivity
import app.collections.CollectionUtils3
import app.pos.OrderViewModel
import app.pos.RestaurantSyncController
import app.receipt3.BaseViewModel
import app.selector.UserIdProgramList
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.identification.UserIdProgram
import mk.ebar.management.data.model.identification.UserIdProgramType

class UserIdProgramViewModel(posViewModel: OrderViewModel, repository: RestaurantSyncController) : BaseViewModel(posViewModel, repository) {
    /**
     * EMPLOYEE is left out, so the list keeps the other entries in enum order. The selection
     * listener indexes into this list by position.
     */
    val programTypes: ArrayList<UserIdProgramType> = CollectionUtils3.minus(UserIdProgramType.EMPLOYEE, UserIdProgramType.entries)
    /**
     * MEMBERSHIP is the default until the user picks a type.
     */
    val selectedType = androidx.lifecycle.MutableLiveData<UserIdProgramType>(UserIdProgramType.MEMBERSHIP)
    val selectionListener: UserIdProgramList = object : UserIdProgramList {
        override fun onItemSelectionChanged(value: Any?) {
            selectedType.value = programTypes[(value as Number).toInt()]
        }
    }
    /** The POS session's view of the current POS (its currentPos gives the new program's restaurant). */
    val profileSource = SynchronizedLazyImpl { app.receipt3.PosViewModel(posViewModel, repository) }
    val selectedStoreId = androidx.lifecycle.MutableLiveData<Long>(0L)
    /** The program being edited: the one whose id selectedStoreId holds. */
    val employeeProfiles = SynchronizedLazyImpl { selectedStoreId.switchMap { WarehouseLambda(this, 0)(it) as androidx.lifecycle.LiveData<UserIdProgram?> } }
    /**
     * The form starts as "" and "0". The program observer replaces these only while they are
     * unedited.
     */
    val nameText = androidx.lifecycle.MutableLiveData<String>("")
    val discountText = androidx.lifecycle.MutableLiveData<String>("0")
    val programTypeLabel = selectedType.map { it.nameResId }

    /** The restaurant's settings (the discount limits the program form reads). */
    val restaurantConfigs = SynchronizedLazyImpl { orderViewModel.restaurantConfigs }

    /** Runs action for the employee who signs in by PIN or card, if their role is at least minRole. */
    fun withPinCheck(activity: FragmentActivity, minRole: Role, titleRes: Int, action: (EmployeeProfile) -> Unit) =
        orderViewModel.requireEmployeeAuth(activity) { profile -> if (profile != null && profile.role.isAtLeast(minRole)) action(profile) }
}
