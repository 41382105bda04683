/*
 * Handles a confirmed amount typed as text. When the text parses as an integer, it launches a
 * cash-in coroutine on the fiscal printer, tied to the fragment's lifecycle.
 */
package app.pos.ui

import android.view.View
import app.printing.FiscalPrinter
import app.regex.IntParser
import app.util2.AppUtils

class AmountInputListener(val printer: FiscalPrinter, val fragment: FiscalPrinterFragment, val view: View, val tag: String) :
    Function1<Any?, Any?> {
     override fun invoke(p1: Any?): Any? { var confirmText : String = p1 as String
        // Text that is not numeric yields null, so nothing is launched and Unit is returned.
        var amount: Int? = IntParser.parseIntOrNull(confirmText)
        if (amount != null) {
            var restaurant: FiscalPrinter = printer;
            var view: View = this.view;
            var tag: String = this.tag;

            AppUtils.launchInLifecycleAuto(fragment, FiscalPrinterFragment.CashInCoroutine(restaurant, view, tag, amount, fragment, null))
        }
        return Unit
    }
}
