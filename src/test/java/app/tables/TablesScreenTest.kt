/*
 * Tests the tables screen's list pieces. TableListBuilder turns configs, an employee profile and
 * tables into floor and group rows. TableGroupItem's identity is checked, and so is dragging a
 * table inside a group row's adapter. handler is a do-nothing OrderViewModel, used both as the
 * presenter's config and as the rows' listener. The drag test builds a real RecyclerView in a
 * Robolectric activity, lays it out by hand, drives the ItemTouchHelper callback, and checks the
 * order handed to onItemsReorder.
 */
package app.tables

import android.view.View
import androidx.lifecycle.MutableLiveData
import mk.ebar.management.App
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.RestaurantTable
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.UniqueItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pos.ui.signIn
import org.junit.runner.RunWith
import android.app.Activity
import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.DragSwipeAdapter
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tables screen: floors, then one row per group, tables sorted by their display index. */
@RunWith(RobolectricTestRunner::class)
class TablesScreenTest {

    /**
     * Every callback does nothing; a test that needs one overrides it by delegation, as the drag
     * test does.
     */
    private val handler = object : OrderViewModel {
        override fun onItemLongClick(view: View, item: TableItem) {}
        override fun onAddTableClick(view: View, item: AddTableItem) {}
        override fun onItemsReorder(items: List<TableItem>) {}
        override fun release() {}
    }

    @Test
    fun tablesAreGroupedByFloorAndGroupForAWaiter() {
        signIn()
        val presenter = App.viewModelFactory.create(TablesPresenter::class.java)
        // The builder returns nothing while the presenter's config is null, as the end of this
        // test shows.
        presenter.config = handler
        // A Role.EMPLOYEE profile has no manage right, so no add-table rows are expected.
        val waiter = EmployeeProfile(RestaurantEmployee(1, 7, Role.EMPLOYEE, "en"), Profile(7, "Ana", null))
        // Floor 1 has groups A and B, and floor 2 only A. The A tables on floor 1 are listed
        // against their displayIndex order, so the sort can be seen.
        val tables = listOf(
            RestaurantTable(posId = 1, group = "A", floor = 1, name = "2", displayIndex = 2),
            RestaurantTable(posId = 1, group = "B", floor = 1, name = "1"),
            RestaurantTable(posId = 1, group = "A", floor = 1, name = "1", displayIndex = 1),
            RestaurantTable(posId = 1, group = "A", floor = 2, name = "9"),
        )
        // emptyMap is a config map that is present but empty; passing null instead gives an empty
        // list.
        val rows = TableListBuilder(presenter).invoke(emptyMap(), waiter, tables)

        // floor 1, its groups A and B, floor 2 and its group A; no add rows without the manage right
        assertEquals(listOf("ReorderableItem", "TableGroupItem", "TableGroupItem", "ReorderableItem", "TableGroupItem"),
            rows.map { it.javaClass.simpleName })
        val groupA = rows[1] as TableGroupItem
        assertEquals("A", groupA.group)
        // Table "1" (index 1) must come before "2" (index 2), though it was listed after it.
        assertEquals(listOf("1", "2"), groupA.tables!!.value!!.map { (it as TableItem).table.name })
        assertTrue(rows.none { it is FooterItem || it is IdItem })
        // Without configs, profile or tables there is nothing to show.
        assertTrue(TableListBuilder(presenter).invoke(null, waiter, tables).isEmpty())
        presenter.config = null
        // With the config cleared, the builder gives nothing, though configs, profile and tables
        // are all present.
        assertTrue(TableListBuilder(presenter).invoke(emptyMap(), waiter, tables).isEmpty())
    }

    @Test
    fun rowsMatchByKeyAndGroup() {
        val reorder = MutableLiveData(false)
        val a = TableGroupItem(1, "A", null, handler, reorder, reorder)
        // The same floor and group make the same item, whatever the other arguments are.
        assertTrue(a.areItemsTheSame(TableGroupItem(1, "A", null, handler, reorder, reorder)))
        assertTrue(!a.areItemsTheSame(TableGroupItem(1, "B", null, handler, reorder, reorder)))
        // Group ids mix in the group, so equal floors in different groups differ.
        assertTrue(a.itemIdCode != TableGroupItem(1, "B", null, handler, reorder, reorder).itemIdCode)
        val added: UniqueItem = AddTableItem(1, "A")
        // The id code is read through the UniqueItem type, as the adapters see it.
        assertTrue(added.itemIdCode < 0)
    }

    @Test
    fun aTableDraggedByItsHandleTakesItsPlaceAndTheNewOrderIsHandedOn() {
        var handed: List<TableItem>? = null
        // Delegation to handler keeps the no-op callbacks; only onItemsReorder is replaced, and it
        // records the list it gets.
        val listener = object : OrderViewModel by handler {
            override fun onItemsReorder(items: List<TableItem>) { handed = items }
        }
        // displayIndex 0, 1 and 2 follow T1, T2 and T3, so the starting order is T1, T2, T3.
        val tables = listOf("T1", "T2", "T3").mapIndexed { i, name -> TableItem(RestaurantTable(posId = 1, group = "Hall", floor = 0, name = name, displayIndex = i), true) }
        val reorder = MutableLiveData(true)
        @Suppress("UNCHECKED_CAST")
        val adapter = TableGroupItem(1, "Hall", MutableLiveData(tables), listener, reorder, reorder).adapter as DragSwipeAdapter<UniqueItem>
        val activity = Robolectric.setupActivity(Activity::class.java)
        val list = RecyclerView(activity).apply { layoutManager = GridLayoutManager(activity, 3); this.adapter = adapter }
        activity.setContentView(list)
        adapter.replaceItems(tables)
        // Idling the main looper lets the adapter's update be applied before layout.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // An exact 800 by 800 measure and layout binds the rows, so view holders exist for the
        // positions read below.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 800, 800)
        // The finger goes down on T3's handle, moves it onto T1's place and lets go.
        assertEquals(3, list.childCount)
        val t3 = list.findViewHolderForAdapterPosition(2)!!
        // The touch goes down on T3's drag handle.
        t3.itemView.findViewById<View>(mk.ebar.management.R.id.drag)!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // ItemTouchHelper keeps its callback in the private field mCallback, and reflection reads
        // it so the move can be driven without a real gesture.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(adapter.itemTouchHelper) as ItemTouchHelper.Callback
        // Moving T3 from position 2 to position 0 shifts T1 and T2 down by one.
        callback.onMove(list, t3, list.findViewHolderForAdapterPosition(0)!!)
        // clearView ends the drag, and only then must the new order reach onItemsReorder.
        callback.clearView(list, t3)
        assertEquals(listOf("T3", "T1", "T2"), handed!!.map { it.table.name })
    }
}
