/*
 * Non-cancelable dialog listing an order's grouped items for editing, backed by an
 * OrderEditViewModel scoped to the fragment. onCreate reads the receipt and order ids from the
 * arguments, asks the view model to load the order and observes its groups. onBindingReady chooses
 * a grid or a vertical list from a column-width dimension. onDismiss hands the current groups back
 * to saveGroupItems and then removes its observers. Missing arguments close the dialog before
 * anything is loaded.
 */
package app.order.edit

import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.suppliers.GmtDateOrAppSupplier
import app.ui.BaseBindingDialogFragment
import app.ui.binding.RecyclerSectionBindingBase
import app.util2.hideKeyboard

class OrderItemsDialogFragment : BaseBindingDialogFragment<ViewDataBinding>(2131624003) {

    /**
     * The fragment itself serves as the store owner, so the view model lives as long as the
     * fragment's ViewModelStore.
     */
    private val storeOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this as ViewModelStoreOwner }
    /**
     * Creation extras fall back to CreationExtras.Empty when the owner provides no default
     * factory.
     */
    private val viewModel: OrderEditViewModel by ViewModelLazy(
        OrderEditViewModel::class,
        { storeOwner.viewModelStore },
        GmtDateOrAppSupplier(1),
        { (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
    )

    override fun createViewModel(): OrderEditViewModel {
        return viewModel
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        val recyclerBinding = binding as RecyclerSectionBindingBase?
        val resources = requireContext().resources
        // Target column width in pixels; a value of zero or less selects a single vertical list
        // instead of a grid.
        val dimensionPixelSize = resources.getDimensionPixelSize(2131166054)
        val columnCount = 1
        val recyclerView = recyclerBinding!!.recyclerView
        if (dimensionPixelSize > 0) {
            val screenWidth = resources.displayMetrics.widthPixels
            // A 1080 px screen with a 300 px target gives 3 columns of 360 px each. A 250 px
            // screen gives 0, which falls back to 1 column.
            val columns = screenWidth / dimensionPixelSize
            // At least one column, even when the screen is narrower than a column
            val requestedCount = if (columns >= 1) columns else columnCount
            val columnWidth = screenWidth / requestedCount
            with(recyclerView) {
                layoutManager = GridLayoutManager(this@OrderItemsDialogFragment.context, requestedCount)
                // GridSpanUpdater receives the computed column width and follows productGroups for
                // the fragment's lifecycle.
                viewModel.productGroups.observe(this@OrderItemsDialogFragment, GridSpanUpdater(recyclerBinding, this@OrderItemsDialogFragment, columnWidth))
            }
        } else {
            // Orientation 1 is vertical; the layout is not reversed.
            recyclerView.layoutManager = LinearLayoutManager(context, 1, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideKeyboard(requireContext())
        try {
            val arguments = arguments ?: run {
                close(false, false)
                return
            }
            // Bundle.getLong returns 0 when order_id is absent, and likewise for receipt_id below.
            val orderId = arguments.getLong("order_id")
            val receiptId = this.arguments?.getLong("receipt_id") ?: run {
                close(false, false)
                return
            }
            viewModel.loadOrder(receiptId, orderId)
        } catch (e: Exception) {
            e.printStackTrace()
            close(false, false)
        }
        isCancelable = false
        // Group rows reach the list through ListObserver while the fragment is alive.
        viewModel.groupsLive.observe(this, ListObserver(this, 2))
    }

    override fun onDismiss(dialog: DialogInterface) {
        (viewModel.groupsLive.value as List<GroupOrderItems>?)?.also {
            viewModel.saveGroupItems(it)
        }
        viewModel.groupsLive.removeObservers(this)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            if (resources.getBoolean(2131034117)) {
                // The width wraps content or fills the screen; height always fills.
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } else {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            // Clearing both flags lets the window take focus so its fields can accept typing,
            // while the soft keyboard still starts hidden.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
    }
}
