package app.logging

/** A logger of the sync engine; the message lambdas run only when their level is on. */
interface Logger2 {
  fun debug(tag: String, message: () -> String)

  fun info(tag: String, message: () -> String)

  fun warn(tag: String, message: () -> String)

  fun error(tag: String, message: () -> String)

  fun error(tag: String, e: Throwable)

  fun d(tag: String, message: () -> String) = debug(tag, message)

  fun i(tag: String, message: () -> String) = info(tag, message)

  fun w(tag: String, message: () -> String) = warn(tag, message)

  fun e(tag: String, message: () -> String) = error(tag, message)
}
