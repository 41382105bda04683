package mk.ebar.management.ui.views

import android.content.Context
import android.util.AttributeSet

/** The restaurant screen's scrolling content: AndroidX's NestedScrollView under the app's name. */
class NestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : androidx.core.widget.NestedScrollView(context, attrs)
