/*
 * Completes a password reset by sending the view model's reset verifier together with the given
 * code, and reports through the view model's message, loading and reset state values. execute()
 * blocks the calling thread. A failed reply, a missing body or a body marked not ok becomes an
 * exception, and its text is shown as the message, or a string resource when the text is blank.
 */
package app.login

import android.content.Context
import app.network.ApiClient2
import app.util2.postOrSetValue
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.api.model.AuthResponse
import mk.ebar.management.api.model.gson

internal class ResetPasswordCoroutine(
    private val repository: LoginViewModel,
    private val context: Context,
    val code: String
) : suspend (CoroutineScope) -> Unit {

    // The login binding's form, with a continuation slot it leaves null.
    constructor(repository: LoginViewModel, context: Context, code: String, continuation: Continuation<*>?) :
        this(repository, context, code)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = runCatching {
                ApiClient2.getService().resetPassword(repository.resetVerifier, code).execute()
            }.getOrThrow()
            if (!response.isSuccessful) {
                val errorJson = response.errorBody()?.string() ?: "{}"
                val message = gson.fromJson(errorJson, AuthResponse::class.java).message
                throw Exception(message ?: "")
            }
            val body = response.body() ?: throw Exception("System Error")
            if (!body.ok) {
                throw Exception(body.message)
            }
            // The verifier in the reply replaces the stored one under the same key that
            // ForgotPasswordCoroutine writes.
            repository.appPrefs.preferences.edit()
                .putString("resetPasswordVerifier", body.verifier).apply()
            repository.message.postOrSetValue(body.message)
            // The state moves to RESETED only after every check above passes, and a failure leaves
            // it unchanged.
            repository.resetPasswordState.postOrSetValue(ResetPasswordState.RESETED)
        } catch (e: IOException) {
            repository.message.postOrSetValue(context.getString(2132017665))
        } catch (e: Exception) {
            e.printStackTrace()
            val message = e.message?.takeIf { !it.isBlank() } ?: context.getString(2132017747)
            repository.message.postOrSetValue(message)
        } finally {
            // Cleared on success and failure alike.
            repository.loading.postOrSetValue(false)
        }
    }
}
