/*
 * On each run, checks the connection and posts callback through handler: true once getWifiSsid
 * matches expectedSsid or host answers within 1,500 ms, false once the shared tries run out.
 */
package app.util2

import android.content.Context
import android.os.Handler
import java.io.IOException
import java.net.InetAddress
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class WifiConnectTask(
  val remainingTries: Ref.IntRef, val handler: Handler, val context: Context,
  val expectedSsid: String,
  val host: String, private val callback: (Boolean) -> Unit
) : TimerTask() {
  override fun run() {
    // Because of the post-decrement, a count of 5 allows five checks, and the sixth run reports
    // false.
    if (remainingTries.element-- == 0) {
      cancel()
      handler.post(FalseCallback(callback))
      return
    }

    if (getWifiSsid(context) == expectedSsid ||
      try { InetAddress.getByName(host).isReachable(1500) } catch (e: IOException) { false }) {
      cancel()
      handler.post(TrueCallback(callback))
    }
  }
}
