/*
 * Shows a POS detail dialog. onCreate reads the required pos_id argument, loads that Pos from the
 * database and localizes it. It then passes the result to PosSetupViewModel.setPos together with
 * the id and the context. onBindingReady ties the binding to this fragment's state, and onStart
 * sizes the window to the dialog width at full height.
 */
package app.pos.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.ProductEditBinding
import app.ui.BaseBindingDialogFragment
import app.util2.subscribeResult
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.localize

class PosDetailDialog : BaseBindingDialogFragment<ProductEditBinding>(R.layout.pos_detail) {

    val viewModel by viewModels<PosSetupViewModel> { App.viewModelFactory }

    override fun createViewModel() = viewModel

    override fun onBindingReady(binding: ProductEditBinding) {
        binding.bindOrderState(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = requireContext()
        // This throws only when there is no argument bundle at all; a bundle without the key makes
        // getLong return 0.
        val posId = arguments?.getLong("pos_id") ?: throw Exception("pos_id not set")
        viewModel.database.posDao().getByIdSingle(posId).localize(viewModel.database)
            .subscribeResult { viewModel.setPos(it as Pos, posId, context) }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(resources.getDimensionPixelSize(R.dimen.dialog_width), ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** Shows the dialog under the tag. */
    fun showDialog(manager: androidx.fragment.app.FragmentManager, tag: String) = show(manager, tag)
}
