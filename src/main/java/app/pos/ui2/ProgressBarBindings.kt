package app.pos.ui2

import android.os.Build
import android.view.View
import android.widget.ProgressBar
import kotlin.math.roundToInt

// null or 2 hides the bar, -1 shows it indeterminate, otherwise f is a fraction of 1
fun bindProgress(view: ProgressBar, f: Float?) {
    if (f == null || f == 2f) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
        if (f == -1f) {
            view.isIndeterminate = true
        } else {
            view.isIndeterminate = false
            // The API 26 preparation runs only on Android O or newer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                view.min = 0
            }
            view.max = 100
            // For example, 0.456 gives 46, NaN gives 0, and 1.5 is clamped to 100.
            view.progress = (f.times(100).takeUnless { it.isNaN() } ?: 0f).roundToInt().coerceIn(0, 100)
        }
    }
}
