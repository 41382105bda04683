package app.pos.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.BaseBindingDialogFragment
import app.ui.ItemClickHandler
import app.ui.binding.RecyclerButtonBinding
import mk.ebar.management.App
import mk.ebar.management.R

class PrintDialog: BaseBindingDialogFragment<RecyclerButtonBinding>(R.layout.recycler_button), ItemEventsListener<PrintItem> {

    val viewModel: DashboardViewModel by viewModels { App.AppHelper.viewModelFactory }
    val listener = UniqueItemAdapter(object : ItemEventsListener<PrintItem> {
        override fun onItemClick(view: View, item: PrintItem) {}

        override fun release() {}
    })

    override fun createViewModel() = viewModel

    override fun onItemClick(view: View, item: PrintItem) {
        ItemClickHandler.handleClick(view, item)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(resources.getDimensionPixelSize(R.dimen.small_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    var printCallback: (suspend (String) -> Unit) = {}

    override fun release() {}
}
