/*
 * Maps an observed value for a menu screen, chosen by kind. For kind 0, it ignores the input and
 * returns the result of the SelectPosReceiptsDialog's updateMenuItems. For any other kind, it
 * turns a list of groups with their items into MenuItemGroupRow entries, each with its items
 * sorted and its own adapter.
 */
package pos.ui

import app.menu.editor.MenuItemClickListener
import app.menu.editor.MenuItemGroupItemAdapter
import app.menu.editor.MenuItemGroupItemClickListener
import app.menu.editor.MenuItemGroupRow
import mk.ebar.management.data.model.MenuItemGroupItem
import mk.ebar.management.data.model.MenuItemGroupWithItems

class MenuGroupMapper(
    private val owner: Any,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when(kind) {
            0 -> {
                (owner as SelectPosReceiptsDialog).run {
                    // The input o is not used in this branch.
                    updateMenuItems()
                }
            }
            else -> {
                val data = (o as List<MenuItemGroupWithItems>)
                data.map { item ->
                    val fragment = owner as MenuItemClickListener
                    val viewModel = fragment.viewModel
                    // sortedWith returns a new list ordered by display index, and each row gets a
                    // new adapter and click listener built from the fragment's owner and view
                    // model.
                    MenuItemGroupRow(item.group, item.items.sortedWith(MenuItemClickListener.DisplayIndexComparator<MenuItemGroupItem>()),
                        MenuItemGroupItemAdapter(viewModel, MenuItemGroupItemClickListener(fragment.owner, viewModel))
                    )
                }
            }
        }
    }
}
