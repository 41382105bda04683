/*
 * Dismisses the clicked dialog; a null dialog throws NullPointerException at the !! operator.
 */
package app.pos.ui2

import android.content.DialogInterface

class CancelClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }

}
