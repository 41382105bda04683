/*
 * Stores each value in lastValue, then calls callback with the new value first and valueRef's
 * current contents second.
 */
package app.util2

import app.customersearch.QueryChangeHandler
import kotlin.jvm.internal.Ref

class SingleResultListener(
  val lastValue: Ref.ObjectRef<Any?>,
  val callback: QueryChangeHandler,
  val valueRef: Ref.ObjectRef<Any?>
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    lastValue.element = p1
    val finalValue = valueRef.element
    callback(p1.uncheckedCast(), finalValue.uncheckedCast())
  }
}
