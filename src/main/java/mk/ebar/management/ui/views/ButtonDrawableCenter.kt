package mk.ebar.management.ui.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button whose left drawable sits next to its text, the two centred together, instead of at
 * the button's left edge.
 */
class ButtonDrawableCenter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        val drawable = compoundDrawables[0]
        if (drawable != null) {
            val textWidth = paint.measureText(text?.toString() ?: "")
            val contentWidth = textWidth + compoundDrawablePadding + drawable.intrinsicWidth
            val shift = (width - paddingLeft - paddingRight - contentWidth) / 2
            if (shift > 0) canvas.translate(shift, 0f)
        }
        super.onDraw(canvas)
    }
}
