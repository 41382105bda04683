/*
 * One of four observers that feed a four-source mediator: this one stores the fourth source's
 * value in its ref. It passes that value as the transform's last argument after the three stored
 * ones, then sets the result.
 */
package app.util2

import androidx.lifecycle.Observer
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

internal class StateCollectorC<T, A, B, C, R>(
    private val valueRef: Ref.ObjectRef<T?>,
    private val owner: MediatorLiveData<R>,
    private val transform: Function4<A?, B?, C?, T?, R>,
    private val firstRef: Ref.ObjectRef<A?>,
    private val secondRef: Ref.ObjectRef<B?>,
    private val thirdRef: Ref.ObjectRef<C?>
) : Observer<T?> {
    override fun onChanged(t: T?) {
        valueRef.element = t
        val first = firstRef.element
        val second = secondRef.element
        val third = thirdRef.element
        val result = transform.invoke(first, second, third, t)
        owner.setValue(result)
    }
}
