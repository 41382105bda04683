@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.util2

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.KeyEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Sets the value on the main thread, posts it from any other.
 */
fun <T> MutableLiveData<T>.postOrSetValue(value: T) {
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
        this.value = value
    } else {
        postValue(value)
    }
}

@JvmName("postOrSetValueOf")
fun <T> postOrSetValue(liveData: MutableLiveData<T>, value: T) = liveData.postOrSetValue(value)

fun <T> setLiveValue(liveData: MutableLiveData<T>, value: T) = liveData.postOrSetValue(value)

/**
 * As postOrSetValue, but only when the value differs from the current one.
 */
fun <T> MutableLiveData<T>.setValueIfChanged(value: T) {
    if (this.value != value) {
        postOrSetValue(value)
    }
}

@JvmName("setValueIfChangedOf")
fun <T> setValueIfChanged(liveData: MutableLiveData<T>, value: T) = liveData.setValueIfChanged(value)

fun <T> MutableLiveData<T>.updateValue(value: T) = setValueIfChanged(value)

@JvmName("updateValueOf")
fun <T> updateValue(liveData: MutableLiveData<T>, value: T) = liveData.setValueIfChanged(value)

/**
 * Recomputes from the latest value of each source whenever either changes; a source that has not
 * emitted yet gives null.
 */
fun <A, B, R> combineTwo(first: LiveData<A>, second: LiveData<B>, transform: (A?, B?) -> R): MediatorLiveData<R> {
    val mediator = MediatorLiveData<R>()
    mediator.addSource(first) { mediator.value = transform(it, second.value) }
    mediator.addSource(second) { mediator.value = transform(first.value, it) }
    return mediator
}

@JvmName("combineTwoWith")
fun <A, B, R> LiveData<A>.combineTwo(second: LiveData<B>, transform: (A?, B?) -> R) = combineTwo(this, second, transform)

fun <A, B, C, R> combineThree(
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    transform: (A?, B?, C?) -> R
): MediatorLiveData<R> {
    val mediator = MediatorLiveData<R>()
    mediator.addSource(first) { mediator.value = transform(it, second.value, third.value) }
    mediator.addSource(second) { mediator.value = transform(first.value, it, third.value) }
    mediator.addSource(third) { mediator.value = transform(first.value, second.value, it) }
    return mediator
}

@JvmName("combineThreeWith")
fun <A, B, C, R> LiveData<A>.combineThree(second: LiveData<B>, third: LiveData<C>, transform: (A?, B?, C?) -> R) =
    combineThree(this, second, third, transform)

fun <T, R> LiveData<T>.mapLiveData(transform: (T) -> R): LiveData<R> = map(transform)

@JvmName("mapLiveDataOf")
fun <T, R> mapLiveData(source: LiveData<T>, transform: (T) -> R): LiveData<R> = source.map(transform)

fun <E> List<E>.nullIfEmpty(): List<E>? = nonEmptyOrNull()

@JvmName("nullIfEmptyOf")
fun <E> nullIfEmpty(list: List<E>): List<E>? = list.nonEmptyOrNull()

fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> = distinct

val KeyEvent.isEnterKey: Boolean
    get() = keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER

fun getWifiSsid(context: Context): String {
    var ssid: String = ""
    try {
        val wifiManager = context.getSystemService(WifiManager::class.java)
        if (wifiManager != null) {
            val wifiInfo: WifiInfo? = wifiManager.connectionInfo
            if (wifiInfo != null) {
                val rawSsid: String? = wifiInfo.ssid
                if (rawSsid != null) {
                    // Android reports the SSID inside double quotes; trim strips them. Any failure
                    // yields "".
                    val cleaned: String = rawSsid.trim('"')
                    if (cleaned != null) {
                        ssid = cleaned
                    } else {
                        ssid = ""
                    }
                }
            }
        }
    } catch (e: Exception) {
        ssid = ""
    }
    return ssid
}

// The helpers of this package under the names other callers use.

fun String.toLatin(): String = LatinTransliterator.toLatin(this)

fun String.latinize(): String = LatinTransliterator.toLatin(this)

fun Double.toDisplayNumber(): Number = toIntIfWhole(this)

fun itToIntIfWholeChecked(num: Double): Number = toIntIfWholeChecked(num)

fun Long?.isValidId(): Boolean = isNonZero(this)

val Long?.isNotZero: Boolean
    get() = isNonZero(this)

fun Long.validIdOrNull(): Long? = nonZeroOrNull(this)

fun Long.nullIfZero(): Long? = nonZeroOrNull(this)

fun <E> List<E>.emptyToNull(): List<E>? = nonEmptyOrNull()

fun pickIf(pair: Pair<Boolean, Any?>, fallback: Int?): Any? = secondIfTrueOr(pair, fallback)

fun <T> LiveData<T>.distinctLiveData(): LiveData<T> = distinct

fun <T, R> LiveData<T>.mapLive(transform: (T) -> R): LiveData<R> = map(transform)

fun <T, R> LiveData<T>.mapValue(transform: (T) -> R): LiveData<R> = map(transform)

fun <T> MutableLiveData<T>.setIfChanged(value: T) = setValueIfChanged(value)

fun <A, B, R> combineLatest(first: LiveData<A>, second: LiveData<B>, transform: (A?, B?) -> R) = combineTwo(first, second, transform)

/**
 * Observes only the values that are not null.
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) =
    observe(owner) { if (it != null) observer(it) }

fun <T> LiveData<T>.observeNotNull(owner: LifecycleOwner, observer: (T) -> Unit) = observeNonNull(owner, observer)

fun <T : Any> Single<T>.subscribeResult(callback: (Any?) -> Unit) = subscribeAsync(this, callback)

fun launchIo(block: suspend CoroutineScope.() -> Unit): Job = launchOnIo(block)

fun launchDetached(block: suspend CoroutineScope.() -> Unit): Job = launchOnIo(block)

fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launchOnIo(block)

fun onBackground(block: suspend CoroutineScope.() -> Unit): Job = launchOnIo(block)

fun onMain(block: suspend CoroutineScope.() -> Unit): Job = launchOnMain(block)

fun LifecycleOwner.launchInMain(block: suspend CoroutineScope.() -> Unit): Job = launchInLifecycleMain(this, block)

fun launchIn(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = launchInViewModelAuto(viewModel, block)

fun launchTask(name: String, block: suspend CoroutineScope.() -> Unit): Job = launchOnIoNamed(name, block)

fun launchUsingNamedTask(name: String, block: suspend CoroutineScope.() -> Unit): Job = launchOnIoNamed(name, block)

fun action(name: String, block: suspend CoroutineScope.() -> Unit): Job = launchOnIoNamed(name, block)

fun <T> LifecycleOwner.asyncInScope(block: suspend CoroutineScope.() -> T): AsyncResult<T> =
    asyncInScope(lifecycleScope, block)

/** The value as the type its use expects (the merged observers hand on Any? values). */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any?.uncheckedCast(): T = this as T

/** One value from six sources, recomputed when any of them changes. */
fun <A, B, C, D, E, F, R> combineSix(
    a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, d: LiveData<D>, e: LiveData<E>, f: LiveData<F>,
    transform: (A?, B?, C?, D?, E?, F?) -> R
): MediatorLiveData<R> {
    val mediator = MediatorLiveData<R>()
    val update = { _: Any? -> mediator.value = transform(a.value, b.value, c.value, d.value, e.value, f.value) }
    listOf(a, b, c, d, e, f).distinct().forEach { mediator.addSource(it, update) }
    return mediator
}

/** Runs the query off the main thread and hands its result to the callback on the main thread. */
@JvmName("subscribeAsyncOn")
fun <T : Any> io.reactivex.Single<T>.subscribeAsync(callback: (T) -> Unit) = subscribeAsync(this) { callback(it as T) }

/** True when the address is on the local network (a private IPv4 range or a .local name). */
fun android.net.Uri.isLocalNetwork(): Boolean {
    val host = host ?: return false
    val parts = host.split('.').mapNotNull { it.toIntOrNull() }
    return host.endsWith(".local") || host == "localhost" || (parts.size == 4 && (parts[0] == 10 || parts[0] == 127 ||
        (parts[0] == 192 && parts[1] == 168) || (parts[0] == 172 && parts[1] in 16..31)))
}

/** The work runs on IO; onSuccess and onError are set before start(). */
fun <T> LifecycleOwner.backgroundTask(block: suspend kotlinx.coroutines.CoroutineScope.() -> T): IoJob<T> =
    IoJob(callerLocation(), lifecycleScope, block)

/** The update entries that come over HTTP (the sync sockets are left out). */
fun List<android.net.Uri>.filterRestUpdates(): List<android.net.Uri> = filter { it.scheme == "http" || it.scheme == "https" }

/** An update entry whose package is already on the device. */
val android.net.Uri.isDownloaded: Boolean get() = getQueryParameter("downloaded") == "true"

/** Hands the next value of the LiveData to the callback, then stops observing. */
class LiveDataCallbackObserver<T>(private val liveData: LiveData<T>, private val callback: (T) -> Unit) : androidx.lifecycle.Observer<T> {
    override fun onChanged(value: T) {
        liveData.removeObserver(this)
        callback(value)
    }
}
