/*
 * Adapter in which every view type is inflated from the single given layout through
 * DataBindingUtil. The view is not attached to the parent, since RecyclerView adds it itself.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import mk.ebar.management.data.model.UniqueItem

internal open class LayoutItemAdapter<T : UniqueItem>(val layoutResId: Int) : LifecycleItemAdapter<T>() {
    final override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding = DataBindingUtil.inflate(inflater, layoutResId, parent, false, null)
}
