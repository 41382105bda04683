/*
 * List adapter for EmployeeProfile rows that starts with an empty list, sends item events to the
 * given EmployeeViewModel, and inflates every row from EmployeeProfileBinding.
 */
package app.pos.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.LifecycleItemAdapter
import app.ui.binding.EmployeeProfileBinding
import mk.ebar.management.data.model.EmployeeProfile

class EmployeeProfileAdapter(itemEventsListener: EmployeeViewModel) : LifecycleItemAdapter<EmployeeProfile>(itemEventsListener, emptyList()) {

    /**
     * viewType is ignored, so all rows share one layout; passing false keeps inflate from adding
     * the view to parent.
     */
    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        return EmployeeProfileBinding.inflate(inflater, parent, false)
    }

}
