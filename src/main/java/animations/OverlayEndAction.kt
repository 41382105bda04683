package animations

import android.view.View
import android.view.animation.DecelerateInterpolator

/** The end of QrOrdersOverlay's grow animation: the badge settles back to its own size. */
class OverlayEndAction(private val overlay: View, private val badge: View) : Runnable {
    override fun run() {
        if (overlay.visibility != View.VISIBLE) return
        badge.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(300L)
            .start()
    }
}
