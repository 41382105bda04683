package app.settlement

import android.content.DialogInterface

import io.ktor.client.plugins.websocket.cio.BuildersCioKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.server.routing.RoutingPath
import io.ktor.server.routing.RoutingPathSegment

import mk.ebar.management.data.model.Pos

import app.ui.pin.EmployeeLoginDialog

class MultiFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        // Any kind other than 0, 1 or 2 takes the last branch. A param of the wrong type fails at
        // the cast.
        return when (kind) {
            0 -> {
                // A null list gives an empty string rather than an error.
                val list = param as List<Pos>?
                if (list != null) {
                    list.joinToString(transform = PosNameSelector(0))
                } else {
                    ""
                }
            }
            1 -> {
                param as DialogInterface
                // Resets the last-shown time to 0 when the dialog interface is passed in.
                EmployeeLoginDialog.lastShownMillis = 0L
                Unit
            }
            2 -> BuildersCioKt.c(param as HttpRequestBuilder)
            else -> RoutingPath.a(param as RoutingPathSegment)
        }
    }
}
