/*
 * Turns a positive click into a second confirmation dialog built with the fragment's context. Its
 * positive button hands off to OrderDialogClickListener with mode 1, and its negative button only
 * dismisses.
 */
package app.pos.ui2

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import pos.ui.OrderDialogClickListener

class DialogPositiveListener(
    val context: Context,
    val fragment: RestaurantFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {

        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        AlertDialog.Builder(fragment.requireContext())
            .apply {
                setTitle(2132017500)
                // dialog icon resource
                setIcon(2131231249)
                setMessage(2132017498)

                setPositiveButton(2132017746, OrderDialogClickListener(
                    1, fragment, context
                ))
                setNegativeButton(
                    2132017411, CancelClickListener()
                )
                create().show()

            }

    }

}
