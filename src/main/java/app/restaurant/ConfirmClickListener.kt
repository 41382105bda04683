/*
 * Runs the picker screen's redirect lambda through launchInLifecycleDefault, tied to that screen,
 * when the dialog button is pressed.
 */
package app.restaurant

import android.content.DialogInterface
import app.util2.launchInLifecycleDefault

class ConfirmClickListener(private val screen: RestaurantPickerFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        launchInLifecycleDefault(screen, screen.redirectLambda)
    }
}
