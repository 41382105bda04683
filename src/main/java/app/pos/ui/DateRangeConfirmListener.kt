/*
 * Turns a picked date range into Dates and asks the user how to go on. The positive button reports
 * the range and the negative button exports it. The neutral button has no listener.
 */
package app.pos.ui

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.util.Pair
import app.printing.FiscalPrinter
import java.util.Date

/** Asks how to continue with the picked date range. */
internal class DateRangeConfirmListener(
    private val request: FiscalPrinter,
    private val fragment: FiscalPrinterFragment,
    private val view: View,
    private val details: String
) : Function1<Pair<*, *>, Unit> {
    override fun invoke(range: Pair<*, *>) {
        // Both elements of the pair must be Numbers, or the cast throws. They are read as
        // milliseconds since the epoch.
        val start = Date((range.first as Number).toLong())
        val stop = Date((range.second as Number).toLong())
        // The title, message and button labels are Android string resource ids.
        val builder = AlertDialog.Builder(view.context)
        builder.setTitle(2132017515)
        builder.setMessage(2132017514)
        builder.setPositiveButton(
            2132017299,
            ReportRangeListener(fragment, request, view, details, start, stop)
        )
        builder.setNegativeButton(
            2132017337,
            ExportRangeListener(fragment, request, view, details, start, stop)
        )
        // With a null listener the neutral button only closes the dialog.
        builder.setNeutralButton(2132017411, null as DialogInterface.OnClickListener?)
        builder.create().show()
    }
}
