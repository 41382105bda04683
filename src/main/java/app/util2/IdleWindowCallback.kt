/*
 * Wraps an existing Window.Callback and forwards every call to it unchanged, except that a touch
 * is first reported to the activity as user activity. An activity that implements IdleHost
 * receives onIdleWindowTouch with this wrapper's idleType, and any other activity gets
 * onUserInteraction. The report happens before the delegate dispatches the touch, so idle tracking
 * sees the touch even if dispatch throws.
 */
package app.util2

import android.annotation.TargetApi
import android.os.Build
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.FragmentActivity
import app.pos.IdleType

/**
 * The callback is the delegate for all events. If activity is null, touches are only forwarded.
 * idleType is passed to IdleHost activities on each reported touch.
 */
class IdleWindowCallback(
    val callback: Window.Callback,
    val activity: FragmentActivity?,
    val idleType: IdleType
) : Window.Callback {

    override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
        return callback.dispatchGenericMotionEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return callback.dispatchKeyEvent(event)
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        return callback.dispatchKeyShortcutEvent(event)
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        return callback.dispatchPopulateAccessibilityEvent(event)
    }

    /**
     * Only down, move and up actions are reported, so a cancel or another action type does not
     * count as activity.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        // Touches count as user activity
        if (ev.action == MotionEvent.ACTION_DOWN || ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) {
            val ac = activity
            if (ac != null) {
                // IdleHost takes precedence, so such an activity gets the idle type and
                // onUserInteraction is not called from here.
                if(ac is IdleHost){
                    ac.onIdleWindowTouch(idleType)
                } else {
                    ac.onUserInteraction()
                }
            }
        }

        // An exception from the delegate is printed and the touch is reported as unhandled (false)
        // instead of propagating into the window's dispatch.
        return try {
            callback.dispatchTouchEvent(ev)
        } catch (e: Exception){
            e.printStackTrace()
            false
        }
    }

    override fun dispatchTrackballEvent(event: MotionEvent): Boolean {
        return callback.dispatchTrackballEvent(event)
    }

    override fun onActionModeFinished(mode: ActionMode?) {
        callback.onActionModeFinished(mode)
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        callback.onActionModeStarted(mode)
    }

    override fun onAttachedToWindow() {
        callback.onAttachedToWindow()
    }

    override fun onContentChanged() {
        callback.onContentChanged()
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return callback.onCreatePanelMenu(featureId, menu)
    }

    override fun onCreatePanelView(featureId: Int): View? {
        return callback.onCreatePanelView(featureId)
    }

    override fun onDetachedFromWindow() {
        callback.onDetachedFromWindow()
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        return callback.onMenuItemSelected(featureId, item)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        return callback.onMenuOpened(featureId, menu)
    }

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        callback.onPanelClosed(featureId, menu)
    }

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
        return callback.onPreparePanel(featureId, view, menu)
    }

    override fun onSearchRequested(): Boolean {
        return callback.onSearchRequested()
    }

    override fun onWindowAttributesChanged(attrs: android.view.WindowManager.LayoutParams) {
        callback.onWindowAttributesChanged(attrs)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        callback.onWindowFocusChanged(hasFocus)
    }

    /**
     * The parameter named callback shadows the delegate property, so this.callback is needed to
     * reach the wrapped callback.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
        return this.callback.onWindowStartingActionMode(callback)
    }

    /**
     * These two overloads exist in Window.Callback only from API 23 (M), and the annotation marks
     * them for lint.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
        return callback.onSearchRequested(searchEvent)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        return this.callback.onWindowStartingActionMode(callback, type)
    }
}

/**
 * An activity with an idle monitor (the POS screen): a touch in one of its dialogs tells the monitor
 * the dialog's idle type and switches the screen's own idle mode off.
 */
interface IdleHost {
    /**
     * Called on touch down, move and up inside a window wrapped by IdleWindowCallback, with that
     * wrapper's idleType.
     */
    fun onIdleWindowTouch(idleType: IdleType)
}
