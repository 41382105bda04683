/*
 * Wraps a GenericFunction as a LiveData Observer that passes each value to it. Equality and
 * hashCode follow the wrapped function, so two adapters around the same function count as one
 * observer, and equals also matches any Observer that is a FunctionAdapter with that delegate.
 */
package app.pos.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: GenericFunction) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
