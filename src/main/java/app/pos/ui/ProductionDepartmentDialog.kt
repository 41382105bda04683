/*
 * Shows a production department detail dialog. onCreate takes the required
 * production_department_id argument and stores it on ProductionDepartmentViewModel. It then loads
 * that department from the database, localizes it and hands the result to DepartmentLoader with
 * the view model and id. onStart sizes the window to the dialog width at full height.
 */
package app.pos.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.BaseBindingDialogFragment
import app.ui.binding.ProductionDepartmentBindingBase
import app.util2.subscribeResult
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.localize

class ProductionDepartmentDialog : BaseBindingDialogFragment<ProductionDepartmentBindingBase>(
    R.layout.production_department_detail
) {

    val viewModel: ProductionDepartmentViewModel by viewModels { App.viewModelFactory }

    override fun createViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The id is stored on the view model before the load starts, so it is already set when the
        // loader runs; a missing bundle throws.
        val departmentId = arguments?.getLong("production_department_id")?.also {
            viewModel.departmentId = it
        } ?: throw Exception("production_department_id not set")

        viewModel.database.productionDepartmentDao().getByIdSingle(departmentId).localize(viewModel.database)
            .subscribeResult { DepartmentLoader(viewModel, departmentId).invoke(it) }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            resources.getDimensionPixelSize(R.dimen.dialog_width),
            ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
