/*
 * Clears the fragment's tracked dialog only when that same dialog is dismissed, so a newer one
 * stays tracked.
 */
package app.receipt

import android.content.DialogInterface

class DialogDismissListener2(private val owner: ReceiptDetailFragment) : DialogInterface.OnDismissListener {

  override fun onDismiss(di: DialogInterface?) {
    if (owner.dialog == di)
      owner.dialog = null
  }

}
