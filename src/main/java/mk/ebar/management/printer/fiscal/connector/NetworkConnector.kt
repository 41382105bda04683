/*
 * Connects to a printer over TCP through a serial-to-network adapter, and can configure, detect
 * and restart that adapter through its web interface. Each connector's socket is recorded in the
 * process-wide `activeSockets` registry under "host:port" as soon as the object is created. The
 * socket leaves the registry when `close` runs, or when `repair` closes every socket for that
 * endpoint. `repair` is throttled per host through `lastSelfRepair`, and it restarts the adapter
 * in the background. The companion helpers each send one raw HTTP GET to port 80 of the adapter.
 */
package mk.ebar.management.printer.fiscal.connector

import android.net.Uri
import java.net.Socket
import app.crash.CrashReporter
import android.content.Context
import android.net.TrafficStats
import android.util.Base64
import android.util.Log
import androidx.annotation.Keep
import androidx.core.net.toUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import okhttp3.internal.closeQuietly
import app.util2.AppUtils

/**
 * Maps "host:port" to every socket a NetworkConnector has created and not yet closed or repaired.
 * Sockets are added before they connect.
 */
val activeSockets = mutableMapOf<String, MutableSet<Socket>>()

/**
 * Keyed by host alone, so connectors that use different ports on one host share one repair
 * throttle.
 */
val lastSelfRepair = mutableMapOf<String, Long>()

fun Uri.getRS232TcpAdapterType(): RS232TcpAdapterType? {
    return RS232TcpAdapterType.entries.find { adapter ->
        adapter.name.equals(pathSegments?.joinToString("/"), ignoreCase = true)
    }
}

/**
 * Throws an Error rather than an Exception when the type is missing or UNKNOWN, so a `catch (e:
 * Exception)` block will not catch it.
 */
fun Uri.getConfigurableRS232TcpAdapterType(): RS232TcpAdapterType {
    return getRS232TcpAdapterType()
        ?.takeIf { it != RS232TcpAdapterType.UNKNOWN }
        ?: throw Error("No RS232TcpAdapter in $this")
}

@Keep
open class NetworkConnector(
    context: Context?,
    val host : String,
    val port : Int,
    val adapterType : RS232TcpAdapterType = RS232TcpAdapterType.UNKNOWN
) : AbstractConnector(context!!) {
    val key = "${host}:${port}"
    /**
     * The socket is registered at construction, before `connect` runs, so `repair` can close
     * sockets that never connected.
     */
    private val socket = Socket().apply {
        activeSockets.getOrPut(key) { mutableSetOf() }.add(this)
    }

    /**
     * Tags this thread's traffic with the port number for TrafficStats. The connect attempt waits
     * up to 5 s, and each later read times out after 3 s.
     */
    override suspend fun connect() {
        TrafficStats.setThreadStatsTag(port)
        val address = InetSocketAddress(host, port)
        socket.soTimeout = 3000
        socket.connect(address, 5000)
        socket.tcpNoDelay = true
    }

    /**
     * The socket leaves the registry first. Each shutdown step has its own try, so a failure such
     * as calling shutdown on a socket that never connected does not skip the final `close()`.
     */
    override fun close() {
        activeSockets[key]?.remove(socket)
        try {
            socket.shutdownOutput()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            socket.shutdownInput()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            socket.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override val inputStream: InputStream
        get() = socket.getInputStream()
    override val outputStream: OutputStream
        get() = socket.getOutputStream()

    override val deviceUri: Uri
        get() = "tcp://${host}:${port}".toUri().buildUpon().appendPath(adapterType.name.lowercase()).build()

    /**
     * Equality uses host and port through `key`. `hashCode` combines the same two values, so the
     * two stay consistent.
     */
    override fun equals(other: Any?): Boolean = (other as? NetworkConnector)?.key == key

    override fun hashCode(): Int {
        var result = host.hashCode()
        result = 31 * result + port
        return result
    }

    override fun repair() {
        val now = AppUtils.nowMillis()
        val delta = now - (lastSelfRepair[host] ?: 0L)
        // Skips the repair when the last one for this host was under 120 s ago. For example, a
        // last repair at 1,000,000 and now at 1,090,000 gives 90,000, which is skipped. A host
        // with no entry counts from 0, so its first repair always runs.
        if (delta < 120_000) {
            Log.i("NetowrkConnector", "Skip! Self healing.. $delta")
            return
        }
        val socketsWithKey = activeSockets[key]
        try {
            Log.i("NetowrkConnector", "Self healing with restart of the RS232 adapter $host ${socketsWithKey?.size}")
            CrashReporter.getInstance().report(Exception("Repair netowrk connector $host ${socketsWithKey?.size}"))
            // Closes every registered socket for this endpoint, including sockets held by other
            // connector instances, and then empties the set.
            socketsWithKey?.forEach {
                it.closeQuietly()
            }
            socketsWithKey?.clear()
            // The time is recorded before the restart has run. The restart is launched on the IO
            // dispatcher, so `repair` returns without waiting for it.
            lastSelfRepair[host] = AppUtils.nowMillis()
            GlobalScope.launch(Dispatchers.IO) {
                restartRS232Adapter(adapterType, host)
            }
        } catch (exception: Exception) {
            CrashReporter.getInstance().report(exception)
        }
    }

    companion object {
        // Basic auth credentials for the adapter's web interface
        val authroization = String(
            Base64.encode(
                "admin:admin".toByteArray(),
                Base64.NO_WRAP
            )
        )

        /**
         * Each call opens a new socket to port 80 and sends one HTTP/1.1 GET with a Basic
         * Authorization header. `use` closes the streams and the socket afterwards. No connect
         * timeout is passed.
         */
        private suspend fun sendUsrTcp232Command(host:String, cmdPath: String) : String {
            val address = InetSocketAddress(host, 80)
            val socket = Socket()
            return socket.use { socket ->
                socket.soTimeout = 3000
                socket.connect(address)
                Log.d("USR-TCP232", "Connected to ${host}")
                socket.getInputStream().use { reader ->
                    socket.getOutputStream().use { writer ->
                        Log.d("USR-TCP232", "Sending $cmdPath")
                        writer.write("GET /$cmdPath HTTP/1.1\r\nHost: $host\r\nAuthorization: Basic $authroization\r\n\r\n".toByteArray())
                        writer.flush()

                        delay(50)
                        // `readBytes` reads until the server closes the connection. If no data
                        // arrives for 3 s, it throws a SocketTimeoutException, which reaches the
                        // caller.
                        val response = reader.readBytes().toString(Charsets.UTF_8)
                        Log.d("USR-TCP232", "Read: $response")
                        response
                    }
                }
            }
        }

        suspend fun checkRS232Adapter(host:String, webPort : Int = 80): RS232TcpAdapterType? {
            Log.d("NetworkConnector", "Checking RS232: $host")
            try {
                val response = sendUsrTcp232Command(host,"")
                // The status is the second space-separated token of the response. For example,
                // "HTTP/1.1 200 OK" gives "200".
                val firstLine = response.split(" ")
                val status = firstLine.getOrNull(1)
                if(status != "200") return null
                // The adapter type is recognised by a link that appears in its start page. Any
                // exception returns null, so an unreachable host looks the same as an unknown
                // device.
                return if(response.contains("href=\"initialen.shtml\"")) {
                    RS232TcpAdapterType.USR_TCP_V1
                } else if(response.contains("href=\"status.shtml\"")){
                    RS232TcpAdapterType.USR_TCP_V4
                } else {
                    null
                }
            } catch (throwable : Throwable) {
                return null
            }
        }

        suspend fun configureRS232Adapter(adapterType: RS232TcpAdapterType, dhcp:Boolean,id:Long?, host:String, port : Int = 9101, onStep:(Int,String)->Unit): String? {
            // The module name uses `id`, or a random number from 0 to 99999 when `id` is null. For
            // example, an id of 42 gives USR_TCP232_42.
            val name = "USR_TCP232_${id ?: (100000*Math.random()).toInt()}"

            Log.d("USR-TCP232", "Start $host")
            if(dhcp) {
                onStep(0,"Статична IP")
                if(adapterType == RS232TcpAdapterType.USR_TCP_V1) {
                    sendUsrTcp232Command(host, "ip.cgi?staticip=0")
                } else if(adapterType == RS232TcpAdapterType.USR_TCP_V4) {
                    sendUsrTcp232Command(host, "network.cgi?staticip=0")
                }
            } else {
                // Creating the InetSocketAddress resolves the host. An unresolved host gives a
                // null address, and an IPv6 address does not split into 4 parts, so in both cases
                // the network settings step is skipped.
                val ipAddress = InetSocketAddress(host, 80).address?.hostAddress
                val parts = ipAddress?.split(".") ?: emptyList()
                if(parts.size == 4) {
                    if(adapterType == RS232TcpAdapterType.USR_TCP_V1) {
                        sendUsrTcp232Command(
                            host,
                            "ip.cgi?staticip=1&sip1=${parts[0]}&sip2=${parts[1]}&sip3=${parts[2]}&sip4=${parts[3]}&mip1=255&mip2=255&mip3=255&mip4=0&gip1=${parts[0]}&gip2=${parts[1]}&gip3=${parts[2]}&gip4=1&dip1=${parts[0]}&dip2=${parts[1]}&dip3=${parts[2]}&dip4=1"
                        )
                    } else if(adapterType == RS232TcpAdapterType.USR_TCP_V4) {
                        sendUsrTcp232Command(
                            host,
                            "network.cgi?staticip=1&sip1=${parts[0]}&sip2=${parts[1]}&sip3=${parts[2]}&sip4=${parts[3]}&mip1=255&mip2=255&mip3=255&mip4=0&gip1=${parts[0]}&gip2=${parts[1]}&gip3=${parts[2]}&gip4=1&dip1=${parts[0]}&dip2=${parts[1]}&dip3=${parts[2]}&dip4=1"
                        )
                    }
                }
            }
            // Steps run in a fixed order: network, serial port, extra serial options, then module
            // name and timeouts, then restart. Errors in the steps before the restart are not
            // caught here and end the whole configuration.
            onStep(1,"Сериска порта")
            if(adapterType == RS232TcpAdapterType.USR_TCP_V1) {
                sendUsrTcp232Command(
                    host,
                    """config.cgi?port=0&br=9600&bc=8&parity=1&stop=1&tlp=${port}&tnmode=3&htpurl=%2F1.php%3F&htpghead=User_Agent%3A+Mozilla%2F4.0%0D%0AConnection%3A+keepalive&htr=User_Agent%3A+Mozilla%2F4.0%0D%0AConnection%3A+keepalive"""
                )
            } else if(adapterType == RS232TcpAdapterType.USR_TCP_V4) {
                sendUsrTcp232Command(
                    host,
                    """port.cgi?port=0&br=9600&bc=8&parity=0&stop=1&tlp=${port}&tnm=1&umode=0&shortc=1&shortct=45&cmode=0&cnum=1&htpch=0&htpurl=%2F1.php%3F&htphead=User_Agent%3A+Mozilla%2F4.0%0D%0AConnection%3A+close&htpot=10&htpcoh=0"""
                )
            }
            onStep(2,"Дополнителни функции на сериска порта")
            if(adapterType == RS232TcpAdapterType.USR_TCP_V1) {
                sendUsrTcp232Command(
                    host,
                    """spec.cgi?sspe=0&hbcho=0&hearhb=7777772E7573722E636E&hearas=www.usr.cn&heartt=30&rbcho=0&reghex=7777772E7573722E636E&regasc=www.usr.cn&cccid=&ccpass=&srr=1&tcpcsh=45""",
                )
            } else if(adapterType == RS232TcpAdapterType.USR_TCP_V4) {
                sendUsrTcp232Command(
                    host,
                    """general.cgi?sspe=&hbc=0&hbt=30&hbm=0&hbdm=0&chbp=www.usr.cn&rpc=0&rps=0&rpdm=0&rpd=www.usr.cn&ucid=&ucpw=&rfc=1&ubuf=1"""
                )
            }
            onStep(3,"Конекции и timeout")
            // The module name set here is the same `name` that forms the address returned for
            // DHCP.
            if(adapterType == RS232TcpAdapterType.USR_TCP_V1) {

                sendUsrTcp232Command(
                    host,
                    """misc.cgi?modname=${name}&htpprt=80&user=admin&pass=admin&tnum=1&tiout=600""",
                )
            } else if(adapterType == RS232TcpAdapterType.USR_TCP_V4) {

                sendUsrTcp232Command(
                    host,
                    """system.cgi?dname=${name}&wport=80&uname=admin&upwd=admin&pt=0&plen=1024&ndrset=600"""
                )
            }
            onStep(4,"Рестарт")
            // The restart swallows its own errors, and the 5 s delay runs before the final step is
            // reported.
            restartRS232Adapter(adapterType, host)

            onStep(4,"Рестартирање")
            delay(5000)

            onStep(0,"Готово")

            // Only the DHCP path returns an address, in the form "<name>.local:<port>". The static
            // path returns null.
            return if(dhcp) {
                "${name}.local:${port}"
            } else {
                null
            }
        }

        /**
         * V1 and V4 each get their own restart request, and any other type gets both requests.
         * Every error is swallowed, so `repair` and `configureRS232Adapter` never see a failed
         * restart.
         */
        suspend fun restartRS232Adapter(adapterType: RS232TcpAdapterType, host: String, webPort: Int = 80) {
            try {
                if(adapterType == RS232TcpAdapterType.USR_TCP_V1) {
                    sendUsrTcp232Command(host,"login.cgi?")
                } else if(adapterType == RS232TcpAdapterType.USR_TCP_V4) {
                    sendUsrTcp232Command(host,"manage.cgi?reset=1&rup=0&rfp=0")
                } else {
                    // Unknown adapter: try both restart commands
                    sendUsrTcp232Command(host,"login.cgi?")
                    sendUsrTcp232Command(host,"manage.cgi?reset=1&rup=0&rfp=0")
                }

                delay(300)
            } catch (ignored: Throwable) {}
        }
    }
}
