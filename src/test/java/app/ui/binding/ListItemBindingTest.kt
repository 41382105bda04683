/*
 * Checks that a table group row bound by the presenter's itemsLoader follows its tables LiveData.
 * After signIn, the test puts the loader into a RecyclerView in a real activity and adds one
 * TableGroupItem holding a MutableLiveData of tables. It reads the row's binding, then sets a new
 * list on that LiveData; once the main looper runs, the row's inner list must show the new table.
 * texts collects every TextView's text in a view tree, so the new table's name can be found.
 */
package app.ui.binding

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tables.AddTableItem
import app.tables.ListItem
import app.tables.OrderViewModel
import app.tables.TableGroupItem
import app.tables.TableItem
import app.tables.TablesPresenter
import mk.ebar.management.App
import mk.ebar.management.data.model.RestaurantTable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pos.ui.signIn

/**
 * A row of a list binds with its view holder as lifecycle owner: the tables screen's group row
 * (item_tables_group) registers its group's tables LiveData, and a change of it reaches the row's
 * own list of tables.
 */
@RunWith(RobolectricTestRunner::class)
class ListItemBindingTest {

    private val handler = object : OrderViewModel {
        override fun onItemLongClick(view: View, item: TableItem) {}
        override fun onAddTableClick(view: View, item: AddTableItem) {}
        override fun onItemsReorder(items: List<TableItem>) {}
        override fun release() {}
    }

    /**
     * Every table is in group A on floor 1 of POS 1, and only the name differs; false is passed as
     * TableItem's second argument.
     */
    private fun table(name: String): ListItem = TableItem(RestaurantTable(posId = 1, group = "A", floor = 1, name = name), false)

    @Test
    fun aChangeOfARowsLiveDataReachesTheRow() {
        signIn()
        val presenter = App.viewModelFactory.create(TablesPresenter::class.java)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        // The presenter's itemsLoader is itself the adapter, so replaceItems below feeds this
        // list.
        list.adapter = presenter.itemsLoader
        val tables = MutableLiveData<List<ListItem>?>(listOf(table("1")))
        presenter.itemsLoader.replaceItems(listOf(TableGroupItem(1, "A", tables, handler, null, MutableLiveData(false))))
        // Idling the looper lets the list lay out and bind the row, so getChildAt(0) exists.
        shadowOf(Looper.getMainLooper()).idle()
        // getBinding finds the ListHeaderBinding on the row's root view, and !! fails if the row
        // was not bound through data binding.
        val row = DataBindingUtil.getBinding<ListHeaderBinding>(list.getChildAt(0))!!
        assertEquals(1, row.childList.adapter!!.itemCount)

        tables.value = listOf(table("1"), table("2"))
        // The change reaches the row only through its observer, which runs on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, row.childList.adapter!!.itemCount)
        val shown = (0 until row.childList.childCount).flatMap { texts(row.childList.getChildAt(it)) }
        // The message lists what was shown, so a failure tells which names the row had.
        assertEquals(shown.toString(), true, "2" in shown)
    }

    /**
     * Walks the tree depth first; views that are neither text views nor groups add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
