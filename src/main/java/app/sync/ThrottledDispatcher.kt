package app.sync

import app.logging.Deserializable
import app.logging.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

class ThrottledDispatcher(val work: suspend CoroutineScope.() -> Unit) :
    Deserializable {
    var active: Boolean = false
    var delayMillis: Long = 60
    val dispatcherName: String =
        "throttled-dispatcher-" + work.toString().substringAfterLast(".").substringBefore("$$")
    val scope: CoroutineScope = CoroutineScope(
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    )
    var scheduled: Boolean = false

    override val logger: Logger2
        get() = Deserializable.defaultLogger()
}
