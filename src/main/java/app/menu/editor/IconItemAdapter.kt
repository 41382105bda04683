/*
 * List adapter for icon choices that inflates each row from the selector_item layout as a data
 * binding. Click and lifecycle handling are left to LifecycleItemAdapter and the
 * AnimationEndAction passed in.
 */
package app.menu.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.LifecycleItemAdapter
import app.ui.binding.SelectorBinding
import mk.ebar.management.R

class IconItemAdapter(eventsListner: AnimationEndAction) :
    LifecycleItemAdapter<IconItem>(eventsListner) {
    override fun createBinding(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewDataBinding = DataBindingUtil.inflate<SelectorBinding>(
        inflater, R.layout.selector_item, parent, false, null
    )
}
