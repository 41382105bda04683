/*
 * Prints error messages, and the message of a throwable, to standard output with a timestamp,
 * name, tag and E marker. Other levels print nothing.
 */
package app.logging

open class ErrorLogger(
  val name: String
) : NoOpLogger() {
  final override fun error(tag: String, message: () -> String) {
    println("${dateFormat.format(System.currentTimeMillis())} $name $tag: E ${message()}")
  }

  final override fun error(tag: String, e: Throwable) {
    println("${dateFormat.format(System.currentTimeMillis())} $name $tag: E ${e.message}")
  }
}
