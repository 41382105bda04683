package app.printer

import app.crash.CrashReporter
import app.query.graph.QueryBuilder
import app.query.graph.SetupHelpers
import io.ktor.client.plugins.sse.l
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.h

/**
 * kind selects the handler. A result of the wrong type throws ClassCastException.
 */
internal class ServiceCallbacks(private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(result: Any?): Any? {
        return when (kind) {
            0 -> result as String
            1 -> {
                // The error's stack trace is printed and it is sent to the crash reporter; Unit is
                // returned.
                val error = result as Exception
                error.printStackTrace()
                CrashReporter.instance().report(error)
                Unit
            }
            2 -> l(result as HttpRequestBuilder)
            3 -> h(result as HttpRequestBuilder)
            else -> {
                // Links app messages to the restaurant and to users and devices through their join
                // nodes.
                with(result as QueryBuilder) {
                    SetupHelpers.linksTo(node("AppMessage"), "Restaurant")
                    SetupHelpers.linksTo(node("UserAppMessage"), "AppMessage")
                    SetupHelpers.linksTo(node("User"), "UserAppMessage")
                    SetupHelpers.linksTo(node("DeviceAppMessage"), "AppMessage")
                    SetupHelpers.linksTo(node("Device"), "DeviceAppMessage")
                }
                Unit
            }
        }
    }
}
