package app.deviceid

import androidx.room.Room
import app.database.AndroidSqliteConnection
import app.database.SqliteQueryAdapter
import app.pos.TableObserverSet
import app.query.graph.ChangeType
import app.query.graph.ContextBuilder
import app.query.graph.RalveNorSetupBuilder
import app.query.graph.ScopeCache
import app.query.graph.addRelation
import app.query.graph.setup
import app.sync2.RecordData
import app.sync2.RecordValue
import java.net.ServerSocket
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import mk.ebar.management.data.AppDatabase
import io.ktor.server.application.install
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.SyncServerStandIn

/**
 * The sync round trip through RalveNorManager.connect against the cloud stand-in: a row written on
 * the device reaches the server, and a row the server changes arrives in the device's database;
 * then a terminal syncs with the device's LAN server end.
 */
@RunWith(RobolectricTestRunner::class)
class RalveNorSyncTest {
    private val server = SyncServerStandIn(ServerSocket(0).use { it.localPort }).start()
    private val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "sync-test.db")
        .allowMainThreadQueries().build()

    @After
    fun stop() {
        server.stop()
        database.close()
    }

    private val restaurantRow = "INSERT INTO Restaurant (id, name, address, imageLogo, imageLogoBg, city, active, subscription, locationLat, locationLng, locationRadius, version, currency, lang)" +
        " VALUES (1, 1, '', '', '', 1, 1, 'FREE', 0, 0, 0, 1, 'MKD', 'mk')"

    private suspend fun <T> eventually(what: String, read: suspend () -> T?): T {
        repeat(100) {
            read()?.let { return it }
            delay(100)
        }
        throw AssertionError("timed out: $what")
    }

    @Test
    fun rowsTravelToTheServerAndBack() = runBlocking {
        val sqlite = database.openHelper.writableDatabase
        sqlite.execSQL("PRAGMA foreign_keys = OFF")
        sqlite.execSQL(restaurantRow)
        val adapter = SqliteQueryAdapter(AndroidSqliteConnection(sqlite, database, TableObserverSet()))
        val builder = RalveNorSetupBuilder(tables = mutableListOf("Restaurant", "RestaurantConfig"), debugTag = "device-A")
        builder.contextBuilders += ContextBuilder(builder).apply {
            tableName = "Restaurant"
            contextId = "id"
            excludedScopes = emptyList()
            addRelation("manage").addTable("RestaurantConfig")
        }
        val manager = setup(builder, adapter)
        val context = manager.syncSetup.context("restaurant")
        val scope = context.scope("manage")
        manager.connect(server.url, "cloud", listOf(scope))
        ScopeCache(manager, context, 1L).getOrCreate(scope, 0L)

        sqlite.execSQL("INSERT INTO RestaurantConfig (id, restaurantId, config, value) VALUES (10, 1, 'AUTO_VACUUM_ON_START', 1)")
        manager.syncManager.requestRefresh()
        val sent = eventually("row 10 at the server") { server.rows("manage").firstOrNull { it.values["id"]?.value == 10L } }
        assertEquals("AUTO_VACUUM_ON_START", sent.values["config"]!!.value)

        val change = RecordData(ChangeType.INSERT, System.currentTimeMillis(), mutableMapOf(
            "id" to RecordValue(11L, 1L), "restaurantId" to RecordValue(1L, 1L),
            "config" to RecordValue("ZERO_CLEANUP_DAYS", 1L), "value" to RecordValue(3.0, 1L)))
        change.setTable("RestaurantConfig")
        server.change("manage", change)
        val arrived = eventually("row 11 in the device") {
            sqlite.query("SELECT config FROM RestaurantConfig WHERE id = 11").use { if (it.moveToFirst()) it.getString(0) else null }
        }
        assertEquals("ZERO_CLEANUP_DAYS", arrived)
        assertTrue(manager.webSocketManager.clients.isNotEmpty())

        // a row deleted on the device leaves the server too
        sqlite.execSQL("DELETE FROM RestaurantConfig WHERE id = 10")
        manager.syncManager.requestRefresh()
        eventually("row 10 gone from the server") { server.rows("manage").none { it.values["id"]?.value == 10L }.takeIf { it } }

        // the POS's LAN server (RoutingSetup's /sync): a terminal gets the POS's rows, and its own
        // row reaches the POS and, through it, the cloud
        val lan = embeddedServer(Netty, port = ServerSocket(0).use { it.localPort }, host = "127.0.0.1") {
            install(WebSockets)
            routing { webSocket("/sync") { manager.webSocketManager.serve(this, "terminal") } }
        }.start(wait = false)
        val port = lan.engine.resolvedConnectors().first().port
        val terminalDb = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "sync-terminal.db")
            .allowMainThreadQueries().build()
        val terminalSqlite = terminalDb.openHelper.writableDatabase
        terminalSqlite.execSQL("PRAGMA foreign_keys = OFF")
        terminalSqlite.execSQL(restaurantRow)
        val terminalBuilder = RalveNorSetupBuilder(tables = mutableListOf("Restaurant", "RestaurantConfig"), debugTag = "device-B")
        terminalBuilder.contextBuilders += ContextBuilder(terminalBuilder).apply {
            tableName = "Restaurant"
            contextId = "id"
            excludedScopes = emptyList()
            addRelation("manage").addTable("RestaurantConfig")
        }
        val terminal = setup(terminalBuilder, SqliteQueryAdapter(AndroidSqliteConnection(terminalSqlite, terminalDb, TableObserverSet())))
        val terminalContext = terminal.syncSetup.context("restaurant")
        terminal.connect("ws://127.0.0.1:$port/sync", "device-A", listOf(terminalContext.scope("manage")))
        ScopeCache(terminal, terminalContext, 1L).getOrCreate(terminalContext.scope("manage"), 0L)
        eventually("the POS's rows at the terminal") {
            terminalSqlite.query("SELECT COUNT(*) FROM RestaurantConfig").use { it.moveToFirst(); it.getInt(0).takeIf { n -> n >= 1 } }
        }
        terminalSqlite.execSQL("INSERT INTO RestaurantConfig (id, restaurantId, config, value) VALUES (20, 1, 'FROM_TERMINAL', 5)")
        terminal.syncManager.requestRefresh()
        eventually("the terminal's row at the POS") {
            sqlite.query("SELECT config FROM RestaurantConfig WHERE id = 20").use { if (it.moveToFirst()) it.getString(0) else null }
        }
        eventually("the terminal's row at the cloud") { server.rows("manage").firstOrNull { it.values["id"]?.value == 20L } }
        lan.stop(100, 500)
        terminalDb.close()
    }
}
