package app.pos.ui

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
        // The exception goes to C3.i_2.a().c, and Unit is returned as the result.
        val throwable = p1 as Exception
        C3.i_2.a().c(throwable)
        Unit
    
            }
            // The argument may be null; it is passed on as it is.
            1 -> CookieDateParser.h(p1 as Char?)
            else -> a(p1 as HeaderIdSessionBuilder)
        }
    }
}
