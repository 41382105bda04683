package app.pos2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.pos.ReceiptManager
import app.ui.ItemEventListener
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.TableReceipt
import mk.ebar.management.data.model.UniqueItem

/** The receipts grid (PosReceiptsFragment) as its rows and list bindings call it back. */
interface Restaurant2 : ItemEventListener<UniqueItem> {
    val repository: ReceiptManager

    fun getLifecycleOwner(): LifecycleOwner

    fun onCreateOrderClick(view: View, groupId: Long)

    fun onItemClick(view: View, item: TableReceipt)

    fun onItemLongClick(view: View, item: TableReceipt): Boolean

    fun onEmployeeReceiptsClick(view: View, item: TableReceipt)

    fun onEmployeeReceiptsLongClick(view: View, item: TableReceipt): Boolean

    fun onHideGroupClick(view: View, item: TablesReceiptsGroups, employee: EmployeeProfile)
}
