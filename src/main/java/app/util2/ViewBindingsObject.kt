/*
 * Gathers view binding adapters as @JvmStatic members of one object, so Java and Kotlin bindings
 * can call them as ViewBindingsKt.x(view, ..). Most members forward to a View extension of the
 * same or a similar name, and several are synonyms for one extension. Three typealiases give the
 * object more names. In elevateIf and setAnimatedVisible, a null Boolean counts as false. In
 * bindEmptyState, a null isEmpty counts as not empty: null != true is true, so the view is shown.
 */
package app.util2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources

/**
 * The binding adapters of ViewBindingsKt.kt as static members, under the names the bindings call
 * them by (Java: ViewBindingsKt.setVisible(view, b); Kotlin: ViewBindingsKt/BindingAdapters.x(view, ..)).
 */
object ViewBindingsKt {
    /**
     * These four are synonyms that all call setVisibleOrGone with the argument unchanged.
     */
    @JvmStatic fun setVisibleOrGone(view: View, visible: Boolean?) = view.setVisibleOrGone(visible)
    @JvmStatic fun setVisible(view: View, visible: Boolean?) = view.setVisibleOrGone(visible)
    @JvmStatic fun visibleIf(view: View, visible: Boolean?) = view.setVisibleOrGone(visible)
    @JvmStatic fun setViewVisible(view: View, visible: Boolean?) = view.setVisibleOrGone(visible)
    @JvmStatic fun setVisibleOrInvisible(view: View, visible: Boolean?) = view.setVisibleOrInvisible(visible)
    /** An empty list hides the view that shows its summary. */
    @JvmStatic fun bindEmptyState(view: View, isEmpty: Boolean?) = view.setVisibleOrGone(isEmpty != true)
    /**
     * Only raised == true applies the elevation; false and null both give 0f.
     */
    @JvmStatic fun elevateIf(view: View, raised: Boolean?, elevation: Float) {
        view.elevation = if (raised == true) elevation else 0f
    }
    /**
     * Elevation is set first, then the scale animation runs; a null visible is treated as false
     * for both.
     */
    @JvmStatic fun setAnimatedVisible(view: View, visible: Boolean?, elevation: Float) {
        elevateIf(view, visible, elevation)
        view.animateScaleVisibility(visible == true)
    }
    /**
     * Two names for the same long-click binding.
     */
    @JvmStatic fun setLongClickListener(view: View, listener: View.OnClickListener?) = view.setLongClickListener(listener)
    @JvmStatic fun setOnLongClick(view: View, listener: View.OnClickListener?) = view.setLongClickListener(listener)
    @JvmStatic fun setBackgroundColorFromHex(view: View, hex: String?) = view.setBackgroundColorFromHex(hex)
    /**
     * All five values, nulls included, are passed on to the extension as given.
     */
    @JvmStatic fun loadImage(view: ImageView, url: String?, placeholder: Drawable?, errorRes: Int?, loadingProgress: View?, animate: Boolean?) =
        view.loadImage(url, placeholder, errorRes, loadingProgress, animate)
    @JvmStatic fun setImageResourceOrClear(view: ImageView, resId: Int?) = view.setImageResourceOrClear(resId)
    @JvmStatic fun setImageTint(view: ImageView, color: Int?) = view.setImageTint(color)
    @JvmStatic fun setTint(view: ImageView, color: Int?) = view.setImageTint(color)
    @JvmStatic fun setTextResource(view: TextView, textRes: Int?) = view.setTextResource(textRes)
    @JvmStatic fun setTextRes(view: TextView, textRes: Int?) = view.setTextResource(textRes)
    @JvmStatic fun setTitleText(view: TextView, text: String?) = view.setTextOrEmpty(text)
    @JvmStatic fun setTextOrEmpty(view: TextView, text: String?) = view.setTextOrEmpty(text)
    @JvmStatic fun setTextIfEnabled(view: TextView, text: String?) = view.setTextIfEnabled(text)
    /**
     * Four names for setNumberText, which take any Number, Int or Double alike.
     */
    @JvmStatic fun setNumberText(view: TextView, number: Number?) = view.setNumberText(number)
    @JvmStatic fun setNumber(view: TextView, number: Number?) = view.setNumberText(number)
    @JvmStatic fun setIntText(view: TextView, number: Number?) = view.setNumberText(number)
    @JvmStatic fun setCount(view: TextView, number: Number?) = view.setNumberText(number)
    @JvmStatic fun setFormattedDate(view: TextView, timestamp: Long?) = view.setFormattedDate(timestamp)
    @JvmStatic fun setDateTimeText(view: TextView, timestamp: Long?) = view.setDateTimeText(timestamp)
    @JvmStatic fun bindClickSelectAll(view: EditText) = view.bindClickSelectAll()
    /**
     * bindOrderTypeSpinner is the same call as bindSpinnerGeneric under another name.
     */
    @JvmStatic fun <T> bindSpinnerGeneric(view: Spinner, items: List<T>?, selected: T?, listener: SelectionChangeListener<T>?) =
        view.bindSpinnerGeneric(items, selected, listener)
    @JvmStatic fun <T> bindOrderTypeSpinner(view: Spinner, items: List<T>?, selected: T?, listener: SelectionChangeListener<T>?) =
        view.bindSpinnerGeneric(items, selected, listener)
}

/**
 * Three more names for the same object; a member reached through any alias is the same function.
 */
typealias BindingAdapters = ViewBindingsKt
typealias ViewBindings = ViewBindingsKt
typealias ViewUtils = ViewBindingsKt

/** AppCompat's drawable lookup under the name the bindings call. */
object ContextDrawables {
    /**
     * Goes through AppCompatResources rather than the platform lookup; the result is nullable as
     * that library declares it.
     */
    @JvmStatic fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
