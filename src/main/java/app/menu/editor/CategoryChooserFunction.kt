package app.menu.editor

import android.app.AlertDialog
import android.widget.Toast
import app.database.SwitchableLiveData
import mk.ebar.management.R
import mk.ebar.management.data.model.MenuCategory
import mk.ebar.management.data.model.MenuItem

class CategoryChooserFunction(private val kind: Int,
    private val owner: Any,
    private val menuItem: Any) : Function1<Any?, Unit> {
    /**
     * kind 0 expects a nullable category list; any other kind treats owner as SwitchableLiveData
     * and menuItem as a mapping function.
     */
    override fun invoke(v: Any?) { when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val categories = v as List<MenuCategory>? ?: return
            val owner = owner as MenuItemClickListener
            val menuItem = menuItem as MenuItem
            // An empty list shows a toast instead of an empty chooser.
            if (categories.isEmpty()) Toast.makeText(owner.owner, R.string.no_menu_categories_created, Toast.LENGTH_LONG).show()
            else AlertDialog.Builder(owner.owner).setTitle(R.string.select_category)
                .setItems(categories.map { it.localizedName }.toTypedArray(), CategorySelectionListener(categories, owner, menuItem))
                .create().show()
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val target = owner as SwitchableLiveData<Any?>
            when {
                // When not pending and keeping the source, null or an unchanged value returns
                // early, so nothing is republished.
                !target.pending && target.keepSource ->{
                    if (target.value == v ||
                        v == null
                    ) return
                }
                else -> Unit
            }
            target.pending = false
            // Null clears the value without calling the mapper.
            target.value = if(v != null){
                @Suppress("UNCHECKED_CAST")
                (menuItem as Function1<Any, Any?>)(v)
            } else null
            target.publish(target.value)
        }
    }}
}
