package pos.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.plugins.websocket.r

class ErrorOrRequestLambda(val action: Int): (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Action 0 hands the exception to recordException and returns Unit. Other actions return r()'s
        // result.
        return if(action == 0) {
            FirebaseCrashlytics.getInstance().recordException(input as Exception)
            Unit
        }
        else{
            (input as HttpRequestBuilder).r()
        }
    }
}
