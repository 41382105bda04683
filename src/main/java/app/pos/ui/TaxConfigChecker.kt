/*
 * Reads the fiscal device's current settings, compares them with the app's tax types and a few
 * fixed expectations, then shows either a short all-correct toast or a dialog listing each
 * difference. run logs an analytics event, reads a string map from the device and sorts the tax
 * types by code. It then adds one description line for every mismatch, and the dialog's positive
 * button hands the sorted types and their joined codes to SaveClickListener. VatRatesSaver is the
 * write side: it sends the entries string and the rates as percentages in a SaveEntriesAction.
 * Both classes report through toasts on the UI thread and clear host.busyLive in a finally block
 * whatever the outcome.
 */
package app.pos.ui

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.analytics.AnalyticsProvider
import app.printer.FiscalDeviceSession
import app.printer.ReadStatusAction
import app.printer.SaveEntriesAction
import app.util2.runOnUi
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mk.ebar.management.data.model.TaxType

// Reads the fiscal device's settings and offers to bring them in line with the app's tax types.
@Suppress("UNCHECKED_CAST")
class TaxConfigChecker(
    private val host: PrinterSettingsDialog
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the continuation and delegates to the primary constructor.
     */
    constructor(host: PrinterSettingsDialog, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(host)

    /**
     * The scope is not used; the call simply runs the check.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            val context   = host.context
            // Kept as a string so it can be both hashed for analytics and parsed again for the
            // device session.
            val queryUri  = host.buildQueryUri(null).toString()

            AnalyticsProvider.analytics().logEvent("fiscal_get_tax_groups", Bundle().apply {
                // Only the hash code of the URI string is logged, not the URI itself.
                putLong("printer", queryUri.hashCode().toLong())
            })

            // A null result becomes an exception, which the catch below turns into a failure
            // toast.
            val config = FiscalDeviceSession(Uri.parse(queryUri))
                .useDevice(context, ReadStatusAction()) as Map<String, String>?
                ?: throw Exception("Failed reading current config")

            // Sorting by code fixes the order used for activeVats and for the TaxA to TaxD mapping
            // below.
            val taxTypes  = host.repository.components.database.taxTypeDao().getAll()
                .sortedWith(compareBy { it.code })

            // Concatenates the codes with no separator, so two codes whose strings are A and B
            // give AB.
            val activeVats = taxTypes.joinToString(separator = "") { it.code.toString() }
            val desc       = StringBuilder()

            var needsUpdate = false

            val roundingDevice = config["Rounding"]
            // A missing or non-numeric value becomes null, which is never 5, so it counts as a
            // mismatch.
            if (roundingDevice?.toIntOrNull() != 5) {
                needsUpdate = true
                desc.appendLine("Заокружување: $roundingDevice -> 5")
            }

            val digitsDevice = config["Decimals"]
            if (digitsDevice?.toIntOrNull() != 2) {
                needsUpdate = true
                desc.appendLine("Децимали: $digitsDevice -> 2")
            }

            val currencyDevice = config["Currency"]
            // A missing key makes the nullable equals false, so it is reported as a mismatch too.
            if (!currencyDevice.equals("Ден", ignoreCase = false)) {
                needsUpdate = true
                desc.appendLine("Валута: $currencyDevice -> 'Ден'")
            }

            val activeVatDevice = config["\u0410ctiveVats"]
            if (!activeVatDevice.equals(activeVats, ignoreCase = false)) {
                needsUpdate = true
                desc.appendLine("Активни: $activeVatDevice -> $activeVats")
            }

            // Position decides the key: the first sorted tax type is checked against TaxA, the
            // second against TaxB, and so on.
            val ddvKeys = arrayOf("TaxA", "TaxB", "TaxC", "TaxD").toList()
            taxTypes.forEachIndexed { index, vat ->
                val deviceVat = config[ddvKeys[index]]
                // Converts the fraction to a percentage, so a rate of 0.18 is compared as 18.
                val appVat    = vat.rate * 100
                if (deviceVat?.toFloatOrNull() != appVat) {
                    needsUpdate = true
                    desc.appendLine("ДДВ - ${vat.code}: $deviceVat -> $appVat")
                }
            }

            // The dialog appears only if at least one check above set needsUpdate.
            if (!needsUpdate) {
                runOnUi(host) {
                    Toast.makeText(host.context, "Се е правилно подесено", Toast.LENGTH_SHORT).show()
                }
            } else {
                runOnUi(host) {
                    val builder = AlertDialog.Builder(host.context)
                    builder.setTitle("Подесување на Даночни Групи..")
                    builder.setMessage(desc.toString())
                    builder.setPositiveButton(2132017283,
                        SaveClickListener(host, taxTypes, activeVats))
                    builder.setNegativeButton(2132017411, null)
                    builder.create().show()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            runOnUi(host) {
                Toast.makeText(host.context, "Test failed: ${e.message}", Toast.LENGTH_LONG).show()
            }
        } finally {
            // postValue is used because this runs off the main thread, and it runs on success and
            // failure alike.
            host.busyLive.postValue(false)
        }
    }

}

    /** Saves the app's VAT rates into the fiscal device (the tax check's Save, SaveClickListener). */
    class VatRatesSaver(
        private val taxTypes: List<TaxType>,
        private val host:     PrinterSettingsDialog,
        private val entries:  String,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            try {
                // Each rate becomes a percentage float, so 0.05 becomes 5.0, in the same order as
                // the list passed in.
                val rates     = taxTypes.map { (it.rate * 100).toFloat() }
                val context   = host.context
                val queryUri  = host.buildQueryUri(null).toString()

                AnalyticsProvider.analytics().logEvent("fiscal_configure_vat", Bundle().apply {
                    putLong("printer", queryUri.hashCode().toLong())
                })

                // The action's result is ignored, and the success toast is shown whenever no
                // exception is thrown.
                FiscalDeviceSession(Uri.parse(queryUri))
                    .useDevice(context, SaveEntriesAction(entries, ArrayList<Any?>(rates)))

                runOnUi(host) {
                    Toast.makeText(host.context, "Поставувањето е завршено.", Toast.LENGTH_LONG).show()
                }

            } catch (e: Exception) {
                e.printStackTrace()
                runOnUi(host) {
                    Toast.makeText(host.context, "Test failed: ${e.message}", Toast.LENGTH_LONG).show()
                }
            } finally {
                host.busyLive.postValue(false)
            }
        }
    }
