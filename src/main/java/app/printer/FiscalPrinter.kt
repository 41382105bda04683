/*
 * Entry points for fiscal printing that log analytics events and then open a FiscalDeviceSession
 * on the parsed printer URI, running one device action through useDevice. reportDailyTotals runs
 * ReadDailyTotals. printReceipt picks a document number, rejects a URI whose scheme reads "null",
 * and prints only cash or POS receipts that have no known document number. FiscalReceiptPrinter
 * writes its outcome into a shared Ref, and printReceipt returns that value.
 */
package app.printer

import app.analytics.AnalyticsProvider
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import app.util2.AppUtils
import app.regex.StringUtils
import kotlin.jvm.internal.Ref
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType

object FiscalPrinter {

    /**
     * Code passed to the callback when the printer URI is rejected.
     */
    private val ERROR_NO_PRINTER_URI = 1

    suspend fun reportDailyTotals(context: Context, printerUri: String): Any? {
        val analytics = AnalyticsProvider.getAnalytics()
        analytics.logEvent("fiscal_daily_totals", Bundle().apply {
            // Only the URI's hash is logged, so events can be grouped per printer without the URI
            // text.
            putLong("printer", printerUri.hashCode().toLong())
        })
        return FiscalDeviceSession(Uri.parse(printerUri)).useDevice(context, ReadDailyTotals(0))
    }

    suspend fun printReceipt(context: Context, printerUri: String, receipt: Receipt, fallbackDocNum: Int, logoUri: String?, callback: Function1<Any?, Any?>): Any? {
        // A zero fiscalDocNum falls back to fallbackDocNum. For example, 0 and 42 give 42, while 0
        // and 0 give 0.
        val doc = if (receipt.fiscalDocNum != 0) receipt.fiscalDocNum else fallbackDocNum

        val analytics = AnalyticsProvider.getAnalytics()
        analytics.logEvent("print_fiscal", Bundle().apply {
            putLong("printer", printerUri.hashCode().toLong())
            putString("state", "start")
            putLong("receiptId", receipt.id)
        })

        val uri = Uri.parse(printerUri)
        // The callback receives code 1 and no device session is opened.
        if (StringUtils.equals(uri.scheme, "null", false)) {
            callback.invoke(ERROR_NO_PRINTER_URI)
            return null
        }

        // Shared with FiscalReceiptPrinter, which fills it in. It stays null on the paths that do
        // not print.
        var result = Ref.ObjectRef<Int?>()
        if (receipt.invoiceType === ReceiptInvoiceType.CASH || receipt.invoiceType === ReceiptInvoiceType.POS) {
            // A positive number means the receipt already has a fiscal document, so it is logged
            // as a duplicate and not printed again.
            if (doc > 0) {
                AnalyticsProvider.getAnalytics().logEvent("print_duplicate_fiscal", Bundle().apply {
                    putLong("printer", printerUri.hashCode().toLong())
                    putString("state", "complete")
                    putLong("receiptId", receipt.id)
                })
                return result.element
            }

            val startAt = AppUtils.now()
            FiscalDeviceSession(uri).useDevice(context, FiscalReceiptPrinter(doc, result, receipt, { callback(it) }, logoUri ?: "", printerUri, startAt, fallbackDocNum))

            AnalyticsProvider.getAnalytics().logEvent("print_fiscal", Bundle().apply {
                putLong("printer", printerUri.hashCode().toLong())
                putString("state", "complete")
                putLong("receiptId", receipt.id)
            })

            return result.element
        } else {
            Log.i("FiscalPrintingService", "Print Done")

            AnalyticsProvider.getAnalytics().logEvent("print_non_fiscal", Bundle().apply {
                putLong("printer", printerUri.hashCode().toLong())
                putString("state", "complete")
                putLong("receiptId", receipt.id)
            })

            return result.element
        }

    }

}
