/*
 * Precomputes search data for a menu item. Both names are lowercased and split into alphanumeric
 * tokens, which are kept per name, merged into one distinct list, and joined back into one string
 * per name.
 */
package pos.ui

import app.util2.toLatin
import mk.ebar.management.data.model.MenuItem
import java.util.Locale
import java.util.regex.Pattern

class SearchMenuItem(item: MenuItem) {
    /**
     * Tokenization of [.menuItem]
     */
    val nameTokens: List<List<String>>

    /**
     * All tokens of [.nameTokens] combined in single list
     */
    val allTokens: List<String>

    /**
     * Lowercase texts of name tokens
     */
    val searchTexts: ArrayList<String>

    /**
     * Menu item behind this search item
     */
    val menuItem: MenuItem

    init {
        menuItem = item
        // Only the primary name goes through toLatin; in the alternate name, characters outside
        // a-z and 0-9 act as separators and are dropped. For example, 'Cafe Latte (L)' gives cafe,
        // latte and l, and empty pieces from leading or trailing separators are filtered out.
        nameTokens = arrayListOf(
            item.localizedName.lowercase(
                Locale.getDefault()
            ).toLatin().split(Pattern.compile("[^a-zA-Z0-9]+")).filter { it.isNotEmpty()
        }, menuItem.localizedNameAlt.lowercase(
            Locale.getDefault()
        ).split(Pattern.compile("[^a-zA-Z0-9]+")).filter { it.isNotEmpty()
        })

        allTokens = arrayListOf<String>().apply { nameTokens.forEach { addAll(it) } }.distinct()

        // Tokens are joined with no separator, so the example name yields 'cafelattel'.
        searchTexts = arrayListOf<String>().apply { nameTokens.forEach { add(it.joinToString("") { token -> token }) } }

    }

    override fun toString(): String {
        return "SearchMenuItem(" +
                "item=$menuItem" +
                ")"
    }

    /**
     * Compares only the wrapped menu item, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchMenuItem) return false
        if (menuItem != other.menuItem) {
            return false
        }
        return true
    }

    /**
     * @return hash code of [menuItem]
     */
    override fun hashCode(): Int {
        return menuItem.hashCode()
    }
}
