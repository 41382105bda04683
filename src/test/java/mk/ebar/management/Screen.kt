package mk.ebar.management

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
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
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClient2
import app.pos.RepositoryProvider
import app.query.graph.ChangeType
import app.sync2.RecordData
import app.sync2.RecordValue
import app.sync2.WebSocketUrlBlock
import backend.BackendServer
import com.budiyev.android.codescanner.CodeScanner
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import mk.ebar.management.rfid.reader.NetworkRfidReader
import mk.ebar.management.ui.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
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
            // As the system does, a singleTop screen on top, or one under others with CLEAR_TOP, takes the intent itself (onNewIntent).
            val singleTop = intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 ||
                RuntimeEnvironment.getApplication().packageManager.getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
            val open = activities.lastOrNull { it.get().javaClass == type && !it.get().isFinishing }
            if (open != null && singleTop && (open == activities.last() || intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)) {
                while (activities.last() != open) activities.removeAt(activities.size - 1).let { runCatching { it.pause().stop().destroy() } }
                if (!(open.get() as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) open.restart().resume()
                open.newIntent(intent)
                continue
            }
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

    /** The visible texts and controls (one with no text by its hint or description; a view that is neither, shown by its description as an image), the dialog on top after the screen. */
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
                        appendLine("  [button${if (id.isEmpty()) "" else " $id"}] ${(v as TextView).text.ifEmpty { v.hint ?: v.contentDescription ?: "" }}" +
                            (if (v is CompoundButton) " checked=${v.isChecked}" else "") + if (v.isEnabled) "" else " disabled")
                    v is TextView -> v.text?.toString()?.takeIf { it.isNotBlank() }?.let { appendLine("  $it") }
                    v is ImageButton || (v.isClickable && id.isNotEmpty()) ->
                        appendLine("  [control $id]${v.contentDescription?.let { " $it" } ?: ""}")
                    !v.isClickable && !v.contentDescription.isNullOrBlank() -> appendLine("  (image) ${v.contentDescription}")
                }
            }
        }
        for ((_, item) in menuItems()) appendLine("  [menu] ${item.title}")
        RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!.activeNotifications.filter { it.notification.flags and Notification.FLAG_ONGOING_EVENT == 0 }.forEach {
            appendLine("  (notification) ${it.notification.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${it.notification.extras.getCharSequence(Notification.EXTRA_TEXT)}") }
        asked()?.let { appendLine("-- the phone asks: allow ${it.joinToString { p -> p.substringAfterLast('.') }}? (allow)") }
        val shown = ShadowToast.shownToastCount()
        if (shown > toasts) ShadowToast.getTextOfLatestToast()?.let { appendLine("  (toast) $it") }
    }

    /**
     * The control called [target] ("<name> #n": the n-th so called, the dialog on top first); one that is not there yet is
     * waited for up to 15 s (rows that a busy database still reads come after the screen looked still).
     */
    fun find(target: String): View = waitFor("nothing on the screen is called \"$target\"") { lookup(target) }

    /** The control called [target] now, of those that [fits] (the n-th of those so called), or null. */
    private fun lookup(target: String, fits: (View) -> Boolean = { true }): View? {
        val (name, nth) = Regex("(.+) #(\\d+)").matchEntire(target)?.destructured?.let { (t, n) -> t to n.toInt() } ?: (target to 1)
        return windows().reversed().flatMap { views(it).toList() }.filter { v ->
            fits(v) && (idName(v) == name || (v is TextView && (v.text?.toString()?.trim().equals(name, true) ||
                v.hint?.toString().equals(name, true))) || v.contentDescription?.toString().equals(name, true))
        }.getOrNull(nth - 1)
    }

    /** What [get] gives, waited for up to 15 s. */
    private fun <T : Any> waitFor(failure: String, get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            get()?.let { return it }
            if (System.currentTimeMillis() > deadline) throw IllegalArgumentException(failure)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            follow()
            Thread.sleep(100)
        }
    }

    /**
     * The control that a line's words begin with and the words after it ("First name #2 Ana": the second field
     * called First name, and Ana): the longest start of [words] that names a control that [fits].
     */
    private fun split(words: String, fits: (View) -> Boolean): Pair<View, String> = waitFor("nothing on the screen that fits is called \"$words\" or a start of it") {
        starts(words).firstNotNullOfOrNull { (name, rest) -> lookup(name, fits)?.let { it to rest } }
    }

    /** Taps the control, or the row or card that holds the text (the nearest clickable parent, or a list's row), or a menu item; a disabled one is not pressed. */
    fun tap(target: String, times: Int = 1) = apply {
        menuItems().firstOrNull { (_, item) -> item.title.toString().equals(target, true) }?.let { (bar, item) ->
            if (!item.isEnabled) throw IllegalArgumentException("\"$target\" is disabled")
            touch(bar).menu.performIdentifierAction(item.itemId, 0)
            settle()
            return@apply
        }
        var v = touch(find(target))
        var row = v
        while (!v.isClickable && v !is AbsListView && v.parent is View) { row = v; v = v.parent as View }
        if (!v.isEnabled) throw IllegalArgumentException("\"$target\" is disabled")
        // Several taps come quickly, the screen not waited for between them.
        repeat(times) { if (v is AbsListView && row !== v) v.getPositionForView(row).let { v.performItemClick(row, it, v.getItemIdAtPosition(it)) } else v.performClick() }
        settle()
    }

    /** Types the value; ${name} stands for the setting (System property) of that name, as the start's stand-ins set them. */
    fun type(target: String, value: String) = type(find(target) as EditText, value)

    private fun type(field: EditText, value: String) = apply {
        touch(field).setText(value.replace(Regex("\\$\\{([^}]+)}")) { System.getProperty(it.groupValues[1]) ?: it.value })
        settle()
    }

    /**
     * A finger on the Move handle (the view drag) of the list row that holds [from], moved in steps a little past the place of the row
     * that holds [to] (so it crosses that row's edge, as a list's drag needs), and lifted: the window's touch events, as the list's drag helper takes them.
     * A row held at the list's edge scrolls it on each frame (the drag helper's auto-scroll, which never ends while the finger stays): frames come
     * at their time while the finger moves, so each step runs 20 ms of the looper and the finger lifts after them.
     */
    fun drag(from: String, to: String) = apply {
        fun row(text: String): View { var v = find(text); while (v.parent !is RecyclerView && v.parent is View) v = v.parent as View; return v }
        fun at(v: View) = IntArray(2).also { v.getLocationInWindow(it) }
        val (source, target) = row(from) to row(to)
        val handle = views(source).firstOrNull { idName(it) == "drag" } ?: throw IllegalArgumentException("the row of \"$from\" shows no Move handle")
        val (h, s, t) = Triple(at(handle), at(source), at(target))
        val x = h[0] + handle.width / 2f
        val y = h[1] + handle.height / 2f
        val dx = t[0] - s[0] + Integer.signum(t[0] - s[0]) * source.width / 4f
        val dy = t[1] - s[1] + Integer.signum(t[1] - s[1]) * source.height / 4f
        val down = SystemClock.uptimeMillis()
        fun event(action: Int, f: Float) = handle.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * f, y + dy * f, 0))
        event(MotionEvent.ACTION_DOWN, 0f)
        ShadowChoreographer.setPaused(true)
        try {
            for (i in 1..10) { event(MotionEvent.ACTION_MOVE, i / 10f); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            event(MotionEvent.ACTION_UP, 1f)
        } finally { ShadowChoreographer.setPaused(false) }
        settle()
    }

    /**
     * A code held to the camera of the open scanner screen (its code scanner's preview on): the text drawn as a QR code is the frame that
     * the scanner decodes, and the code goes to its decode callback as from the camera.
     */
    fun scan(text: String) = apply {
        val scanner = current.javaClass.declaredFields.firstOrNull { it.type == CodeScanner::class.java }?.apply { isAccessible = true }?.get(current) as CodeScanner?
        if (scanner?.isPreviewActive != true) throw IllegalArgumentException("no scanner's camera is on")
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val pixels = IntArray(code.width * code.height) { if (code[it % code.width, it / code.width]) 0xff000000.toInt() else -1 }
        scanner.decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(code.width, code.height, pixels))))
        settle()
    }

    /** The keyboard's Done on a field. */
    fun enter(target: String) = apply { (touch(find(target)) as EditText).onEditorAction(EditorInfo.IME_ACTION_DONE); settle() }

    /** Back, pressed [times] times in a row before the screen settles (a POS leaves on a double press). */
    fun back(times: Int = 1) = apply {
        if (activities.isNotEmpty()) repeat(times) { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.cancel() ?: current.onBackPressed() }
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

    /**
     * A card held to the RFID stand-in: it sends the card's hex UID to the app's network reader, as the reader does. The reader drops its
     * connection now and then (its ping timeout) and reconnects within a second or two, and a line sent on a closing one is lost: the card is
     * held again until the app's reader has read it (it logs "Read: <uid>"); then what it brings (a dialog, a list) is waited for, up to 15 s,
     * until the screen changes, and the screen settles.
     */
    fun card(uid: String) = apply {
        fun reads() = ShadowLog.getLogsForTag("NetowrkRfidReader").count { it.msg == "Read: $uid" }
        val (before, read) = describe() to reads()
        val deadline = System.currentTimeMillis() + 15_000
        var sent = 0L
        // The card is held while this session's reader is connected: it drops and makes its link again now and then (and an
        // ended test's reader may still be linked to the stand-in).
        fun connected() = RepositoryProvider.repository?.rfidReaders()?.providersLiveData?.value.orEmpty().any { it is NetworkRfidReader && it.isAvailableLiveData.value == true }
        while (reads() == read && System.currentTimeMillis() < deadline) {
            if (rfid!!.clientCount() > 0 && connected() && System.currentTimeMillis() - sent > 2_000) { rfid!!.present(uid); sent = System.currentTimeMillis() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        if (reads() == read) throw IllegalArgumentException(if (sent == 0L) "no reader is connected to the RFID stand-in" else "the app's reader read no card")
        runCatching { waitFor("") { describe().takeIf { it != before } } }
        settle()
    }

    /** Each start of [words] with the words after it, the longest first. */
    private fun starts(words: String) =
        listOf(words to "") + Regex("\\s+").findAll(words).map { words.substring(0, it.range.first) to words.substring(it.range.last + 1) }.toList().reversed()

    /** A spinner (named by its id or the item it shows) opened, and the item of its popup list called [item] picked. */
    fun pick(spinner: View, item: String) = apply {
        var v = touch(spinner)
        while (v !is Spinner && v.parent is View) v = v.parent as View
        val before = popups().toSet()
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = (popups() - before).flatMap { views(it).filterIsInstance<AbsListView>().toList() }.lastOrNull()
            ?: throw IllegalArgumentException("\"${(v as Spinner).selectedItem}\" shows no list")
        val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> views(row).any { (it as? TextView)?.text?.toString()?.trim().equals(item, true) } }
            ?: throw IllegalArgumentException("the list holds no \"$item\"")
        list.getPositionForView(row).let { list.performItemClick(row, it, list.getItemIdAtPosition(it)) }
        settle()
    }

    /** The windows shown (screens, dialogs, popups). */
    private fun popups(): List<View> = Shadow.extract<ShadowWindowManagerImpl>(current.windowManager).views.filter { it.isShown }

    /**
     * A list (named by its id or a text in it) scrolled a page on (down) or back (up), or until the row with [text] shows,
     * first on, then back.
     */
    fun scroll(target: String, direction: Int = 1, text: String? = null) = apply {
        var list = touch(find(target))
        while (!(list.canScrollVertically(1) || list.canScrollVertically(-1) || list.canScrollHorizontally(1) || list.canScrollHorizontally(-1)) && list.parent is View) list = list.parent as View
        fun canScroll(d: Int) = list.canScrollVertically(d) || list.canScrollHorizontally(d)
        fun shown() = text != null && views(list).any { v -> v !== list && (v as? TextView)?.text?.toString()?.trim().equals(text, true) && v.getGlobalVisibleRect(Rect()) }
        for (d in if (text == null) listOf(direction) else listOf(1, -1)) {
            repeat(if (text == null) 1 else 100) {
                if (shown() || !canScroll(d)) return@repeat
                when {
                    list is AbsListView -> list.scrollListBy(d * list.height * 3 / 4)
                    list.canScrollVertically(d) -> list.scrollBy(0, d * list.height * 3 / 4)
                    else -> list.scrollBy(d * list.width * 3 / 4, 0)
                }
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        settle()
        if (text != null && !shown()) throw IllegalArgumentException("the list shows no \"$text\"")
    }

    /** A link opened as the mail app opens it: a view intent, to the app that takes it ("mail": the link of the backend stand-in's latest mail). */
    fun open(link: String) = apply {
        val url = if (link == "mail") synchronized(server!!.outbox) { server!!.outbox.lastOrNull() } ?: throw IllegalArgumentException("no mail was sent") else link
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val app = RuntimeEnvironment.getApplication()
        val taker = app.packageManager.resolveActivity(intent, 0)?.activityInfo ?: throw IllegalArgumentException("no app opens $url")
        app.startActivity(intent.setClassName(taker.packageName, taker.name))
        settle()
    }

    /** A posted notification, by its title or text, tapped, or its action so called. */
    fun notification(words: String) = apply {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!
        val posted = manager.activeNotifications.toList()
        fun named(text: String) = posted.lastOrNull { p -> listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).any { p.notification.extras.getCharSequence(it)?.toString()?.trim().equals(text, true) } }
        val (shown, action) = starts(words).firstNotNullOfOrNull { (title, rest) -> named(title)?.let { it to rest } }
            ?: throw IllegalArgumentException("no notification is called \"$words\" (shown: ${posted.joinToString { "\"" + it.notification.extras.getCharSequence(Notification.EXTRA_TITLE) + "\"" }})")
        val n = shown.notification
        val intent = if (action.isEmpty()) n.contentIntent else n.actions.orEmpty().firstOrNull { it.title.toString().equals(action, true) }?.actionIntent
        (intent ?: throw IllegalArgumentException("the notification has no ${action.ifEmpty { "tap" }}")).send()
        // The phone takes a tapped notification that cancels itself away.
        if (action.isEmpty() && n.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(shown.tag, shown.id)
        settle()
    }

    /** The permissions the app asked for that the person has not answered yet. */
    private fun asked() = shadowOf(current).lastRequestedPermission?.takeIf { it !in answered }?.requestedPermissions

    /** The prompts answered, each screen's own (a screen under another keeps its last request). */
    private val answered = HashSet<ShadowActivity.PermissionsRequest>()

    /** The phone's permission prompt answered Allow: the permissions are granted and the app told so, and as the prompt closes the screen under it resumes (it paused under it). */
    fun allow() = apply {
        val request = shadowOf(current).lastRequestedPermission?.takeIf { it !in answered } ?: throw IllegalArgumentException("the phone asks nothing")
        answered += request
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        activities.last().pause()
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        activities.last().resume()
        settle()
    }

    /** The rows of [table] that the cloud holds, printed as column=value (`cloud <table>`: to find a row's id). */
    fun cloudRows(table: String) = sync!!.records.keys.flatMap { sync!!.rows(it) }.filter { it.label == table }
        .forEach { r -> println("  (cloud) $table " + r.values.entries.joinToString(" ") { (k, v) -> "$k=${v.value.toString().replace("\n", "\\n")}" }) }

    /**
     * Another device's change reaching the cloud: the row of [table] with the id [key] ("last": the row of it that the cloud got last) that the cloud holds (else a new row, in the scope
     * holding that table) takes [values] (column=value ...: a number, true, false, null or text, which may hold spaces), and the cloud pushes it to the
     * devices subscribed as it pushes a change.
     */
    fun cloud(table: String, key: String, values: String) = apply {
        val cloud = sync!!
        val last = if (key == "last") cloud.records.keys.flatMap { cloud.rows(it) }.lastOrNull { it.label == table } else null
        val id = key.toLongOrNull() ?: (last?.values?.get("id")?.value as? Number)?.toLong() ?: throw IllegalArgumentException("the cloud holds no $table row \"$key\"")
        fun matches(r: RecordData) = r.label == table && (r.values["id"]?.value as? Number)?.toLong() == id
        val scope = cloud.records.keys.firstOrNull { s -> cloud.rows(s).any(::matches) }
            ?: cloud.records.keys.firstOrNull { s -> cloud.rows(s).any { it.label == table } } ?: "manage"
        val row = cloud.rows(scope).firstOrNull(::matches)
        val now = System.currentTimeMillis()
        val changed = LinkedHashMap(row?.values ?: mapOf("id" to RecordValue(id, now, 1)))
        for (pair in values.split(Regex("\\s+(?=\\w+=)")).filter { it.isNotBlank() }) {
            val (column, text) = pair.split('=', limit = 2).also { require(it.size == 2) { "not column=value: $pair" } }
            changed[column] = RecordValue(when {
                text == "null" -> null
                text == "true" || text == "false" -> text.toBoolean()
                else -> text.toLongOrNull() ?: text.toDoubleOrNull() ?: text
            }, now, 1)
        }
        val record = RecordData(if (row == null) ChangeType.INSERT else ChangeType.UPDATE, row?.created ?: System.currentTimeMillis(), changed)
        record.label = table
        runBlocking { cloud.change(scope, record) }
        settle()
    }

    /** The phone's automatic date and time switched on or off in its settings: the app is left and returned to. */
    fun autotime(on: Boolean) = apply {
        Settings.Global.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.AUTO_TIME, if (on) 1 else 0)
        activities.lastOrNull()?.let { it.pause().stop(); it.restart().resume() }
        settle()
    }

    /** The app launched from the launcher again: its screens come back to the front, or, when it was closed, LoginActivity starts as the launcher starts it. */
    fun relaunch() = apply {
        val top = activities.lastOrNull()
        if (top != null) top.pause().stop().restart().resume()
        else RuntimeEnvironment.getApplication().startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), LoginActivity::class.java.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        settle()
    }

    /** The screen left alone for [seconds], as a person waits while another device acts; then it settles. */
    fun wait(seconds: Long) = apply {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); follow(); Thread.sleep(100) }
        settle()
    }

    /**
     * One action as the start command reads it: type <id|text>[ #n] <value>, tap|hold|enter <id|text>[ #n], tap <id|text> *<times>,
     * key <name>, back [times], card <uid>, scan <text>, drag <row text> to <row text>, pick <spinner> <item>, scroll <list> [down|up|to <text>], open <url|mail>,
     * notification <title or text> [action], autotime on|off, launch, wait <seconds>, allow, cloud <table> [<id>|last <column>=<value> ...].
     */
    fun perform(line: String) {
        toasts = ShadowToast.shownToastCount()
        val words = line.trim().split(Regex("\\s+"), limit = 3)
        val rest = line.trim().substringAfter(' ', "").trim()
        when (words[0].lowercase()) {
            "type" -> split(rest) { it is EditText }.let { (field, value) -> type(field as EditText, value) }
            "tap" -> Regex("(.+?)\\s+\\*(\\d+)").matchEntire(rest)?.destructured?.let { (target, n) -> tap(target, n.toInt()) } ?: tap(rest)
            "pick" -> split(rest) { v -> generateSequence(v) { it.parent as? View }.any { it is Spinner } }.let { (spinner, item) -> pick(spinner, item) }
            "scroll" -> Regex("(.+?)(?:\\s+(down|up)|\\s+to\\s+(.+))?").matchEntire(rest)!!.destructured.let { (list, way, text) ->
                scroll(list, if (way == "up") -1 else 1, text.ifEmpty { null }) }
            "open" -> open(rest)
            "notification" -> notification(rest)
            "autotime" -> autotime(words.getOrNull(1) != "off")
            "launch" -> relaunch()
            "allow" -> allow()
            "cloud" -> line.trim().split(Regex("\\s+"), limit = 4).let { if (it.size == 2) cloudRows(it[1]) else cloud(it[1], it[2], it.getOrElse(3) { "" }) }
            "enter" -> enter(line.trim().substringAfter(' ').trim())
            "hold" -> hold(line.trim().substringAfter(' ').trim())
            "key" -> key(words[1])
            "back" -> back(words.getOrNull(1)?.toIntOrNull() ?: 1)
            "card" -> card(words[1])
            "scan" -> scan(rest)
            "drag" -> Regex("(.+?)\\s+to\\s+(.+)").matchEntire(rest)?.destructured?.let { (from, to) -> drag(from, to) } ?: throw IllegalArgumentException("not drag <row> to <row>: $line")
            "wait" -> wait(words[1].toLong())
            else -> throw IllegalArgumentException("unknown action: $line")
        }
    }

    /** The screens and services it started end, top first (no poller, LAN server, port, card reader or sync session outlives its test), and the session. */
    fun end() {
        if (last === this) last = null
        // The POS leaves its card readers on (the process's end closes them on a device): the next test's card would reach them.
        activities.mapNotNull { it.get() as? FragmentActivity }.forEach { RepositoryProvider.repository?.rfidReaders()?.stopAll(it) }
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
         * Ends an earlier test's screens and session: its sync connection closes (it reads sync.cloudUrl at each
         * reconnect, so it would push its rows to the next test's cloud), and its singletons go.
         */
        fun endSession() {
            // The earlier test's screens and services end with it (its LAN server would still hold the port).
            last?.end()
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
            // It has a camera (a scanner screen's preview starts once the camera is allowed).
            shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
            intent.setClassName(RuntimeEnvironment.getApplication(), LoginActivity::class.java.name)
            return Screen().apply {
                last = this
                activities.add(Robolectric.buildActivity(LoginActivity::class.java, intent).setup())
                settle()
            }
        }
    }
}
