package app.ui

import androidx.recyclerview.widget.RecyclerView
import databinding.DataBindingUtil2

class BindingViewHolder(
    viewBinding: DataBindingUtil2
) : RecyclerView.ViewHolder(viewBinding.root) {

    val binding: DataBindingUtil2 = viewBinding

    init {
        // Marked recyclable, so RecyclerView may reuse this holder.
        setIsRecyclable(true)
    }
}
