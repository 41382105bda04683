/*
 * Dismisses the dialog on any button click; every case index dismisses alike, and the pressed
 * button is never read.
 */
package app.pos.ui

import android.content.DialogInterface

internal class DialogDismissListener(
    private val caseIndex: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        when (caseIndex) {
            0 -> {
        di.dismiss()
    
            }
            else -> {
        di.dismiss()
    
            }
        }
    }
}
