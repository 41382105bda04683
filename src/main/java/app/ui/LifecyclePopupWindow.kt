/*
 * Focusable PopupWindow that is also a LifecycleOwner for the views it shows. Its lifecycle
 * reaches CREATED during construction. ResumeRunnable is posted to the content view so that it
 * runs after construction, and DestroyOnDismissListener is registered for dismissal.
 */
package app.ui

import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

internal class LifecyclePopupWindow(contentView: View, width: Int, height: Int) : PopupWindow(contentView, width, height, true), LifecycleOwner {
    val lifecycleRegistry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.INITIALIZED }
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        contentView.post(ResumeRunnable(this))
        setOnDismissListener(DestroyOnDismissListener(this))
    }
}
