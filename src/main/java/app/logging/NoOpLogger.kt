/*
 * Base logger where every method does nothing. Subclasses override the levels they print and use
 * the shared timestamp format below.
 */
package app.logging

import java.text.SimpleDateFormat

open class NoOpLogger : Logger2 {
  val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

  override fun debug(tag: String, message: () -> String) {

  }

  override fun info(tag: String, message: () -> String) {

  }

  override fun warn(tag: String, message: () -> String) {

  }

  override fun error(tag: String, message: () -> String) {

  }

  override fun error(tag: String, e: Throwable) {

  }
}
