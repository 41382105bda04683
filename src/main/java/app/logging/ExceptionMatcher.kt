/*
 * Holds two shared Gson instances and a check for whether an exception's cause chain contains a
 * given class.
 */
package app.logging

import app.sync2.RecordDataAdapter
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlin.reflect.KClass

object ExceptionMatcher {

  private val mapper =
    GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

  val logMapper =
    GsonBuilder().registerTypeAdapterFactory(RecordDataAdapter()).create()


  /**
   * Walks the cause chain from e and returns true on an exact class match, not a subclass. A null
   * e gives false.
   */
  fun isCausedBy(e: Exception?, kClass: KClass<*>): Boolean {
    var error: Throwable? = e
    while (true) {
      if (error?.cause == null) {
        if (error?.javaClass?.kotlin == kClass) {
          return true
        }

        return false
      }
      if (error.javaClass.kotlin == kClass) {
        return true
      }
      error = error.cause
    }
  }
}
