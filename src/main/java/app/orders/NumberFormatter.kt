package app.orders

class NumberFormatter(val format: String, val doubleFormat: String) {
    /**
     * Only Double uses doubleFormat; Float, Int, Long and other Number types go through format.
     */
    fun formatNumber(number: Number): String = if (number is Double) doubleFormat.format(number) else format.format(number)

    /** The name the receipt tabs and bindings call it by. */
    fun format(number: Number): String = formatNumber(number)
}
