package app.status

import androidx.lifecycle.MutableLiveData

/**
 * One printer's shared state in the device list (one per URL): status counts the print jobs
 * waiting for it, which the list shows next to a ready printer.
 */
class StatusChecker {
    val status = MutableLiveData(0)
}
