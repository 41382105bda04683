/*
 * Re-exposes the AppUtils helpers in the receiver and argument forms their callers use, mostly as
 * one-line forwarders, and adds a few small LiveData, spinner and number helpers of its own.
 * Because of @file:JvmMultifileClass and the shared JvmName, Java sees every top-level function
 * here as a static member of one AppUtilsKt class, together with those of the other AppUtilsKt
 * files. A JVM signature used twice across these files would therefore clash, and the @JvmName
 * annotations keep extension and plain forms apart. The spinner binders remove the old listener
 * before installing the new adapter, and each LiveData helper builds a MediatorLiveData that
 * follows one source.
 */
@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.util2

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

// The helpers of AppUtils in the forms their callers use them: extensions, and top-level names
// imported as app.util2.x.

fun Long.nonZeroOrNull(): Long? = nonZeroOrNull(this)
/**
 * Receiver form of the one-argument isNonZero; a null receiver is passed on as null.
 */
fun Long?.isNonZero(): Boolean = isNonZero(this)
val Long.nonZeroOrNull: Long? get() = nonZeroOrNull(this)
/**
 * The JvmName keeps this extension, which compiles to a static taking a ByteArray, from clashing
 * with the plain encodeBase64(ByteArray) of the same facade.
 */
@JvmName("encodeBase64Of")
fun ByteArray.encodeBase64(): String = encodeBase64(this)
fun <T> LifecycleOwner.asyncInLifecycle(name: String, block: suspend CoroutineScope.() -> T): AsyncResult<T> =
    asyncInLifecycle(this, name, block)
/**
 * Runs block on Dispatchers.IO as a child of this scope, so cancelling the scope also cancels the
 * returned job.
 */
fun CoroutineScope.launchAsync(block: suspend CoroutineScope.() -> Unit): Job = launch(Dispatchers.IO, block = block)
fun Double.toIntIfWholeChecked(): Number = toIntIfWholeChecked(this)
/**
 * Both five-o'clock boundaries are computed in AppUtils; these forward the millisecond time
 * unchanged.
 */
fun previousFiveAm(time: Long): Long = AppUtils.previousFiveAm(time)
fun nextFiveAmAfter(time: Long): Long = AppUtils.nextFiveAmAfter(time)
fun currentTimestamp(): Long = AppUtils.nowMillis()

/**
 * Owner-argument form: callerLocation() supplies the name argument of the three-argument
 * launchInLifecycle.
 */
fun launchInLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
    launchInLifecycle(owner, callerLocation(), block)
/** Only values that the checker finds different from the last one pass. */
fun <T> distinctUntilChanged(source: LiveData<T>, equalityChecker: (T?, T?) -> Boolean): LiveData<T> =
    MediatorLiveData<T>().also { result ->
        var first = true
        // The first flag lets the very first value through even when the checker calls it equal to
        // the mediator's initial null, for example a first emission of null. After that a value is
        // set only when equalityChecker(last, new) returns false.
        result.addSource(source) { if (first || !equalityChecker(result.value, it)) { first = false; result.value = it } }
    }
fun launchNamed(name: String, block: suspend CoroutineScope.() -> Unit): Job = launchOnIoNamed(name, block)
fun launchInBackground(block: suspend CoroutineScope.() -> Unit): Job = launchOnIo(block)
fun launchInBackground(name: String, block: suspend CoroutineScope.() -> Unit): Job = launchOnIoNamed(name, block)

/**
 * The JvmName keeps this receiver form apart on the JVM from the owner-argument
 * launchInLifecycleDefault below, which compiles to the same static signature.
 */
@JvmName("launchInLifecycleDefaultOf")
fun LifecycleOwner.launchInLifecycleDefault(block: suspend CoroutineScope.() -> Unit): Job =
    AppUtils.launchInLifecycleDefault(this, block)
fun launchInLifecycleDefault(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
    AppUtils.launchInLifecycleDefault(owner, block)
/**
 * Same JvmName reason as above: the receiver form would otherwise share a JVM signature with a
 * plain launchInLifecycleAuto(owner, block).
 */
@JvmName("launchInLifecycleAutoOf")
fun LifecycleOwner.launchInLifecycleAuto(block: suspend CoroutineScope.() -> Unit): Job =
    launchInLifecycle(this, callerLocation(), block)
fun LifecycleOwner.launchAsync(block: suspend CoroutineScope.() -> Unit): Job =
    launchInLifecycle(this, callerLocation(), block)
fun LifecycleOwner.async(block: suspend CoroutineScope.() -> Unit): Job =
    launchInLifecycle(this, callerLocation(), block)
/** Runs block on the main thread while the owner lives. */
fun LifecycleOwner.uiLaunch(block: suspend CoroutineScope.() -> Unit): Job = launchInLifecycleMain(this, block)
fun runOnUi(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = launchInLifecycleMain(owner, block)
fun <T> LifecycleOwner.asyncInLifecycleNamed(name: String, block: suspend CoroutineScope.() -> T): AsyncResult<T> =
    asyncInLifecycle(this, name, block)
fun <T> asyncLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> T): AsyncResult<T> =
    asyncInLifecycle(owner, callerLocation(), block)

/**
 * The unchecked cast lets a typed callback go where an (Any?) -> Unit is expected; the values it
 * later receives are not type-checked.
 */
@Suppress("UNCHECKED_CAST")
fun <T> subscribeSingle(single: Single<T>, callback: (T) -> Unit) = subscribeAsync(single, callback as (Any?) -> Unit)
@Suppress("UNCHECKED_CAST")
fun <T> Single<T>.subscribeAsync(callback: (T) -> Unit) = subscribeAsync(this, callback as (Any?) -> Unit)
fun <T> LiveData<T>.observeUntil(owner: LifecycleOwner, predicate: (T) -> Boolean) = observeUntil(this, owner, predicate)

/** An Observer that hands each value to function. */
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = function(value)
}

fun launchRequest(name: String, block: suspend CoroutineScope.() -> Unit): Job = launchOnIoNamed(name, block)
fun dispatch(name: String, block: suspend CoroutineScope.() -> Unit): Job = launchOnIoNamed(name, block)
fun launchOnFragment(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
    launchInLifecycle(owner, callerLocation(), block)
fun invokeInViewModelScope(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit) = launchInViewModelScope(viewModel, block)
fun getLocalIpAddresses(): List<String> = localIpv4Addresses()
val Context.wifiSsid: String @JvmName("wifiSsidOf") get() = getWifiSsid(this)

fun <T> LiveData<T>.distinctLive(): LiveData<T> = distinctUntilChanged()
fun <T> LiveData<T>.asDistinct(): LiveData<T> = distinctUntilChanged()
/**
 * Picks set or post by the calling thread, as postOrSetValue does.
 */
fun <T> MutableLiveData<T>.maybePostValueOnAnyThread(value: T) = postOrSetValue(value)
/** Only the values that pass predicate. */
fun <T> LiveData<T>.filter(predicate: (T) -> Boolean): LiveData<T> =
    MediatorLiveData<T>().also { result -> result.addSource(this) { if (predicate(it)) result.value = it } }
/** The mediator follows source, each value mapped. */
fun <S, T> MediatorLiveData<T>.bindSource(source: LiveData<S>, mapper: (S) -> T) = addSource(source) { value = mapper(it) }
/**
 * Keeps only strings with a non-whitespace character: "" and "  " are dropped, while " a " stays
 * unchanged.
 */
fun List<String>.urlsNotEmpty(): List<String> = filter { it.isNotBlank() }

/**
 * Locale.US fixes '.' as the decimal separator whatever the device language; 3.0 becomes "3.00"
 * and 1.236 becomes "1.24".
 */
fun Double.formatted(): String = String.format(Locale.US, "%.2f", this)
/**
 * Rounds to two decimals through a Long. For example, 1.236 times 100 is 123.6, which rounds to
 * 124, and 124 divided by 100.0 gives 1.24.
 */
fun roundOffDecimalForDouble(value: Double): Double = Math.round(value * 100) / 100.0

fun setTextColor(view: TextView, color: Int) = view.setTextColor(color)
fun setTintRes(view: TextView, colorRes: Int?) = view.setTextColorRes(colorRes)
fun setColorRes(view: TextView, colorRes: Int?) = view.setTextColorRes(colorRes)
fun <T> setSpinnerItems(view: Spinner, items: List<T>?, selected: T?, listener: SelectionChangeListener<T>?) =
    view.bindSpinnerGeneric(items, selected, listener)
/** Fills the spinner with items, selects selection (an Int) and reports each pick as (position, item). */
fun setupSpinner(view: Spinner, context: Context, items: List<String>, selection: Any?, listener: (Int, String) -> Unit) {
    // The old listener is removed before the adapter and selection change, and the new one is
    // attached last.
    view.onItemSelectedListener = null
    view.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
    (selection as? Int)?.let { view.setSelection(it) }
    view.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        // items is the same list the adapter shows, so position indexes it directly.
        override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) = listener(position, items[position])
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
fun <T> LiveData<T>.distinct(): LiveData<T> = distinctUntilChanged()
fun setOnLongClick(view: View, listener: View.OnClickListener?) = view.setLongClickListener(listener)
/** The source without repeated equal values, for the list pickers. */
fun <T> ui(source: LiveData<T>): LiveData<T> = source.distinctUntilChanged()

/** The Rx helpers under the name the bindings call. */
object RxUtils {
    // Forwards to the one-argument Single extension, so Java can call
    // RxUtils.subscribeAsync(single, callback).
    @JvmStatic fun <T> subscribeAsync(single: Single<T>, callback: (T) -> Unit) = single.subscribeAsync(callback)
}

/** The bindings' form of Spinner.bindSpinnerGeneric. */
fun <T> bindSpinner(view: Spinner, items: List<T>?, selected: T?, listener: SelectionChangeListener<T>?) =
    view.bindSpinnerGeneric(items, selected, listener)

/** Fills the spinner with the options and reports each pick as (tag, option); picking the selected value again reports nothing. */
fun <T, S> bindSpinner(view: Spinner, items: List<S>?, selected: S?, tag: T, listener: ItemSelectionListener<T, S>?) {
    // Adapter and listener are cleared first, so a null items list leaves the spinner with no
    // adapter and no listener.
    view.adapter = null
    view.onItemSelectedListener = null
    if (items != null) {
        view.adapter = android.widget.ArrayAdapter(view.context, android.R.layout.simple_list_item_1, items)
        // indexOf gives -1 when selected is not in items; a null selected also gives -1 unless the
        // list holds null.
        view.setSelection(items.indexOf(selected))
        // The listener gets its own ArrayList copy, so later changes to the caller's list do not
        // change which option a position maps to.
        if (listener != null) view.onItemSelectedListener = OptionSpinnerListener(ArrayList(items), selected, tag, listener)
    }
}
