package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import b0.f_2
import b0.l_2
import mk.ebar.management.data.model.UniqueItem

internal open class LayoutItemAdapter<T : UniqueItem>(val layoutResId: Int) : LifecycleItemAdapter<T>() {
    /**
     * Every view type inflates the same layout, because viewType is ignored here.
     */
    final override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): l_2 = f_2.b(inflater, layoutResId, parent, false, null)
}
