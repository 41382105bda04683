package app.inventory.receiving.detail

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.ui.BaseBindingDialogFragment
import mk.ebar.management.App
import mk.ebar.management.R

/**
 * One goods receiving ("receiving_id"; 0 starts a new one for the restaurant) in the
 * dialog_receiving_edit form: its binding gets this dialog and its ReceivingDetailViewModel.
 */
class ReceivingDetailFragment : BaseBindingDialogFragment<ViewDataBinding>(R.layout.dialog_receiving_edit) {

    val lazyViewModel = viewModels<ReceivingDetailViewModel> { App.viewModelFactory }

    override fun createViewModel(): ReceivingDetailViewModel = lazyViewModel.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) createViewModel().load(arguments?.getLong("receiving_id") ?: 0L)
    }
}
