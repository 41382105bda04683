package handlers

import android.os.Bundle
import app.menu.editor.MenuItemClickListener
import app.pos.ui.TranslationEditDialog
import mk.ebar.management.data.model.MenuItem

/**
 * The menu editor row's description button: once the menu's restaurant id has loaded (kind 1),
 * opens the translation editor of the item's description.
 * kind is the binding's number for this callback (1, the only one created).
 */
class MenuItemRestaurantHandler(private val kind: Int, private val owner: Any, private val item: Any) : (Any?) -> Unit {
    override fun invoke(restaurantId: Any?) {
        if (restaurantId == null) return
        val descriptionId = (item as MenuItem).descriptionId
        TranslationEditDialog().apply {
            arguments = Bundle().apply { putLong("translation_id", descriptionId) }
        }.show((owner as MenuItemClickListener).owner.supportFragmentManager, "translation_$descriptionId")
    }
}
