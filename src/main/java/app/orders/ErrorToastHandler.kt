/*
 * Shows an exception's message as a short toast on the orders activity, falling back to "Error"
 * when the message is null.
 */
package app.orders

import android.widget.Toast
import kotlin.jvm.functions.Function1
import mk.ebar.management.ui.pos.PoSOrdersActivity

class ErrorToastHandler(val activity: PoSOrdersActivity) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        Toast.makeText(activity, e.message ?: "Error", Toast.LENGTH_SHORT)
            .show()
    }
}
