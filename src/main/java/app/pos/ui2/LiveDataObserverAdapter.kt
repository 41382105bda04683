/*
 * Lets a ProfileUpdateLambda act as a LiveData Observer, passing each emitted value straight to
 * the lambda.
 */
package app.pos.ui2

import androidx.lifecycle.Observer
import app.pos.ui.ProfileUpdateLambda
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(
    val lambda: ProfileUpdateLambda
) :
    Observer<Any?>,
    FunctionAdapter {

    /**
     * Equality follows the wrapped function, so two adapters around the same lambda compare equal,
     * and hashCode uses the lambda to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean {

        if ((other is Observer<*>) &&
            (other is FunctionAdapter)
        ) {
            return (lambda == other.getFunctionDelegate())
        }

        return false
    }

    override fun hashCode(): Int {
        return lambda.hashCode()
    }

    override fun onChanged(value: Any?) {
        lambda.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {

        return lambda
    }

}
