/*
 * Dismiss callback that cancels the given job, then resumes the host.
 */
package app.ui

import android.content.DialogInterface
import kotlinx.coroutines.Job

class CancelOnDismissListener(
    val job: Job,
    val continuation: FragmentHost
) : (DialogInterface) -> Unit {

    override fun invoke(it: DialogInterface) {
        job.cancel(null)
        continuation.resume()
    }
}
