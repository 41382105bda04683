/*
 * Mirror of the first-source collector: each new value of the second source is stored in its ref
 * and passed as the transform's second argument, with the first source's last value, and the
 * result is set on the mediator.
 */
package app.util2

import androidx.lifecycle.Observer
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

internal class PairCollectorB<T, A, R>(
    private val valueRef: Ref.ObjectRef<T?>,
    private val owner: MediatorLiveData<R>,
    private val transform: Function2<A?, T?, R>,
    private val otherRef: Ref.ObjectRef<A?>
) : Observer<T?> {
    override fun onChanged(t: T?) {
        valueRef.element = t
        val other = otherRef.element
        val result = transform.invoke(other, t)
        owner.setValue(result)
    }
}
