/*
 * Adapts a Kotlin function to a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two adapters around the same function count as one observer.
 */
package app.printing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a LiveData observer
 * */
class ObserverAdapter<T>(private val function: (value: T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && this.function == other.functionDelegate
    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode() = function.hashCode()
}
