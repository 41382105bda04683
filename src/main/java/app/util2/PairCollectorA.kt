/*
 * Keeps a combined LiveData value current from its first source: each new value is stored in the
 * shared ref, paired with the second source's last value, and the transform result is set on the
 * mediator.
 */
package app.util2

import androidx.lifecycle.Observer
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

internal class PairCollectorA<T, A, R>(
    private val valueRef: Ref.ObjectRef<T?>,
    private val owner: MediatorLiveData<R>,
    private val transform: Function2<T?, A?, R>,
    private val otherRef: Ref.ObjectRef<A?>
) : Observer<T?> {
    override fun onChanged(t: T?) {
        valueRef.element = t
        val other = otherRef.element
        val result = transform.invoke(t, other)
        owner.setValue(result)
    }
}
