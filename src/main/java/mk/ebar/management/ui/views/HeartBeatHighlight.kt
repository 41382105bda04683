package mk.ebar.management.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.pos2.ViewAction

/**
 * A marker that shows and beats (grows and shrinks) while it is enabled, e.g. while a table has
 * QR orders waiting; disabled it is hidden.
 */
class HeartBeatHighlight @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    init {
        visibility = INVISIBLE
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        visibility = if (enabled) VISIBLE else INVISIBLE
        if (enabled) beat() else animate().cancel()
    }

    /** One beat: ViewAction grows the view, HeartBeatEndAction shrinks it and calls beat again. */
    fun beat() {
        if (isEnabled && isAttachedToWindow) post(ViewAction(DEFAULT_STATE, this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        beat()
    }

    companion object {
        /** ViewAction's kind for a beat. */
        const val DEFAULT_STATE = 1
    }
}
