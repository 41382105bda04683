package app.restaurant.tasks

import android.view.View
import android.widget.Toast

/**
 * Shows a short toast saying the action needs a rooted device.
 */
class RootRequiredToast(private val view: View) : () -> Unit {

    override fun invoke() {
        Toast.makeText(view.context, "This is available only on rooted devices.", Toast.LENGTH_SHORT).show()
    }
}
