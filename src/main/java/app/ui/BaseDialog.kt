/*
 * Base dialog that makes its window focusable on start, routes keys through a listener, and runs
 * queued stop actions on each stop.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import app.pos.IdleType
import app.crash.CrashReporter

abstract class BaseDialog(
    context: Context
) : androidx.appcompat.app.AlertDialog(context, 0) {

    @JvmField
    val mode: IdleType = IdleType.DEFAULT

    /**
     * Cleared after every onStop, so each added action runs at most once; actions are skipped
     * while the owner activity is finishing.
     */
    val stopActions = ArrayList<BaseDialog.() -> Unit>()

    init {
        if(context is Activity) {
            setOwnerActivity(context)
        }
    }

    override fun onStart() {
        super.onStart()
        // Without clearing these, the window could not take focus or key input.
        window?.clearFlags(
            FLAG_NOT_FOCUSABLE or FLAG_ALT_FOCUSABLE_IM
        )
        setOnKeyListener(DialogKeyListener(this))
    }

    override fun onStop() {
        super.onStop()
        // An exception in one action skips the remaining ones; it is reported and the list is
        // cleared anyway.
        try {
            stopActions.forEach {
                if (!(ownerActivity?.isFinishing == true)) {
                    it()
                }
            }
        } catch (e : Exception) {
            CrashReporter.getInstance().report(e)
        } finally {
            stopActions.clear()
        }
        setOnKeyListener(null)
    }

    open fun handleKey(keyCode: Int, event: KeyEvent): Boolean = handleKeyEvent(keyCode, event)

    // Subclasses override this form; the key listener passes each key through handleKey.
    open fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean = false

}
