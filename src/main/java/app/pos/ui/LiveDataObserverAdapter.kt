/*
 * Wraps a one-argument function as a LiveData Observer, passing each onChanged value to it and
 * discarding the function's result.
 */
package app.pos.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/** [Observer] that passes every value on to [function]. */
internal class LiveDataObserverAdapter(
    private val function: Function1<Any?, Any?>,
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Equality follows the wrapped function and hashCode agrees with it, so two adapters
        // around the same function count as one observer.
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(data: Any?) {
        function.invoke(data)
    }
}
