/*
 * Shows product list items in a lifecycle-aware list with one editor data-binding layout for every
 * row, handing the given management view to the base adapter.
 */
package app.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.LifecycleItemAdapter
import app.ui.binding.EditorBindingBase
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class ProductListAdapter(itemEventsListener: ItemManagementView) :
    LifecycleItemAdapter<ProductListItem>(itemEventsListener, emptyList()) {
    /**
     * viewType is ignored: every row inflates the layout under the numeric resource id, not
     * attached to the container, and the cast fails unless it yields an editor binding.
     */
    override fun createBinding(
        viewType: Int,
        inflater: LayoutInflater,
        container: ViewGroup
    ): ViewDataBinding =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, 2131624077, container, false, null) as EditorBindingBase
}
