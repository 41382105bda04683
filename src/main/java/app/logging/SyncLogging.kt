package app.logging

/** The sync engine's logger under the names its classes use. */
typealias Logger = Logger2

fun Logger2.w(message: () -> String) = warn(">", message)

/** Finest level: logged as debug. */
fun Logger2.trace(tag: String, message: () -> String) = debug(tag, message)

fun Logger2.verbose(tag: String, message: () -> String) = debug(tag, message)

fun Logger2.warn(message: () -> String) = warn(">", message)

fun logDebug(logger: Logger2, message: () -> String) = logger.debug(">", message)

/** Access to the sync engine's logger. */
interface Loggable {
    val logger: Logger2

    companion object {
        @JvmStatic
        fun logger(): Logger2 = EventHubHolder.defaultLogger()
    }
}

object Logging {
    val logger: Logger2 get() = EventHubHolder.defaultLogger()
}

fun LoggerFactory.logDebug(logger: Logger2, message: () -> String) = logger.debug(">", message)

fun LoggerFactory.info(tag: String, message: Function0<*>) = EventHubHolder.instance().info(tag, message)

fun LoggerFactory.error(tag: String, message: Function0<*>) = EventHubHolder.instance().error(tag, message)

/** Helpers for values that log code reads from settings. */
object ValueLists {
    /** The strings of a list value, or null when it is not a list. */
    @JvmStatic
    fun strings(value: Any?): List<String>? = (value as? Iterable<*>)?.map { it.toString() }
}

fun Logger2.debug(message: () -> String) = debug(">", message)

fun Logger2.trace(message: () -> String) = debug(">", message)

fun Logger2.verbose(message: () -> String) = debug(">", message)
