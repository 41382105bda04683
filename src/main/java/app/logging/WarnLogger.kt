/*
 * Adds warn output, marked W, to the error logger.
 */
package app.logging

open class WarnLogger(
  name: String
) : ErrorLogger(name) {
  final override fun warn(tag: String, message: () -> String) {
    println("${dateFormat.format(System.currentTimeMillis())} $name $tag: W ${message()}")
  }
}
