package app.util2

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

internal class PairCollectorA<T, A, R>(
    private val valueRef: Ref.ObjectRef<T?>,
    private val owner: MediatorLiveData<R>,
    private val transform: Function2<T?, A?, R>,
    private val otherRef: Ref.ObjectRef<A?>
) : Function1<T?, Unit> {
    /**
     * Stores t, then calls transform with t first and the other ref's latest value second; an
     * unset ref passes null.
     */
    override operator fun invoke(t: T?) {
        valueRef.element = t
        val other = otherRef.element
        val result = transform.invoke(t, other)
        owner.setValue(result)
    }
}
