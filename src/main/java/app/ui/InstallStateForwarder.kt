/*
 * Passes each Play Core install state update on to the owning UpdateActivity as its status, bytes
 * downloaded and total bytes.
 */
package app.ui

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

internal class InstallStateForwarder(private val owner: UpdateActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        owner.onInstallStateChanged(state.installStatus(), state.bytesDownloaded(), state.totalBytesToDownload())
    }
}
