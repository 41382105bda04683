package app.customersearch

import t2.f_2

class ItemFailureListener(
    val fragment: InputReceiptNoteDialog,
    val item: SearchItem,
) : f_2 {
    /**
     * On failure the fields are filled from the item's own address and extra.
     */
    override fun onFailure(exception: Exception) {
        fragment.fillFields(item.address, item.extra)
    }
}
