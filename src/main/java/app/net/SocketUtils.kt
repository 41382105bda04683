package app.net

import app.regex.isIpAddress

/** Address helpers of the device list. */
object SocketUtils {
    fun isIpAddress(host: String): Boolean = host.isIpAddress()
}
