package pos.ui

import C3.i_2
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.plugins.websocket.r

class ErrorOrRequestLambda(val action: Int): (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Action 0 hands the exception to i_2.a().c and returns Unit. Other actions return r()'s
        // result.
        return if(action == 0) {
            i_2.a().c(input as Exception)
            Unit
        }
        else{
            (input as HttpRequestBuilder).r()
        }
    }
}
