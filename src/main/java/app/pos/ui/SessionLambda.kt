package app.pos.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics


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
            // The other kinds were Ktor's own (its cookie date parser and session builder).
            else -> throw IllegalArgumentException("kind")
        }
    }
}
