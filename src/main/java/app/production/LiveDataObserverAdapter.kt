/*
 * Adapts a RoutingFunction to a LiveData Observer by passing each new value to it. equals and
 * hashCode follow the wrapped function. Two adapters, or any Observer that is also a
 * FunctionAdapter, compare equal when their function delegates are equal.
 */
package app.production

import androidx.lifecycle.Observer
import app.pos.RoutingFunction
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(private val function: RoutingFunction) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        val callback = function
        callback.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        val function = function
        return function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
