package app.pos.ui

import mk.ebar.management.data.model.UserProfile

// Several callbacks share this class; [type] selects which one runs.
class ProfileUpdateLambda(val target: Any, val type: Int): (Any?) -> Any? {
    /**
     * Type 0 takes a String. Any other type forwards a nullable UserProfile to target.
     */
    override fun invoke(arg: Any?): Any? = when (type) {
        0 -> {
            (target as ProductionDepartmentViewModel).pin.postValue(arg as String)
            Unit
        }
        else -> {
            (target as androidx.lifecycle.MediatorLiveData<UserProfile?>).setValue(arg as UserProfile?)
            Unit
        }
    }
}
