package app.printing

import android.net.ConnectivityManager
import app.deviceid.RalveNorManager
import app.deviceid.device
import app.deviceid.eventually
import app.deviceid.receipt
import app.deviceid.text
import app.pos.RepositoryProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import mk.ebar.management.data.insertRestaurant
import mk.ebar.management.services.PosService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import pos.ui.signIn
import service.SERVER_PORT

/** Job 7: a terminal that picked the POS from the local network syncs with it over the address the POS publishes (wss, under the certificate had from its plain port). */
@RunWith(RobolectricTestRunner::class)
class PosSyncOverTlsTest {
    @Test
    fun aTerminalSyncsOverThePublishedAddress() = runBlocking {
        signIn()
        val application = RuntimeEnvironment.getApplication()
        val controller = RepositoryProvider.getRepository(application)
        val db = controller.components.database
        withContext(Dispatchers.IO) {
            db.insertRestaurant(1, 7)
            db.openHelper.writableDatabase.execSQL("INSERT INTO Pos (id, restaurantId, name, deviceUUID, irOrderType, taOrderType, ctOrderType, active, defOrderType, webOrders, tableOrders, memOrders, webMenu)" +
                " VALUES (2, 1, 0, '${controller.terminalUuid}', 0, 0, 0, 1, 0, 0, 0, 0, 0)")
            db.openHelper.writableDatabase.execSQL("INSERT INTO RestaurantTable (id, posId, `group`, floor, name, code, virtual, active) VALUES (3, 2, '', 0, 'T1', 'T1', 0, 1)")
            db.receiptDao().insertOrIgnore(receipt(100, 3))
        }
        controller.subscribeAll(1, false, false)
        val started = Robolectric.buildService(PosService::class.java).create()
        var terminal: RalveNorManager? = null
        try {
            shadowOf(application.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
            val published = eventually("the POS's sync URL") { withContext(Dispatchers.IO) { db.posDao().getById(2)?.syncUrl } }.substringBefore('|')
            assertTrue(published, published.startsWith("wss://"))
            // the session's sync client, as the signed-in session builds it
            val client = HttpClient(OkHttp) { engine { config { PosCertificateTrust.configure(this) } } }
            val (terminalSqlite, manager) = device("terminal-tls", published, started.get().terminalUuid, "receipts", 86_400_000L, client) {
                setCondition("Receipt", "updated")
                io.ktor.client.plugins.sse.h_2(3).invoke(this)
            }
            terminal = manager
            eventually("the POS's receipt at the terminal") { terminalSqlite.text("SELECT id FROM Receipt WHERE id = 100") }
        } finally {
            terminal?.closeAll()
            started.destroy()
            eventually("the LAN server stopped") { runCatching { URL("http://127.0.0.1:$SERVER_PORT/device").readText() }.exceptionOrNull() }
            // the session goes too, so a later test signs in afresh
            mk.ebar.management.Screen.endSession()
        }
        Unit
    }
}
