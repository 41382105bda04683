/*
 * Wraps a function as a LiveData Observer: each changed value goes straight to the function, which
 * is also exposed as the function delegate used for comparing observers.
 */
package app.pos.ui2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards to a function; equality follows the wrapped function
internal class FunctionObserver<T : Any?>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * The hash follows the function alone, so it stays consistent with equals, which also compares
     * only the function.
     */
    override fun hashCode(): Int {
        return this.function.hashCode()
    }
}
