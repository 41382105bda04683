package app.settlement

import android.content.DialogInterface


import mk.ebar.management.data.model.Pos

import app.ui.pin.EmployeeLoginDialog

class MultiFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        // Kinds other than 0 and 1 are refused. A param of the wrong type fails at the cast.
        return when (kind) {
            0 -> {
                // A null list gives an empty string rather than an error.
                val list = param as List<Pos>?
                if (list != null) {
                    list.joinToString { PosNameSelector(0)(it) as CharSequence }
                } else {
                    ""
                }
            }
            1 -> {
                param as DialogInterface
                // Resets the last-shown time to 0 when the dialog interface is passed in.
                EmployeeLoginDialog.lastShownMillis = 0L
                Unit
            }
            else -> throw IllegalArgumentException("kind")
        }
    }
}
