package app.receipt

import android.content.DialogInterface

/**
 * Fits any button whose click should only close the dialog.
 */
class DialogDismissClickListener : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, which: Int) {
    // Just dismiss the dialog without any operation
    dialog.dismiss()
  }
}
