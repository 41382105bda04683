/*
 * Handles the confirm button of the delete-group dialog by running a background job that removes
 * the group's floor and group for the presenter's restaurant.
 */
package app.tables

import android.content.DialogInterface
import app.pos.RemoveTableGroupJob
import app.util2.launchOnIoNamed

class DeleteGroupListener(presenter: TablesPresenter, group: TableGroupItem) : DialogInterface.OnClickListener {

    private val group: TableGroupItem
    private val presenter: TablesPresenter

    init {
        this.presenter = presenter
        this.group = group
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        val pos = this.presenter.pos
        val restaurantId = this.presenter.restaurantId
        val group = this.group
        // The presenter fields are read on the click thread, before the IO job starts.
        launchOnIoNamed("deleteTablesGroup") { RemoveTableGroupJob(pos, restaurantId, group.floorId, group.group)() }
    }
}
