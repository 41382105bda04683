package app.util2

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

internal class PairCollectorB<T, A, R>(
    private val valueRef: Ref.ObjectRef<T?>,
    private val owner: MediatorLiveData<R>,
    private val transform: Function2<A?, T?, R>,
    private val otherRef: Ref.ObjectRef<A?>
) : Function1<T?, Unit> {
    /**
     * Stores t, then calls transform with the other ref's latest value first and t second; an
     * unset ref passes null.
     */
    override operator fun invoke(t: T?) {
        valueRef.element = t
        val other = otherRef.element
        val result = transform.invoke(other, t)
        owner.setValue(result)
    }
}
