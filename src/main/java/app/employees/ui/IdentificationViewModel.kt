package app.employees.ui

import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.MutableLiveData
import app.coroutines.SynchronizedLazyImpl
import app.pos.OrderViewModel
import app.pos.RestaurantSyncController
import app.receipt3.BaseViewModel
import app.util2.combineTwo
import mk.ebar.management.data.model.identification.UserIdProgram

class IdentificationViewModel(pos: OrderViewModel, repo: RestaurantSyncController) : BaseViewModel(pos, repo) {

    val selectedId = MutableLiveData<Long>(0L)

    val selectedIdText = selectedId.map(ActionLambda(0))

    val state = run {
        // The profiles query runs at construction, because combineTwo reads the lazy value right
        // away.
        val employeeProfiles = SynchronizedLazyImpl({ database.getEmployeeProfileDao().getAll() })
        val identifications = selectedId.switchMap(IdentificationListLambda(this, 0))
        combineTwo(employeeProfiles.value, identifications, StateCombineLambda(0))
    }

    // Orders programs by the declaration order of their type
    class ProgramTypeComparator<T> : Comparator<T> {
        override fun compare(first: T, second: T): Int {
            return compareValues((first as UserIdProgram).type.ordinal, (second as UserIdProgram).type.ordinal)
        }
    }
}
