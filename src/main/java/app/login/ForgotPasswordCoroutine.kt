/*
 * Asks the server to start a password reset for one email and reports the outcome through the view
 * model's message and loading values. execute() blocks the calling thread until the reply arrives.
 * A failed reply, a missing body or a body marked not ok becomes an exception, and success saves
 * the returned verifier in preferences.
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

internal class ForgotPasswordCoroutine(
    private val repository: LoginViewModel,
    private val context: Context,
    val email: String
) : suspend (CoroutineScope) -> Unit {

    // The login binding's form, with a continuation slot it leaves null.
    constructor(repository: LoginViewModel, context: Context, email: String, continuation: Continuation<*>?) :
        this(repository, context, email)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // getOrThrow rethrows the failure unchanged, so an IOException still reaches its own
            // catch.
            val response = runCatching {
                ApiClient2.getService().requestResetPassword(email).execute()
            }.getOrThrow()
            if (!response.isSuccessful) {
                // A missing error body is parsed as an empty object, which gives a null message.
                val errorJson = response.errorBody()?.string() ?: "{}"
                val message = gson.fromJson(errorJson, AuthResponse::class.java).message
                throw Exception(message ?: "")
            }
            val body = response.body() ?: throw Exception("System Error")
            if (!body.ok) {
                throw Exception(body.message)
            }
            repository.appPrefs.preferences.edit()
                .putString("resetPasswordVerifier", body.verifier).apply()
            repository.message.postOrSetValue(body.message)
        } catch (e: IOException) {
            repository.message.postOrSetValue(context.getString(2132017665))
        } catch (e: Exception) {
            e.printStackTrace()
            // Blank text falls back to a string resource.
            val message = e.message?.takeIf { !it.isBlank() } ?: context.getString(2132017747)
            repository.message.postOrSetValue(message)
        } finally {
            repository.loading.postOrSetValue(false)
        }
    }
}
