package pos.ui

/**
 * A list entry whose id code is its code, which defaults to 0.
 */
data class SenderAppMessageLabel(
    val title: Int = 2132017996,
    val code: Long = 0L
) : ItemMarker {

    override val itemIdCode: Long
        get() = code
}
