/*
 * Binds android:shade to a black background tinted by level.
 */
package app.tables

import android.graphics.Color
import android.view.View
import androidx.databinding.BindingAdapter

object ShadeUtils {
    @BindingAdapter("android:shade")
    @JvmStatic fun setShade(view: View, level: Long?) {
        // Level 10 gives alpha 50 of 255; a null level throws.
        val alpha = (level!! * 5).toInt()
        view.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
    }
}
