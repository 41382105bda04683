/*
 * Dims its area with a translucent black fill and, when it becomes visible, adds a centred icon
 * and a small badge and animates them in. setVisibility and onAttachedToWindow both go through
 * updateOverlay. Its shown flag keeps the two child views from being added twice or removed when
 * they are absent. Detaching clears the background and stops the fade; attaching again restores
 * the background.
 */
package mk.ebar.management.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import animations.OverlayEndAction
import mk.ebar.management.R
import widgets.OverlayImageView

class QrOrdersOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    private val icon = OverlayImageView(context)
    private val iconSize = resources.getDimensionPixelSize(R.dimen.icon_size_large)
    private val iconParams = FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER)
    private val badge = OverlayImageView(context)
    /**
     * The badge is 30 percent of the icon's size and is also centred; a 48 px icon gives a 14 px
     * badge after truncation.
     */
    private val badgeParams = (iconSize * 0.3).toInt().let { badgeSize ->
        FrameLayout.LayoutParams(badgeSize, badgeSize, Gravity.CENTER)
    }
    private val badgeOffset = 10F
    private val animationDuration = 300L // Duration in milliseconds
    private val targetScale = 1.3f // Scale factor for the overshoot effect

    /**
     * True exactly while icon and badge are children of this overlay.
     */
    private var shown = false
    fun getSize() = iconSize

    init {
        // Alpha 130 of 255 gives a roughly half-opaque black behind the icon.
        setBackgroundColor(Color.argb(130, 0, 0, 0))
        alpha = 0f // Start hidden

        icon.setImageResource(R.drawable.ic_baseline_restaurant_menu_24)
        icon.scaleType = ImageView.ScaleType.FIT_CENTER
        icon.elevation = 4f

        badge.setImageResource(R.drawable.ic_baseline_add_circle_24)
        badge.setColorFilter(context.getColor(R.color.status_canceled))
        badge.scaleType = ImageView.ScaleType.FIT_CENTER
        badge.elevation = 4f
    }

    private fun updateOverlay() {
        if (visibility != VISIBLE) {
            if (shown) {
                shown = false
                removeView(icon)
                removeView(badge)
            }
        } else {
            if (!shown) {
                shown = true
                addView(icon, iconParams)
                addView(badge, badgeParams)
                // Icon and badge are reset to their start values before animateIn, so every
                // showing plays the same growth from scale 1 and 0.1 up to 1.3.
                animate()
                    .alpha(1f)
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(animationDuration)
                    .start()
                badge.alpha = 0f
                badge.scaleX = 0.1f
                badge.scaleY = 0.1f
                icon.scaleX = 1f
                icon.scaleY = 1f
                animateIn()
            }
        }
    }

    private fun animateIn() {
        // Skips animating once the overlay has been hidden and its children removed.
        if (!shown) return
        icon.animate()
            .scaleX(targetScale)
            .scaleY(targetScale)
            .setInterpolator(OvershootInterpolator())
            .setDuration(animationDuration)
            .start()
        badge.animate()
            .alpha(1f)
            .scaleX(targetScale)
            .scaleY(targetScale)
            .setInterpolator(OvershootInterpolator())
            .setDuration(animationDuration)
            .withEndAction(OverlayEndAction(this, badge))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setBackgroundColor(Color.argb(130, 0, 0, 0))
        updateOverlay()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setBackground(null)
        animate().cancel()
        // A cancelled fade could leave the overlay partly transparent, so a shown overlay is set
        // fully opaque.
        if (shown) alpha = 1f
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        updateOverlay()
    }

    companion object {
        private const val IDLE_STATE = 0
    }
}
