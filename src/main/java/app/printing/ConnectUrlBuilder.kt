package app.printing

import android.net.Uri

/**
 * Behaviour depends on kind: 0 builds a connect URL from p1; the other kind was the coroutines
 * library's own step (cancelling a queued task on its handler).
 */
class ConnectUrlBuilder(
    val kind : Int,
    val first : Any?,
    val second : Any?
   ) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val baseUrl = p1 as String
                // Uri.Builder encodes the ssid and pass values, so special characters in them
                // survive.
                Uri.parse(baseUrl).buildUpon()
                    .appendQueryParameter("ssid", first as String)
                    .appendQueryParameter("pass", second as String)
                    .appendQueryParameter("v", "1930")
                    .build().toString()
            }
            else -> throw IllegalArgumentException("kind")
        }
    }
}
