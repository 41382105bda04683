package app.logging

/** How much LoggerFactory's loggers write, from everything (DEBUG) to nothing (OFF). */
enum class LogLevel {
  DEBUG,
  INFO,
  WARN,
  ERROR,
  OFF
}
