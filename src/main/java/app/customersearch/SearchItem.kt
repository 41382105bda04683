/*
 * Describes one suggestion, a customer or an address; its text form is just the title.
 */
package app.customersearch

data class SearchItem(
    @JvmField val type: CustomerType,
    @JvmField val title: String,
    val itemId: Long? = null,
    val placeId: String? = null,
    @JvmField val detail: String? = null,
    @JvmField val address: String?,
    val extra: String? = null,
) {
    override fun toString(): String {
        return title
    }
}
