/*
 * Shrinks each page by a factor of 0.9 per page of distance from the centre: position 0 gives
 * scale 1, ±1 gives 0.9 and ±2 gives 0.81.
 */
package pos.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.pow

class ZoomPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val itemScale = 0.9.pow(Math.abs(position).toDouble()).toFloat()
        view.setScaleX(itemScale)
        view.setScaleY(itemScale)
    }
}
