/*
 * View holder rooted at a data binding's view, keeping the binding for later access.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding

class BindingViewHolder(
    viewBinding: ViewDataBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    val binding: ViewDataBinding = viewBinding

    init {
        setIsRecyclable(true)
    }
}
