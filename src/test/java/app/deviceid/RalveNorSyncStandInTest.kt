package app.deviceid

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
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
import org.junit.Assert.assertEquals
import org.junit.Test
import io.ktor.server.application.install
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.SyncServerStandIn

/** Two tables shaped like the app database's Restaurant and RestaurantConfig (AppDatabase waits for the start cycle). */
abstract class HarnessDb : RoomDatabase()

class HarnessDb_Impl : HarnessDb() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Restaurant` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `RestaurantConfig` (`id` INTEGER NOT NULL, `restaurantId` INTEGER NOT NULL, `config` TEXT NOT NULL, `value` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`restaurantId`) REFERENCES `Restaurant`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                }
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build())

    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, "Restaurant", "RestaurantConfig")

    override fun clearAllTables() {}
}

/**
 * Sync through RalveNorManager.connect against the cloud stand-in: a device row reaches the server
 * (on subscribe, live, and as a delete), a server row arrives in the device, and a terminal syncs
 * with the device's LAN server end (WebSocketManager.serve), its row going on to the cloud.
 */
@RunWith(RobolectricTestRunner::class)
class RalveNorSyncStandInTest {
    private suspend fun <T> eventually(what: String, read: suspend () -> T?): T {
        repeat(100) { read()?.let { return it }; delay(100) }
        throw AssertionError("timed out: $what")
    }

    @Test
    fun roundTrip() = runBlocking {
        val server = SyncServerStandIn(ServerSocket(0).use { it.localPort }).start()
        val ctx: Context = RuntimeEnvironment.getApplication()
        val database = Room.databaseBuilder(ctx, HarnessDb::class.java, "harness.db").allowMainThreadQueries().build()
        val sqlite = database.openHelper.writableDatabase
        sqlite.execSQL("INSERT INTO Restaurant (id, name) VALUES (1, 'R1')")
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

        // a row written after the subscription goes live (SYNC)
        sqlite.execSQL("INSERT INTO RestaurantConfig (id, restaurantId, config, value) VALUES (12, 1, 'LIVE', 2)")
        manager.syncManager.requestRefresh()
        eventually("row 12 at the server") { server.rows("manage").firstOrNull { it.values["id"]?.value == 12L } }
        // the row from the server is not sent back
        delay(500)

        // a deleted row leaves the server too
        sqlite.execSQL("DELETE FROM RestaurantConfig WHERE id = 12")
        manager.syncManager.requestRefresh()
        eventually("row 12 gone from the server") { server.rows("manage").none { it.values["id"]?.value == 12L }.takeIf { it } }

        // LAN: device B connects to A's server end and gets A's rows; B's row reaches A
        val lan = io.ktor.server.engine.embeddedServer(io.ktor.server.netty.Netty, port = ServerSocket(0).use { it.localPort }, host = "127.0.0.1") {
            install(WebSockets)
            routing { webSocket("/sync") { manager.webSocketManager.serve(this, "terminal") } }
        }.start(wait = false)
        val port = lan.engine.resolvedConnectors().first().port
        val dbB = Room.databaseBuilder(ctx, HarnessDb::class.java, "harness-b.db").allowMainThreadQueries().build()
        val sqliteB = dbB.openHelper.writableDatabase
        sqliteB.execSQL("INSERT INTO Restaurant (id, name) VALUES (1, 'R1')")
        val builderB = RalveNorSetupBuilder(tables = mutableListOf("Restaurant", "RestaurantConfig"), debugTag = "device-B")
        builderB.contextBuilders += ContextBuilder(builderB).apply {
            tableName = "Restaurant"; contextId = "id"; excludedScopes = emptyList()
            addRelation("manage").addTable("RestaurantConfig")
        }
        val managerB = setup(builderB, SqliteQueryAdapter(AndroidSqliteConnection(sqliteB, dbB, TableObserverSet())))
        val contextB = managerB.syncSetup.context("restaurant")
        val scopeB = contextB.scope("manage")
        managerB.connect("ws://127.0.0.1:$port/sync", "device-A", listOf(scopeB))
        ScopeCache(managerB, contextB, 1L).getOrCreate(scopeB, 0L)
        eventually("A's rows at B") {
            sqliteB.query("SELECT COUNT(*) FROM RestaurantConfig").use { it.moveToFirst(); it.getInt(0).takeIf { n -> n >= 2 } }
        }
        sqliteB.execSQL("INSERT INTO RestaurantConfig (id, restaurantId, config, value) VALUES (20, 1, 'FROM_B', 5)")
        managerB.syncManager.requestRefresh()
        eventually("B's row at A") {
            sqlite.query("SELECT config FROM RestaurantConfig WHERE id = 20").use { if (it.moveToFirst()) it.getString(0) else null }
        }
        eventually("B's row at the cloud") { server.rows("manage").firstOrNull { it.values["id"]?.value == 20L } }
        lan.stop(100, 500)
        managerB.closeAll()
        manager.reset()
        manager.closeAll()
        server.stop()
    }
}
