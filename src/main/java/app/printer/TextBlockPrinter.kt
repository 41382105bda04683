/*
 * Prints a fixed text, passing it through applyEscapeCodes with the job's escapeCodesEnabled flag.
 */
package app.printer

import java.io.InputStream
import java.io.OutputStream

class TextBlockPrinter(private val text: String): (PrintJob, InputStream, OutputStream) -> String {

    override fun invoke(conf: PrintJob, input: InputStream, output: OutputStream): String {
        return applyEscapeCodes(text, conf.escapeCodesEnabled)
    }
}
