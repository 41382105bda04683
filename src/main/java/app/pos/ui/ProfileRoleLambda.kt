package app.pos.ui

import androidx.lifecycle.switchMap
import app.receipt2.ReceiptListFragment
import app.tables2.TableSelectViewModel
import app.ui.binding.EmployeeFormBindingBase
import app.util2.AppUtils
import mk.ebar.management.data.model.Role

/** Function object whose behaviour is chosen by [caseIndex]. */
internal class ProfileRoleLambda(
    private val caseIndex: Int,
    private val captured: Any,
) : Function1<Any?, Any?> {
    /** The receipt list's form: (fragment, kind). */
    constructor(captured: Any, caseIndex: Int) : this(caseIndex, captured)

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
        // Case 0 selects the loaded employee's stored role on the role button; a null role,
        // profile or employee returns Unit without changing it.
        val self = captured as EmployeeDialogFragment
        val role = p1 as Role? ?: return Unit
        val profile = self.createViewModel().profile ?: return Unit
        val employee = profile.employee ?: return Unit
        // indexOf gives -1 when the stored role is not assignable; e.g. roles [EMPLOYEE,
        // SHIFT_MANAGER] and role OWNER leave the selection as is.
        val index = self.createViewModel().roles.indexOf(employee.role)
        if (index in 0 until self.createViewModel().roles.size) {
            (self.binding as EmployeeFormBindingBase).roleButton.setSelected(index)
        }
        Unit
    
            }
            // Kind 2 (the receipt list's receipt switch) lost its creator and its ReceiptIdMapper.
            2 -> throw IllegalArgumentException("kind")
            // Kinds 1 and 3 were the standard library's map and type printing, never created here.
            else -> {
        val self = captured as TableSelectViewModel
        val restaurantId = p1 as Long?

        val isNonZero = AppUtils.isNonZero(restaurantId)
        // A zero or null restaurant id gives an empty list without querying the database.
        when {
            !isNonZero -> androidx.lifecycle.MutableLiveData(emptyList<Any>())

        else -> {
            val dao = self.database.restaurantTableDao()
            // The !! throws if a null id reaches this branch.
            val liveData = dao.getTablesWithEmployeeForPosLiveData(restaurantId!!)
            AppUtils.distinctLiveData(liveData)
        }
        }
    
            }
        }
    }
}
