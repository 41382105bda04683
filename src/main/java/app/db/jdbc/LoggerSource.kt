package app.db.jdbc

import app.logging.EventHubHolder
import app.logging.Logger2

/** A companion that gives its class the sync engine's logger. */
interface LoggerSource {
    val logger: Logger2 get() = EventHubHolder.defaultLogger()
}
