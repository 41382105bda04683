/*
 * Turns the menu's categories, searchable items and search query into the rows the menu list
 * shows. With no query, it returns every category as a MenuCategoryItem. If the query, after
 * transliteration, equals a category's name, it returns that category's items. Otherwise it keeps
 * the items whose tokens start with every word of the query. Each call also restarts the menu idle
 * auto-logout and sets the view model's loading flag.
 */
package pos.ui

import app.pos.IdleType
import app.pos.OrderViewModel
import app.util2.LatinTransliterator
import app.util2.postOrSetValue
import mk.ebar.management.data.model.MenuCategory

class MenuCategoryFilter(
    private val pos: OrderViewModel, private val viewModel: MenuViewModel
) : Function3<List<MenuCategory>?, List<SearchMenuItem>?, String?, List<Any>> {
    override fun invoke(
        categories: List<MenuCategory>?,
        items: List<SearchMenuItem>?,
        query: String?
    ): List<Any> {

        // Runs on every call, whatever the inputs, so each change of categories, items or query
        // pushes the idle logout back.
        pos.scheduleAutoLogout(IdleType.MENU)

        // With no categories the result is empty, even when a query and items exist.
        if (categories.isNullOrEmpty()) {
            viewModel.loading.postOrSetValue(false)
            return emptyList()
        }
        if (query.isNullOrEmpty()) {
            viewModel.loading.postOrSetValue(false)
            return categories.map { category ->
                MenuCategoryItem(category)
            }
        }
        // A query with no items loaded yields an empty list rather than the categories.
        if (items.isNullOrEmpty()) {
            viewModel.loading.postOrSetValue(false)
            return emptyList()
        }
        // The query and each category name both pass through LatinTransliterator.toLatin, so they
        // are compared in the same form.
        val subsFilter = LatinTransliterator.toLatin(query)
        val category = categories.firstOrNull { tags ->
            LatinTransliterator.toLatin(tags.localizedName) == subsFilter
        }
        if (category != null) {
            // Only the exact category match sets loading to true; every other return sets it to
            // false.
            viewModel.loading.postOrSetValue(true)
            return items.filter { it.menuItem.menuCategoryId == category.id }
                .map {
                    MenuItemRow(it.menuItem)
                }
        }
        viewModel.loading.postOrSetValue(false)
        // Splits on runs of anything but ASCII letters and digits; for example, "coca-cola 0.5"
        // becomes coca, cola, 0 and 5.
        val delimiterRegex = "[^a-zA-Z0-9]+".toPattern()
        // The filter drops the empty strings that split leaves when the text starts with a
        // delimiter, as "-cola" gives "" and "cola".
        val subQuery = subsFilter.split(delimiterRegex).filter { it.length > 0 }
        var filteredList = ArrayList<SearchMenuItem>()
        item@ for (item in items) {
            // If the query holds only delimiters, subQuery is empty and every item passes.
            if (subQuery.isNotEmpty()) {
                part@ for (part in subQuery) {
                    for (tag in item.allTokens) {
                        // Matching is a case-sensitive prefix test, so "Co" does not match a token
                        // "coca".
                        if (tag.startsWith(part, ignoreCase = false)) {
                            continue@part
                        }
                    }
                    // A single search word may also match the start of one of the item's search texts
                    if (subQuery.size == 1 && item.searchTexts.isNotEmpty()) {
                        val text = subQuery.first()
                        for (tag in item.searchTexts) {
                            if (tag.startsWith(text, ignoreCase = false)) {
                                continue@part
                            }
                        }
                    }
                    // No token or search text started with this part, so the item is dropped:
                    // every part must match for an item to be kept.
                    continue@item
                }
            }
            filteredList.add(item)
        }
        return filteredList.map {
            MenuItemRow(it.menuItem)
        }
    }
}
