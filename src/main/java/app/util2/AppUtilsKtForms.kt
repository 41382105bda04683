@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.util2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// The helpers of AppUtils in the forms their callers use them: extensions, and top-level names
// imported as app.util2.x.

fun Long.nonZeroOrNull(): Long? = nonZeroOrNull(this)
fun Long.isNonZero(): Boolean = isNonZero(this)
fun Double.toIntIfWholeChecked(): Number = toIntIfWholeChecked(this)
fun previousFiveAm(time: Long): Long = AppUtils.previousFiveAm(time)
fun nextFiveAmAfter(time: Long): Long = AppUtils.nextFiveAmAfter(time)
fun currentTimestamp(): Long = AppUtils.nowMillis()

fun launchNamed(name: String, block: suspend CoroutineScope.() -> Unit): Job = launchOnIoNamed(name, block)
fun launchInBackground(block: suspend CoroutineScope.() -> Unit): Job = launchOnIo(block)
fun launchInBackground(name: String, block: suspend CoroutineScope.() -> Unit): Job = launchOnIoNamed(name, block)

@JvmName("launchInLifecycleDefaultOf")
fun LifecycleOwner.launchInLifecycleDefault(block: suspend CoroutineScope.() -> Unit): Job =
    AppUtils.launchInLifecycleDefault(this, block)
fun launchInLifecycleDefault(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
    AppUtils.launchInLifecycleDefault(owner, block)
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

@Suppress("UNCHECKED_CAST")
fun <T> subscribeSingle(single: Single<T>, callback: (T) -> Unit) = subscribeAsync(single, callback as (Any?) -> Unit)
@Suppress("UNCHECKED_CAST")
fun <T> Single<T>.subscribeAsync(callback: (T) -> Unit) = subscribeAsync(this, callback as (Any?) -> Unit)
fun <T> LiveData<T>.observeUntil(owner: LifecycleOwner, predicate: (T) -> Boolean) = observeUntil(this, owner, predicate)

/** An Observer that hands each value to function. */
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = function(value)
}
