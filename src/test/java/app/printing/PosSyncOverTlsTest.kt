package app.printing

import android.net.ConnectivityManager
import app.deviceid.RalveNorManager
import app.deviceid.device
import app.deviceid.eventually
import app.deviceid.receipt
import app.deviceid.text
import app.deviceid.withSeededCloud
import app.pos.RepositoryProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import mk.ebar.management.data.insertRestaurant
import mk.ebar.management.services.PosService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetwork
import pos.ui.signIn
import service.SERVER_PORT

/** A terminal that picked the POS from the local network syncs with it over the address the POS publishes (wss, under the certificate had from its plain port). */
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
            posRows.forEach(db.openHelper.writableDatabase::execSQL)
            db.openHelper.writableDatabase.execSQL("UPDATE Pos SET deviceUUID = '${controller.terminalUuid}' WHERE id = 2")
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
            val (terminalSqlite, manager) = device("terminal-tls", published, started.get().terminalUuid, "receipts", 86_400_000L, client,
                rows = { insertRestaurant(1); posRows.forEach(openHelper.writableDatabase::execSQL) }) {
                setCondition("Receipt", "updated")
                app.pos.ReceiptsScopeConfigurator(3).invoke(this)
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

    /** The POS and its table, as the terminal holds them too. */
    private val posRows = listOf(
        "INSERT INTO Pos (id, restaurantId, name, irOrderType, taOrderType, ctOrderType, active, defOrderType, webOrders, tableOrders, memOrders, webMenu) VALUES (2, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0)",
        "INSERT INTO RestaurantTable (id, posId, `group`, floor, name, code, virtual, active) VALUES (3, 2, '', 0, 'T1', 'T1', 0, 1)")

    /** A new terminal loads restaurant 10 (synced to the POS from the seeded cloud) from the POS over its published address, its foreign keys on as the app keeps them: the restaurant, its tables and menu. */
    @Test
    fun aNewTerminalLoadsTheRestaurantFromThePos() = runBlocking {
        withSeededCloud {
            signIn()
            val application = RuntimeEnvironment.getApplication()
            val controller = RepositoryProvider.getRepository(application)
            val db = controller.components.database
            var started: ServiceController<PosService>? = null
            var terminal: RalveNorManager? = null
            try {
                controller.subscribeAll(10, false, false)
                eventually("the cloud's tables at the POS") { withContext(Dispatchers.IO) { db.openHelper.writableDatabase.text("SELECT name FROM RestaurantTable WHERE id = 7001") } }
                // Kasa 1 is set up on this device (its settings' Save), so the LAN server publishes its address in it
                withContext(Dispatchers.IO) { controller.savePosSettings(100, null, null, "", "") }
                started = Robolectric.buildService(PosService::class.java).create()
                shadowOf(application.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
                val published = eventually("the POS's sync URL") { withContext(Dispatchers.IO) { db.posDao().getById(100)?.syncUrl } }.substringBefore('|')
                val client = HttpClient(OkHttp) { engine { config { PosCertificateTrust.configure(this) } } }
                val (terminalSqlite, manager) = device("terminal-new", published, started.get().terminalUuid, "manage", 0L, client, channel = 10, rows = {}) {
                    app.pos.ManageScopeConfigurator(2).invoke(this)
                }
                terminal = manager
                assertEquals("T1", eventually("the POS's tables at the terminal") { terminalSqlite.text("SELECT name FROM RestaurantTable WHERE id = 7001") })
                assertEquals("Makedonija 12", terminalSqlite.text("SELECT address FROM Restaurant WHERE id = 10"))
                assertEquals("5001", terminalSqlite.text("SELECT id FROM MenuItem WHERE id = 5001"))
                // its staff, who sign in at the terminal by their PINs
                assertEquals("2", terminalSqlite.text("SELECT COUNT(*) FROM RestaurantEmployee WHERE restaurantId = 10"))
            } finally {
                terminal?.closeAll()
                started?.destroy()
                eventually("the LAN server stopped") { runCatching { URL("http://127.0.0.1:$SERVER_PORT/device").readText() }.exceptionOrNull() }
                controller.closeRalveNor()
            }
        }
        Unit
    }
}
