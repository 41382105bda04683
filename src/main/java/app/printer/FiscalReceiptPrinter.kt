/*
 * Prints one receipt on a fiscal device as a session action, and can resume a receipt whose
 * earlier attempt stopped partway. Progress is carried in a document number that is either
 * non-negative or negative, a negative value meaning -(device last document number * 10000 + items
 * done). invoke reads the device's last document number and takes one of three paths: treat the
 * receipt as already printed, resume inside the still-open fiscal check, or open a new receipt. It
 * then registers items through RegisterSellAction, prints the payment and closes the receipt.
 * Progress reaches the caller through lastDocNumRef and callback: a negative marker before the
 * items, the device's final number at the end, and the latest marker on failure.
 */
package app.printer

import app.analytics.AnalyticsProvider
import android.os.Bundle
import android.util.Log
import app.util2.AppUtils
import app.crash.CrashReporter
import com.google.firebase.crashlytics.KeyValueBuilder
import fiscal.protocol.FiscalDevice
import kotlin.jvm.internal.Ref
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.ReceiptStatus
import mk.ebar.management.printer.fiscal.protocol.FDException

/**
 * lastDocNumRef is written at each stage, so whoever shares the reference can still read the
 * latest progress value after invoke throws.
 */
class FiscalReceiptPrinter(private val fiscalDocNum: Int,
                           private val lastDocNumRef: Ref.ObjectRef<Int?>,
                           private val receipt: Receipt,
                           private val callback: (Int?) -> Unit,
                           private val headerText: String,
                           private val printerId: String,
                           private val startTime: Long,
                           private val savedFiscalDocNum: Int): (FiscalDeviceSession, FiscalDevice) -> Unit {
    override fun invoke(session: FiscalDeviceSession, device: FiscalDevice) {
        // This is a local copy because the 9_999 recovery branch rewrites it.
        var fiscalDocNum = fiscalDocNum

        AnalyticsProvider.instance().logEvent("print_fiscal", Bundle().apply {
            putLong("printer", printerId.hashCode().toLong())
            putString("state", "connected")
            putLong("receiptId", receipt.id)
            putLong("time", AppUtils.nowMillis() - startTime)
        })

        try {
            KeyValueBuilder(CrashReporter.instance().core).apply {
                key("isOpenFiscalCheck", device.isOpenFiscalCheck)
                key("isOpenFiscalCheckRev", device.isOpenFiscalCheckRev)
                key("isOpenNonFiscalCheck", device.isOpenNonFiscalCheck)
                key("isCoverOpen", device.isCoverOpen)
                key("isNoPaper", device.isNoPaper)
                key("isFiscalized", device.isFiscalized)
            }

            val lastDocNumStr = device.cmdLastDocNum()
            Log.i("FiscalPrintingService", "LastDocNumStr: $lastDocNumStr")
            // Only the first field of the reply, split on ';' or ',', is used. A missing or
            // non-numeric field gives 0.
            val fiscalDocNumStr = lastDocNumStr.split(";", ",").firstOrNull()
            val fiscalDevDocNum = fiscalDocNumStr?.toIntOrNull() ?: 0
            // A negative fiscalDocNum marks an unfinished receipt: -(device doc number * 10000 + progress)
            val prevFiscalDocNum: Int? = if (fiscalDocNum < 0) (-fiscalDocNum)/10_000 else null
            // Example: a saved value of -1230005 gives prevFiscalDocNum 123 and ordersPrinted 5.
            // Recovery is attempted only while the device still reports 123, meaning no document
            // has closed since the marker was saved.
            val isReceiptRecovery = Ref.BooleanRef()
            isReceiptRecovery.element = prevFiscalDocNum != null && prevFiscalDocNum == fiscalDevDocNum
            val ordersPrinted = Ref.IntRef()
            ordersPrinted.element = if (fiscalDocNum < 0) (-fiscalDocNum)%10_000 else 0
            // If the device reports exactly one more document (124 in the example), the
            // interrupted receipt is taken as completed. Nothing is printed, and the ref takes the
            // device number.
            if (prevFiscalDocNum != null && prevFiscalDocNum == fiscalDevDocNum-1) {
                lastDocNumRef.element = fiscalDevDocNum
                FiscalUtils.fixAbnormalState(device)
                KeyValueBuilder(CrashReporter.instance().core).apply {
                    key("prevFiscalDocNum", prevFiscalDocNum)
                    key("deviceLastDocNum", fiscalDevDocNum)
                    key("isReceiptRecovery", isReceiptRecovery.element)
                    key("ordersPrinted", ordersPrinted.element)
                }
                CrashReporter.instance().recordException(Exception("Fiscal already printed $prevFiscalDocNum"))
                return
            }

            // CASH maps to "P", POS takes its code from the device, and every other invoice type
            // maps to "C".
            val paymentCode = when (receipt.invoiceType) {
                ReceiptInvoiceType.CASH -> {
                    "P"
                }
                ReceiptInvoiceType.POS -> {
                    device.posCode()
                }
                else -> {
                    "C"
                }
            }
            if (isReceiptRecovery.element) {
                // Resuming requires the device to still hold an open fiscal check. Without one,
                // recovery is abandoned and a fresh receipt is opened.
                if (!device.isOpenFiscalCheck) {
                    isReceiptRecovery.element = false
                    CrashReporter.instance().recordException(Exception("Failed to recover ${receipt.id} $fiscalDocNum with $fiscalDevDocNum"))
                    FiscalUtils.fixAbnormalState(device)
                    KeyValueBuilder(CrashReporter.instance().core).apply {
                        key("prevFiscalDocNum", prevFiscalDocNum.toString())
                        key("deviceLastDocNum", fiscalDevDocNum)
                        key("isReceiptRecovery", isReceiptRecovery.element)
                        key("ordersPrinted", ordersPrinted.element)
                    }
                    // After the payment is printed, lastDocNumRef is set to the marker minus
                    // 9_999, so a progress of 9_999 means the payment stage had been reached.
                    if (ordersPrinted.element == 9_999) {
                        fiscalDocNum = if (fiscalDocNum <= 0) {
                            -fiscalDocNum/10_000
                        } else {
                            fiscalDocNum
                        }
                        fiscalDocNum++
                        if (fiscalDevDocNum==fiscalDocNum) {
                            lastDocNumRef.element = fiscalDevDocNum
                            CrashReporter.instance().recordException(Exception("Failed to recover $prevFiscalDocNum Already Printed"))
                            return
                        }
                    }
                    CrashReporter.instance().recordException(Exception("Failed to recover $prevFiscalDocNum Open New"))
                    // The new receipt is flagged as a reversal when the receipt status is
                    // CANCELED.
                    device.openReceipt(session.opCode, session.opPassword, session.wpNumber, session.uns, receipt.status === ReceiptStatus.CANCELED, paymentCode)
                } else {
                    // When resuming, a numeric SellCount from the device status replaces the
                    // decoded item count. A missing map, a missing key or a non-numeric value
                    // keeps the decoded count.
                    val result = device.statusMap()
                    if (result != null) {
                        val sellCount = result["SellCount"]
                        if (sellCount != null) {
                            val sellCountVal = sellCount.toIntOrNull()
                            if (sellCountVal != null) {
                                ordersPrinted.element = sellCountVal
                            }
                        }
                    }

                    KeyValueBuilder(CrashReporter.instance().core).apply {
                        key("prevFiscalDocNum", prevFiscalDocNum.toString())
                        key("deviceLastDocNum", fiscalDevDocNum)
                        key("isReceiptRecovery", isReceiptRecovery.element)
                        key("ordersPrinted", ordersPrinted.element)
                        key("receiptFiscalDocNum", receipt.fiscalDocNum)
                        key("savedFiscalDocNum", savedFiscalDocNum)
                        key("fiscalDocNum", fiscalDocNum)
                    }
                    CrashReporter.instance().recordException(Exception("Fiscal recovery $prevFiscalDocNum"))
                }
            } else {
                // fixAbnormalState returns true when it had to correct the device, and only then
                // is the correction reported.
                if (FiscalUtils.fixAbnormalState(device)) {
                    CrashReporter.instance().recordException(Exception("Abnormal fix for $prevFiscalDocNum"))
                }
                device.openReceipt(session.opCode, session.opPassword, session.wpNumber, session.uns,
                        receipt.status === ReceiptStatus.CANCELED, paymentCode)
            }

            // Example: device number 123 gives -1230000. The marker is published before any item
            // is registered, so an interruption from here on leaves a value that a later run can
            // decode.
            val targetFiscalDocNum = -(fiscalDevDocNum *10_000)
            lastDocNumRef.element = targetFiscalDocNum
            callback(targetFiscalDocNum)

            val orderReference = Ref.IntRef()
            // RegisterSellAction shares the recovery flag, the item count and lastDocNumRef with
            // this method, along with the device document number used for the marker.
            receipt.forEachFiscalOrderItem(true, RegisterSellAction(isReceiptRecovery, ordersPrinted, orderReference, device, lastDocNumRef, fiscalDevDocNum))

            // The total caption is fixed text, with the header text placed on its own line above
            // it when the header is not empty.
            val receiptTitle = if (headerText.isNotEmpty()) "$headerText\nВкупно за наплата" else "Вкупно за наплата"
            // The payment is skipped only when resuming a receipt whose payment stage was already
            // reached.
            if (!(isReceiptRecovery.element && ordersPrinted.element == 9_999)) {
                try {
                    device.printPayment(receiptTitle, receipt.cashPaid ?: 0.0, paymentCode)
                } catch (ex: FDException) {
                    // During recovery an FDException from printPayment is ignored and the flow
                    // goes on to finish the receipt. Outside recovery the exception reaches the
                    // outer handler.
                    if (!isReceiptRecovery.element) {
                        throw ex
                    }
                }

                // Example: -1230000 - 9_999 = -1239999, which decodes to progress 9_999.
                lastDocNumRef.element = targetFiscalDocNum - 9_999
            }

            device.finishReceipt(receipt.status == ReceiptStatus.CANCELED)

            // The document number is read again after closing. The callback receives null if it
            // cannot be parsed.
            val finalFiscalDocNumStr = device.cmdLastDocNum()
            val finalFiscalDocNum = finalFiscalDocNumStr.split(";", ",").firstOrNull()
            lastDocNumRef.element = finalFiscalDocNum?.toIntOrNull()
            callback(lastDocNumRef.element)
        } catch (ex: Throwable) {
            AnalyticsProvider.instance().logEvent("print_fiscal", Bundle().apply {
                putLong("printer", printerId.hashCode().toLong())
                putString("state", "failed")
                putString("error", ex.message ?: "n/a")
                putLong("receiptId", receipt.id)
            })
            CrashReporter.instance().recordException(Exception("Fiscal Receipt Failed ${receipt.id} - ${lastDocNumRef.element}", ex))
            callback(lastDocNumRef.element)
            throw ex
        }
    }
}
