/*
 * On each change, stores the new value in firstValue, then passes it with the current contents of
 * the other three refs (null if never set) to combiner, and sets the mediator's value to the
 * result.
 */
package app.util2

import androidx.lifecycle.Observer
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class CombineLiveDataAction(
  val firstValue: Ref.ObjectRef<Any?>,
  val liveData: MediatorLiveData<Any?>,
  val combiner: (Any?, Any?, Any?, Any?) -> Any?,
  val secondValue: Ref.ObjectRef<Any?>,
  val thirdValue: Ref.ObjectRef<Any?>,
  val fourthValue: Ref.ObjectRef<Any?>
) : Observer<Any?> {
  override fun onChanged(p1: Any?) {
    firstValue.element = p1
    val secondValueFinal = secondValue.element
    val thirdValueFinal = thirdValue.element
    val fourthValueFinal = fourthValue.element
    val result = combiner(p1, secondValueFinal, thirdValueFinal, fourthValueFinal)
    liveData.value = result
  }
}
