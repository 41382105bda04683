package app.login

import androidx.annotation.StringRes
import mk.ebar.management.R

/**
 * The forms of the login screen, in the order the login binding reads them: which inputs show and
 * the text of the submit button.
 */
enum class LoginState(
    val nameVisible: Boolean,
    val passwordVisible: Boolean,
    val confirmVisible: Boolean,
    @StringRes val buttonText: Int
) {
    LOGIN(false, true, false, R.string.action_login),
    REGISTER(true, true, true, R.string.action_register),
    FORGOT(false, false, false, R.string.action_send_reset_link),
    RESET(false, true, false, R.string.action_reset_password),
    RESETED(false, false, false, R.string.action_back_to_login)
}
