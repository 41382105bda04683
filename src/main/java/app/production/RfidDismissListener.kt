/*
 * When the dialog closes for any reason, registers the fragment with the view model's rfidReaders,
 * but only if the fragment is still attached to an activity.
 */
package app.production

import android.content.DialogInterface

class RfidDismissListener(
    private val fragment: EmployeeListFragment
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        fragment.activity?.let { activity ->
            fragment.viewModel().rfidReaders.register(activity, fragment)
        }
    }
}
