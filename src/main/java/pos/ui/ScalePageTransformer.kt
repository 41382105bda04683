package pos.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.pow

class ScalePageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, value: Float) {
        // Pages shrink by a factor of 0.9 per page of distance from the current one
        val scale = 0.9.pow(Math.abs(value).toFloat().toDouble()).toFloat()
        // For example, an offset of 2 gives 0.9^2 = 0.81, while the current page (offset 0) keeps
        // scale 1.
        view.setScaleX(scale)
        view.setScaleY(scale)
    }
}
