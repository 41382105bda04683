/*
 * Suspends a coroutine on a task and returns its outcome. When task.o() is true, it returns
 * without suspending: a non-null l() is rethrown, a true n() becomes a CancellationException, and
 * otherwise m() is returned. Otherwise it suspends until CompletionListener resumes the
 * continuation.
 */
package app.tasks

import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import t2.b_2
import t2.j_2

object TaskAwaiter {

    suspend fun await(task: j_2<*>, cancel: b_2?): Any? {

        if (task.o()) {
            val exception = task.l()
            if (exception != null) {
                throw exception
            } else if (task.n()) {
                // On the JVM, this type is the one coroutines treat as cancellation, so callers
                // see a cancelled coroutine and not a failure.
                throw CancellationException("Task $task was cancelled normally.")
            } else {
                return task.m()
            }
        } else {
            return suspendCancellableCoroutine { cont ->
                task.b(CompletionExecutor, CompletionListener(cont))
                if (cancel != null) {
                    // When given, cancelling the waiting coroutine calls cancel.a() through
                    // FunctionAdapter2 in mode 0.
                    cont.invokeOnCancellation(FunctionAdapter2(cancel, 0))
                }
            }
        }
    }
}
