package app.pos.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.ktor.http.CookieDateParser
import io.ktor.server.sessions.HeaderIdSessionBuilder
import io.ktor.server.sessions.a

/** Function object whose behaviour is chosen by [caseIndex]. */
internal class SessionLambda(
    private val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
        // The exception goes to recordException, and Unit is returned as the result.
        val throwable = p1 as Exception
        FirebaseCrashlytics.getInstance().recordException(throwable)
        Unit
    
            }
            // The argument may be null; it is passed on as it is.
            1 -> CookieDateParser.h(p1 as Char?)
            else -> a(p1 as HeaderIdSessionBuilder)
        }
    }
}
