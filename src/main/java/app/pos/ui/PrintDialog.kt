/*
 * Dialog fragment for choosing which parts of the sales report get printed, backed by a
 * DashboardViewModel built by the app's factory. Rows go through a UniqueItemAdapter whose
 * listener forwards clicks to this dialog, where a TitledItem row toggles its enabled flag.
 * printCallback receives the text to print and does nothing until a caller assigns it.
 */
package app.pos.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.BaseBindingDialogFragment
import app.ui.binding.RecyclerButtonBinding
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.model.UniqueItem

class PrintDialog: BaseBindingDialogFragment<RecyclerButtonBinding>(R.layout.dialog_product_sells), ItemEventsListener {

    /**
     * Created through App.viewModelFactory on first access and scoped to this fragment.
     */
    val viewModelLazy = viewModels<DashboardViewModel> { App.viewModelFactory }
    val viewModel: DashboardViewModel get() = viewModelLazy.value
    val listener = UniqueItemAdapter(object : ItemEventsListener {
        override fun onItemClick(view: View, item: UniqueItem) = this@PrintDialog.onItemClick(view, item)

        override fun release() {}
    })

    override fun createViewModel() = viewModel

    /**
     * A null enabled value counts as off, so the first click sets it to true; rows that are not
     * TitledItem are ignored.
     */
    override fun onItemClick(view: View, item: UniqueItem) {
        // A POS or department row switches its part of the report on or off.
        (item as? TitledItem)?.enabled?.let { it.value = it.value != true }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(resources.getDimensionPixelSize(R.dimen.small_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    var printCallback: (suspend (String) -> Unit) = {}

    override fun release() {}
}
