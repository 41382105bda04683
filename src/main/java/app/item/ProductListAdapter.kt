package app.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.LifecycleItemAdapter
import app.ui.binding.EditorBindingBase
import b0.f_2
import b0.l_2

class ProductListAdapter(itemEventsListener: ItemManagementView) :
    LifecycleItemAdapter<ProductListItem>(itemEventsListener, emptyList()) {
    /**
     * viewType is ignored, so every row inflates the same layout and casts it to
     * EditorBindingBase.
     */
    override fun createBinding(
        viewType: Int,
        inflater: LayoutInflater,
        container: ViewGroup
    ): l_2 =
        f_2.b(inflater, 2131624077, container, false, null) as EditorBindingBase
}
