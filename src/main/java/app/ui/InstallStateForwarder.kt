package app.ui

import com.google.android.play.core.install.InstallState
import k3.a_2

internal class InstallStateForwarder(private val owner: UpdateActivity) : a_2 {
    /**
     * Each Play install state update is passed to the owning activity as three unpacked values.
     */
    override fun onStateUpdate(state: InstallState) {
        owner.onInstallStateChanged(state.c(), state.a(), state.e())
    }
}
