/*
 * Dialog click handler that first closes the dialog and then sets the given selection index on a
 * multi-state text button.
 */
package app.production

import android.content.DialogInterface
import mk.ebar.management.ui.views.MultiStateTextButton

class DismissAndSelectClickListener(val button: MultiStateTextButton, val selection: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        button.setSelected(selection)
    }
}
