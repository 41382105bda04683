package app.orders

import android.view.View
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.UniqueItem
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The kitchen display rebinds a department group only when what it shows changes. */
@RunWith(RobolectricTestRunner::class)
class KitchenGroupsTest {

    private val listener = object : ProductionOrdersListener {
        override fun onItemClick(p0: View, p1: UniqueItem) {}
        override fun onItemReadyClick(p0: View, p1: Order, p2: View) {}
        override fun onItemCancelClick(p0: Order, p1: View, p2: View) {}
        override fun release() {}
    }
    private val display = object : OrdersItemListener {
        override fun onItemClick(p0: View, p1: UniqueItem) {}
        override fun onAcceptAll(p0: DepartmentOrdersGroup) {}
        override fun onCancelAll(p0: DepartmentOrdersGroup) {}
        override fun onReadyAll(p0: DepartmentOrdersGroup) {}
        override fun release() {}
    }

    @Test
    fun groupsCompareByNumberEmployeePosAndReceipt() {
        val adapter = EventsAdapter(display)
        val group = DepartmentOrdersGroup(12, "Ana", "Bar", "A 1", 40, 1000, listener)
        // Another table name or time alone keeps the row as it is.
        assertTrue(adapter.areContentsEqual(group, DepartmentOrdersGroup(12, "Ana", "Bar", "A 2", 40, 2000, listener)))
        assertFalse(adapter.areContentsEqual(group, DepartmentOrdersGroup(13, "Ana", "Bar", "A 1", 40, 1000, listener)))
        assertFalse(adapter.areContentsEqual(group, DepartmentOrdersGroup(12, "Ana", "Bar", "A 1", 41, 1000, listener)))
        // The id follows the same four values, so a moved table keeps its row.
        assertTrue(group.isSameItem(DepartmentOrdersGroup(12, "Ana", "Bar", "B 9", 40, 5000, listener)))
    }
}
