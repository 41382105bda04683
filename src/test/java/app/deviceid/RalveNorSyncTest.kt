package app.deviceid

import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.AndroidSqliteConnection
import app.database.SqliteQueryAdapter
import app.pos.TableObserverSet
import app.query.graph.ChangeType
import app.query.graph.ContextBuilder
import app.query.graph.QueryBuilder
import app.query.graph.RalveNorSetupBuilder
import app.query.graph.ScopeCache
import app.query.graph.addRelation
import app.query.graph.setup
import app.sync2.RecordData
import app.sync2.RecordValue
import io.ktor.server.application.install
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import java.net.ServerSocket
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import mk.ebar.management.data.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.SyncServerStandIn

/**
 * Sync through RalveNorManager.connect against the cloud stand-in, on the app's database: a device
 * row reaches the server (on subscribe, live, and as a delete), a server row arrives in the device,
 * and a terminal syncs with the device's LAN server end (WebSocketManager.serve).
 */
@RunWith(RobolectricTestRunner::class)
class RalveNorSyncTest {
    private suspend fun <T> eventually(what: String, read: suspend () -> T?): T {
        repeat(200) { read()?.let { return it }; delay(100) }
        throw AssertionError("timed out: $what")
    }

    private fun SupportSQLiteDatabase.text(sql: String): String? = query(sql).use { if (it.moveToFirst()) it.getString(0) else null }

    /** A device: the app's database with restaurant 1, and its sync manager subscribed to [scope] (built by [tables]) at [url]. */
    private suspend fun device(name: String, url: String, peer: String, scope: String = "manage", from: Long = 0L,
                               tables: QueryBuilder.() -> Unit = { addTable("RestaurantConfig") }): Pair<SupportSQLiteDatabase, RalveNorManager> {
        val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "$name.db")
            .allowMainThreadQueries().build()
        val sqlite = database.openHelper.writableDatabase
        sqlite.execSQL("PRAGMA foreign_keys = OFF")
        sqlite.execSQL("INSERT OR REPLACE INTO Restaurant (id, name, address, imageLogo, imageLogoBg, city, active, subscription, locationLat, locationLng, locationRadius, version, currency, lang)" +
            " VALUES (1, 1, '', '', '', 1, 1, 'FREE', 0, 0, 0, 1, 'MKD', 'mk')")
        val builder = RalveNorSetupBuilder(debugTag = name)
        builder.contextBuilders += ContextBuilder(builder).apply {
            tableName = "Restaurant"
            contextId = "id"
            excludedScopes = emptyList()
            addRelation(scope).tables()
        }
        val manager = setup(builder, SqliteQueryAdapter(AndroidSqliteConnection(sqlite, database, TableObserverSet())))
        val context = manager.syncSetup.context("restaurant")
        manager.connect(url, peer, listOf(context.scope(scope)))
        ScopeCache(manager, context, 1L).getOrCreate(context.scope(scope), from)
        return sqlite to manager
    }

    @Test
    fun rowsTravelToTheCloudAndThroughTheLanServer() = runBlocking {
        val server = SyncServerStandIn(ServerSocket(0).use { it.localPort }).start()
        val (sqlite, manager) = device("device-a", server.url, "cloud")

        sqlite.execSQL("INSERT INTO RestaurantConfig (id, restaurantId, config, value) VALUES (10, 1, 'AUTO_VACUUM_ON_START', 1)")
        manager.syncManager.requestRefresh()
        val sent = eventually("row 10 at the server") { server.rows("manage").firstOrNull { it.values["id"]?.value == 10L } }
        assertEquals("AUTO_VACUUM_ON_START", sent.values["config"]!!.value)

        val change = RecordData(ChangeType.INSERT, System.currentTimeMillis(), mutableMapOf(
            "id" to RecordValue(11L, 1L), "restaurantId" to RecordValue(1L, 1L),
            "config" to RecordValue("ZERO_CLEANUP_DAYS", 1L), "value" to RecordValue(3.0, 1L)))
        change.setTable("RestaurantConfig")
        server.change("manage", change)
        assertEquals("ZERO_CLEANUP_DAYS", eventually("row 11 in the device") { sqlite.text("SELECT config FROM RestaurantConfig WHERE id = 11") })

        // a deleted row leaves the server too
        sqlite.execSQL("DELETE FROM RestaurantConfig WHERE id = 10")
        manager.syncManager.requestRefresh()
        eventually("row 10 gone from the server") { server.rows("manage").none { it.values["id"]?.value == 10L }.takeIf { it } }

        // the POS's LAN server (RoutingSetup's /sync): a terminal gets the POS's rows, and its own
        // row reaches the POS
        val lan = embeddedServer(Netty, port = ServerSocket(0).use { it.localPort }, host = "127.0.0.1") {
            install(WebSockets)
            routing { webSocket("/sync") { manager.webSocketManager.serve(this, "terminal") } }
        }.start(wait = false)
        val port = lan.engine.resolvedConnectors().first().port
        val (terminalSqlite, terminal) = device("device-b", "ws://127.0.0.1:$port/sync", "device-a")
        eventually("the POS's row at the terminal") { terminalSqlite.text("SELECT config FROM RestaurantConfig WHERE id = 11") }
        // the terminal's subscription completes (its own rows go to the POS on subscribe), then a row goes live
        delay(1500)
        terminalSqlite.execSQL("INSERT INTO RestaurantConfig (id, restaurantId, config, value) VALUES (20, 1, 'FROM_TERMINAL', 5)")
        terminal.syncManager.requestRefresh()
        eventually("the terminal's row at the POS") { sqlite.text("SELECT config FROM RestaurantConfig WHERE id = 20") }
        // and the POS passes it on to the cloud
        eventually("the terminal's row at the cloud") { server.rows("manage").firstOrNull { it.values["id"]?.value == 20L } }
        terminal.closeAll()
        lan.stop(100, 500)
        manager.closeAll()
        server.stop()
    }

    /** The app's receipts scope (its configurator, a lazy scope by Receipt.updated): a receipt reaches its restaurant's cloud through its table's POS. */
    @Test
    fun aReceiptReachesTheCloud() = runBlocking {
        val server = SyncServerStandIn(ServerSocket(0).use { it.localPort }).start()
        val (sqlite, manager) = device("device-r", server.url, "cloud", "receipts", 86_400_000L) {
            setCondition("Receipt", "updated")
            io.ktor.client.plugins.sse.h_2(3).invoke(this)
        }
        sqlite.execSQL("INSERT INTO Pos (id, restaurantId, name, irOrderType, taOrderType, ctOrderType, active, defOrderType, webOrders, tableOrders, memOrders, webMenu)" +
            " VALUES (2, 1, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0)")
        sqlite.execSQL("INSERT INTO RestaurantTable (id, posId, `group`, floor, name, code, virtual, active) VALUES (3, 2, '', 0, 'T1', 'T1', 0, 1)")
        val now = System.currentTimeMillis()
        sqlite.execSQL("INSERT INTO Receipt (id, tableId, orderType, origin, receiptNum, discount, invoiceType, status, fiscalPrintStatus, markerPrintStatus, fiscalDocNum," +
            " totalPrice, sealPrice, closed, created, updated, comment, customersCount, closedBy, canceledBy)" +
            " VALUES (100, 3, 0, 0, 7, 0, 0, 0, 0, 0, 0, 250.0, 0, 0, $now, $now, '', 1, 0, 0)")
        manager.syncManager.requestRefresh()
        val sent = eventually("the receipt at the cloud") { server.rows("receipts").firstOrNull { it.values["id"]?.value == 100L } }
        assertEquals(250.0, (sent.values["totalPrice"]!!.value as Number).toDouble(), 0.0)
        manager.closeAll()
        server.stop()
    }

    /** The restaurant context as the app's set-up builds it (ServerSetupLambda's scopes and their configurators) sets up on the app's database. */
    @Test
    fun theRestaurantContextSetsUp() = runBlocking {
        val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "device-s.db").allowMainThreadQueries().build()
        val builder = RalveNorSetupBuilder(debugTag = "device-s")
        builder.contextBuilders += ContextBuilder(builder).apply {
            tableName = "Restaurant"
            contextId = "id"
            excludedScopes = emptyList()
            io.ktor.client.plugins.sse.e_2(2).invoke(addRelation("manage"))
            addRelation("sessions").apply { setCondition("Session", "lastUsed"); io.ktor.client.plugins.sse.g_2(3).invoke(this) }
            addRelation("receipts").apply { setCondition("Receipt", "updated"); io.ktor.client.plugins.sse.h_2(3).invoke(this) }
            addRelation("employeeLogs").apply { setCondition("EmployeeLog", "time"); app.relations.RelationSetupLambda(1).invoke(this) }
            addRelation("receiptLogs").apply { setCondition("ReceiptLog", "time"); io.ktor.client.plugins.sse.i_2(2).invoke(this) }
            addRelation("inventoryCounters").apply { setCondition("InventoryCounterItem", "time"); io.ktor.network.sockets.d_2(2).invoke(this) }
            addRelation("inventory").apply { setCondition("Inventory", "created"); io.ktor.client.plugins.sse.d_2(2).invoke(this) }
            addRelation("identificationLog").apply { setCondition("IdentificationLog", "time"); io.ktor.client.plugins.sse.f_2(3).invoke(this) }
        }
        val manager = setup(builder, SqliteQueryAdapter(AndroidSqliteConnection(database.openHelper.writableDatabase, database, TableObserverSet())))
        val context = manager.syncSetup.context("restaurant")
        assertEquals(8, context.scopes.size)
        assertEquals(38, context.scope("manage").relations.size)
        manager.closeAll()
    }
}
