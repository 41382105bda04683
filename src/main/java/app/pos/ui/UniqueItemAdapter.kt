package app.pos.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.LifecycleItemAdapter
import app.ui.binding.CheckBoxItemBindingBase
import app.ui.binding.DetailTextBinding
import app.ui.binding.ProductTextBinding

class UniqueItemAdapter(itemEventsListener: ItemEventsListener) : LifecycleItemAdapter<BaseUniqueItem>(itemEventsListener, listOf()) {

    /**
     * When an item matches more than one of these types, the first branch wins. Unknown items use
     * the header layout.
     */
    override fun getItemType(item: BaseUniqueItem): Int {
        return when (item) {
            is ListItemHeader -> 0
            is TitledItem -> 1
            is DiffableItem -> 2
            else -> 0
        }
    }

    /**
     * itemType values must match getItemType: 0 header, 1 checkbox, and anything else the product
     * binding.
     */
    override fun createBinding(itemType: Int, layoutInflater: LayoutInflater, parent: ViewGroup): b0.l_2 {
        return when (itemType) {
            0 -> b0.f_2.b<DetailTextBinding>(layoutInflater,
                    2131624273, parent, false, null)
            1 -> b0.f_2.b<CheckBoxItemBindingBase>(layoutInflater,
                    2131624271, parent, false, null)
            else -> b0.f_2.b<ProductTextBinding>(layoutInflater,
                    2131624272, parent, false, null)
        }
    }
}
