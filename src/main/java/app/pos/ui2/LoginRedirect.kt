/*
 * Starts the login activity with force_login set to true from the stored context, whichever
 * coroutine scope it is invoked in.
 */
package app.pos.ui2

import android.app.Activity
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.ui.LoginActivity

/** The dashboard's sign-in confirmation: the login form for another account (force_login). */
class LoginRedirect(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val intent = Intent(context, LoginActivity::class.java).putExtra("force_login", true)
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
