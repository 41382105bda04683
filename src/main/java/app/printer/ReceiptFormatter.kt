/*
 * Builds the markup text of a customer receipt. It starts with an optional header, the tall date,
 * labelled lines for receipt, place, waiter, table and customer, an optional message that may be a
 * '#' heading, and the issue or start time. Unless the receipt is a preview, a status banner
 * follows. Item lines are then appended through ReceiptLineAppender, which fills shared counters
 * that are read afterwards for the discount and total lines. Credit payments, a signature line
 * outside previews and the parsed comment close the text, which is then converted with the job's
 * escape codes.
 */
package app.printer

import android.content.Context
import android.text.format.DateUtils
import app.util2.ellipsizeMarkup
import app.util2.nonEmptyOrNull
import java.io.InputStream
import java.io.OutputStream
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.text.Regex
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.ReceiptStatus
import mk.ebar.management.data.model.parseNote

internal class ReceiptFormatter(
    private val context: Context,
    private val receipt: Receipt,
    private val header: String?,
    private val message: String?,
    private val isPreview: Boolean,
) : (PrintJob, InputStream, OutputStream) -> String {

    override operator fun invoke(
        conf: PrintJob,
        input: InputStream,
        output: OutputStream
    ): String {
        val flags = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_WEEKDAY
        // The date is the closing time once the receipt has a positive closed value, otherwise its
        // creation time.
        val printTime = receipt.closed.takeIf { it > 0L } ?: receipt.created
        val dateText = DateUtils.formatDateTime(context, printTime, flags)

        val builder = StringBuilder()
        if (header != null) {
            builder.append(header).append('\n')
        }
        builder.append("<tall>$dateText</tall>\n")
        builder.appendLine()
        builder.append("${"Сметка"}:\t\t ${receipt.receiptNum}").appendLine()
        builder.append("${"Место"}:\t\t ${receipt.posName.sanitizeText()}").appendLine()
        receipt.employee?.let {
            builder.append("${"Келнер"}:\t\t\t ${it.name.sanitizeText()}").appendLine()
        }
        // The table floor is underlined and separated by a tab from the group, followed by the
        // sanitized table name.
        receipt.table?.let { table ->
            val floor = table.floor
            builder.append("${"Маса"}:\t\t\t <u>$floor</u>\t${table.group}")
            builder.append(" ${table.name.sanitizeText()}").appendLine()
        }
        receipt.customerName?.let {
            builder.append("${"Коминтент"}:\t\t ${it.sanitizeText()}").appendLine()
        }
        if (message != null) {
            builder.appendLine()
            // Headings follow the same rule as on kitchen tickets. "##Note" gives a rule line and
            // the centred title, with max(0, 2-2) = 0 trailing rules. Text with no leading '#'
            // gets a bold prefix.
            val headLine = Regex("^(#+)(.+)").find(message)
            val headLineSize = headLine?.groupValues?.size ?: 0
            val level = headLine?.groupValues?.getOrNull(1)?.length ?: 0
            val title = headLine?.groupValues?.getOrNull(2) ?: ""
            if (headLineSize > 1) {
                if (level > 1)
                    builder.append("<center><small>################################</small>")
                        .appendLine()
                if (level > 0)
                    builder.append("<center><bigTall>$title</bigTall>")
                        .appendLine()
                repeat(max(0, level - 2)) {
                    builder.append("<center><small>################################</small>")
                        .appendLine()
                }
            } else {
                builder.append("<b>" + message).appendLine()
            }
        }
        // A closed receipt shows when it was issued; an open one shows its creation time in big
        // type.
        if (receipt.closed > 0)
            builder.append("${"Време на Издавање"}:\t ${
                DateUtils.formatDateTime(context, receipt.closed, DateUtils.FORMAT_SHOW_TIME)
            }").appendLine()
        else
            builder.append(
                "${"Почетно Време"}:\t <big>${
                    DateUtils.formatDateTime(
                        context, receipt.created, DateUtils.FORMAT_SHOW_TIME
                    )
                }</big>"
            ).appendLine()

        // Previews skip the banner. Only the open, canceled and reservation statuses print one,
        // and the canceled banner is framed by rule lines.
        if (!isPreview) when (receipt.status) {
            ReceiptStatus.OPEN -> builder.append("<center><bigTall>" +
                    "${"ОТВОРЕНА"}" +
                    "</bigTall>\n</center>\n")
            ReceiptStatus.CANCELED -> builder.append(
                "<center>" +
                        "<small>################################</small>\n" +
                        "<center>" +
                        "<bigTall>" +
                        "${"СТОРНА"}" +
                        "</bigTall>\n" +
                        "<center><small>" +
                        "################################" +
                        "</small>\n" +
                        "</center>\n"
            )
            ReceiptStatus.RESERVATION -> builder.append("<center><bigTall>" +
                    "${"РЕЗЕРВАЦИЈА"}" +
                    "</bigTall>\n</center>\n")
            else -> {}
        }

        builder.append("\n")
        builder.append("------------------------\n\n")
        // Ref holders let the appender update the line counter, which starts at 1, and both sums
        // across its calls. total and niv start at 0.0 and are read once the loop ends.
        val lineNum = Ref.IntRef().apply { element = 1 }
        val total = Ref.DoubleRef()
        val niv = Ref.DoubleRef()
        receipt.forEachFiscalOrderItem(block = ReceiptLineAppender(builder, lineNum, niv, total))
        builder.appendLine()
        builder.append("------------------------\n")
        builder.appendLine()
        if (receipt.discount > 0) {
            // The discount and the sum before discount print only when the receipt has a discount
            // and niv exceeds total. toInt truncates, so 1249.9 shows as 1249.
            if (niv.element > total.element) {
                builder.append(
                    "<right>${"Попуст"}: <big>${receipt.displayDiscountVal} ${receipt.displayDiscountCurrency}</big>"
                )
                builder.appendLine()
                builder.append(
                    "<right>${"Вкупно без попуст"}: <big>${niv.element.toInt()} ${"ден"}</big>"
                )
                builder.appendLine()
                builder.append("-------------------------")
                builder.appendLine()
            }
        }
        // The grand total is truncated the same way.
        builder.append("<right><u>" +
                "${"Вкупно"}: <bigTall>${total.element.toInt()}</bigTall> ${"ден"}" +
                "</u>")
        builder.appendLine()

        // Payment rows appear only on credit invoices that have at least one payment.
        if (receipt.invoiceType == ReceiptInvoiceType.CREDIT)
            receipt.payments?.nonEmptyOrNull()?.let { payments ->
                builder.appendLine()
                builder.append("<big>${"Наплатено кредити"}:</big>")
                builder.appendLine()
                builder.append("<left>------------------------").appendLine()
                payments.forEachIndexed { index, payment ->
                    builder.append("<left>" + "${index + 1}".padStart(2, ' '))
                    builder.append(". " + ellipsizeMarkup(6, 14, payment.userTitle) + " ")
                    builder.append(payment.cardAmount?.let {
                        // The card amount is truncated to Int and then divided by 100, so 12550
                        // becomes 125.5. A missing card amount prints a placeholder instead.
                        ellipsizeMarkup(14, 14, (it.toInt() / 100.0).formatted())
                    } ?: ellipsizeMarkup(14, 14, "--- -")).appendLine()
                    builder.append("<right>")
                    // The payment amount goes on its own right-aligned line, padded to at least
                    // three characters.
                    builder.append(payment.amount.formatted().padStart(3, ' ')).appendLine()
                }
                builder.append("<left>").appendLine()
            }

        // Previews carry no signature line.
        if (!isPreview) {
            builder.append("\n<left>__________________________")
                .appendLine()
            builder.append("<left>" + "${"Потпис"}".padStart(16, ' ')).appendLine()
        }
        if (receipt.comment.isNotBlank()) {
            builder.appendLine()
            builder.append(
                parseNote(receipt.comment).displayHtml.applyEscapeCodes(true)
            )
                .appendLine()
        }
        return builder.toString().applyEscapeCodes(conf.escapes)
    }

}
