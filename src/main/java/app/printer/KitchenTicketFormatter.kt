/*
 * Builds the markup text of a kitchen ticket for one receipt and its orders, sized to the job's
 * line width. The header holds the title, the table label, a tall date line and the later of the
 * order and receipt creation times beside the receipt number. Order numbers, waiters, customers
 * and an optional message, which may be a '#' heading, come next. Then comes one row per
 * consolidated item with its quantity, and then the receipt note. The whole text goes through the
 * job's escape conversion before it is returned.
 */
package app.printer

import android.content.Context
import android.text.format.DateUtils
import app.util2.ellipsizeMarkup
import app.util2.nonEmptyOrNull
import app.util2.stripTags
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.text.Regex
import mk.ebar.management.data.model.OrderDetails
import mk.ebar.management.data.model.PrintReceipt
import mk.ebar.management.data.model.consolidateOrderDetails
import mk.ebar.management.data.model.getDisplayTextHTML
import mk.ebar.management.data.model.parseNote

internal class KitchenTicketFormatter(
    private val context: Context,
    private val order: OrderDetails,
    private val receipt: PrintReceipt,
    private val title: String,
    private val orders: List<OrderDetails>,
    private val message: String?,
    private val lineStyle: PrintOrderOptions,
) : (PrintJob, InputStream, OutputStream) -> String {

    override operator fun invoke(
        conf: PrintJob,
        input: InputStream,
        output: OutputStream
    ): String {
        val fmt = 20
        val cpl = conf.lineWidth
        // Lines wider than 40 characters get a date with weekday and year, while narrower lines
        // use the fixed flag value 20.
        val flags = if (cpl > 40)
            (DateUtils.FORMAT_SHOW_DATE
                    or DateUtils.FORMAT_SHOW_YEAR
                    or DateUtils.FORMAT_SHOW_WEEKDAY) else fmt

        val printTime = order.created
        val date = DateUtils.formatDateTime(context, printTime, flags)
        val createdAt = order.created
        val updatedAt = receipt.created
        val headerTime = DateUtils.formatDateTime(
            context,
            if (createdAt < updatedAt) updatedAt else createdAt,
            DateUtils.FORMAT_SHOW_TIME
        )
        var tableFloor = ""
        // A floor prefix is added only when the floor is set and is not "0".
        if (!receipt.tableFloor.isNullOrEmpty() && receipt.tableFloor != "0") tableFloor =
            "${"Кат"} - ${receipt.tableFloor} "
        val tableFull =
            " ${receipt.tableGroup} ${receipt.tableName}"
        val type = "$tableFloor Маса"

        val builder = StringBuilder()
        // The title is shortened so that it and the type label together fit in cpl characters.
        builder.append(
            ellipsizeMarkup(cpl - type.length, 14, title) + type
        )
        builder.append("\n")
        builder.append(
            "<tall>" + ellipsizeMarkup(
                cpl - tableFull.length, 14, date
            ) + tableFull + "</tall>"
        )
        builder.append("\n")

        val orderNum = "#${receipt.receiptNum}"
        builder.append("<big>" + ellipsizeMarkup(cpl - orderNum.length, 12, headerTime) + "</big>")
        builder.append(orderNum)
        builder.append("\n\n")

        if (orders.size == 1)
            builder.append(
                "${"Нарачка"}: ".padEnd(12) + order.orderNum
            ).append("\n")
        else {
            // With several orders, each distinct order number is listed once, comma-separated.
            val orderNums = orders.map { it.orderNum }.distinct()
            builder.append(
                "${"Нарачки"}: ".padEnd(12) + orderNums.joinToString { num -> num.toString() }
            ).append("\n")
        }

        // Each order names its own waiter, or the receipt's waiter when it has none; nulls are
        // dropped and duplicates merged.
        val employees = orders.mapNotNull { it.employeeName ?: receipt.employeeName }.distinct()
        if (employees.isNotEmpty())
            builder.append(
                "${"Келнер"}: ".padEnd(12) + employees.joinToString { it }
            ).append("\n")

        // Customer names print one per line, with the continuation lines indented by tabs; a null
        // result skips the line.
        val customerNames = orders.mapNotNull { it.customerName ?: receipt.customerName }
            .distinct().nonEmptyOrNull()
        if (customerNames != null)
            builder.append(
                "${"Коминтент"}: ".padEnd(12) + customerNames.joinToString(
                separator = "\n\t\t\t ", postfix = "", prefix = ""
            ){ it }).append("\n")

        message?.let {
            builder.appendLine()
            // A message starting with '#' is a heading. "###Ready" has level 3 and gives a rule
            // line, the centred title "Ready" and max(0, 3-2) = 1 more rule, while "#Ready" prints
            // only the title. Any other message is printed after a bold tag.
            val headLine = Regex("^(#+)(.+)").find(it)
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
                builder.append("<b>" + it)
                builder.appendLine()
            }
        }

        builder.append("\n</center>------------------------\n\n")

        val lineFormat = conf.escapes
        // With a positive maxWidth, the item column is the longest first item line plus one, but
        // never narrower than maxWidth. A longest line of 18 gives 19, which is raised to 24 when
        // maxWidth is 24. With no items, or with no maxWidth, it is cpl.
        val itemPadding = if (conf.maxWidth > 0) {
            val maxLength = orders.consolidateOrderDetails(true).mapNotNull {
                val text = getDisplayTextHTML(it.items, context, it.comment)
                text ?: " <>"
            }.maxOfOrNull {
                it.trim().applyEscapeCodes(lineFormat).split("\n").first().length
            }
            val padding = maxLength?.inc() ?: cpl
            if (padding >= conf.maxWidth) padding else conf.maxWidth
        } else {
            cpl
        }

        orders.consolidateOrderDetails(true)
            .forEachIndexed { index, details ->
                val orderText = getDisplayTextHTML(
                    details.items, context, details.comment.sanitizeText()
                ) ?: " <>"
                val lines = orderText
                    .trim()
                    .applyEscapeCodes(lineFormat)
                    .split("\n")
                if (lines.isEmpty()) return@forEachIndexed
                val indent = when (lineStyle.printOrderOrdinalNumber) {
                    PrintOrderNumbering.NONE -> ""
                    PrintOrderNumbering.NUMBER -> "${index + 1}. "
                    PrintOrderNumbering.ARROW -> "> "
                }
                // The quantity is right-aligned in four characters, so without tags it is 7
                // characters long for up to four digits.
                val quantity = " X <big>${details.quantity.toString().padStart(4, ' ')}</big>"
                val qLen = quantity.stripTags().length
                // Room for the item text is cpl minus 1.5 times the quantity width and minus the
                // indent. With cpl 32, quantity width 7 and indent "1. ", that is 32 - 11 - 3 =
                // 18, and the item column is capped at that.
                val maxLen = cpl - qLen.times(1.5).roundToInt() - indent.length
                var ps = if (itemPadding > maxLen) maxLen else itemPadding
                val line = lines.first()
                builder.append("$indent${ellipsizeMarkup(ps, 14, line)}$quantity\n")
                ps = ps.coerceAtLeast(0)
                val padTag = ps.dec().coerceAtLeast(0)
                var tag = ""
                // When the first line's visible text is longer than ps - 1, the walk counts
                // visible characters up to max(ps - 3, 3). An ESC or GS character plus the next
                // two characters count as one invisible sequence. With ps 18 and a 20-character
                // line, the last 5 characters go into tag.
                if (line.stripTags().length > padTag) {
                    // Keeps the escape sequences of the visible part and everything past it
                    val visibleLimit = (ps - 3).coerceAtLeast(3)
                    var pos = 0
                    var visible = 0
                    while (pos < line.length) {
                        val ch = line[pos]
                        if (visible < visibleLimit) {
                            if (ch == '\u001b' || ch == '\u001d') {
                                tag = tag + ch + line[pos + 1] + line[pos + 2]
                                pos += 3
                                continue
                            }
                            visible++
                        } else {
                            tag += ch
                        }
                        pos++
                    }
                }
                // The overflow and an item's remaining lines are indented by the indent width, so
                // they line up under the item text.
                if (tag.isNotEmpty()) builder.append(" ".repeat(indent.length) + "$tag\n")
                for (i in lines.subList(1, lines.size)) {
                    builder.append(" ".repeat(indent.length) + i + "\n")
                }
            }

        builder.append("\n------------------------\n\n")
        // The receipt note is added only when it is not blank.
        receipt.note.takeIf { it.isNotBlank() }?.let {
            builder.append(parseNote(it).displayHtml.applyEscapeCodes(true)).appendLine()
        }
        return builder.toString().applyEscapeCodes(lineFormat)
    }
}
