/*
 * Calls the login listener with the profile's user id and false, and LoginCoroutine runs it on the
 * main dispatcher.
 */
package app.login

import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.UserProfile

internal class LoginSuccessCoroutine(
    private val listener: LoginListener,
    private val profile: UserProfile
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        listener.onLogin(profile.user.id, false)
    }
}
