package app.ui

import android.content.DialogInterface
import coroutines.LaunchedJob

class CancelOnDismissListener(
    val job: LaunchedJob,
    val continuation: FragmentHost
) : (DialogInterface) -> Unit {

    /**
     * Every dismissal cancels the job first and then resumes the continuation.
     */
    override fun invoke(it: DialogInterface) {
        job.cancel(null)
        continuation.resume()
    }
}
