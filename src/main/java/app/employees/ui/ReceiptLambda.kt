package app.employees.ui

import android.util.Log
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientKt
import io.ktor.client.plugins.websocket.BuildersKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.server.application.Application
import io.ktor.server.engine.EmbeddedServerKt
import mk.ebar.management.data.model.Receipt

// Several single-argument lambdas sharing one class; the variant picks which one runs.
class ReceiptLambda(private val variant: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return when (variant) {
            // The id is the type's declaration position, so reordering the enum changes these ids.
            0 -> (obj as TypeHeaderItem).type.ordinal.toLong()
            1 -> {
                val receipt = obj as Receipt?
                Log.d("CreateOrder", "Receipt: " + receipt?.toString())
                Unit
            }
            2 -> HttpClientKt.b(obj as HttpClientConfig<*>)
            3 -> BuildersKt.f(obj as HttpRequestBuilder)
            else -> EmbeddedServerKt.e(obj as Application)
        }
    }

}
