package app.inventory.receiving

/** The goods-received list's day header; value is the formatted date. */
class FieldState(val value: String) : ReceivingStockUniqueItem() {

    val text: String get() = value

    override val itemIdCode: Long
        get() = value.hashCode().toLong()

    override fun equals(other: Any?) = other is FieldState && value == other.value

    override fun hashCode() = value.hashCode()
}
