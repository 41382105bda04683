/*
 * Console logger for the debug level: besides the inherited warn and error output, it prints debug
 * and info lines marked D and I.
 */
package app.logging

class DebugLogger(
  name: String
) : WarnLogger(name) {
  override fun debug(tag: String, message: () -> String) {
    println("${dateFormat.format(System.currentTimeMillis())} $name $tag: D ${message()}")
  }

  override fun info(tag: String, message: () -> String) {
    println("${dateFormat.format(System.currentTimeMillis())} $name $tag: I ${message()}")
  }
}
