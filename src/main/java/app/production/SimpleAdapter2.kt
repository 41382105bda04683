/*
 * Adapter that inflates production_department_layout for every row and ignores the layout argument
 * it is given, so all items share one binding type.
 */
package app.production

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.LifecycleItemAdapter
import app.ui.binding.ProductionDepartmentBindingBase
import mk.ebar.management.R

class SimpleAdapter2 : LifecycleItemAdapter<ProductionDepartmentItem>() {

    override fun createBinding(
        layout: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = DataBindingUtil.inflate<ProductionDepartmentBindingBase>(
        inflater,
        R.layout.production_department_layout,
        parent,
        false
    )
}
