/*
 * Shows PosItem values in a list adapter that starts with no items, passes item events to the
 * given GridItemListener and inflates an ImageTextBinding for every view type.
 */
package app.restaurant

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.LifecycleItemAdapter
import app.ui.binding.ImageTextBinding
import kotlin.collections.emptyList

class PosAdapter(clickListener: GridItemListener) : LifecycleItemAdapter<PosItem>(clickListener, emptyList()) {
    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ImageTextBinding =
        ImageTextBinding.inflate(inflater, parent, false)

}
