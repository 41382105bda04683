/*
 * Saves a typed amount against the receipt in a background job tied to the fragment's lifecycle,
 * using ReceiptSaveAction with the settings row and optional item id. Failures go to the crash
 * reporter and are shown as a long toast.
 */
package app.receipt

import android.content.Context
import app.regex.AmountParser
import app.util2.AppUtils
import mk.ebar.management.data.model.Receipt
import pos.ui.MenuItemRow
import android.widget.Toast
import app.crash.CrashReporter

class AmountInputHandler(
  private val fragment: ReceiptDetailFragment,
  private val context: Context,
  private val receipt: Receipt,
  private val settings: MenuItemRow,
  private val itemId: Long?
) : Function1<String, Unit> {

  override fun invoke(amountText: String) {
    // When the parser returns null, the amount falls back to 1.0.
    val value = AmountParser.parseDoubleOrNull(amountText) ?: 1.0

    AppUtils.asyncInLifecycleAuto(fragment) {
      ReceiptSaveAction(fragment, settings, receipt, itemId, value).save()
    }.apply {

      // Success needs no follow-up here.
      onSuccess = { }
      onError = { e ->
        CrashReporter.getInstance().recordException(e)
        Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
      }

      start()
    }
  }
}
