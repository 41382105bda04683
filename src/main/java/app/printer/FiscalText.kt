package app.printer

import java.util.Locale

/**
 * Characters below space or above U+0800 become spaces, so the length is kept. "a\tb" becomes "a
 * b".
 */
fun sanitizeText(input: String): String {
    return input.toCharArray().map { c ->
        if (c < ' ' || c > 'ࠀ') " " else c
    }.joinToString("")
}

/**
 * Zero gives "". A magnitude below 1 is a fraction shown as a percent, and anything else is
 * rounded. formatPercent flips the sign, so 0.1 gives "-10.00%" and 5.0 rounds -5.0.
 * Locale.ENGLISH keeps the dot as the decimal separator.
 */
fun formatDiscount(discount: Double, formatPercent: Boolean): String {
    return if (discount == 0.0) {
        ""
    } else if (formatPercent) {
        if (Math.abs(discount) < 1) {
            String.format(Locale.ENGLISH, "%.2f", -100 * discount) + "%"
        } else {
            Math.round(-discount).toString()
        }
    } else {
        if (Math.abs(discount) < 1) {
            String.format(Locale.ENGLISH, "%.2f", 100 * discount) + "%"
        } else {
            Math.round(discount).toString()
        }
    }
}
