package app.production

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.LifecycleItemAdapter
import mk.ebar.management.R

/** A POS's production categories, each row (item_production_category_department) picking the department that makes it. */
class ProductionCategoryDepartmentAdapter : LifecycleItemAdapter<ProductionCategoryDepartment>(null, emptyList()) {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding =
        DataBindingUtil.inflate(inflater, R.layout.item_production_category_department, parent, false)
}
