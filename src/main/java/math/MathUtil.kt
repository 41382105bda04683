package math

/** Rounding of money and quantities as the receipts and statistics show them. */
object MathUtil {
    /** Nearest whole number, kept a Double (prices). */
    @JvmStatic
    fun round(value: Double): Double = kotlin.math.round(value)

    /** Two decimals, the precision of prices. */
    @JvmStatic
    fun round2(value: Double): Double = kotlin.math.round(value * 100.0) / 100.0

    /** A whole amount as a Long (printed without decimals), else the amount to two decimals. */
    @JvmStatic
    fun roundForDisplay(value: Double): Number {
        val rounded = round2(value)
        return if (rounded % 1.0 == 0.0) rounded.toLong() else rounded
    }

    @JvmStatic
    fun roundToInt(value: Double): Int = kotlin.math.round(value).toInt()

    /** A money amount to two decimals. */
    @JvmStatic
    fun toAmount(value: Double): Double = round2(value)

    @JvmStatic
    fun roundAmount(value: Double): Double = round2(value)
}

/** Nearest whole number, kept a Double. */
fun Double.round(): Double = kotlin.math.round(this)

/** A whole quantity as an Int (shown without decimals), else the quantity itself. */
fun Double.toIntIfWhole(): Number = if (this % 1.0 == 0.0) toInt() else this

/**
 * The price left after discounts, by the rules the fiscal receipt applies: a discount of -1.0 keeps
 * the item out of every discount; a general (receipt) discount, when set, applies instead of the
 * item's own; a discount of 1 or more is an amount, below 1 a fraction of the price.
 */
fun calculateRemaining(discount: Double, price: Double, generalDiscount: Double): Double {
    if (discount == -1.0) return price
    val applied = if (kotlin.math.abs(generalDiscount) > 0.0) generalDiscount else discount
    return when {
        applied >= 1.0 -> price - applied.coerceAtMost(price)
        kotlin.math.abs(applied) > 0.0 -> price * (1 - applied)
        else -> price
    }
}
