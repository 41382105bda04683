/*
 * Builds a menu item's description text: the item's localized description, then an HTML centered
 * line of its ingredient names when it has any. It also acts as a suspend function of a
 * CoroutineScope, so it can be passed where such a body is expected, and the scope is ignored.
 */
package pos.ui

import app.util2.nonEmptyOrNull
import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.StockType
import mk.ebar.management.data.model.localized
import mk.ebar.management.data.model.localizeList

class ItemDescriptionBuilder(private val viewModel: MenuViewModel, private val item: MenuItemRow) : suspend (CoroutineScope) -> String? {
    /** The form PosMenuFragment builds it in, as IoJob's body. */
    constructor(viewModel: MenuViewModel, item: MenuItemRow, @Suppress("UNUSED_PARAMETER") unused: Any?) : this(viewModel, item)

    /**
     * Ignores the scope and delegates to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope): String? = invoke()

    suspend operator fun invoke(): String? {
        // Loads the item's stock types, localizes them and keeps only those flagged as
        // ingredients; nonEmptyOrNull turns an empty result into null, which skips the whole
        // ingredient line.
        val stockTypeList = viewModel.database.menuItemDao()
            .getStockTypesInItem(item.menuItem.id).localizeList(viewModel.database)
            .filter { it.ingredient }.nonEmptyOrNull()?.run {
                // For example, types named Milk and Sugar give "Milk, Sugar", so the block yields
                // "<br/>\n<center>Состојки: Milk, Sugar</center>".
                val types = this.joinToString(separator = ", ", transform = StockType::localizedName)
                "<br/>\n" +
                        "<center>" +
                        "Состојки: $types" +
                        "</center>"
            }
        val description = item.menuItem.descriptionId.localized(viewModel.database)
        // The ingredient block goes after the description; with no ingredients the description is
        // returned alone.
        return if (stockTypeList != null) {
            (description + stockTypeList)
        } else {
            description
        }
    }
}
