/*
 * A RecyclerView subclass that adds no behaviour beyond the platform class.
 */
package mk.ebar.management.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class WrappableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs, 0)
