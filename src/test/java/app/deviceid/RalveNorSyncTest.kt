package app.deviceid

import android.net.ConnectivityManager
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.AndroidSqliteConnection
import app.database.SqliteQueryAdapter
import app.pos.RepositoryProvider
import app.pos.TableObserverSet
import app.pos.ui.SelectionDialog
import app.query.graph.ChangeType
import app.query.graph.ContextBuilder
import app.query.graph.QueryBuilder
import app.query.graph.RalveNorSetupBuilder
import app.query.graph.ScopeCache
import app.query.graph.addRelation
import app.query.graph.setup
import app.sync2.RecordData
import app.sync2.RecordValue
import app.sync2.WebSocketUrlBlock
import io.ktor.client.HttpClient
import io.ktor.http.Url
import java.net.ServerSocket
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.insertRestaurant
import mk.ebar.management.data.model.Customer
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.services.PosService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import pos.ui.signIn
import service.SERVER_PORT
import standin.SyncServerStandIn

internal suspend fun <T> eventually(what: String, read: suspend () -> T?): T {
    repeat(600) { read()?.let { return it }; delay(100) }
    throw AssertionError("timed out: $what")
}

/** Runs [block] against a cloud sync stand-in seeded with restaurant 10, set as sync.cloudUrl for the block's length. */
internal suspend fun <T> withSeededCloud(block: suspend (SyncServerStandIn) -> T): T {
    val cloud = SyncServerStandIn(ServerSocket(0).use { it.localPort }).seed().start()
    val cloudUrl = System.getProperty(WebSocketUrlBlock.CLOUD_URL_SETTING)
    System.setProperty(WebSocketUrlBlock.CLOUD_URL_SETTING, cloud.url)
    try {
        return block(cloud)
    } finally {
        cloud.stop()
        cloudUrl?.let { System.setProperty(WebSocketUrlBlock.CLOUD_URL_SETTING, it) } ?: System.clearProperty(WebSocketUrlBlock.CLOUD_URL_SETTING)
    }
}

internal fun SupportSQLiteDatabase.text(sql: String): String? = query(sql).use { if (it.moveToFirst()) it.getString(0) else null }

/**
 * A device: the app's database (its foreign keys on, as Room opens it) holding [rows] (restaurant 1), and its sync manager
 * subscribed to [scope] (built by [tables]) of restaurant [channel] at [url], through [client] if given.
 */
internal suspend fun device(name: String, url: String, peer: String, scope: String = "manage", from: Long = 0L, client: HttpClient? = null,
                           channel: Long = 1L, rows: AppDatabase.() -> Unit = { insertRestaurant(1) },
                           tables: QueryBuilder.() -> Unit = { addTable("RestaurantConfig") }): Pair<SupportSQLiteDatabase, RalveNorManager> {
    val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "$name.db")
        .allowMainThreadQueries().build()
    val sqlite = database.openHelper.writableDatabase
    database.rows()
    val builder = RalveNorSetupBuilder(debugTag = name)
    builder.contextBuilders += ContextBuilder(builder).apply {
        tableName = "Restaurant"
        contextId = "id"
        excludedScopes = emptyList()
        addRelation(scope).tables()
    }
    val manager = setup(builder, SqliteQueryAdapter(AndroidSqliteConnection(sqlite, database, TableObserverSet())))
    val context = manager.syncSetup.context("restaurant")
    client?.let { manager.socketManager().httpClient = it }
    manager.connect(url, peer, listOf(context.scope(scope)))
    ScopeCache(manager, context, channel).getOrCreate(context.scope(scope), from)
    return sqlite to manager
}

internal fun receipt(id: Long, table: Long) = Receipt(id = id, tableId = table, orderType = ReceiptOrderType.IN_RESTAURANT, invoiceType = ReceiptInvoiceType.POS, totalPrice = 250.0)

/**
 * Sync through RalveNorManager.connect against the cloud stand-in, on the app's database: a device
 * row reaches the server (on subscribe, live, and as a delete) and a server row arrives in the
 * device; the signed-in session syncs its restaurant with the cloud, and PosService's LAN server
 * with a terminal.
 */
@RunWith(RobolectricTestRunner::class)
class RalveNorSyncTest {
    private val application get() = RuntimeEnvironment.getApplication()

    @Test
    fun rowsTravelToTheCloudAndBack() = runBlocking {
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

        manager.closeAll()
        server.stop()
    }

    /** The signed-in session opens restaurant 10 against the seeded cloud: its rows arrive, a receipt written here reaches the cloud, a change made there arrives. */
    @Test
    fun theSessionSyncsItsRestaurantWithTheCloud() = runBlocking {
        withSeededCloud { server ->
            signIn()
            val controller = RepositoryProvider.getRepository(application)
            try {
                val db = controller.components.database
                val sqlite = db.openHelper.writableDatabase
                withContext(Dispatchers.IO) { db.insertRestaurant(10, 7) }
                controller.subscribeAll(10, false, false)
                assertEquals("T1", eventually("the cloud's tables at the device") { sqlite.text("SELECT name FROM RestaurantTable WHERE id = 7001") })

                // The POS runs on this device: it syncs every scope with the cloud, as the POS screen's PosSyncCallback connects it.
                controller.components.ralveNor.connect("wss://api.vendor.example/sync", "00000000-0000-M000-N000-000000000000", emptyList())
                withContext(Dispatchers.IO) { db.receiptDao().insertOrIgnore(receipt(100, 7001)) }
                controller.components.ralveNor.syncManager.requestRefresh()
                eventually("the receipt at the cloud") { server.rows("receipts").firstOrNull { it.values["id"]?.value == 100L } }

                // A new legal entity saved from a receipt's customer picker (its form's Save) and set on the receipt: its restaurant,
                // commissioned by restaurant 10, its billing and the receipt's link reach the cloud too.
                var saved: Customer? = null
                SelectionDialog(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), 10L, true) { saved = it }.viewDataBinding.run {
                    nameInput.setText("Vardar DOO")
                    saveButton.performClick()
                }
                val vardar = eventually("the saved legal entity") { ShadowLooper.idleMainLooper(); saved?.id }
                withContext(Dispatchers.IO) { db.receiptDao().setLegalEntityCustomer(100, vardar) }
                controller.components.ralveNor.syncManager.requestRefresh()
                for ((scope, table, column) in listOf(Triple("manage", "Restaurant", "id"), Triple("manage", "RestaurantBilling", "restaurantId"), Triple("receipts", "Receipt", "commissionerId"))) {
                    eventually("$table of $vardar at the cloud") { server.rows(scope).firstOrNull { it.label == table && it.values[column]?.value == vardar } }
                }

                val now = System.currentTimeMillis()
                server.change("manage", RecordData(ChangeType.UPDATE, now, mutableMapOf("id" to RecordValue(5001L, now), "price" to RecordValue(300.0, now))).apply { setTable("MenuItem") })
                eventually("the cloud's price at the device") { sqlite.text("SELECT id FROM MenuItem WHERE id = 5001 AND price = 300") }
            } finally {
                // The session ends with the test: a live one would reconnect to the next test's cloud.
                controller.closeRalveNor()
            }
        }
        Unit
    }

    /** The signed-in session's cookie, a session cookie (no max-age), goes with the sync's connections. */
    @Test
    fun theSessionCookieGoesWithTheSync() = runBlocking {
        app.network.ApiClient2.cookieManager.cookieStore.removeAll() // an earlier test's login
        signIn()
        val cookies = RepositoryProvider.syncer!!.awaitRalveNor().cookiesStorage.get(Url("wss://api.pos.example/sync"))
        assertEquals("abc", cookies.single { it.name == "session" }.value)
    }

    /** The POS and its table, as the manage scope brings them to each terminal. */
    private val posRows = listOf(
        "INSERT INTO Pos (id, restaurantId, name, irOrderType, taOrderType, ctOrderType, active, defOrderType, webOrders, tableOrders, memOrders, webMenu) VALUES (2, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0)",
        "INSERT INTO RestaurantTable (id, posId, `group`, floor, name, code, virtual, active) VALUES (3, 2, '', 0, 'T1', 'T1', 0, 1)")

    /** PosService's LAN server, started as the network comes up: GET /device names the POS, and a terminal syncing over its WebSocket gets the POS's receipt, and their changes of it travel both ways. */
    @Test
    fun receiptsTravelThroughThePosServiceLanServer() = runBlocking {
        signIn()
        val controller = RepositoryProvider.getRepository(application)
        val db = controller.components.database
        val sqlite = db.openHelper.writableDatabase
        withContext(Dispatchers.IO) {
            db.insertRestaurant(1, 7)
            posRows.forEach(sqlite::execSQL)
            db.receiptDao().insertOrIgnore(receipt(100, 3))
        }
        controller.subscribeAll(1, false, false)
        val started = Robolectric.buildService(PosService::class.java).create()
        var terminal: RalveNorManager? = null
        try {
            val service = started.get()
            shadowOf(application.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
            assertEquals(service.terminalUuid, eventually("GET /device") { runCatching { URL("http://127.0.0.1:$SERVER_PORT/device").readText() }.getOrNull() })

            val (terminalSqlite, manager) = device("terminal", "ws://127.0.0.1:$SERVER_PORT", service.terminalUuid, "receipts", 86_400_000L,
                rows = { insertRestaurant(1); posRows.forEach(openHelper.writableDatabase::execSQL) }) {
                setCondition("Receipt", "updated")
                app.pos.ReceiptsScopeConfigurator(3).invoke(this)
            }
            terminal = manager
            eventually("the POS's receipt at the terminal") { terminalSqlite.text("SELECT id FROM Receipt WHERE id = 100") }
            // and what the terminal writes reaches the POS
            terminalSqlite.execSQL("UPDATE Receipt SET comment = 'from the terminal' WHERE id = 100")
            manager.syncManager.requestRefresh()
            eventually("the terminal's change at the POS") { sqlite.text("SELECT id FROM Receipt WHERE id = 100 AND comment = 'from the terminal'") }
            // and one made at the POS reaches the terminal while it is connected
            sqlite.execSQL("UPDATE Receipt SET comment = 'from the POS' WHERE id = 100")
            controller.components.ralveNor.syncManager.requestRefresh()
            eventually("the POS's change at the terminal") { terminalSqlite.text("SELECT id FROM Receipt WHERE id = 100 AND comment = 'from the POS'") }
            // and a delete at the terminal (the receipt has no commissioner) reaches the POS
            terminalSqlite.execSQL("DELETE FROM Receipt WHERE id = 100")
            manager.syncManager.requestRefresh()
            eventually("the terminal's delete at the POS") { sqlite.text("SELECT 'gone' WHERE NOT EXISTS (SELECT 1 FROM Receipt WHERE id = 100)") }
        } finally {
            // Nothing of this test outlives it: the terminal, the LAN server (it stops after onDestroy) and the session.
            terminal?.closeAll()
            started.destroy()
            eventually("the LAN server stopped") { runCatching { URL("http://127.0.0.1:$SERVER_PORT/device").readText() }.exceptionOrNull() }
            controller.closeRalveNor()
        }
        Unit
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
            app.pos.ManageScopeConfigurator(2).invoke(addRelation("manage"))
            addRelation("sessions").apply { setCondition("Session", "lastUsed"); app.pos.SessionsScopeConfigurator(3).invoke(this) }
            addRelation("receipts").apply { setCondition("Receipt", "updated"); app.pos.ReceiptsScopeConfigurator(3).invoke(this) }
            addRelation("employeeLogs").apply { setCondition("EmployeeLog", "time"); app.relations.RelationSetupLambda(1).invoke(this) }
            addRelation("receiptLogs").apply { setCondition("ReceiptLog", "time"); app.pos.ReceiptLogsScopeConfigurator(2).invoke(this) }
            addRelation("inventoryCounters").apply { setCondition("InventoryCounterItem", "time"); app.pos.InventoryCountersScopeConfigurator(2).invoke(this) }
            addRelation("inventory").apply { setCondition("Inventory", "created"); app.pos.InventoryScopeConfigurator(2).invoke(this) }
            addRelation("identificationLog").apply { setCondition("IdentificationLog", "time"); app.pos.IdentificationLogScopeConfigurator(3).invoke(this) }
        }
        val manager = setup(builder, SqliteQueryAdapter(AndroidSqliteConnection(database.openHelper.writableDatabase, database, TableObserverSet())))
        val context = manager.syncSetup.context("restaurant")
        assertEquals(8, context.scopes.size)
        assertEquals(39, context.scope("manage").relations.size)
        manager.closeAll()
    }
}
