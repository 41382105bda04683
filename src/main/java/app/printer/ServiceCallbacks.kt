/*
 * Handles a callback result by kind: 0 returns it as a String, 1 prints and reports an Exception,
 * and any other kind adds message-related tables to a QueryBuilder.
 */
package app.printer

import app.crash.CrashReporter
import app.query.graph.QueryBuilder
import app.query.graph.addFilterValue

internal class ServiceCallbacks(private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(result: Any?): Any? {
        return when (kind) {
            0 -> result as String
            1 -> {
                val error = result as Exception
                error.printStackTrace()
                CrashReporter.instance().report(error)
                Unit
            }
            else -> {
                // Each call adds a new table together with the name of a table added before it,
                // linking AppMessage to Restaurant and reaching User and Device through
                // UserAppMessage and DeviceAppMessage.
                with(result as QueryBuilder) {
                    addFilterValue(addTable("AppMessage"), "Restaurant")
                    addFilterValue(addTable("UserAppMessage"), "AppMessage")
                    addFilterValue(addTable("User"), "UserAppMessage")
                    addFilterValue(addTable("DeviceAppMessage"), "AppMessage")
                    addFilterValue(addTable("Device"), "DeviceAppMessage")
                }
                Unit
            }
        }
    }
}
