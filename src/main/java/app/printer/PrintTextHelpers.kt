package app.printer

import android.content.Context
import mk.ebar.management.data.model.OrderItem
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptNote
import mk.ebar.management.data.model.getDisplayTextHTML
import mk.ebar.management.data.model.parseNote
import java.util.Locale
import kotlin.math.ceil

/** Text helpers the ticket and receipt formatters call. */
fun String.sanitizeText(): String = sanitizeText(this)

fun getDisplayTextHTML(items: List<OrderItem>, context: Context, comment: String?): String =
    items.getDisplayTextHTML(context, comment)

fun parseNote(text: String): ReceiptNote = text.parseNote()

/** A table's group or name as one printable column value. */
fun formatTableLabel(label: String): String = sanitizeText(label).trim()

/** Cuts or pads text to exactly width characters. */
fun fitWidth(width: Int, text: String): String = if (text.length > width) text.substring(0, width) else text.padEnd(width)

fun String.leftMargin(width: Int, padChar: Char): String = padStart(width, padChar)

fun Double.toIntIfWholeChecked(): Number = app.util2.toIntIfWholeChecked(this)

/** Rounds up to whole cents: 1.231 gives 1.24. */
fun Double.moneyRoundUp(): Double = ceil(Math.round(this * 1000) / 10.0) / 100.0

fun Double.formatted(): String = String.format(Locale.US, "%.2f", this)

val Receipt.displayDiscountVal: String
    get() = if (discount > 0) (if (discount > 1) discount else discount * 100).toInt().toString() else "0"
val Receipt.displayDiscountCurrency: String get() = if (discount > 1) "ден" else "%"
