/*
 * Turns any printing exception into the fragment's confirmation dialog for the same request and
 * details. The exception itself is ignored.
 */
package app.pos.ui

import android.content.Context
import app.printing.FiscalPrinter

internal class PrinterErrorHandler(
    private val request: FiscalPrinter,
    private val fragment: FiscalPrinterFragment,
    private val context: Context,
    private val details: String
) : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
        fragment.showConfirmDialog(context, request, details)
    }
}
