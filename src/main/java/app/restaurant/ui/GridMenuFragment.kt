/*
 * Base fragment that lays out its item list as a grid sized to the screen and adds a search and
 * filter options menu. The column count comes from the display width divided by a subclass-given
 * column width. The search field is bound to the view model's searchQuery. The filter item is
 * shown only when showSearch is true, and tapping it hands this fragment to the view model's
 * onFilterSelected.
 */
package app.restaurant.ui

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.BaseBindingFragment
import app.ui.bindSearch
import app.ui.binding.AbstractUniqueItemListBinding
import mk.ebar.management.R

abstract class GridMenuFragment(
    val columnWidthRes: Int,
    val showSearch: Boolean
) : BaseBindingFragment<AbstractUniqueItemListBinding>(R.layout.fragment_grid_items, R.menu.grid_menu) {

    abstract fun getViewModel(): ItemListViewModel<*>

    final override fun onBindingReady(viewDataBinding: AbstractUniqueItemListBinding) {
        val ctx = requireContext()
        val dimensions = ctx.resources.displayMetrics

        // Integer division drops the remainder: a 1080 px wide screen with a 300 px column gives 3
        // columns.
        val columns = dimensions.widthPixels / ctx.resources.getDimensionPixelSize(columnWidthRes)
        var spanCount = columns
        // A screen narrower than one column gives 0, and GridLayoutManager rejects a span count
        // below 1, so it is raised to 1.
        if (columns < 1) {
            spanCount = 1
        }
        val gridLayoutManager = GridLayoutManager(ctx, spanCount)
        viewDataBinding.itemList.layoutManager = gridLayoutManager
    }

    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        menu.bindSearch(getViewModel().searchQuery)
        // If the menu has no action_filter item, findItem returns null and this line throws.
        menu.findItem(R.id.action_filter).isVisible = showSearch
    }

    override fun onOptionsItemSelected(
        item: MenuItem
    ): Boolean {
        // Returning true marks the filter tap as handled; other items go to the base class.
        return when (item.itemId) {
            R.id.action_filter -> {
                getViewModel().onFilterSelected(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
