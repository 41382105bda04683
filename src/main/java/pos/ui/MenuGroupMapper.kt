package pos.ui

import app.menu.editor.MenuItemClickListener
import app.menu.editor.MenuItemGroupItemAdapter
import app.menu.editor.MenuItemGroupItemClickListener
import app.menu.editor.MenuItemGroupRow
import app.production.RestaurantMenuFragment
import app.receipt3.RestaurantReceiptViewModel
import mk.ebar.management.data.model.MenuItemGroupItem
import mk.ebar.management.data.model.MenuItemGroupWithItems

class MenuGroupMapper(
    private val owner: Any,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * The expected type of owner depends on kind. A mismatched owner or input throws on the cast.
     */
    override fun invoke(o: Any?): Any? {
        return when(kind) {
            0 -> {
                (owner as SelectPosReceiptsDialog).run {
                    updateMenuItems()
                }
            }
            1 -> {
                val data = o as String
                with(owner as RestaurantMenuFragment) {
                    val viewModel = (viewModel.value as RestaurantReceiptViewModel)
                    viewModel.restaurant.createMenu(restaurantId, data)
                }
                // Returns Unit so this kind always yields a non-null result.
                Unit
            }
            else -> {
                val data = (o as List<MenuItemGroupWithItems>)
                data.map { item ->
                    val fragment = owner as MenuItemClickListener
                    val pos2 = fragment.viewModel
                    // Items in each group are sorted by display index. Each row gets its own
                    // adapter, sharing the fragment's view model.
                    MenuItemGroupRow(item.group, item.items.sortedWith(MenuItemClickListener.DisplayIndexComparator<MenuItemGroupItem>()),
                        MenuItemGroupItemAdapter(pos2, MenuItemGroupItemClickListener(fragment.owner, pos2))
                    )
                }
            }
        }
    }
}
