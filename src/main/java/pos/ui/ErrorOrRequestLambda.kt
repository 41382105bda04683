package pos.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics

class ErrorOrRequestLambda(val action: Int): (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Action 0 hands the exception to recordException and returns Unit.
        if (action == 0) FirebaseCrashlytics.getInstance().recordException(input as Exception)
        return Unit
    }
}
