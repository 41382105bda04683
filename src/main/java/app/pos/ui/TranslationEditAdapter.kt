/*
 * List adapter for translation rows that starts empty and passes item events to the given
 * listener.
 */
package app.pos.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.LifecycleItemAdapter
import app.ui.binding.TextItemBinding

class TranslationEditAdapter(itemEventsListener: ItemClickListener
) : LifecycleItemAdapter<TranslationEdit>(itemEventsListener, emptyList()) {

    override fun createBinding(
        viewType: Int, inflater: LayoutInflater, parent: ViewGroup
    ): ViewDataBinding {
        // Every view type inflates the same text item layout, without attaching it to the parent.
        val binding = TextItemBinding.inflate(inflater, parent, false)
        return binding
    }
}
