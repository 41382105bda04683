/*
 * Stores a receipt's new invoice type through receiptDao, then logs a RECEIPT_INVOICE_TYPE event
 * pairing the caller-supplied previous type with the new one.
 */
package app.pos

import mk.ebar.management.data.model.ReceiptEventType
import mk.ebar.management.data.model.ReceiptInvoiceType

class SetReceiptInvoiceTypeCoroutine(
        private val viewModel: ReceiptManager,
    private val receiptId: Long,
    private val invoiceType: ReceiptInvoiceType,
    private val previousInvoiceType: ReceiptInvoiceType
){


    suspend fun run() {
        viewModel.getDatabase().receiptDao.setInvoiceType(receiptId, invoiceType)
        viewModel.logReceiptEnums(ReceiptEventType.RECEIPT_INVOICE_TYPE, receiptId, previousInvoiceType, invoiceType)
    }
}
