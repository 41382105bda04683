/*
 * Runs one of two callbacks chosen by the selector and casts the owner and the value to the types
 * that branch needs, so a mismatched pairing fails with a ClassCastException.
 */
package app.login

import app.pos.ui.CustomerPickerDialog2
import app.util2.AppUtils
import mk.ebar.management.ui.LoginActivity
import java.util.Locale

// Selector 0 applies a language to the login screen; any other selector
// forwards a picked value together with the current POS.
class LanguageChanger(
    val owner: Any,
    val selector: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (selector) {
            0 -> {
                val language = value as String
                val activity = owner as LoginActivity
                // The configuration changes only when the language differs from the activity's
                // current locale.
                if (language != AppUtils.getCurrentLocale(activity).language) {
                    val configuration = activity.resources.configuration
                    configuration.setLocale(Locale(language))
                    activity.resources.updateConfiguration(configuration, null)
                }
                return Unit
            }

            else -> {
                val type = value as Int
                val dialog = owner as CustomerPickerDialog2
                val viewModel = dialog.viewModel
                val pos = dialog.viewModel.posState.selectedPos.value
                // With no POS selected, the picked value is dropped.
                if (pos != null) {
                    viewModel.select(type, pos)
                }
                return Unit
            }
        }
    }
}
