/*
 * Collects app-wide helpers as top-level functions, plus an AppUtils object that re-exposes them
 * under many alias names for Kotlin and Java callers. The time helpers split days at 5:00 AM local
 * time: nowMillis feeds previousFiveAmMillis and nextCutoffTime. nextId builds ids from a private
 * salt, a start time and a counter kept at file level. Coroutine launchers choose a scope (global,
 * lifecycle or ViewModel) and a dispatcher, and several name the coroutine after the call site
 * from callerLocation; because that reads a fixed stack depth, any added wrapper shifts what it
 * reports. The rest wraps Rx subscriptions, LiveData observation, spinner binding, Wi-Fi
 * connection and small number and id conversions.
 */
@file:JvmName("AppUtilsFunctions")

package app.util2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.util.LruCache
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.NetworkInterface
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Timer
import kotlin.jvm.internal.Ref

/**
 * Low part of each id from nextId. It is read and incremented only inside that synchronized
 * function and is never reset while the process lives.
 */
private var idCounter = 0L

/**
 * Flag that encodeBase64 passes to Base64; 0 is Base64.DEFAULT.
 */
private val DEFAULT_FLAG = 0

/**
 * Fixed per process, from 0 to 127, and placed by nextId in the top byte, so ids from two
 * processes started in the same second differ unless both draw the same value.
 */
private val randomSalt = (Math.random() * 128).toLong()

/**
 * Wall-clock time in nanoseconds minus the monotonic nanoTime, taken once at load.
 * AppUtils.nowMicros adds it back to nanoTime, so later changes to the wall clock are not
 * reflected.
 */
private val nanoTimeOffset = System.currentTimeMillis() * 1_000_000 - System.nanoTime()

/**
 * Process start in whole seconds, which nextId shifts into bits 24 and up.
 */
private val startTimeSeconds = Date().time / 1000

private val seenCache = LruCache<Any, Any>(20)

private val seenMessages = mutableSetOf<Any?>()

/**
 * Builds a "Class@method:line" tag from a fixed depth of the current thread's stack and strips a
 * fixed package prefix from the class name. The frame it reports depends on how many calls sit
 * between it and the code of interest. AppUtils.callerLocation adds one frame, so calls routed
 * through that wrapper report a frame one level nearer than direct calls do.
 */
fun callerLocation(): String {
  val stackTraceElement = Thread.currentThread().stackTrace[4]
  val classPart = stackTraceElement.className.replace(
    "mk.ebar.management",
    ""
  )
  val methodName = stackTraceElement.methodName
  return "${classPart}@${methodName}:${stackTraceElement.lineNumber}"
}

/**
 * Same as distinctUntilChanged: an emission equal to the previous one is dropped.
 */
inline val <T> LiveData<T>.distinct: LiveData<T>
  get() = this.distinctUntilChanged()

/**
 * Wall-clock milliseconds; every day-boundary helper here starts from this value.
 */
fun nowMillis(): Long {
  return Date().time
}

@Synchronized fun nextId(): Long {
  return (randomSalt shl 56) + (startTimeSeconds shl 24) + idCounter++
}

/**
 * Milliseconds elapsed since 5 minutes before the previous 5:00 AM.
 */
fun flaggedCutoffGraceTime(): Long {
  // Example: at 7:00 AM the reference point is 4:55 AM today, so the result is 7,500,000 ms. At
  // 4:00 AM the reference is yesterday's 4:55 AM, giving 83,100,000 ms.
  return nowMillis() - (previousFiveAmFromNow() - 300000)
}

/**
 * Start of the current 5 AM-to-5 AM window in local time.
 */
inline fun previousFiveAmFromNow(): Long {
  return previousFiveAmMillis(nowMillis())
}

/**
 * End of the current window: the first 5:00 AM strictly after now.
 */
inline fun nextFiveAmFromNow(): Long {
  return nextCutoffTime(nowMillis())
}

/**
 * Returns the first 5:00:00.000 strictly after time, in the default time zone. Example: 4:59 gives
 * 5:00 the same day, while exactly 5:00:00 and 23:00 both give 5:00 the next day.
 */
inline fun nextCutoffTime(time: Long): Long {
  val calendar = Calendar.getInstance()
  calendar.timeInMillis = time

  val hour = calendar[Calendar.HOUR_OF_DAY]
  val minute = calendar[Calendar.MINUTE]

  // A minute is never negative, so this holds for every hour of 5 or later. Adding to DAY_OF_YEAR
  // rolls over the ends of months and years.
  if (hour > 5 || (hour == 5 && minute >= 0)) {
    // If current time is at or after 5 AM, move to the next day
    calendar.add(Calendar.DAY_OF_YEAR, 1)
  }

  // Every field below the hour is cleared so the result lands exactly on the boundary instead of
  // keeping the input's minutes and seconds.
  calendar[Calendar.HOUR_OF_DAY] = 5
  calendar[Calendar.MINUTE] = 0
  calendar[Calendar.SECOND] = 0
  calendar[Calendar.MILLISECOND] = 0

  return calendar.timeInMillis
}

/**
 * Daily window = [previous 5:00 AM, next 5:00 AM).
 * If current time is before 5:00 AM, we step back to yesterday's 5:00 AM.
 */
inline fun previousFiveAmMillis(time: Long): Long {
  val calendar = Calendar.getInstance()
  calendar.timeInMillis = time

  val hour = calendar[Calendar.HOUR_OF_DAY]
  val minute = calendar[Calendar.MINUTE]

  // A minute is never negative, so this reduces to hour < 5. Example: 4:30 steps back to the
  // previous day's 5:00, while exactly 5:00:00 stays on today's 5:00, so the boundary moment
  // belongs to the new window.
  if (hour < 5 || (hour == 5 && minute < 0)) {
    calendar.add(Calendar.DAY_OF_YEAR, -1)
  }

  calendar[Calendar.HOUR_OF_DAY] = 5
  calendar[Calendar.MINUTE] = 0
  calendar[Calendar.SECOND] = 0
  calendar[Calendar.MILLISECOND] = 0

  return calendar.timeInMillis
}

fun previousFiveAmDaysAgo(days: Int): Long {
  // Steps back by whole 24-hour blocks of milliseconds, then snaps to that moment's window start.
  // Example: days 1 at 10:00 gives yesterday's 5:00. Days 1 at 3:00 lands on 3:00 yesterday, which
  // snaps to 5:00 two days back. Days 0 gives the current window start.
  return previousFiveAmMillis(nowMillis() - days * 86_400_000L)
}

fun <T> asyncInLifecycle(
  owner: LifecycleOwner,
  name: String,
  block: suspend CoroutineScope.() -> T
): AsyncResult<T> {
  return AsyncResult(
    name,
    owner.lifecycleScope, block
  )
}

/**
 * Runs on GlobalScope, so the job belongs to no lifecycle and runs until it ends or is cancelled
 * through the returned Job. The Default dispatcher is meant for CPU-bound work.
 */
fun launchOnDefault(block: suspend CoroutineScope.() -> Unit): Job {
  return GlobalScope.launch(context = Dispatchers.Default) {
    block()
  }
}

/**
 * Like launchOnIo, but withContext adds CoroutineName(name) for the block only; the IO dispatcher
 * stays in effect because withContext merges the name into the current context.
 */
fun launchOnIoNamed(name: String, block: suspend CoroutineScope.() -> Unit): Job {
  return GlobalScope.launch(context = Dispatchers.IO) {
    withContext(CoroutineName(name), block)
  }
}

fun launchOnIo(block: suspend CoroutineScope.() -> Unit): Job {
  return GlobalScope.launch(context = Dispatchers.IO) {
    block()
  }
}

/**
 * The named block runs on the main thread, so long blocking work inside it stalls the UI.
 */
fun launchOnMainNamed(name: String, block: suspend CoroutineScope.() -> Unit): Job {
  return GlobalScope.launch(context = Dispatchers.Main) {
    withContext(CoroutineName(name), block)
  }
}

@OptIn(DelicateCoroutinesApi::class)
fun launchOnMain(block: suspend CoroutineScope.() -> Unit): Job {
  return GlobalScope.launch(context = Dispatchers.Main) {
    block()
  }
}


fun <T> asyncInScope(
  scope: LifecycleCoroutineScope,
  block: suspend CoroutineScope.() -> T
): AsyncResult<T> {
  return AsyncResult(
    callerLocation(),
    scope, block
  )
}

fun <T> asyncInLifecycleAuto(
  owner: LifecycleOwner,
  block: suspend CoroutineScope.() -> T
): AsyncResult<T> {
  return asyncInLifecycle(
    owner,
    callerLocation(), block
  )
}

/**
 * Runs block on the IO dispatcher in the owner's lifecycleScope, so the job is cancelled when the
 * owner's lifecycle is destroyed. The name applies only to the block's context.
 */
fun launchInLifecycle(
  owner: LifecycleOwner,
  name: String,
  block: suspend CoroutineScope.() -> Unit
): Job {
  return owner.lifecycleScope.launch(context = Dispatchers.IO) {
    withContext(CoroutineName(name), block)
  }

}

/**
 * Same as launchInLifecycle, but in viewModelScope, so the job is cancelled when the ViewModel is
 * cleared.
 */
fun launchInViewModel(
  viewModel: ViewModel,
  name: String,
  block: suspend CoroutineScope.() -> Unit
): Job {
  return viewModel.viewModelScope.launch(context = Dispatchers.IO) {
    withContext(CoroutineName(name), block)
  }
}

fun launchInLifecycleAuto(
  owner: LifecycleOwner,
  block: suspend CoroutineScope.() -> Unit
): Job {
  return launchInLifecycle(
    owner,
    callerLocation(), block
  )
}

fun launchInViewModelAuto(
  viewModel: ViewModel,
  block: suspend CoroutineScope.() -> Unit
): Job {
  return launchInViewModel(
    viewModel,
    callerLocation(), block
  )
}

/**
 * Launches on the Main dispatcher in the owner's lifecycleScope, without a coroutine name.
 */
fun launchInLifecycleMain(
  owner: LifecycleOwner,
  block: suspend CoroutineScope.() -> Unit
): Job {
  return owner.lifecycleScope.launch(context = Dispatchers.Main) {
    block()
  }
}

fun <T> asyncInViewModel(
  viewModel: ViewModel,
  block: suspend CoroutineScope.() -> T
): AsyncResult<T> {
  return AsyncResult(
    callerLocation(),
    viewModel.viewModelScope, block
  )
}

/**
 * The name is computed before launching, so callerLocation sees this call's stack rather than the
 * coroutine's. The block runs on Main, and unlike the other launchers no Job is returned, so only
 * clearing the ViewModel cancels it.
 */
fun launchInViewModelScope(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit) {
  val name = callerLocation()
  viewModel.viewModelScope.launch(context = Dispatchers.Main) {
    withContext(CoroutineName(name), block)
  }
}

/**
 * Returns an Int when num has no fractional part and fits in an Int; otherwise num comes back as a
 * Double. Example: 3.0 gives 3 and 3.5 gives 3.5. For 1e10, toInt clamps to the Int limit, the
 * comparison fails, and 1e10 stays a Double. NaN turns into 0, compares unequal, and comes back as
 * NaN.
 */
fun toIntIfWhole(num: Double): Number {
  return if (num == num.toInt().toDouble()) {
    num.toInt()
  } else {
    num
  }
}

/**
 * Gives the pair's second value when its flag is true; otherwise gives fallback, which may be
 * null.
 */
fun secondIfTrueOr(pair: Pair<Boolean, Any?>, fallback: Int?): Any? {
  return if (pair.first) pair.second else fallback
}

fun formatCurrencyMkd(value: Double): String {
  // A new format is made on each call. Symbol placement and grouping follow the default locale,
  // while the currency is forced to MKD.
  val format = java.text.NumberFormat.getCurrencyInstance()
  format.currency = java.util.Currency.getInstance("MKD")
  return format.format(value)
}

fun <T> bindSpinner(
  spinnerView: Spinner,
  context: Context,
  itemsList: List<T>,
  initialValue: Int,
  callback: (Int, T) -> Unit
) {
  // Index last reported to callback; the listener below captures it and updates it.
  var oldIndex = initialValue
  // The listener is removed first so that the adapter change and setSelection below cannot reach a
  // listener from an earlier bind.
  spinnerView.onItemSelectedListener = null
  spinnerView.adapter = ArrayAdapter(
    context,
    android.R.layout.simple_spinner_dropdown_item,
    itemsList
  )
  spinnerView.setSelection(oldIndex)

  // A selection event for the index already held, such as the one for initialValue, is ignored, so
  // callback runs only when the index changes.
  spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
      if (index == oldIndex) {
        return
      }

      oldIndex = index
      val item = itemsList[index]
      callback(index, item)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
  }
}


/**
 * Joins a WPA2 network and reports through callback. Below Android 10 it saves and enables a
 * configuration, then polls with WifiConnectTask. From Android 10 on it adds a suggestion and
 * requests a network bound to a specifier, handing the outcome to WifiNetworkCallback and
 * WifiNetworkRetry.
 */
fun connectToWifi(
  context: Context,
  ssid: String,
  password: String,
  host: String,
  callback: (Boolean) -> Unit
) {
  // Flag shared between the network callback and the delayed retry in the Android 10+ path.
  val connected = Ref.BooleanRef()
  // Main-looper handler passed to every helper that reports back through callback.
  val handler = Handler(Looper.getMainLooper())

  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
    val wifiConfig = WifiConfiguration().apply {
      // The legacy API expects the SSID and the key wrapped in double quotes.
      SSID = "\"$ssid\""
      preSharedKey = "\"$password\""
    }

    // If the Wi-Fi service is unavailable, the function returns here and callback is never called.
    val wifiManager = context.applicationContext.getSystemService(
      Context.WIFI_SERVICE
    ) as? WifiManager ?: return

    wifiManager.isWifiEnabled = true
    wifiManager.addNetwork(wifiConfig)

    // Stored SSIDs carry quotes, so they are trimmed before a case-insensitive match. Only the
    // first match is enabled, with disconnect and reconnect around it so the device moves to it. A
    // null list counts as empty, and then the polling below alone decides the outcome.
    for (config in wifiManager.configuredNetworks ?: emptyList()) {
      val configSsid = config.SSID
      if (configSsid != null && configSsid.trim('"').equals(ssid, ignoreCase = true)) {
        wifiManager.disconnect()
        wifiManager.enableNetwork(config.networkId, true)
        wifiManager.reconnect()
        break
      }
    }

    // Five tries are shared with WifiConnectTask, which decrements them. The timer first fires at
    // 1,000 ms and then every 1,700 ms, so checks run at about 1.0, 2.7, 4.4, 6.1 and 7.8 s, and
    // the sixth run, at about 9.5 s, reports false.
    val retryCount = Ref.IntRef()
    retryCount.element = 5
    Timer(false).schedule(WifiConnectTask(retryCount, handler, context, ssid, host, callback), 1000L, 1700L)
  } else {
    // suggestions
    val suggestion = WifiNetworkSuggestion.Builder()
      .setSsid(ssid)
      .setWpa2Passphrase(password)
      .build()
    // If the service is missing, the suggestion is skipped, but the network request below still
    // runs.
    val wifiManager = context.applicationContext.getSystemService(
      Context.WIFI_SERVICE
    ) as? WifiManager
    wifiManager?.addNetworkSuggestions(listOf(suggestion))

    // request specific
    val specifier = WifiNetworkSpecifier.Builder()
      .setSsid(ssid)
      .setWpa2Passphrase(password)
      .build()

    // Asks for a Wi-Fi network matching the specifier without requiring internet capability, so a
    // network with no internet access still satisfies the request.
    val request = NetworkRequest.Builder()
      .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
      .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
      .setNetworkSpecifier(specifier)
      .build()

    // Handler() binds to the calling thread's Looper, so this path must be called from a thread
    // that has one.
    val retryHandler = Handler()
    // Throws if the service is unavailable; the suggestion has already been added by then, but no
    // request is made.
    val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
    val networkCallback = WifiNetworkCallback(connectivityManager, retryHandler, connected, handler, callback)

    connectivityManager.requestNetwork(request, networkCallback)

    // After 30,000 ms the retry runs with the same callback object, the same shared flag and the
    // same host.
    retryHandler.postDelayed(WifiNetworkRetry(connectivityManager, networkCallback, connected, handler, host, callback), 30_000L)
  }
}

/**
 * Gives the same result as toIntIfWhole for every input.
 */
fun toIntIfWholeChecked(num: Double): Number {
  return if (num == num.toInt().toDouble()) {
    num.toInt()
  } else {
    num
  }
}

/**
 * Runs single on the IO scheduler and delivers to callback on the main thread, timing the call
 * with a Firebase Performance trace named after the call site. Success values and error Throwables
 * both reach the same callback, so callers must check the type. The subscription is disposed after
 * delivery; it is read through ?. because it is assigned only once subscribe returns.
 */
fun subscribeAsync(single: Single<*>, callback: (Any?) -> Unit) {
  val traceName = callerLocation() + "#asyncGet"
  val perfTrace = Firebase.performance.newTrace(traceName)
  perfTrace.start()
  var subscription: Disposable? = null
  subscription =
    single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
      {
        perfTrace.stop()
        callback(it)
        subscription?.dispose()
      },
      {
        perfTrace.stop()
        callback(it)
        subscription?.dispose()
      }
    )
}

/**
 * Subscribes on IO and observes on main. Any error is logged under the AppUtils tag, and nothing
 * is returned that the caller could dispose.
 */
fun subscribeCompletable(completable: Completable) {
  var subscription: Disposable? = null
  subscription = completable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(
    Schedulers.io()
  ).subscribe({
    subscription?.dispose()
  }, {
    Log.e("AppUtils", "Completable failed", it)
    subscription?.dispose()
  })
}

/**
 * Both 0 and -1 map to null; any other value, such as 42, is returned unchanged.
 */
fun nonZeroOrNull(num: Long): Long? {
  return if (num == 0L || num == -1L) null else num
}

/**
 * Observes liveData until predicate first returns true, then removes the observer, so the matching
 * value is the last one seen. The observer is stored before observe is called because LiveData can
 * deliver the current value during that call when the owner is already started. If the predicate
 * never matches, observation ends with the owner's lifecycle.
 */
fun <T> observeUntil(liveData: LiveData<T>, owner: LifecycleOwner, predicate: (T) -> Boolean) {
  var observer: Observer<T>? = null
  val newObserver = Observer<T> {
    if (predicate(it)) {
      val current = observer
      if (current != null) {
        liveData.removeObserver(current)
        observer = null
      }
    }
  }
  observer = newObserver

  liveData.observe(
    owner,
    newObserver
  )
}


/**
 * Flag 0 is Base64.DEFAULT, whose output is padded and broken into lines.
 */
fun encodeBase64(bytes: ByteArray): String {
  return Base64.encodeToString(
    bytes, DEFAULT_FLAG
  )
}

/**
 * On API 24 and up, asks the configuration's locale list for a match against the tags mk and en,
 * and uses English only when that lookup gives null. Older versions return the single configured
 * locale as it is.
 */
val Context.appLocale: Locale
  get() {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      resources
        .configuration
        .locales
        .getFirstMatch(arrayOf("mk", "en")) ?: Locale.ENGLISH
    } else {
      resources.configuration.locale
    }
  }

fun localIpv4Addresses(): List<String> {
  // Any exception while listing interfaces or addresses yields an empty list. distinct below
  // removes addresses that appear on more than one interface.
  return try {
    Collections.list(NetworkInterface.getNetworkInterfaces()).flatMap { networkInterface ->
      Collections.list(networkInterface.inetAddresses).flatMap { address ->
        if (!address.isLoopbackAddress) {
          // Because flatMap is inline, this return leaves the whole function with an empty list,
          // so one address without a host string empties the entire result.
          val hostAddress = address.hostAddress ?: return emptyList()
          // IPv6 addresses contain ':' and are skipped
          if (!hostAddress.contains(':')) listOf(hostAddress) else emptyList()
        } else {
          emptyList()
        }
      }
    }.distinct()
  } catch (e: Exception) {
    emptyList()
  }
}


/**
 * True for any non-null, non-zero value, including -1, which nonZeroOrNull turns into null.
 */
fun isNonZero(num: Long?): Boolean {
  return num != null && num != 0L
}


/**
 * Builds a MediatorLiveData that folds each lhs value into its own last result. rhs gets the new
 * value and the mediator's current value, which is null before the first result, and its return
 * becomes the new value. Example: with an rhs that adds numbers and treats null as 0, emissions 2
 * then 3 give 2 then 5.
 */
inline fun transformLiveData(
  lhs: LiveData<Any?>,
  crossinline rhs: (Any?, Any?) -> Any?
): MediatorLiveData<Any?> = MediatorLiveData<Any?>().apply {
  val mLiveData = this
  mLiveData.addSource(lhs) {
    val ccc = rhs(it, mLiveData.value)
    mLiveData.value = ccc
  }
}

fun <E> List<E>.nonEmptyOrNull() = if (this.isEmpty()) null else this

/**
 * Callers see AsyncResult; the type behind it is IoJob.
 */
typealias AsyncResult<T> = IoJob<T>

/**
 * The helpers above under the names their callers use as AppUtils.name (Kotlin and Java).
 */
object AppUtils {
  // Public copy of the flag that encodeBase64 uses.
  @JvmField val DEFAULT_FLAG = 0

  @JvmStatic fun callerLocation(): String = app.util2.callerLocation()
  // nowMillis, now and currentTimeMillis all return the same wall-clock milliseconds.
  @JvmStatic fun nowMillis(): Long = app.util2.nowMillis()
  @JvmStatic fun now(): Long = app.util2.nowMillis()
  @JvmStatic fun currentTimeMillis(): Long = app.util2.nowMillis()
  // Wall-clock microseconds taken from the monotonic clock plus the offset captured at load, so
  // values advance in nanoTime's steady steps. Example: an offset of 5,000 ns and a nanoTime of
  // 10,000 ns give 15.
  @JvmStatic fun nowMicros(): Long = (System.nanoTime() + nanoTimeOffset) / 1000
  // nextId, newId and generateId share one counter, so no two of them return the same id within a
  // process.
  @JvmStatic fun nextId(): Long = app.util2.nextId()
  @JvmStatic fun newId(): Long = app.util2.nextId()
  @JvmStatic fun generateId(): Long = app.util2.nextId()
  @JvmStatic fun previousFiveAmFromNow(): Long = app.util2.previousFiveAmFromNow()
  // currentDay and getDayStart both mean the start of the current 5 AM window, not midnight.
  @JvmStatic fun currentDay(): Long = app.util2.previousFiveAmFromNow()
  @JvmStatic fun getDayStart(): Long = app.util2.previousFiveAmFromNow()
  @JvmStatic fun nextFiveAmFromNow(): Long = app.util2.nextFiveAmFromNow()
  // getDayEnd is the next 5 AM, which is the exclusive end of the window.
  @JvmStatic fun getDayEnd(): Long = app.util2.nextFiveAmFromNow()
  @JvmStatic fun previousFiveAm(time: Long): Long = previousFiveAmMillis(time)
  @JvmStatic fun nextFiveAmAfter(time: Long): Long = nextCutoffTime(time)
  @JvmStatic fun millisSinceCutoffGrace(): Long = flaggedCutoffGraceTime()
  @JvmStatic fun fiveAmDaysAgo(days: Int): Long = previousFiveAmDaysAgo(days)
  // Unlike fiveAmDaysAgo, this subtracts whole days from now without snapping to a boundary.
  @JvmStatic fun daysAgo(days: Int): Long = app.util2.nowMillis() - days * 86_400_000L

  // A null input stays null; otherwise 0 and -1 become null. Every name down to
  // getOrNullableIdZero routes here.
  @JvmStatic fun nonZeroOrNull(num: Long?): Long? = num?.let { app.util2.nonZeroOrNull(it) }
  @JvmStatic fun toNonZeroOrNull(num: Long?): Long? = nonZeroOrNull(num)
  @JvmStatic fun nullIfZero(num: Long?): Long? = nonZeroOrNull(num)
  @JvmStatic fun nullableId(num: Long?): Long? = nonZeroOrNull(num)
  @JvmStatic fun parseId(num: Long?): Long? = nonZeroOrNull(num)
  @JvmStatic fun takeIfValid(num: Long?): Long? = nonZeroOrNull(num)
  @JvmStatic fun getOrNullableIdZero(num: Long?): Long? = nonZeroOrNull(num)
  // isNonZero, nonZero and isValidId all treat -1 as valid.
  @JvmStatic fun isNonZero(num: Long?): Boolean = app.util2.isNonZero(num)
  @JvmStatic fun nonZero(num: Long?): Boolean = app.util2.isNonZero(num)
  @JvmStatic fun isValidId(num: Long?): Boolean = app.util2.isNonZero(num)

  // toIntIfWholeChecked and the three names below give the same Int-or-Double result.
  @JvmStatic fun toIntIfWholeChecked(num: Double): Number = app.util2.toIntIfWholeChecked(num)
  @JvmStatic fun toDisplayNumber(num: Double): Number = toIntIfWhole(num)
  @JvmStatic fun moneyValueFormatter(num: Double): Number = toIntIfWhole(num)
  @JvmStatic fun formatNumber(num: Double): Number = toIntIfWhole(num)
  @JvmStatic fun formatCurrencyMkd(value: Double): String = app.util2.formatCurrencyMkd(value)
  @JvmStatic fun valueIfTrue(pair: Pair<Boolean, Any?>, fallback: Int?): Any? = secondIfTrueOr(pair, fallback)
  // Int-only form of valueIfTrue, so the fallback cannot be null.
  @JvmStatic fun selectOr(pair: Pair<Boolean, Int>, fallback: Int): Int = if (pair.first) pair.second else fallback
  @JvmStatic fun <E> nonEmptyOrNull(list: List<E>): List<E>? = list.nonEmptyOrNull()

  @JvmStatic fun getAppLocale(context: Context): Locale = context.appLocale
  @JvmStatic fun getCurrentLocale(context: Context): Locale = context.appLocale
  @JvmStatic fun getLocalIpAddresses(): List<String> = localIpv4Addresses()

  // This and the name-taking launchers below all start GlobalScope IO jobs that belong to no
  // lifecycle; the ones that take a name use it as the coroutine name.
  @JvmStatic fun launchOnIo(block: suspend CoroutineScope.() -> Unit): Job = app.util2.launchOnIo(block)
  @JvmStatic fun launchOnIo(name: String, block: suspend CoroutineScope.() -> Unit): Job = app.util2.launchOnIoNamed(name, block)
  @JvmStatic fun launchOnIoNamed(name: String, task: suspend CoroutineScope.() -> Unit): Job = app.util2.launchOnIoNamed(name, task)
  @JvmStatic fun launchNamed(name: String, block: suspend CoroutineScope.() -> Unit): Job = app.util2.launchOnIoNamed(name, block)
  @JvmStatic fun launchTask(name: String, block: suspend CoroutineScope.() -> Unit): Job = app.util2.launchOnIoNamed(name, block)
  @JvmStatic fun launchTagged(name: String, block: suspend CoroutineScope.() -> Unit): Job = app.util2.launchOnIoNamed(name, block)
  @JvmStatic fun launchNamedAsync(name: String, block: suspend CoroutineScope.() -> Unit): Job = app.util2.launchOnIoNamed(name, block)
  @JvmStatic fun runInBackground(name: String, block: suspend CoroutineScope.() -> Unit): Job = app.util2.launchOnIoNamed(name, block)
  @JvmStatic fun launchJob(name: String, block: suspend CoroutineScope.() -> Unit): Job = app.util2.launchOnIoNamed(name, block)
  @JvmStatic fun launch(block: suspend CoroutineScope.() -> Unit): Job = app.util2.launchOnIo(block)
  @JvmStatic fun launchInBackground(block: suspend CoroutineScope.() -> Unit): Job = app.util2.launchOnIo(block)
  @JvmStatic fun launchOnDefault(block: suspend CoroutineScope.() -> Unit): Job = app.util2.launchOnDefault(block)
  // Uses the Default dispatcher with a coroutine name, on GlobalScope.
  @JvmStatic fun launchOnDefaultNamed(name: String, block: suspend CoroutineScope.() -> Unit): Job =
    GlobalScope.launch(context = Dispatchers.Default) { withContext(CoroutineName(name), block) }
  @JvmStatic fun launchOnMain(block: suspend CoroutineScope.() -> Unit): Job = app.util2.launchOnMain(block)
  // The LifecycleOwner overloads use the owner's lifecycleScope instead of GlobalScope, so their
  // jobs end with the owner.
  @JvmStatic fun launchOnMain(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = launchInLifecycleMain(owner, block)
  // Named through this object's callerLocation wrapper, which adds one frame to the stack being
  // read.
  @JvmStatic fun launchOnIo(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = launchInLifecycle(owner, callerLocation(), block)

  @JvmStatic fun launch(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = launchInLifecycle(owner, callerLocation(), block)
  @JvmStatic fun launchIn(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = launchInLifecycle(owner, callerLocation(), block)
  @JvmStatic fun launchInLifecycle(owner: LifecycleOwner, name: String, block: suspend CoroutineScope.() -> Unit): Job = app.util2.launchInLifecycle(owner, name, block)
  @JvmStatic fun launchInLifecycleAuto(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = launchInLifecycle(owner, callerLocation(), block)
  @JvmStatic fun lifecycleIoJob(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = launchInLifecycle(owner, callerLocation(), block)
  // No dispatcher is given, so the block runs on lifecycleScope's default,
  // Dispatchers.Main.immediate, rather than on IO.
  @JvmStatic fun launchInLifecycleDefault(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
    owner.lifecycleScope.launch { withContext(CoroutineName(callerLocation()), block) }
  @JvmStatic fun launchInViewModel(viewModel: ViewModel, name: String, block: suspend CoroutineScope.() -> Unit): Job = app.util2.launchInViewModel(viewModel, name, block)
  @JvmStatic fun launchWithTag(viewModel: ViewModel, name: String, block: suspend CoroutineScope.() -> Unit): Job = app.util2.launchInViewModel(viewModel, name, block)
  @JvmStatic fun launchInViewModelAuto(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = app.util2.launchInViewModel(viewModel, callerLocation(), block)
  @JvmStatic fun launchInScope(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = app.util2.launchInViewModel(viewModel, callerLocation(), block)
  // Returns Unit like the top-level version, so the caller gets no Job.
  @JvmStatic fun launchInViewModelScope(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit) = app.util2.launchInViewModelScope(viewModel, block)
  // Takes no ViewModel and is a plain GlobalScope IO launch, so nothing cancels it automatically.
  @JvmStatic fun launchInViewModelScope(block: suspend CoroutineScope.() -> Unit): Job = app.util2.launchOnIo(block)

  @JvmStatic fun <T> asyncInLifecycle(owner: LifecycleOwner, name: String, block: suspend CoroutineScope.() -> T): IoJob<T> = app.util2.asyncInLifecycle(owner, name, block)
  // These build an IoJob directly from a call-site name and the owner's or the ViewModel's scope.
  @JvmStatic fun <T> asyncInLifecycleAuto(owner: LifecycleOwner, block: suspend CoroutineScope.() -> T): IoJob<T> = IoJob(callerLocation(), owner.lifecycleScope, block)
  @JvmStatic fun <T> launchJob(owner: LifecycleOwner, block: suspend CoroutineScope.() -> T): IoJob<T> = IoJob(callerLocation(), owner.lifecycleScope, block)
  @JvmStatic fun <T> createTask(owner: LifecycleOwner, block: suspend CoroutineScope.() -> T): IoJob<T> = IoJob(callerLocation(), owner.lifecycleScope, block)
  @JvmStatic fun <T> asyncInViewModel(viewModel: ViewModel, block: suspend CoroutineScope.() -> T): IoJob<T> = IoJob(callerLocation(), viewModel.viewModelScope, block)
  @JvmStatic fun <T> launchJob(viewModel: ViewModel, block: suspend CoroutineScope.() -> T): IoJob<T> = IoJob(callerLocation(), viewModel.viewModelScope, block)
  @JvmStatic fun <T> launchIO(viewModel: ViewModel, block: suspend CoroutineScope.() -> T): IoJob<T> = IoJob(callerLocation(), viewModel.viewModelScope, block)
  @JvmStatic fun <T> launchIO(owner: LifecycleOwner, block: suspend CoroutineScope.() -> T): IoJob<T> = IoJob(callerLocation(), owner.lifecycleScope, block)

  // Callbacks typed for the value get errors too, as subscribeAsync says, so any one-argument
  // function is taken.
  @Suppress("UNCHECKED_CAST")
  @JvmStatic fun subscribeAsync(single: Single<*>, callback: Function1<*, *>) = app.util2.subscribeAsync(single, callback as (Any?) -> Unit)
  @JvmStatic fun subscribeSingle(single: Single<*>, callback: Function1<*, *>) = subscribeAsync(single, callback)
  @JvmStatic fun subscribe(single: Single<*>, callback: Function1<*, *>) = subscribeAsync(single, callback)
  // Errors from the Completable are only logged, and the caller gets nothing to cancel.
  @JvmStatic fun execute(completable: Completable) = subscribeCompletable(completable)

  @JvmStatic fun <T> distinctLiveData(source: LiveData<T>): LiveData<T> = source.distinctUntilChanged()
  @JvmStatic fun <T> distinct(source: LiveData<T>): LiveData<T> = source.distinctUntilChanged()
  @JvmStatic fun <T> wrapLiveData(source: LiveData<T>): MediatorLiveData<T> = toMediatorLiveData(source)
  // Mirrors each source value into a new mediator; the mediator receives values only while it is
  // itself observed.
  @JvmStatic fun <T> toMediatorLiveData(source: LiveData<T>): MediatorLiveData<T> =
    MediatorLiveData<T>().apply { addSource(source) { value = it } }
  @JvmStatic fun <T, R> map(source: LiveData<T>, transform: (T) -> R): LiveData<R> = source.map(transform)
  @JvmStatic fun <T> observeUntil(liveData: LiveData<T>, owner: LifecycleOwner, predicate: (T) -> Boolean) =
    app.util2.observeUntil(liveData, owner, predicate)

  @JvmStatic fun <T> bindSpinner(spinnerView: Spinner, context: Context, itemsList: List<T>, initialValue: Int, callback: (Int, T) -> Unit) =
    app.util2.bindSpinner(spinnerView, context, itemsList, initialValue, callback)
  @JvmStatic fun connectToWifi(context: Context, ssid: String, password: String, host: String, callback: (Boolean) -> Unit) =
    app.util2.connectToWifi(context, ssid, password, host, callback)
}
