/*
 * Confirms a table deletion: on click it gets the fragment's presenter and deletes the chosen
 * table by its id through launchOnIo, labelled deleteTable.
 */
package app.tables

import android.content.DialogInterface
import app.util2.AppUtils.launchOnIo

class DeleteTableClickListener(val fragment: TablesFragment, val item: TableItem): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val viewModel = fragment.createViewModel()
        val tableId = item.table.id
        viewModel.orderViewModel.apply { launchOnIo("deleteTable") { deleteTable(tableId) } }
    }
}
