package app.pos.ui

import mk.ebar.management.data.model.UserProfile

// Several callbacks share this class; [type] selects which one runs.
class ProfileUpdateLambda(val f: Any, val type: Int): (Any?) -> Any? {
    /**
     * Type 0 takes a String. Any other type forwards a nullable UserProfile to f.
     */
    override fun invoke(arg: Any?): Any? = when (type) {
        0 -> {
            (f as ProductionDepartmentViewModel).pin.postValue(arg as String)
            Unit
        }
        else -> {
            (f as androidx.lifecycle.MediatorLiveData<UserProfile?>).setValue(arg as UserProfile?)
            Unit
        }
    }
}
