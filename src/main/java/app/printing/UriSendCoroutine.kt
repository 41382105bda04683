/*
 * When invoked, parses the stored string as a Uri and passes it, with the title, to
 * TicketPrinter.printFromUri.
 */
package app.printing

import android.content.Context
import android.net.Uri
import app.printer.TicketPrinter

class UriSendCoroutine(
    private val context: Context,
    private val uriString: String,
    private val title: String) {
    suspend operator fun invoke() {
        TicketPrinter.printFromUri(context, Uri.parse(uriString), title)
    }
}
