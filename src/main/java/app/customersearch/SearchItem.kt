package app.customersearch

data class SearchItem(
    val type: CustomerType,
    val title: String,
    val itemId: Long? = null,
    val placeId: String? = null,
    val description: String? = null,
    val address: String?,
    val extra: String? = null,
) {
    /**
     * String conversion yields only the title.
     */
    override fun toString(): String {
        return title
    }
}
