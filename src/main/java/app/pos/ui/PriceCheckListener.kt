/*
 * Handles a confirmed cash-out amount typed as text. When it parses as an integer and does not
 * exceed the known cash sum, it launches a cash-out coroutine on the fiscal printer within the
 * fragment's lifecycle. A larger amount shows a long toast with the formatted sum and stops there.
 */
package app.pos.ui

import android.view.View
import android.widget.Toast
import app.printing.FiscalPrinter
import app.regex.IntParser
import app.util2.AppUtils
import mk.ebar.management.data.model.toDisplayPrice

class PriceCheckListener(val printer: FiscalPrinter, val fragment: FiscalPrinterFragment, val view: View, val tag: String) : Function1<Any?, Any?> {
     override fun invoke(p1: Any?): Any? { var confirmText : String = p1 as String
        var amount: Int? = IntParser.parseIntOrNull(confirmText)
        if (amount != null) {
            // the amount taken out may not exceed the known cash in the register
            val cashSum = fragment.createViewModel().cashState.value?.takeUnless { it.isEstimated }?.cashSum?.toDouble()
            // An amount equal to the sum is allowed: with 500.0 in the register, 500 goes ahead
            // and 501 shows the toast.
            if (cashSum != null && amount > cashSum) {
                Toast.makeText(
                    view.context,
                    view.context.getString(2132017192, cashSum.toDisplayPrice()),
                    Toast.LENGTH_LONG
                ).show()
                return Unit
            }
            var restaurant: FiscalPrinter = printer;
            var view: View = this.view;
            var tag: String = this.tag;

        AppUtils.launchInLifecycleAuto(fragment, FiscalPrinterFragment.CashOutCoroutine(restaurant, view, tag, amount, fragment, null))
                }



        return Unit
    }
}
