/*
 * On a failed task, fills the dialog's fields with the item's stored address and extra.
 */
package app.customersearch

import com.google.android.gms.tasks.OnFailureListener

class ItemFailureListener(
    val fragment: InputReceiptNoteDialog,
    val item: SearchItem,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        fragment.fillFields(item.address, item.extra)
    }
}
