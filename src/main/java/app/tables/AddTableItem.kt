package app.tables

/**
 * Equality falls back to equals, which is reference identity here, so any item that is not an
 * AddTableItem never matches.
 */
class AddTableItem(val key: Long, val group: String): ListItem {
    override fun areContentsTheSame(other: ListItem) =
            (other as? AddTableItem)?.let { it.key == this.key && it.group == this.group } ?: equals(other)

    // Negative so it never collides with the ids of the tables themselves
    override val itemIdCode: Long get() = -key * 31 - (group.hashCode().toLong() and 0xFFFFFFFFL)
}
