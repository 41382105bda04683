/*
 * Turns the entered discount text into a stored value, using the unit spinner's position. It saves
 * the value only when it differs from the item's current discount.
 */
package app.menu.editor

import android.view.View
import android.widget.Spinner
import app.pos.MenuRepository
import app.pos.SetItemDiscountAction
import app.util2.launchOnIoNamed
import app.util2.toIntIfWholeChecked
import mk.ebar.management.data.model.MenuItem

class DiscountChangeHandler(
    private val spinner: Spinner,
    private val menuItem: MenuItem, private val repository: MenuRepository
) : Function2<View, String, Unit> {
    override fun invoke(textView: View, newDiscount: String) {
        // Position 0 is a percentage, clamped to 0..100
        val newDiscountValue = ((spinner.selectedItemPosition == 0).let {
                // A percent is stored as a fraction: "15" gives 0.15, "150" clamps to 1.0, and
                // unparsable or negative text gives 0.0.
                if (it) {
                    (newDiscount.toDoubleOrNull()?.let { if (it < 0.0) 0.0 else it } ?: 0.0).let { if (it > 100.0) 100.0 else it } / 100.0
                }
                else (newDiscount.toDoubleOrNull() ?: 0.0).toIntIfWholeChecked().toDouble()
            }
            )
        // Comparing with the stored value means re-entering 15% against a stored 0.15 starts no
        // write.
        if (menuItem.discount != newDiscountValue) {
            launchOnIoNamed("setMenuItemDiscount", SetItemDiscountAction(repository, menuItem, newDiscountValue))
        }
    }
}
