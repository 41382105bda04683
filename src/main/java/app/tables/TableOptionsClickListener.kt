/*
 * Handles the long-press option list for a table: the first entry opens a rename prompt and the
 * second asks for delete confirmation. The new name goes to the fragment's presenter, and a
 * confirmed delete is passed to DeleteTableClickListener.
 */
package app.tables

import android.app.AlertDialog
import android.content.DialogInterface
import android.text.InputType
import android.view.View
import app.ui.dialog.TextInputDialog
import mk.ebar.management.R

class TableOptionsClickListener(val view: View, val item: TableItem, val fragment: TablesFragment): DialogInterface.OnClickListener {
    override fun onClick(
            dialog: DialogInterface,
            selectedIndex: Int
    ) {
        val view = this.view
        val fragment = this.fragment
        val table = item.table
        // Indices follow the option order built in TablesFragment.onItemLongClick, rename then
        // delete; any other index does nothing.
        when (selectedIndex) {
            0 -> {
                TextInputDialog(
                        view.context,
                        view.context.getString(R.string.rename_table), table.name,
                        table.name, InputType.TYPE_CLASS_TEXT,
                        null,
                        { newName -> fragment.createViewModel().renameTable(item, newName) }
                )
            }
            1 -> {
                // Yes deletes through DeleteTableClickListener; Cancel only dismisses.
                AlertDialog.Builder(view.context)
                        .setTitle(R.string.delete)
                        .setMessage(view.context.getString(R.string.dialog_are_you_sure_delete, table.shortDisplayName))
                        .setPositiveButton(R.string.yes, DeleteTableClickListener(fragment, item))
                        .setNegativeButton(R.string.cancel, CancelClickListener())
                        .create()
                        .show()
            }
        }
    }
}
