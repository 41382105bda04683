package app.logging

/**
 * The sync engine's log hub: log suppliers (Function0 objects that build the text only when
 * asked) and events go to one logger of LoggerFactory.
 */
class EventHub(val logger: Logger2) {
    fun debug(tag: String, message: Function0<*>) = logger.debug(tag) { message().toString() }

    fun debug(message: Function0<*>) = debug(">", message)

    fun info(tag: String, message: Function0<*>) = logger.info(tag) { message().toString() }

    fun info(message: Function0<*>) = info(">", message)

    fun warn(tag: String, message: Function0<*>) = logger.warn(tag) { message().toString() }

    fun error(tag: String, message: Function0<*>) = logger.error(tag) { message().toString() }

    /** Publishes an event: a supplier is asked for its text, anything else is logged as it is. */
    fun publish(tag: String, event: Any?) =
        logger.debug(tag) { if (event is Function0<*>) event().toString() else event.toString() }

    fun post(tag: String, event: Any?) = publish(tag, event)
}

/** Holder of the one EventHub. */
object EventHubHolder {
    private val hub by lazy { EventHub(LoggerFactory.create {}) }

    @JvmStatic
    fun instance(): EventHub = hub

    @JvmStatic
    fun getInstance(): EventHub = hub

    @JvmStatic
    fun defaultLogger(): Logger2 = hub.logger
}

/** A class that logs through the sync engine's logger. */
interface Deserializable {
    val logger: Logger2 get() = defaultLogger()

    companion object {
        @JvmStatic
        fun instance(): EventHub = app.logging.EventHubHolder.instance()

        @JvmStatic
        fun defaultLogger(): Logger2 = app.logging.EventHubHolder.defaultLogger()
    }

    object EventHubHolder {
        @JvmStatic
        fun defaultLogger(): Logger2 = app.logging.EventHubHolder.defaultLogger()
    }
}

