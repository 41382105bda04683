/*
 * Picks a console logger class from the global level and names it after the code that made it. The
 * extension helpers log with the tag ">".
 */
package app.logging

object LoggerFactory {

  var level = LogLevel.ERROR

  /** The sync engine's logger. */
  fun getLogger(): Logger2 = EventHubHolder.defaultLogger()

  fun logger(source: () -> Unit): Logger2 = create(source)

  /**
   * The level is read only when a logger is created, so a later change to level does not affect
   * loggers that already exist.
   */
  fun create(logger: () -> Unit): NoOpLogger {
    if (level == LogLevel.OFF) {
      return NoOpLogger()
    }
    // Derive the logger name from the enclosing class of the lambda.
    var name = logger.javaClass.name
    // For example, app.sync.SyncKt$run$1 becomes app.sync.Sync, and app.x.Worker$start$1 becomes
    // app.x.Worker.
    if (name.contains("Kt$")) {
      name = name.substringBefore("Kt$")
    } else if (name.contains("$")) {
      name = name.substringBefore("$")
    }
    return when (level) {
      LogLevel.DEBUG -> DebugLogger(name = name)
      // WarnLogger prints only warn and error lines.
      LogLevel.WARN, LogLevel.INFO -> WarnLogger(name = name)
      LogLevel.ERROR -> ErrorLogger(name = name)
      else -> NoOpLogger()
    }
  }
}

fun NoOpLogger.debug(message: () -> String) {
  debug(">", message)
}

fun NoOpLogger.debugNoCheck(message: () -> String) {
  debug(">", message)
}

fun NoOpLogger.info(message: () -> String) {
  info(">", message)
}

fun NoOpLogger.error(message: () -> String) {
  error(">", message)
}
