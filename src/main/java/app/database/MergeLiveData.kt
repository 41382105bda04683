/*
 * Combines several LiveData sources into one MediatorLiveData. Each source's observer writes its
 * latest value and a ready flag into Ref holders that all observers share, and the combine step
 * runs only when every flag is true. Nothing is emitted until each source has delivered at least
 * once; after that, any change recomputes from the latest values of all sources. A null result is
 * not written while the output is still null, so the output never goes from unset to null.
 * Observers are wrapped in SourceObserverAdapter before they are registered.
 */
package app.database

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.LiveData
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Ref
import pos.ui.ProductionDepartmentMapper

object MergeLiveData {
    // The result is only updated once both sources have delivered a value
    fun mergeSources(
        source1: LiveData<*>,
        source2: LiveData<*>,
        function: (Any?, Any?) -> Any?
    ): MediatorLiveData<Any?> {
        // These holders are captured by both observer lambdas below, which is how each lambda sees
        // the other source's latest value.
        val mediatorLiveData = MediatorLiveData<Any?>()
        val firstReady = Ref.BooleanRef()
        val secondReady = Ref.BooleanRef()
        val firstValue = Ref.ObjectRef<Any?>()
        val secondValue = Ref.ObjectRef<Any?>()
        val onFirstValue: (Any?) -> Unit = { value ->
            firstValue.element = value
            firstReady.element = true
            if (secondReady.element) {
                val merged = function(value, secondValue.element)
                // For example, if the first merge yields null it is skipped and the output stays
                // unset; if a later merge yields null after a non-null value, the null is emitted
                // and clears the output.
                if (merged != null || mediatorLiveData.value != null) {
                    mediatorLiveData.value = merged
                }
            }
        }
        mediatorLiveData.addSource(source1, MergeLiveData.SourceObserverAdapter(onFirstValue))
        val onSecondValue: (Any?) -> Unit = { value ->
            secondValue.element = value
            secondReady.element = true
            if (firstReady.element) {
                val merged = function(firstValue.element, value)
                if (merged != null || mediatorLiveData.value != null) {
                    mediatorLiveData.value = merged
                }
            }
        }
        mediatorLiveData.addSource(source2, MergeLiveData.SourceObserverAdapter(onSecondValue))
        return mediatorLiveData
    }

    /**
     * Turns a Kotlin lambda into a LiveData Observer. Equality and hash code follow the wrapped
     * function, so two adapters around the same lambda are equal, and so is any Observer that is
     * also a FunctionAdapter with the same delegate.
     */
    class SourceObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return function == other.functionDelegate
            }
            return false
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun getFunctionDelegate(): Function<*> = function
    }

    // Emits only when all four other sources are ready; a null result is skipped while nothing was set yet
    fun <R, S, T, U, V, W> combineFive(
        ready1: Ref.BooleanRef,
        ready2: Ref.BooleanRef,
        ready3: Ref.BooleanRef,
        ready4: Ref.BooleanRef,
        combiner: (S, T, U, V, W) -> R,
        value1: Ref.ObjectRef<S>,
        value2: Ref.ObjectRef<T>,
        value3: Ref.ObjectRef<U>,
        value4: Ref.ObjectRef<V>,
        value5: Ref.ObjectRef<W>,
        result: MediatorLiveData<R>
    ) {
        // Only four flags are checked because the calling step sets its own flag before it calls;
        // callers may pass those flags in any order since they are all ANDed.
        if (ready1.element && ready2.element && ready3.element && ready4.element) {
            val combined: R = combiner(
                value1.element,
                value2.element,
                value3.element,
                value4.element,
                value5.element
            )
            if (combined != null || result.value != null) {
                result.value = combined
            }
        }
    }

    fun combineThree(
        combiner: ProductionDepartmentMapper,
        result: MediatorLiveData<Any?>,
        ready1: Ref.BooleanRef,
        ready2: Ref.BooleanRef,
        ready3: Ref.BooleanRef,
        value1: Ref.ObjectRef<*>,
        value2: Ref.ObjectRef<*>,
        value3: Ref.ObjectRef<*>
    ) {
        // Unlike combineFive, this checks all three flags, including the caller's own.
        if (ready1.element && ready2.element && ready3.element) {
            val combined: Any? = combiner.invoke(
                value1.element,
                value2.element,
                value3.element
            )
            if (combined != null || result.value != null) {
                result.value = combined
            }
        }
    }
}

/**
 * Emits combiner(first, second, third) once each source has delivered a value, and again whenever
 * one of them changes; each source's observer keeps its latest value and ready flag.
 */
fun combineLatest(
    first: LiveData<*>,
    second: LiveData<*>,
    third: LiveData<*>,
    combiner: ProductionDepartmentMapper
): MediatorLiveData<Any?> {
    val result = MediatorLiveData<Any?>()
    val ready1 = Ref.BooleanRef()
    val ready2 = Ref.BooleanRef()
    val ready3 = Ref.BooleanRef()
    val value1 = Ref.ObjectRef<Any?>()
    val value2 = Ref.ObjectRef<Any?>()
    val value3 = Ref.ObjectRef<Any?>()
    // Each step gets its own flag and value first; TripleMergeSwapped and TripleMergeLast put them
    // back in place when calling combineThree, so the combiner always receives (first, second,
    // third).
    result.addSource(first, MergeLiveData.SourceObserverAdapter(
        TripleMergeAction(combiner, result, ready1, ready2, ready3, value1, value2, value3)))
    result.addSource(second, MergeLiveData.SourceObserverAdapter(
        TripleMergeSwapped(combiner, result, ready2, ready1, ready3, value2, value1, value3)))
    result.addSource(third, MergeLiveData.SourceObserverAdapter(
        TripleMergeLast(combiner, result, ready3, ready1, ready2, value3, value1, value2)))
    return result
}
