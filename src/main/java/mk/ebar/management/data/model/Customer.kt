/*
 * Abstract base for customer kinds: it exposes id as the item code and leaves names, info, a
 * database-backed LiveData description, a Latin copy and query matching to subclasses.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData

import mk.ebar.management.data.AppDatabase

abstract class Customer : BaseIdModel() {
    override var id: Long = 0
    override val itemIdCode: Long
        get() = id

    abstract val localName: String
    open val isLegalEntity: Boolean = false
    var picture: String = ""
    abstract val info: String

    abstract fun getDescription(database: AppDatabase): LiveData<String>
    abstract fun copyAsLatin(): Customer
    abstract fun match(query: String): String?
}
