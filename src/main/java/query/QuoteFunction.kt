package query

import io.ktor.client.plugins.HttpRequestRetryKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.server.application.ApplicationPluginKt
import io.ktor.server.http.content.StaticContentResolutionKt

/**
 * kind 0 quotes unconditionally. 1 and 2 forward to library helpers, and any other value forwards
 * a String.
 */
class QuoteFunction(val kind: Int) : (Any?) -> Any? {
    fun invokeSkinTypeQuoteFunction(it: String): String {
        // Quotes any name, keyword or not: "name" gives "`name`".
        return "`${it}`"
    }
    fun invokeIBusinessPlanQuoteFunction(it: ClientPluginBuilder<*>): Any? {
        return HttpRequestRetryKt.a(it)
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> invokeSkinTypeQuoteFunction(p1 as String)
            1 -> invokeIBusinessPlanQuoteFunction(p1 as ClientPluginBuilder<*>)
            2 -> {
                invokeSkinTypeQuoteFunction0(p1)
            }
            else -> {
                // For kind 3 and above the argument must be a String, otherwise the cast throws.
                invokeIBusinessPlanQuoteFunction0(p1 as String)
            }
        }
    }

    private fun invokeIBusinessPlanQuoteFunction0(it: String) = StaticContentResolutionKt.b(it)

    private fun invokeSkinTypeQuoteFunction0(it: Any?) = ApplicationPluginKt.c(it)
}
