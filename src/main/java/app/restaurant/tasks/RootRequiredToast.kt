package app.restaurant.tasks

import android.view.View
import android.widget.Toast

/**
 * Shows a short toast saying the action needs a rooted device.
 */
class RootRequiredToast(private val view: View) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(view: View, continuation: kotlin.coroutines.Continuation<*>?) : this(view)

    // The binding launches it off the main thread; a toast is shown from the main one.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { invoke() }

    fun invoke() {
        Toast.makeText(view.context, "This is available only on rooted devices.", Toast.LENGTH_SHORT).show()
    }
}
