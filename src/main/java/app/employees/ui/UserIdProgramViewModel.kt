package app.employees.ui

import app.coroutines.SynchronizedLazyImpl
import androidx.lifecycle.map
import app.collections.CollectionUtils3
import app.common.ViewModelLambda
import app.pos.OrderViewModel
import app.pos.RestaurantSyncController
import app.receipt3.BaseViewModel
import app.selection.UserIdProgramList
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
            selectedType.i(programTypes[(value as Number).toInt()])
        }
    }
    val profileSource = SynchronizedLazyImpl(PosRepositoryLambda(0, posViewModel, repository))
    val selectedStoreId = androidx.lifecycle.MutableLiveData<Long>(0L)
    val employeeProfiles = SynchronizedLazyImpl(ViewModelLambda(this, 1))
    /**
     * The form starts as "" and "0". The program observer replaces these only while they are
     * unedited.
     */
    val nameText = androidx.lifecycle.MutableLiveData<String>("")
    val discountText = androidx.lifecycle.MutableLiveData<String>("0")
    val programTypeLabel = selectedType.map(ProgramTypeLambda(0))
}
