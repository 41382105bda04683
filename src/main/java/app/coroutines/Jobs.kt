package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** The kotlinx.coroutines names the callers use under this package. */
typealias Job = kotlinx.coroutines.Job
typealias CoroutineJob = kotlinx.coroutines.Job
typealias LaunchedJob = kotlinx.coroutines.Job
typealias LazyValue<T> = Lazy<T>

/** A lazy value made once, under a lock, on first use. */
fun <T> LazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)

suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

object DelayHelper {
    @JvmStatic suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}

object ScopeUtils {
    @JvmStatic fun isActive(scope: CoroutineScope): Boolean = scope.isActive
}

/** launch with the callers' argument list: a null context means none is added; mask is unused. */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): kotlinx.coroutines.Job =
        scope.launch(context ?: EmptyCoroutineContext, CoroutineStart.DEFAULT, block)
}
