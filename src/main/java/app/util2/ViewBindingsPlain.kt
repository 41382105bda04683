/*
 * Restates the View, ImageView, TextView and EditText binding extensions as plain top-level
 * functions that take the view as their first argument and forward unchanged. @file:JvmName makes
 * Java see them as static members of ViewBindingPlain, separate from the AppUtilsKt facade. In
 * Kotlin they overload the extensions of the same name, which take the view as receiver instead.
 */
@file:JvmName("ViewBindingPlain")

package app.util2

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

// The binding adapters of ViewBindingsKt.kt in the plain form f(view, x) the Kotlin bindings call.

fun setVisibleOrGone(view: View, param: Boolean?) = view.setVisibleOrGone(param)
fun setVisibleOrInvisible(view: View, param: Boolean?) = view.setVisibleOrInvisible(param)
/**
 * finalAlpha and delay may be null and are passed on as given.
 */
fun animateAlphaVisibility(view: View, param: Boolean?, finalAlpha: Float?, delay: Long?) = view.animateAlphaVisibility(param, finalAlpha, delay)
fun animateScaleVisibility(view: View, param: Boolean?) = view.animateScaleVisibility(param)
fun animateSlideVisibility(view: View, param: Boolean?, finalY: Float?) = view.animateSlideVisibility(param, finalY)
fun setLongClickListener(view: View, listener: View.OnClickListener?) = view.setLongClickListener(listener)
fun setBackgroundColorFromHex(view: View, hex: String?) = view.setBackgroundColorFromHex(hex)
/**
 * All five optional values are forwarded unchanged.
 */
fun loadImage(view: ImageView, url: String?, placeholder: Drawable?, errorRes: Int?, loadingProgress: View?, animate: Boolean?) =
    view.loadImage(url, placeholder, errorRes, loadingProgress, animate)
fun setImageResourceOrClear(view: ImageView, resId: Int?) = view.setImageResourceOrClear(resId)
fun setImageTint(view: ImageView, color: Int?) = view.setImageTint(color)
fun setTextColorTint(view: TextView, color: Int?) = view.setTextColorTint(color)
fun setTextColorRes(view: TextView, colorRes: Int?) = view.setTextColorRes(colorRes)
fun setNumberText(view: TextView, number: Number?) = view.setNumberText(number)
fun setDateTimeText(view: TextView, timestamp: Long?) = view.setDateTimeText(timestamp)
fun setFormattedDate(view: TextView, timestamp: Long?) = view.setFormattedDate(timestamp)
fun setTextIfEnabled(view: TextView, text: String?) = view.setTextIfEnabled(text)
fun setTextOrEmpty(view: TextView, text: String?) = view.setTextOrEmpty(text)
fun setTextResource(view: TextView, textRes: Int?) = view.setTextResource(textRes)
/**
 * Both style flags are forwarded as given, null included.
 */
fun setTextStyle(view: TextView, isBold: Boolean?, isItalic: Boolean?) = view.setTextStyle(isBold, isItalic)
/**
 * Takes no value argument; the extension needs only the EditText.
 */
fun bindClickSelectAll(view: EditText) = view.bindClickSelectAll()
