/*
 * Handles clicks in two kinds of dialog, chosen by kind. For kind 0, the clicked index picks a Pos
 * from data, and that Pos is applied to the SelectPosReceiptsDialog before the dialog closes. For
 * any other kind, the MenuItemGroupItem passed as data is deleted on a background job.
 */
package pos.ui

import android.content.DialogInterface
import app.util2.AppUtils
import app.menu.editor.MenuItemGroupItemClickListener
import mk.ebar.management.data.model.MenuItemGroupItem
import mk.ebar.management.data.model.Pos

class DialogClickHandler(
    private val kind: Int,
    private val target: Any,
    private val data: Any
) : DialogInterface.OnClickListener {
    /**
     * i is the clicked position, and only kind 0 reads it.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        when(kind) {
            0 -> {
                // i indexes the Pos list directly, so an index outside the list throws before any
                // state changes.
                val data = (data as List<Pos>)[i].id
                with(target as SelectPosReceiptsDialog) {
                    // posId is stored on the dialog first, because the calls after it read the
                    // dialog's field rather than the local value.
                    posId = data
                    vm().selectPos(posId)
                    showPosTables(posId)
                    vm().selectPos(posId)
                }
                // Only this branch dismisses the dialog itself.
                di.dismiss()
            }
            else -> {
                // Any kind other than 0 deletes the group item passed as data.
                with(target as MenuItemGroupItemClickListener) {
                    val groupItem = data as MenuItemGroupItem
                    // The delete runs through AppUtils.launchOnIoNamed, so the database call
                    // happens off the calling thread and onClick returns at once.
                    AppUtils.launchOnIoNamed("deleteGroupItem") { viewModel.database.menuItemGroupItemDao().delete(groupItem.id) }
                }

            }
        }
    }
}
