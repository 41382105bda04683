/*
 * Deletes a menu when its dialog button is pressed, running DeleteMenuCoroutine for the fragment's
 * current restaurant on an IO coroutine named deleteMenu.
 */
package app.production

import android.content.DialogInterface
import app.pos.DeleteMenuCoroutine
import app.util2.AppUtils
import mk.ebar.management.data.model.RestaurantMenu

class DeleteMenuListener(
    private val fragment: RestaurantMenuFragment,
    private val menu: RestaurantMenu,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val restaurant = fragment.createViewModel().restaurant
        AppUtils.launchOnIoNamed("deleteMenu") { DeleteMenuCoroutine(restaurant, menu).run() }
    }
}
