/*
 * Logs in with a username and password, passes a successful reply to the view model, then calls
 * the listener on the main dispatcher with the resulting profile. execute() blocks the calling
 * thread. Network failures and any other exception end as a message on the view model, including
 * one thrown while handling the reply or by the listener. Loading is cleared on every path.
 */
package app.login

import android.content.Context
import app.network.ApiClient2
import app.util2.postOrSetValue
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mk.ebar.management.api.model.LoginErrorResponse
import mk.ebar.management.api.model.gson

internal class LoginCoroutine(
    private val username: String,
    private val password: String,
    private val repository: LoginViewModel,
    private val context: Context,
    private val listener: LoginListener
) : suspend (CoroutineScope) -> Unit {

    // The login binding's form: the activity as the listener (none: the login ends silently) and
    // a continuation slot it leaves null.
    constructor(username: String, password: String, repository: LoginViewModel, context: Context,
                listener: LoginListener?, continuation: Continuation<*>?) :
        this(username, password, repository, context, listener ?: LoginListener { _, _ -> })

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = ApiClient2.getService().login(username, password).execute()
            if (!response.isSuccessful) {
                val errorJson = response.errorBody()?.string() ?: "{}"
                // The error body is read as a login error, and an absent body parses as an empty
                // object, which gives an empty message.
                val message = gson.fromJson(errorJson, LoginErrorResponse::class.java).message
                throw Exception(message ?: "")
            }
            val profile = LoginViewModel.handleLoginResponse(repository, context, response, username, password)
            // LoginSuccessCoroutine has the block type withContext expects, so the listener runs
            // on the main thread.
            withContext(Dispatchers.Main, LoginSuccessCoroutine(listener, profile))
        } catch (e: IOException) {
            e.printStackTrace()
            repository.message.postOrSetValue(context.getString(2132017665))
        } catch (e: Exception) {
            e.printStackTrace()
            val message = e.message?.takeIf { !it.isBlank() } ?: context.getString(2132017747)
            repository.message.postOrSetValue(message)
        } finally {
            repository.loading.postOrSetValue(false)
        }
    }
}
