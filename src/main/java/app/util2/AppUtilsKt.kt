/*
 * Gathers shared helpers for an Android app: fitting markup text into fixed-width columns, caching
 * texts keyed by minutes left per language, keyboard and key handling, URI and IPv4 checks,
 * reachability probes reported to analytics, LiveData combiners, per-Context RecyclerView pool
 * sharing and main-thread-aware LiveData updates. The regexes, the time-text cache with its
 * language marker and the pool map are module-level state shared by every caller in the process.
 * The combiners keep each source's latest value in its own Ref, so one emission recomputes the
 * result from the current values. The functions at the end only forward to these helpers under
 * other names.
 */
@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.util2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.TrafficStats
import android.net.Uri
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.children
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import java.lang.ref.WeakReference
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Date
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.system.exitProcess
import kotlinx.coroutines.withTimeout
import mk.ebar.management.rfid.reader.getLong

/**
 * A single shared, mutable instance starting at 0L, so a value set by one caller is seen by every
 * observer.
 */
val EMPTY_LONG = MutableLiveData<Long?>(0L)

val EMPTY_OBJECT = MutableLiveData<Any?>(null)

private val combinedTags = "(<[/\\w]+>|\u001B..)".toRegex()

/**
 * Matches ESC or GS followed by exactly two characters of any kind, removed as one unit.
 */
private val escapeTags = "[\u001B\u001D]..".toRegex()

/**
 * Matches only tags made of word characters and slashes, such as <b> or </b>; a tag with spaces or
 * attributes stays in place.
 */
private val htmlTags = "<[/\\w]+>".toRegex()

/**
 * Language the cached time texts were built for.
 */
private var cachedLanguage = ""

/**
 * Capacity counts sizeOf units, four plus the text length per entry, not a number of entries.
 */
private val relativeTimeCache = MarkupTextCache(131072)

/**
 * Keyed by Context, then by class name; pools are held weakly, so a pool no RecyclerView still
 * uses can be collected and is rebuilt on next request.
 */
private val poolMap = LinkedHashMap<Context, MutableMap<String, WeakReference<RecyclerView.RecycledViewPool>>>()

/** The shared view pools of each Context (an activity drops its own when destroyed). */
val contextPools: MutableMap<Context, MutableMap<String, WeakReference<RecyclerView.RecycledViewPool>>> get() = poolMap

fun String.cleanup(): String {
    // Tags are removed before escape sequences; an escape sequence is ESC or GS plus any two characters.
    return escapeTags.replace(htmlTags.replace(this, ""), "")
}

fun delayedViewEnable(view: View) {
    // The runnable is queued on the view and runs no earlier than 500 ms later; nothing here
    // cancels it.
    view.postDelayed(EnableViewRunnable(view), 500L)
}

// Fits text with markup into a fixed-width column: pads it, or cuts it and appends "..",
// keeping all escape sequences so the formatting stays intact.
fun trimText(availableWidth: Int, targetLength: Int, text: String): String {
    // Bit 2 set selects single-width characters, otherwise each character takes two columns.
    val multiplier = if (targetLength and 2 != 0) 1 else 2
    // Negative widths count as zero.
    val safeWidth = if (availableWidth < 0) 0 else availableWidth
    // One less than the width, never below zero: width 10 gives 9, width 0 gives 0.
    val maxLength = if (safeWidth - 1 < 0) 0 else availableWidth - 1
    // Width in characters: with double-width characters a width of 10 holds 5.
    val effectiveMax = safeWidth / multiplier
    val cleanText = text.cleanup()
    val cleanLen = cleanText.length
    return when {
        // Exactly one column short of the width leaves the text unchanged, e.g. single width,
        // width 10 and 9 visible characters.
        multiplier * cleanLen == maxLength -> text
        multiplier * cleanLen < maxLength -> {
            // The padding target counts markup too: "<b>Hi</b>" at single width 10 has 2 visible
            // of 9 characters, so it is padded to 10 + 9 - 2 = 17, leaving 10 visible columns.
            val diff = (effectiveMax + text.length) - cleanLen
            text.padEnd(diff)
        }
        else -> {
            // Leaves room for the two dots and a margin, but keeps at least three visible
            // characters.
            val targetLen = if (effectiveMax - 3 < 3) 3 else effectiveMax - 3
            val builder = StringBuilder()
            var i = 0
            var visibleChars = 0
            // Escape sequences are copied whole and count as zero width, so only real characters
            // use up targetLen.
            while (i < text.length && visibleChars < targetLen) {
                val current = text[i]
                builder.append(current)
                if (current == '\u001b' || current == '\u001d') {
                    val next1 = text[i + 1]
                    builder.append(next1)
                    val next2 = text[i + 2]
                    builder.append(next2)
                    i += 3
                } else {
                    i++
                    visibleChars++
                }
            }
            // Only the remaining escape sequences are kept, visible characters are dropped.
            while (i < text.length) {
                val current = text[i]
                if (current == '\u001b' || current == '\u001d') {
                    builder.append(current)
                    builder.append(text[i + 1])
                    builder.append(text[i + 2])
                    i += 3
                } else {
                    i++
                }
            }
            // Example: single width 10 and 12 plain letters keep 7 letters, add "..", and pad to
            // 10 + 12 - 12 = 10 characters.
            val finalBuilder = builder.append("..")
            val totalLen = effectiveMax + text.length
            val adjustedLen = totalLen - cleanLen
            finalBuilder.toString().padEnd(adjustedLen)
        }
    }
}

fun Uri.getQueryParam(key: String): String? {
    // Android throws UnsupportedOperationException when reading query parameters of an opaque URI
    // such as mailto:x, so those give null.
    return if (isOpaque) null else getQueryParameter(key)
}

/**
 * The text depends only on whole minutes left, so one cache entry serves every call within the
 * same minute.
 */
fun getCachedTimeText(expiryMillis: Long, context: Context, lang: String): String {
    if (lang != cachedLanguage) {
        cachedLanguage = lang
        relativeTimeCache.evictAll()
    }
    // Integer division truncates toward zero: 90 s left gives 1, 59 s gives 0, and 30 s past
    // expiry also gives 0.
    val minutesLeft = ((expiryMillis - Date().time) / 60000L).toInt()
    // Lookup and insert run under one lock, so concurrent callers build a missing entry only once.
    synchronized(relativeTimeCache) {
        var cachedValue = relativeTimeCache.get(minutesLeft)
        if (cachedValue == null) {
            cachedValue = RelativeTimeText(context, minutesLeft).invoke()
            relativeTimeCache.put(minutesLeft, cachedValue)
        }
        return cachedValue
    }
}

fun hideSoftKeyboard(context: Context) {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The request names the window of the context's activity (a dialog's or view's context wraps it).
    val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull()
    // With no Activity in the wrapper chain the token is null; HIDE_IMPLICIT_ONLY leaves a
    // keyboard the user opened explicitly on screen.
    inputMethodManager.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

fun KeyEvent.keyCodeIsEnter(): Boolean = when (this.keyCode) {
    // Only the key code is checked, not the action, so both the down and the up event of these
    // keys match.
    KeyEvent.KEYCODE_ENTER, 0xa0, KeyEvent.KEYCODE_DPAD_CENTER -> true
    else -> false
}

fun Uri.isPrivateHost(): Boolean {
    // A URI without a host gives false; host names are not resolved, only literal IPv4 text is
    // tested.
    return this.host?.let { host -> host.isPrivateAddress() } ?: false
}

// Private IPv4 ranges and the carrier-grade NAT range.
fun String.isPrivateAddress(): Boolean {
    // Anything without exactly four dot-separated parts, such as a host name or IPv6 text, is not
    // private.
    val octets = this.split(".")
    if (octets.size != 4) {
        return false
    }
    val octetInts = ArrayList<Int>()
    for (octet in octets) {
        val parsedInt = octet.toIntOrNull()
        if (parsedInt != null) {
            octetInts.add(parsedInt)
        }
    }
    // Parts that are not numbers are skipped above, so fewer than four values gives false, e.g.
    // "10.0.0.x".
    if (octetInts.size != 4) {
        return false
    }
    val firstOctet = octetInts.first()
    val secondOctet = octetInts[1]
    return firstOctet == 10 || (firstOctet == 172 && secondOctet in 16..31) || (firstOctet == 192 && secondOctet == 168) || (firstOctet == 100 && secondOctet in 64..127)
}

/**
 * Returns whatever the scan stored in the shared flag, false if it never set it, even after a
 * timeout.
 */
suspend fun logNetPosition(reachable: List<Uri>, timeout: Int): Boolean {
    val isReachable = Ref.BooleanRef()
    try {
        val timeBefore = System.currentTimeMillis()
        // The timeout bounds the whole scan in milliseconds; hitting it throws a
        // CancellationException subtype, logged as net_pos_failed, so only a scan finishing in
        // time logs its duration.
        withTimeout(timeout.toLong()) { HostReachabilityScan(reachable, isReachable, timeout).scan() }
        val elapsed = System.currentTimeMillis() - timeBefore
        val logger: FirebaseAnalytics = Firebase.analytics
        val params = Bundle()
        params.putLong("time", elapsed)
        logger.logEvent("net_pos", params)
    } catch (_: CancellationException) {
        Firebase.analytics.logEvent("net_pos_failed", null)
    } catch (e: Exception) {
        // Other failures are wrapped and sent to crash reporting instead of being rethrown.
        CrashReporter.getInstance().recordException(Exception(e))
        e.printStackTrace()
    }
    return isReachable.element
}

/**
 * Any failure, such as a timeout, refused connection or unreachable host, yields false instead of
 * throwing.
 */
fun checkReacheableAddr(host: InetAddress, port: Int, timeoutMs: Int): Boolean {
    return try {
        val hostValue = host.address.getLong()
        // Tags this thread's traffic in network statistics with a value taken from the address
        // bytes, cut to an Int.
        TrafficStats.setThreadStatsTag(hostValue.toInt())
        // use closes the socket on every path, so the probe leaves no open connection.
        Socket().use { socket ->
            socket.soTimeout = timeoutMs
            socket.connect(InetSocketAddress(host, port), timeoutMs)
            socket.isConnected
        }
    } catch (_: Exception) {
        false
    }
}

fun LiveData<Any>.projectL(f: Any.() -> Any): MediatorLiveData<Any> {
    val mediator = MediatorLiveData<Any>()
    // The mapping runs on each value the source emits, and only while the mediator has an active
    // observer.
    mediator.addSource(this) { mediator.value = it.f() }
    return mediator
}

fun combineAll(source1: LiveData<Any>, source2: LiveData<Any>, source3: LiveData<Any>, source4: LiveData<Any?>, transform: (Any?, Any?, Any?, Any?) -> Any?): MediatorLiveData<Any?> {
    val mediator = MediatorLiveData<Any?>()
    // Each Ref holds one source's latest value; until that source emits it stays null and the
    // transform receives null for it.
    val sourcesA = Ref.ObjectRef<Any?>()
    val sourcesB = Ref.ObjectRef<Any?>()
    val sourcesC = Ref.ObjectRef<Any?>()
    val sourcesD = Ref.ObjectRef<Any?>()
    mediator.addSource(source1, CombineLiveDataAction(sourcesA, mediator, transform, sourcesB, sourcesC, sourcesD))
    mediator.addSource(source2, StateCollectorA(sourcesB, mediator, transform, sourcesA, sourcesC, sourcesD))
    mediator.addSource(source3, StateCollectorB(sourcesC, mediator, transform, sourcesA, sourcesB, sourcesD))
    mediator.addSource(source4, StateCollectorC(sourcesD, mediator, transform, sourcesA, sourcesB, sourcesC))
    return mediator
}

fun merge(source1: LiveData<Any>, source2: LiveData<Any>, source3: LiveData<Any>, transform: (Any?, Any?, Any?) -> Any?): MediatorLiveData<Any?> {
    val mediator = MediatorLiveData<Any?>()
    val sourcesA = Ref.ObjectRef<Any?>()
    val sourcesB = Ref.ObjectRef<Any?>()
    val sourcesC = Ref.ObjectRef<Any?>()
    mediator.addSource(source1, Combine3Observer(sourcesA, mediator, transform, sourcesB, sourcesC))
    // Each source writes only its own Ref, then reads the others: if source2 emits 5 before
    // source3 has emitted, the transform gets (latest A, 5, null).
    mediator.addSource(source2) { sourcesB.element = it; mediator.value = transform(sourcesA.element, it, sourcesC.element) }
    mediator.addSource(source3) { sourcesC.element = it; mediator.value = transform(sourcesA.element, sourcesB.element, it) }
    return mediator
}

fun mergePair(source1: LiveData<Any>, source2: LiveData<Any>, transform: (Any?, Any?) -> Any?): MediatorLiveData<Any?> {
    val mediator = MediatorLiveData<Any?>()
    val sourcesA = Ref.ObjectRef<Any?>()
    val sourcesB = Ref.ObjectRef<Any?>()
    mediator.addSource(source1, PairCollectorA(sourcesA, mediator, transform, sourcesB))
    mediator.addSource(source2, PairCollectorB(sourcesB, mediator, transform, sourcesA))
    return mediator
}

fun extractWSSUris(uriList: String?): List<Uri> {
    // A null list gives an empty list rather than null.
    if (uriList != null) {
        val uris = ArrayList<Uri>()
        val splitUris = uriList.split("|")
        for (uriStr in splitUris) {
            var parsedUri: Uri? = null
            try {
                if (uriStr.length != 0) {
                    val tempUri = Uri.parse(uriStr)
                    if (tempUri != null && tempUri.scheme.equals("wss", ignoreCase = true)) {
                        parsedUri = tempUri
                    }
                }
            } catch (_: Exception) {
                // A parse failure drops only that entry; the rest are still read.
                parsedUri = null
            }
            parsedUri?.let { uris.add(it) }
        }
        return uris
    } else {
        return emptyList()
    }
}

fun RecyclerView.optimizePool(kClass: KClass<*>) {
    // Pools are shared only among RecyclerViews whose context is the same object.
    val poolScope = this.context
    val scopedMap = poolMap.getOrPut(poolScope) { LinkedHashMap() }
    // Falls back to the simple Java name for classes without a qualified name, such as local or
    // anonymous ones.
    val typeKey = kClass.qualifiedName ?: kClass.java.simpleName
    // A cleared weak reference counts as missing, so a new pool replaces a collected one.
    var recycledPool = scopedMap[typeKey]?.get()
    if (recycledPool == null) {
        recycledPool = RecyclerView.RecycledViewPool().also { pool ->
            Log.d("RecyclerViewPool", "Created for $typeKey")
            scopedMap[typeKey] = WeakReference(pool)
            pool.getRecycledViewCount(0)
            pool.getRecycledViewCount(1)
            pool.getRecycledViewCount(2)
            pool.getRecycledViewCount(3)
        }
    }
    // The pool is swapped only when it differs, so calling again for the same class changes
    // nothing.
    if (this.getRecycledViewPool() != recycledPool) {
        this.setRecycledViewPool(recycledPool)
    }
}

fun FragmentTransaction.safeCommit() {
    try {
        // commit throws IllegalStateException once the host's state is saved; that error is
        // recorded before the fallback runs.
        this.commit()
    } catch (error: Throwable) {
        CrashReporter.getInstance().recordException(error)
        // Throws "This transaction is already being added to the back stack" for a transaction
        // added to the back stack, otherwise runs it at once.
        this.commitNowAllowingStateLoss()
    }
}

fun <T> MutableLiveData<T>.setValueAsync(state: T) {
    // On the main thread observers run before this returns; from any other thread the value is
    // posted and delivered later.
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
        this.value = state
    } else {
        this.postValue(state)
    }
}

fun <T> MutableLiveData<T>.setValueInThread(value: T) {
    // Compared with equals against the current value, which does not include a value posted from
    // another thread but not yet delivered.
    if (this.value != value) {
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            this.value = value
        } else {
            this.postValue(value)
        }
    }
}

// The helpers above under the names their callers use.

fun RecyclerView.setupRecycledViewPool(kClass: KClass<*>) = optimizePool(kClass)

/**
 * The JVM name keeps this from clashing with the extension above, which compiles to the same
 * static signature.
 */
@JvmName("setupRecycledViewPoolOf")
fun setupRecycledViewPool(view: RecyclerView, kClass: KClass<*>) = view.optimizePool(kClass)

fun formatMinutesLeft(expiryMillis: Long, context: Context, lang: String) = getCachedTimeText(expiryMillis, context, lang)

fun FragmentTransaction.commitSafely() = safeCommit()

fun Uri.queryParameter(key: String) = getQueryParam(key)

fun String.stripTags() = cleanup()

fun hideKeyboard(context: Context) = hideSoftKeyboard(context)

fun String?.parseWssUris() = extractWSSUris(this)

fun ellipsizeMarkup(availableWidth: Int, targetLength: Int, text: String) = trimText(availableWidth, targetLength, text)

/**
 * The casts are unchecked and only satisfy combineAll's parameter types; no value is checked here.
 */
fun combineFour(
    source1: LiveData<Any>,
    source2: LiveData<Any>,
    source3: LiveData<Any>,
    source4: LiveData<*>,
    transform: Function4<*, *, *, *, Any?>
) = combineAll(source1, source2, source3, source4 as LiveData<Any?>, transform as (Any?, Any?, Any?, Any?) -> Any?)

fun isReachable(host: InetAddress, port: Int, timeoutMs: Int) = checkReacheableAddr(host, port, timeoutMs)

/**
 * Renamed on the JVM because this extension would otherwise share the static signature of the
 * function above.
 */
@JvmName("isReachableOn")
fun InetAddress.isReachable(port: Int, timeoutMs: Int) = checkReacheableAddr(this, port, timeoutMs)

/** Re-enables a view that was disabled against a double tap, after the dialog it opened closes. */
fun View.postDelayedRefresh() = delayedViewEnable(this)

/** A closed dialog takes its soft keyboard with it. */
fun onDialogDismissed(activity: FragmentActivity) = hideSoftKeyboard(activity)
