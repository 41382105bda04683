package math

/** Rounding of money and quantities as the receipts and statistics show them. */
object MathUtil {
    /** Nearest whole number (half up). */
    @JvmStatic
    fun round(value: Double): Long = kotlin.math.round(value).toLong()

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
}

fun Double.round(): Long = MathUtil.round(this)
