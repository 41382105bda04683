/*
 * Turns a list of receipts into the printable text of a receipt list for a time range. The class
 * is used as a function of a print job and two streams. invoke formats the range and title,
 * buckets receipts by invoice type in first-seen order, then writes one fixed-width row per
 * receipt with an optional customer line beneath it. The job's escapeCodesEnabled flag is passed
 * to applyEscapeCodes for the type headings and table labels, and the finished text is returned.
 */
package app.printer

import android.content.Context
import android.text.format.DateUtils
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.toDisplayPrice
import java.io.InputStream
import java.io.OutputStream

class ReceiptListPrinter(
    private val context: Context,
    private val fromTime: Long,
    private val toTime: Long,
    private val title: String,
    private val receipts: List<Receipt>
) : (PrintJob, InputStream, OutputStream) -> String {

    override fun invoke(conf: PrintJob, input: InputStream, output: OutputStream): String {
        val fromStr = DateUtils.formatDateTime(context, fromTime, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME)
        val toStr = DateUtils.formatDateTime(context, toTime, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME)

        val buf = StringBuilder()
        buf.append("$fromStr$toStr")
        buf.append("\n\n")

        buf.append("$title")
        buf.append("")


        // Group receipts by invoice type, keeping the order in which types first appear
        val categories = LinkedHashMap<ReceiptInvoiceType, ArrayList<Receipt>>()
        receipts.forEach { rs ->
            var cat = categories[rs.invoiceType]
            if(cat == null) {
                cat = arrayListOf()
                categories[rs.invoiceType] = cat
            }
            cat.add(rs)
        }
        categories.forEach { (invoiceType, receipts) ->
            buf.append('\n')
            buf.append(applyEscapeCodes("${context.getString(invoiceType.nameResId)}", conf.escapeCodesEnabled))
            buf.append('\n')
            receipts.forEach { rs ->
                buf.append("${rs.receiptNum}".padEnd(7))
                val table = rs.table?.let { t ->
                    val floor = t.floor
                    val group = formatTableLabel(t.group)
                    val name = formatTableLabel(t.name)

                    applyEscapeCodes("${floor}${group} ${name}", conf.escapeCodesEnabled).padEnd(23)
                } ?: "".padEnd(18)
                buf.append(table)
                // A closed value above zero is taken as a closing time and printed after the
                // creation time; otherwise only the creation time appears.
                if (rs.closed > 0) {
                    buf.append(DateUtils.formatDateTime(context, rs.created, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_TIME).padEnd(8))
                    buf.append(DateUtils.formatDateTime(context, rs.closed, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_TIME).padEnd(6))
                } else {
                    buf.append(DateUtils.formatDateTime(context, rs.created, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_TIME).padEnd(8))
                    buf.append("")
                }
                // The total is right-aligned in ten characters, so a six-character price gets four
                // leading spaces.
                buf.append(rs.totalPrice.toDisplayPrice().padStart(10, ' '))
                buf.append('\n')
                rs.customerName?.let { cName ->
                    buf.append("${cName}")
                    buf.append('\n')
                }
            }
        }

        buf.append("")
        return buf.toString()
    }
}
