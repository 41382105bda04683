/*
 * Base for models whose name is a Long reference that the database resolves to text, with a
 * separate display string used by toString.
 */
package mk.ebar.management.data.model

import mk.ebar.management.data.AppDatabase

abstract class TranslatableModel : BaseIdModel() {
    abstract var name: Long

    /**
     * Stays empty, and so does toString, until a caller assigns a display string.
     */
    var localizedName: String = ""

    fun getName(database: AppDatabase): String {
        return name.localized(database)
    }

    override fun toString(): String {
        return localizedName
    }
}
