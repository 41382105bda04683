package app.tables2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.LifecycleItemAdapter
import app.ui.binding.SimpleTextBinding

class TablesGroupAdapter(
    itemEventsListener: DeleteRangeBlock
) : LifecycleItemAdapter<TablesGroups>(itemEventsListener, listOf()) {

    /**
     * containsAll is one-way, so the sizes are compared too: a group that gained or lost tables
     * counts as changed.
     */
    override fun areContentsEqual(oldItem: TablesGroups, newItem: TablesGroups): Boolean {
        return oldItem.group == newItem.group &&
                oldItem.tables.size == newItem.tables.size &&
                oldItem.tables.containsAll(newItem.tables)
    }

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): SimpleTextBinding {
        return SimpleTextBinding.inflate(inflater, parent, false)
    }
}
