package app.printer

import java.io.InputStream
import java.io.OutputStream

class TicketLinesWriter(
    val lineText: String
) : (PrintJob, InputStream, OutputStream) -> String? {

    override fun invoke(printer: PrintJob, input: InputStream, output: OutputStream): String? {
        var index = 0
        // Prints the line once for each code page 0..80 (ESC t n selects the page)
        do {
            output.write(27)
            output.write(116)
            // The page number itself is the n byte. The post-increment test also runs 80, giving
            // 81 lines.
            output.write(index)
            val text = "$index $lineText\n"
            // An unknown charsetName makes Charset.forName throw.
            val bytes = text.toByteArray(java.nio.charset.Charset.forName(printer.charsetName))
            output.write(bytes)
        } while (index++ < 80)
        return null
    }
}
