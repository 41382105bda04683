package mk.ebar.management.data.model

import app.crash.CrashReporter
import app.logging.toLogString
import app.orders.NumberFormatter
import app.math.MathUtil
import mk.ebar.management.api.model.gson

val receiptHighestFiscalPrintingStatus = mutableMapOf<Long, PrintStatus>()

val priceFormat = NumberFormatter("%,d ден", "%,f ден")

val priceFormatShort = NumberFormatter("%,d д", "%,f д")

/**
 * Blank parts are dropped, so an existing note "a" plus message "b" gives "a\nb". Given params
 * overwrite existing keys.
 */
fun String.appendReceiptNote(message: String, params: Map<String, Any?> = emptyMap()): String
{
  val note = parseNote()
  val msg = listOf(note.note, message).filter { !it.isNullOrBlank() }.joinToString("\n")
  val customParams = note.params.toMutableMap().apply {
    putAll(params)
  }
  return note.copy(note = msg, params = customParams).toJsonIfNotBlank()
}

fun Double.formatDisplayPrice() = priceFormat.formatNumber(MathUtil.roundForDisplay(this))

fun Double.formatDisplayPriceShort() = priceFormatShort.formatNumber(MathUtil.roundForDisplay(this))

/**
 * @receiver not null
 */
fun String.parseNote() : ReceiptNote = if (isEmpty() || this.startsWith("{").not()) ReceiptNote(note = this)
else
{
  // Text that starts with "{" but fails to parse is reported and kept as the plain note text.
  try
  {
    gson.fromJson(this, ReceiptNote::class.java)
  }
  catch(ex : Exception)
  {
    CrashReporter.instance.recordException(ex)
    ReceiptNote(note = this)
  }

}

/**
 * The rounded number is inserted as is, without the grouping that priceFormat applies.
 */
fun Double.toDisplayPrice() = "${MathUtil.roundForDisplay(this)} ден"

fun Double.toDisplayPriceShort() = "${MathUtil.roundForDisplay(this)}д"

/**
 * A null or blank note yields default.
 */
fun ReceiptNote?.toJsonIfNotBlank(default : String = "") : String  = if (this?.isBlank() == false) this.toLogString() ?: default else default
