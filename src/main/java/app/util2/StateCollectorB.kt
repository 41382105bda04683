/*
 * One of four observers that feed a four-source mediator: this one stores the third source's value
 * in its ref. It then calls the four-argument transform with the others' last values in their
 * positions and sets the result.
 */
package app.util2

import androidx.lifecycle.Observer
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

internal class StateCollectorB<T, A, B, C, R>(
    private val valueRef: Ref.ObjectRef<T?>,
    private val owner: MediatorLiveData<R>,
    private val transform: Function4<A?, B?, T?, C?, R>,
    private val firstRef: Ref.ObjectRef<A?>,
    private val secondRef: Ref.ObjectRef<B?>,
    private val fourthRef: Ref.ObjectRef<C?>
) : Observer<T?> {
    override fun onChanged(t: T?) {
        valueRef.element = t
        val first = firstRef.element
        val second = secondRef.element
        val fourth = fourthRef.element
        val result = transform.invoke(first, second, t, fourth)
        owner.setValue(result)
    }
}
