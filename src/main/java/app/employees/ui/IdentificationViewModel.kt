package app.employees.ui

import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.FragmentActivity
import app.receipt3.ProgramAccessGuard
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.identification.UserIdProgramAccessType
import app.coroutines.SynchronizedLazyImpl
import app.pos.OrderViewModel
import app.pos.RestaurantSyncController
import app.receipt3.BaseViewModel
import app.util2.combineTwo
import mk.ebar.management.data.model.identification.UserIdProgram

class IdentificationViewModel(pos: OrderViewModel, repo: RestaurantSyncController) : BaseViewModel(pos, repo) {

    val selectedId = MutableLiveData<Long>(0L)

    val selectedIdLive: LiveData<Long> get() = selectedId

    // The session's receipt manager (the logged-in employee, the POS) and its sync controller.
    val manager get() = orderViewModel

    val app get() = repository

    /** Runs block with the employee who logs in by PIN or card, if they hold accessType. */
    fun runWithAccess(activity: FragmentActivity, block: (EmployeeProfile) -> Unit, accessType: UserIdProgramAccessType) {
        orderViewModel.requireEmployeeAuth(activity) { profile ->
            profile?.let(ProgramAccessGuard(activity, block, accessType))
        }
    }

    val selectedIdText = selectedId.map(ActionLambda(0))

    val state = run {
        // The programs query runs at construction, because combineTwo reads the lazy value right
        // away.
        val employeeProfiles = SynchronizedLazyImpl({ database.userIdProgramDao().getAllActiveLiveData() })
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

// The selection as the dialog reads and writes it.
fun MutableLiveData<Long>.set(value: Long) = postValue(value)

fun MutableLiveData<Long>.get(): Long = value ?: 0L

// The receipt manager and controller under the names the dialog uses.
val OrderViewModel.posLiveData: LiveData<Pos> get() = pos

fun OrderViewModel.setEmployee(employeeId: Long) =
    profile.setSource(getDatabase().restaurantEmployeeDao.getEmployeeProfileByIdLiveData(employeeId))

val RestaurantSyncController.rfidReadersManager get() = rfidManager
