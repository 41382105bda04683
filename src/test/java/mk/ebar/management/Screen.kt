package mk.ebar.management

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.network.ApiClient2
import app.pos.RepositoryProvider
import app.sync2.WebSocketUrlBlock
import backend.BackendServer
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import mk.ebar.management.ui.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import standin.EscPosPrinterStandIn
import standin.FiscalPrinterStandIn
import standin.RfidReaderStandIn
import standin.SyncServerStandIn

/**
 * Runs the app's screens under Robolectric as a person sees them: the activities it starts, the
 * views shown, and taps, typing and back by a control's id or text.
 */
class Screen private constructor() {
    private val activities = ArrayList<ActivityController<out Activity>>()
    private var toasts = 0
    private val idleBars = HashSet<ProgressBar>()

    val current: Activity get() = activities.last().get()

    // Frames come at their times as the clock runs, as on a device: an endless animation (a table's QR orders beat) lets the looper idle.
    init { ShadowChoreographer.setPaused(true) }

    /**
     * Runs the main looper, following started and finished activities, until the screen is still: the
     * same for three seconds, with no progress bar part filled or turning (the app is loading) - but the same bars turning
     * for ten seconds on a still screen follow nothing (an unbound POS's sync bars), and later settles skip them while they turn.
     */
    fun settle(maxMillis: Long = 60_000) {
        var last = ""
        var lastTurning = emptyList<ProgressBar>()
        var stillSince = System.currentTimeMillis()
        var turningSince = stillSince
        val deadline = stillSince + maxMillis
        while (System.currentTimeMillis() - stillSince < 3_000 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            follow()
            val now = describe()
            val bars = loading().also { idleBars.retainAll(it) } - idleBars
            val turning = bars.filter { it.isIndeterminate }
            if (now != last || turning != lastTurning) turningSince = System.currentTimeMillis()
            if (now != last || turning.size < bars.size || (turning.isNotEmpty() && System.currentTimeMillis() - turningSince < 10_000))
                stillSince = System.currentTimeMillis()
            if (System.currentTimeMillis() - turningSince >= 10_000) idleBars += turning
            last = now
            lastTurning = turning
            Thread.sleep(60)
        }
    }

    private fun follow() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: break
            // Another app's screen (date settings, the permission prompt) is not followed.
            if (intent.component == null) continue
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activities.lastOrNull()?.pause()
            val started = Robolectric.buildActivity(type, intent).setup()
            activities.lastOrNull()?.let { if (!it.get().isFinishing) it.stop() }
            activities.add(started)
        }
        // The services the app stopped end, then the ones it starts run (PosService numbers the orders and prints fiscal
        // receipts): a service stopped and started again in one pass runs anew.
        while (true) services.remove(Class.forName((app.nextStoppedService ?: break).component!!.className))?.destroy()
        // As a device does, the default network tells a service's new callback at once that it is available (PosService starts its LAN server then).
        val network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        val callbacks = network.networkCallbacks.toSet()
        while (true) {
            val intent = app.nextStartedService ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Service>
            services.getOrPut(type) { Robolectric.buildService(type, intent).create() }.withIntent(intent).startCommand(0, 1)
        }
        (network.networkCallbacks - callbacks).forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        for (c in activities.toList()) {
            if (c.get().isFinishing || c.get().isDestroyed) {
                val top = c == activities.last()
                activities.remove(c)
                runCatching { c.pause().stop().destroy() }
                if (top) activities.lastOrNull()?.let { runCatching { it.restart().resume() } }
            }
        }
    }

    private fun windows(): List<View> = if (activities.isEmpty()) emptyList() else // the app closed
        listOf(current.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    private fun views(root: View): Sequence<View> = sequence {
        if (!root.isShown) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /** The progress bars turning or part filled. */
    private fun loading() = windows().flatMap { root ->
        views(root).filterIsInstance<ProgressBar>().filter { it.isIndeterminate || it.progress in 1 until it.max }.toList()
    }

    /** A person's touch before a tap, hold or typing: a move that clicks nothing, through the window that shows [v] (its callback sees the person: the POS's idle timer). */
    private fun <T : View> touch(v: T) = v.also { it.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, -1f, -1f, 0)) }

    /** The toolbars' menu items that show as no view (the overflow), by title. */
    private fun menuItems(): List<Pair<Toolbar, MenuItem>> =
        windows().flatMap { root -> views(root).filterIsInstance<Toolbar>().toList() }.flatMap { bar ->
            (0 until bar.menu.size()).map { bar to bar.menu.getItem(it) }
                .filter { (_, item) -> item.isVisible && current.findViewById<View>(item.itemId)?.isShown != true }
        }

    private fun idName(v: View): String =
        if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""

    /** The visible texts and controls, the dialog on top after the screen. */
    fun describe(): String = buildString {
        if (activities.isEmpty()) return@buildString
        appendLine("== ${current.javaClass.simpleName}")
        windows().forEachIndexed { i, root ->
            if (i > 0) appendLine("-- dialog")
            for (v in views(root)) {
                val id = idName(v)
                when {
                    v is EditText -> appendLine("  [field${if (id.isEmpty()) "" else " $id"}] \"${v.text}\"" +
                        (v.hint?.let { " ($it)" } ?: "") + if (v.isEnabled) "" else " disabled")
                    v is Button || v is CompoundButton || (v is TextView && v.isClickable) ->
                        appendLine("  [button${if (id.isEmpty()) "" else " $id"}] ${(v as TextView).text}" +
                            (if (v is CompoundButton) " checked=${v.isChecked}" else "") + if (v.isEnabled) "" else " disabled")
                    v is TextView -> v.text?.toString()?.takeIf { it.isNotBlank() }?.let { appendLine("  $it") }
                    v is ImageButton || (v.isClickable && id.isNotEmpty()) ->
                        appendLine("  [control $id]${v.contentDescription?.let { " $it" } ?: ""}")
                }
            }
        }
        for ((_, item) in menuItems()) appendLine("  [menu] ${item.title}")
        val shown = ShadowToast.shownToastCount()
        if (shown > toasts) ShadowToast.getTextOfLatestToast()?.let { appendLine("  (toast) $it") }
    }

    /**
     * The control called [target] ("<name> #n": the n-th so called, the dialog on top first); one that is not there yet is
     * waited for up to 15 s (rows that a busy database still reads come after the screen looked still).
     */
    fun find(target: String): View {
        val (name, nth) = Regex("(.+) #(\\d+)").matchEntire(target)?.destructured?.let { (t, n) -> t to n.toInt() } ?: (target to 1)
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            windows().reversed().flatMap { views(it).toList() }.filter { v ->
                idName(v) == name || (v is TextView && (v.text?.toString()?.trim().equals(name, true) ||
                    v.hint?.toString().equals(name, true))) || v.contentDescription?.toString().equals(name, true)
            }.getOrNull(nth - 1)?.let { return it }
            if (System.currentTimeMillis() > deadline) throw IllegalArgumentException("nothing on the screen is called \"$target\"")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            follow()
            Thread.sleep(100)
        }
    }

    /** Taps the control, or the row or card that holds the text (the nearest clickable parent, or a list's row), or a menu item. */
    fun tap(target: String) = apply {
        menuItems().firstOrNull { (_, item) -> item.title.toString().equals(target, true) }?.let { (bar, item) ->
            touch(bar).menu.performIdentifierAction(item.itemId, 0)
            settle()
            return@apply
        }
        var v = touch(find(target))
        var row = v
        while (!v.isClickable && v !is AbsListView && v.parent is View) { row = v; v = v.parent as View }
        if (v is AbsListView && row !== v) v.getPositionForView(row).let { v.performItemClick(row, it, v.getItemIdAtPosition(it)) } else v.performClick()
        settle()
    }

    /** Types the value; ${name} stands for the setting (System property) of that name, as the start's stand-ins set them. */
    fun type(target: String, value: String) = apply {
        (touch(find(target)) as EditText).setText(value.replace(Regex("\\$\\{([^}]+)}")) { System.getProperty(it.groupValues[1]) ?: it.value })
        settle()
    }

    /** The keyboard's Done on a field. */
    fun enter(target: String) = apply { (touch(find(target)) as EditText).onEditorAction(EditorInfo.IME_ACTION_DONE); settle() }

    /** Back, pressed [times] times in a row before the screen settles (a POS leaves on a double press). */
    fun back(times: Int = 1) = apply {
        repeat(times) { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.cancel() ?: current.onBackPressed() }
        settle()
    }

    /** A long press on the control, or on the row that holds the text. */
    fun hold(target: String) = apply {
        var v = touch(find(target))
        while (!v.isLongClickable && v.parent is View) v = v.parent as View
        v.performLongClick()
        settle()
    }

    /** A key pressed on the window on top (the POS keyboard's keys, e.g. F3). */
    fun key(name: String) = apply {
        val code = KeyEvent.keyCodeFromString("KEYCODE_" + name.uppercase())
        windows().last().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        windows().last().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        settle()
    }

    /** A card held to the RFID stand-in: it sends the card's hex UID to the app's network reader, as the reader does. */
    fun card(uid: String) = apply {
        // A reader that lost its connection reconnects within a second or two.
        val deadline = System.currentTimeMillis() + 5_000
        while (rfid!!.clientCount() == 0 && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        if (rfid!!.clientCount() == 0) throw IllegalArgumentException("no reader is connected to the RFID stand-in")
        rfid!!.present(uid)
        settle()
    }

    /** One action as the start command reads it: type <id|text> <value>, tap|hold|enter <id|text>[ #n], key <name>, back [times]. */
    fun perform(line: String) {
        toasts = ShadowToast.shownToastCount()
        val words = line.trim().split(Regex("\\s+"), limit = 3)
        when (words[0].lowercase()) {
            "type" -> type(words[1], words.getOrElse(2) { "" })
            "tap" -> tap(line.trim().substringAfter(' ').trim())
            "enter" -> enter(line.trim().substringAfter(' ').trim())
            "hold" -> hold(line.trim().substringAfter(' ').trim())
            "key" -> key(words[1])
            "back" -> back(words.getOrNull(1)?.toIntOrNull() ?: 1)
            "card" -> card(words[1])
            else -> throw IllegalArgumentException("unknown action: $line")
        }
    }

    /** The screens and services it started end, top first (no poller, LAN server, port or sync session outlives its test), and the session. */
    fun end() {
        activities.reversed().forEach { c ->
            val state = (c.get() as? LifecycleOwner)?.lifecycle?.currentState ?: Lifecycle.State.DESTROYED
            if (state.isAtLeast(Lifecycle.State.RESUMED)) runCatching { c.pause() }
            if (state.isAtLeast(Lifecycle.State.STARTED)) runCatching { c.stop() }
            if (state != Lifecycle.State.DESTROYED) runCatching { c.destroy() }
        }
        services.values.forEach { runCatching { it.destroy() } }
        services.clear()
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices()
        endSession()
    }

    companion object {
        private var server: BackendServer? = null

        var sync: SyncServerStandIn? = null
        var printer: EscPosPrinterStandIn? = null
        var fiscal: FiscalPrinterStandIn? = null
        var rfid: RfidReaderStandIn? = null
        private var last: Screen? = null
        private val services = LinkedHashMap<Class<*>, ServiceController<out Service>>()

        /** A zone where the run starts near noon: the POS restarts the app when its working day (from 5 AM) moves on. */
        private val noonZone = TimeZone.getTimeZone("GMT%+d".format(12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)))

        /**
         * The backend stand-in, started once, with ApiClient2 pointed at it; with it, on free ports, the
         * cloud sync stand-in with its seed (setting sync.cloudUrl) and the devices (settings standin.escpos,
         * standin.fiscal, standin.rfid: host:port).
         */
        fun backend(): BackendServer = server ?: BackendServer(BackendServer.defaultDataFile()).start().also {
            server = it
            System.setProperty("backend.url", it.url)
            sync = SyncServerStandIn(ServerSocket(0).use { s -> s.localPort }).seed().start()
            System.setProperty(WebSocketUrlBlock.CLOUD_URL_SETTING, sync!!.url)
            printer = EscPosPrinterStandIn(0).also { d -> System.setProperty("standin.escpos", "127.0.0.1:${d.port}") }
            fiscal = FiscalPrinterStandIn(0).also { d -> System.setProperty("standin.fiscal", "127.0.0.1:${d.port}") }
            rfid = RfidReaderStandIn(0).also { d -> System.setProperty("standin.rfid", "127.0.0.1:${d.port}") }
        }

        /**
         * Ends an earlier test's session: its sync connection closes (it reads sync.cloudUrl at each
         * reconnect, so it would push its rows to the next test's cloud), and its singletons go.
         */
        fun endSession() {
            // The ticket printing service is one per process: its watchers hold the session's database and the App it started in.
            app.printing.TicketPrintingService.stop()
            RepositoryProvider.databaseRepository?.ralveNor?.let { manager ->
                runBlocking(Dispatchers.IO) { withTimeoutOrNull(5_000) { runCatching { manager.closeAll() } } }
            }
            RepositoryProvider.prefs = null
            RepositoryProvider.repository = null
            RepositoryProvider.syncer = null
            RepositoryProvider.databaseRepository = null
        }

        /** The app's raw sounds (the kitchen display's alerts) play as on a device: Robolectric's media player is told each one lasts a second. */
        private fun sounds() = mk.ebar.management.R.raw::class.java.fields.forEach { raw ->
            val source = DataSource.toDataSource("android.resource://${RuntimeEnvironment.getApplication().packageName}/${raw.getInt(null)}")
            ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo(1_000, 0))
        }

        /** Opens a screen that the test builds itself after its own sign-in (no backend), then follows what it starts. */
        fun open(type: Class<out Activity>, intent: Intent? = null) = Screen().apply { TimeZone.setDefault(noonZone); sounds(); last = this; activities.add(Robolectric.buildActivity(type, intent).setup()); settle() }

        /** The actions among a file's lines as the start reads them: blank lines and # comments left out. */
        fun actions(lines: List<String>) = lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }

        /** The actions of the scenario file src/test/scenarios/[name]. */
        fun scenario(name: String) = actions(listOf("", "../../").map { File(it + "src/test/scenarios/$name") }.first { it.exists() }.readLines())

        /** Opens the app as the launcher does: LoginActivity with MAIN/LAUNCHER. */
        fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): Screen {
            backend()
            last?.end()
            // The cloud holds the seed alone (an earlier test's session may have synced its rows up), at its setting.
            sync!!.records.clear()
            sync!!.seed()
            System.setProperty(WebSocketUrlBlock.CLOUD_URL_SETTING, sync!!.url)
            // Each launch starts signed out.
            endSession()
            ApiClient2.cookieManager.cookieStore.removeAll()
            App.locale = Locale.getDefault()
            TimeZone.setDefault(noonZone)
            sounds()
            // A device keeps automatic date and time on unless its user turns it off.
            Settings.Global.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.AUTO_TIME, 1)
            intent.setClassName(RuntimeEnvironment.getApplication(), LoginActivity::class.java.name)
            return Screen().apply {
                last = this
                activities.add(Robolectric.buildActivity(LoginActivity::class.java, intent).setup())
                settle()
            }
        }
    }
}
