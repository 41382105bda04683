/*
 * Lays out a vertical grid whose column count follows the number of items, up to maxItems, and
 * sizes itself to wrap those items. When the span count needs to change, onMeasure sets it and
 * hands that pass to GridLayoutManager. On a later pass with a matching count, it measures every
 * item and sums row and column sizes.
 */
package mk.ebar.management.ui.views

import android.content.Context
import android.view.View
import android.view.View.MeasureSpec
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WrappableGridLayoutManager(val maxItems: Int) :
    GridLayoutManager(null, maxItems, RecyclerView.VERTICAL, false) {

    // The form the restaurant picker calls; the layout manager needs no context.
    constructor(context: Context?, maxItems: Int) : this(maxItems)

    private var totalWidth = 0
    private var totalHeight = 0
    /**
     * Holds the last measured item's width and height, margins included, and is reused for every
     * position.
     */
    private val itemSize = IntArray(2)

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        // Example: maxItems 3 with 2 items gives 2 spans, and with 5 items gives 3; zero items is
        // raised to 1 below.
        var spans = if(maxItems<= itemCount)maxItems else itemCount
        if(spanCount!=spans){
            if(spans<1)spans=1
            spanCount = spans
            // This pass uses the default measurement and returns, so the custom sizing applies
            // only once the span count already matches.
            super.onMeasure(recycler, state, widthSpec, heightSpec)
            return
        }
        val widthMode = View.MeasureSpec.getMode(widthSpec)
        val heightMode = MeasureSpec.getMode(heightSpec)
        val widthSize = MeasureSpec.getSize(widthSpec)
        val heightSize = MeasureSpec.getSize(heightSpec)
        totalHeight = 0
        totalWidth = 0
        repeat(itemCount) {
            val widthSpec = MeasureSpec.makeMeasureSpec(it, UNSPECIFIED)
            val heightSpec = MeasureSpec.makeMeasureSpec(it, UNSPECIFIED)
            try {
                val view = recycler.getViewForPosition(it)
                if (view != null) {
                    val params = view.layoutParams as RecyclerView.LayoutParams
                    val childWidthSpec: Int = ViewGroup.getChildMeasureSpec(
                        widthSpec, paddingLeft + paddingRight, params.width
                    )
                    val childHeightSpec: Int = ViewGroup.getChildMeasureSpec(
                        heightSpec, paddingTop + paddingBottom, params.height
                    )

                    view.measure(childWidthSpec, childHeightSpec)
                    itemSize[0] = view.measuredWidth + params.leftMargin + params.rightMargin
                    itemSize[1] = view.measuredHeight + params.bottomMargin + params.topMargin
                    recycler.recycleView(view)
                }
            } catch (e: Exception) {
            }
            // sum one item per line and the items of the first line
            if (orientation == HORIZONTAL) {
                // Vertical example with 3 spans and 5 items: items 0, 1 and 2 add widths, and
                // items 0 and 3 add heights, giving w0 + w1 + w2 by h0 + h3.
                if (it % spanCount == 0) {
                    totalWidth += itemSize[0]
                }
                if (it < spanCount) {
                    totalHeight += itemSize[1]
                }
            } else {
                if (it % spanCount == 0) {
                    totalHeight += itemSize[1]
                }
                if (it < spanCount) {
                    totalWidth += itemSize[0]
                }
            }
        }
        // An exact size from the parent replaces the summed size.
        if (widthMode == MeasureSpec.EXACTLY) {
            totalWidth = widthSize
        }
        if(heightMode == MeasureSpec.EXACTLY){
            totalHeight = heightSize
        }
        setMeasuredDimension(totalWidth, totalHeight)
    }

}
