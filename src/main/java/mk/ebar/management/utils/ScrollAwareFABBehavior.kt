/*
 * Hides a FloatingActionButton when nested content scrolls down and shows it when the content
 * scrolls up. Nested scrolls are accepted when they are vertical. The typed overload otherwise
 * falls back to the base decision. Only the overload that takes a consumed array reacts to scroll
 * distance; the other overload just passes through. Stopping a scroll does nothing.
 */
package mk.ebar.management.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The unused (Context, AttributeSet) constructor matches the shape CoordinatorLayout uses to
 * inflate a behavior named in XML.
 */
class ScrollAwareFABBehavior(context: Context?, attributeSet: AttributeSet?):
	FloatingActionButton.Behavior() {
	override fun onStartNestedScroll(
		coordinatorLayout: CoordinatorLayout,
		child: FloatingActionButton,
		directTargetChild: View,
		target: View,
		axes: Int,
	): Boolean = axes == ViewCompat.SCROLL_AXIS_VERTICAL

	override fun onStartNestedScroll(
		coordinatorLayout: CoordinatorLayout,
		child: FloatingActionButton,
		directTargetChild: View,
		target: View,
		axes: Int,
		type: Int,
	): Boolean =
		axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(
			coordinatorLayout,
			child,
			directTargetChild,
			target,
			axes,
			type
		)

	override fun onStopNestedScroll(
		coordinatorLayout: CoordinatorLayout,
		child: FloatingActionButton,
		target: View
	) {
		// do nothing
	}

	override fun onNestedScroll(
		coordinatorLayout: CoordinatorLayout,
		child: FloatingActionButton,
		target: View,
		dxConsumed: Int,
		dyConsumed: Int,
		dxUnconsumed: Int,
		dyUnconsumed: Int,
		type: Int
	) {
		super.onNestedScroll(
			coordinatorLayout,
			child,
			target,
			dxConsumed,
			dyConsumed,
			dxUnconsumed,
			dyUnconsumed,
			type
		)
	}

	override fun onNestedScroll(
		coordinatorLayout: CoordinatorLayout,
		child: FloatingActionButton,
		target: View,
		dxConsumed: Int,
		dyConsumed: Int,
		dxUnconsumed: Int,
		dyUnconsumed: Int,
		type: Int,
		consumed: IntArray
	) {
		super.onNestedScroll(
			coordinatorLayout,
			child,
			target,
			dxConsumed,
			dyConsumed,
			dxUnconsumed,
			dyUnconsumed,
			type,
			consumed
		)
		// Only consumed vertical distance counts. For example, dyConsumed 12 with a visible FAB
		// hides it, and -12 with a hidden FAB shows it. A value of 0 changes nothing.
		if (dyConsumed > 0 && child.visibility == View.VISIBLE) {
			// User scrolled down and the FAB is currently visible -> hide the FAB
			child.hide(object : FloatingActionButton.OnVisibilityChangedListener() {
				override fun onHidden(fab: FloatingActionButton) {
					super.onHidden(fab)
					// Setting INVISIBLE after hiding keeps the FAB's layout space, and it still
					// fails the VISIBLE check, so a later upward scroll shows it.
					fab.visibility = View.INVISIBLE
				}
			})
		} else if (dyConsumed < 0 && child.visibility != View.VISIBLE) {
			// User scrolled up and the FAB is currently not visible -> show the FAB
			child.show()
		}
	}

	override fun layoutDependsOn(
		parent: CoordinatorLayout,
		child: FloatingActionButton,
		dependency: View
	): Boolean {
		// Makes the FAB's layout depend on any RecyclerView sibling.
		return dependency is RecyclerView
	}
}
