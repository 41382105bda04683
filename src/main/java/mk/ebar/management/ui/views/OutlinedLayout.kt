/*
 * Draws a framed container with a small text label pinned to its top edge, and moves its XML
 * children into an inner LinearLayout placed below that label. The init block reads the title,
 * text colour, labelStyle and labelAlignment attributes. It then measures the label so the inner
 * layout's top margin clears it. onFinishInflate runs once the children exist and reparents them
 * in their original order, leaving the label and the content layout as the only direct children.
 */
package mk.ebar.management.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import mk.ebar.management.R

/**
 * A layout with a title label that appears as if it's breaking the outline.
 *
 * Children inflated into this layout are moved into [contentLayout].
 */
class OutlinedLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    /**
     * Pixel spacing shared by the label's padding and side margins and by every margin of the
     * content layout.
     */
    val margin = context.resources.getDimensionPixelSize(R.dimen.margin_base)
    val label = TextView(context).apply {
        this.textSize = 12f
        this.setTextColor(android.graphics.Color.BLACK)
        setBackgroundColor(android.graphics.Color.WHITE)
        setPadding(margin, 0, margin, 0)
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.TOP
        ).apply {
            marginStart = margin
            marginEnd = margin
        }
    }
    
    val contentLayout = LinearLayout(context).apply {
        gravity = Gravity.CENTER
        // The view has no size yet while properties are initialised, so width is 0 here and the
        // width falls back to MATCH_PARENT.
        layoutParams = LayoutParams(
            this@OutlinedLayout.width.takeIf { it != 0 } ?: LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            // label.measuredHeight is still 0 at this point, so this top margin is only margin * 2
            // until init overwrites it after measuring the label.
            setMargins(margin, label.measuredHeight + margin * 2, margin, margin / 2)
        }
    }

    init {
        setBackgroundResource(R.drawable.input_background)

        // Parse custom attributes
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.OutlinedLayout,
            0, 0
        )

        try {
            typedArray.apply {
                val title = getString(R.styleable.OutlinedLayout_title)
                if (title != null) {
                    label.text = title
                } else {
                    label.visibility = View.GONE
                }
                label.setTextColor(getColor(R.styleable.OutlinedLayout_android_textColor, Color.BLACK))

                // labelStyle 1 stacks children vertically; any other value, including a missing
                // attribute, lays them out in a row.
                if (getInt(R.styleable.OutlinedLayout_labelStyle, 0) == 1) {
                    contentLayout.orientation = LinearLayout.VERTICAL
                } else {
                    contentLayout.orientation = LinearLayout.HORIZONTAL
                }
                // Position the label based on the labelAlign attribute
                val layoutParams = label.layoutParams as LayoutParams
                val labelAlign = getInt(R.styleable.OutlinedLayout_labelAlignment, 0)

                val gravity = when (labelAlign) {
                    0 -> Gravity.TOP or Gravity.START // topLeading
                    1 -> Gravity.TOP or Gravity.CENTER_HORIZONTAL // top
                    2 -> Gravity.TOP or Gravity.END // topTrailing
                    else -> Gravity.TOP or Gravity.START
                }

                layoutParams.gravity = gravity
                label.layoutParams = layoutParams
            }
        } finally {
            typedArray.recycle()
        }

        // UNSPECIFIED specs give the label its natural size from its text and padding. Example:
        // margin 8 px and a label 20 px tall give a top margin of 20 + 16 = 36 px, with 4 px at
        // the bottom.
        label.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        (contentLayout.layoutParams as LayoutParams).topMargin = label.measuredHeight + margin * 2
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Children are copied out first because removing them while indexing through getChildAt
        // would shift the indices.
        val children = mutableListOf<View>()
        for (i in 0 until childCount) {
            getChildAt(i)?.let { children.add(it) }
        }

        removeAllViewsInLayout()

        for (child in children) {
            contentLayout.addView(child)
        }

        addView(label)
        addView(contentLayout)
    }
}
