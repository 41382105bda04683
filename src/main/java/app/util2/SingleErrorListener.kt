/*
 * Stores each value in lastValue, then calls callback with valueRef's current contents first and
 * the new value second.
 */
package app.util2

import app.customersearch.QueryChangeHandler
import kotlin.jvm.internal.Ref

class SingleErrorListener(
  val lastValue: Ref.ObjectRef<Any?>,
  val callback: QueryChangeHandler,
  val valueRef: Ref.ObjectRef<Any?>
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    lastValue.element = p1
    val finalValue = valueRef.element
    callback(finalValue.uncheckedCast(), p1.uncheckedCast())
  }
}
