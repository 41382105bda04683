package app.employees.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.ItemEventListener
import app.ui.LifecycleItemAdapter
import mk.ebar.management.R

/**
 * The identification dialog's rows (UserProgramGrouper's list): each kind in its own layout, bound
 * to the row's value, the dialog as its listener and the identification view model.
 */
@Suppress("UNCHECKED_CAST")
class IdentificationAdapter(val view: IdentificationListView, val viewModel: IdentificationViewModel) :
    LifecycleItemAdapter<UserIdentificationView>(view as ItemEventListener<UserIdentificationView>) {

    override fun getItemType(t: UserIdentificationView) = t.type.ordinal

    override fun bindItemVariables(viewBinding: ViewDataBinding, item: UserIdentificationView, position: Int) {
        viewBinding.setVariable(6, position)
        viewBinding.setVariable(7, item.value)
        viewBinding.setVariable(4, view)
        viewBinding.setVariable(16, viewModel)
    }

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding =
        DataBindingUtil.inflate(inflater, layouts[viewType], parent, false)

    companion object {
        /** By IdentificationItemType's order. */
        val layouts = intArrayOf(
            R.layout.item_employee_identification_view,
            R.layout.item_identification_employees_view,
            R.layout.item_loyalty_program_view,
            R.layout.item_loyalty_user_view,
            R.layout.item_user_program_identification_credit_view
        )
    }
}
