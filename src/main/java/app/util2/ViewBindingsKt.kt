/*
 * Kotlin extension functions that bind nullable values onto Android views: Picasso image loads,
 * colors and tints, spinners, dates, text and visibility animations. Some functions keep per-view
 * state in view tags so that a repeated call with the same value does nothing. The image URL tag
 * skips reloading an unchanged URL, and the visibility tags skip an unchanged fade. JvmName
 * exposes the functions to Java as static methods of ViewBindingExtensions.
 */
@file:JvmName("ViewBindingExtensions")

package app.util2

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.format.DateUtils
import android.view.View
import android.view.animation.AnticipateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import app.receipts.ui.ViewVisibilityTask
import com.squareup.picasso.Picasso
import mk.ebar.management.R
import java.io.File

/**
 * The URL last requested is kept in the tag_image_loading tag. Rebinding the same URL returns at
 * once, and a new URL cancels this view's pending Picasso request before loading into an
 * ImageViewTarget.
 */
fun ImageView.loadImage(
    url: String?,
    placeholder: Drawable?,
    errorRes: Int?,
    loadingProgress: View?,
    animate: Boolean?
) {
    if (url.isNullOrEmpty()) {
        if (errorRes != null) {
            setImageResource(errorRes)
        } else {
            setImageDrawable(null)
        }
        // Clearing the tag lets a later call with a previously shown URL load again.
        setTag(R.id.tag_image_loading, null)
    } else {
        // The tag is set before the load finishes, so the same URL is not requested again even if
        // its load failed.
        if (getTag(R.id.tag_image_loading) == url) {
            return
        } else {
            setTag(R.id.tag_image_loading, url)
            try {
                Picasso.get().cancelRequest(this)
            } catch (_: Exception) {
            }
            if (url.isEmpty()) {
                if (errorRes != null) {
                    setImageResource(errorRes)
                } else {
                    setImageDrawable(null)
                }
            } else {
                val uri = if (url.startsWith("content") || url.startsWith("http")) {
                    url
                } else {
                    Uri.fromFile(File(url)).toString()
                }
                // Local addresses are pointed at the API host
                val uri2 = if (uri.contains("localhost", false)) {
                    val substring = "https://api.backend.example/".split("/")[2]
                    val substring2 = substring.split(":")[0]
                    uri.replace("localhost", substring2)
                } else {
                    uri
                }
                // A null animate flag counts as true.
                val target = ImageViewTarget(this, placeholder, loadingProgress, animate ?: true)
                // Picasso.load(String) throws on an empty or blank path.
                val request = Picasso.get().load(uri2)
                if (placeholder != null) {
                    request.placeholder(placeholder)
                }
                if (errorRes != null) {
                    request.error(errorRes)
                }
                // A memory-cache hit delivers the bitmap at once; on a miss the placeholder shows
                // first and the load is queued.
                request.into(target)
            }
        }

    }
}

fun View.setBackgroundColorFromHex(hex: String?) {
    if (hex != null) {
        try {
            // Short values repeat their digits after the "#", so "#ABC" becomes "#ABCABC". An
            // empty string fails in substring and, like any unparsable color, falls back to gray.
            // A null hex leaves the background unchanged.
            if (hex.length <= 6) {
                val substring = hex.substring(1)
                setBackgroundColor(Color.parseColor(hex + substring))
            } else {
                setBackgroundColor(Color.parseColor(hex))
            }
        } catch (e: Exception) {
            setBackgroundColor(Color.GRAY)
        }
    }
}

fun ImageView.setImageResourceOrClear(resId: Int?) {
    // Resource id 0 is treated like null and clears the image.
    if (resId == null || resId == 0) {
        setImageDrawable(null)
    } else {
        setImageResource(resId)
    }
}


fun ImageView.setImageTint(color: Int?) {
    try {
        // A null color throws inside the try and leaves the current tint unchanged.
        imageTintList = ColorStateList.valueOf(color!!)
    } catch (_: Exception) {
    }
}

fun TextView.setTextColorTint(color: Int?) {
    try {
        // This tints the compound drawables, not the text color, and a null color is ignored.
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color!!))
    } catch (_: Exception) {
    }
}

@SuppressLint("SetTextI18n")
fun TextView.setNumberText(number: Number?) {
    // A null number is shown as the text "null".
    text = number.toString()
}

fun EditText.bindClickSelectAll() {
    setOnClickListener(SelectAllOnClick(this))
}

fun View.setLongClickListener(listener: View.OnClickListener?) {
    // The listener must be non-null or this throws NullPointerException.
    setOnLongClickListener(LongClickAdapter(listener!!))
}

fun Spinner.bindSpinner(
    items: ArrayList<Double?>?,
    selectedItem: Double?,
    receiptType: Any?,
    listener: ItemSelectionListener<Any?, Double?>?
) {
    // The old adapter and listener are cleared first, so null items leave the spinner empty and
    // without a listener.
    this.adapter = null
    this.onItemSelectedListener = null
    if (items != null) {
        adapter =
            ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
        // indexOf gives -1 when selectedItem is not in the list, and that -1 goes to setSelection
        // unchanged.
        val selection = items.indexOf(selectedItem)
        setSelection(selection)
        if (listener != null) {
            onItemSelectedListener = OptionSpinnerListener(
                items,
                selectedItem,
                receiptType,
                listener
            )
        }
    }
}

fun <T> Spinner.bindSpinnerGeneric(
    items: List<T>?,
    selectedValue: T?,
    listener: SelectionChangeListener<T>?
) {
    this.adapter = null
    this.onItemSelectedListener = null
    if (items != null) {
        adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
        val selection = items.indexOf(selectedValue)
        setSelection(selection)

        if (listener != null) {
            onItemSelectedListener = ListSpinnerListener(items, selectedValue as T, listener)
        }
    }
}

fun TextView.setDateTimeText(timestamp: Long?) {
    // A null timestamp shows "/", otherwise an abbreviated date without the time.
    text = if (timestamp != null) {
        val formatter = DateUtils.formatDateTime(
            context,
            timestamp,
            DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_SHOW_DATE
        )
        if (formatter != null) formatter else "/"
    } else {
        "/"
    }
}

fun TextView.setFormattedDate(timestamp: Long?) {
    // Shows "/" when AppUtils.nonZeroOrNull returns null, otherwise a numeric date with the time.
    val value = AppUtils.nonZeroOrNull(timestamp)
    text = if (value != null) {
        DateUtils.formatDateTime(
            context,
            value.toLong(),
            DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_ABBREV_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
        ) ?: "/"
    } else {
        "/"
    }
}

fun TextView.setTextColorRes(colorRes: Int?) {
    try {
        if (colorRes != null) {
            val colorRes = colorRes
            // The color is resolved against the current theme and tints the compound drawables.
            // Any lookup failure is swallowed, and null does nothing.
            TextViewCompat.setCompoundDrawableTintList(
                this,
                ColorStateList.valueOf(
                    resources.getColor(colorRes, context.getTheme())
                )
            )
        }
    } catch (_: Exception) {
    }
}

fun TextView.setTextIfEnabled(text: String?) {
    // Text is written only when the is_production boolean resource is true; otherwise the existing
    // text stays.
    if (resources.getBoolean(R.bool.is_production)) {
        this.text = text ?: ""
    }
}

@SuppressLint("SetTextI18n")
fun TextView.setTextOrEmpty(text: String?) {
    if (text == null) {
        this.text = ""
    } else {
        // The string is parsed as compact-mode HTML, so "<b>Hi</b>" shows a bold "Hi".
        this.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}

fun TextView.setTextResource(textRes: Int?) {
    // A null id throws NullPointerException, and 0 clears the text.
    if (textRes!! != 0) {
        setText(textRes)
    } else {
        text = ""
    }
}


fun TextView.setTextStyle(isBold: Boolean?, isItalic: Boolean?) {
    // Example: (true, false) gives BOLD and (null, false) gives NORMAL. Two nulls match no branch
    // and leave the typeface untouched.
    when {
        isBold == true && isItalic == true -> this.setTypeface(null, Typeface.BOLD_ITALIC)
        isBold == true -> this.setTypeface(null, Typeface.BOLD)
        isItalic == true -> this.setTypeface(null, Typeface.ITALIC)
        isItalic == false || isBold == false -> this.setTypeface(null, Typeface.NORMAL)
    }
}

fun View.setVisibleOrGone(param: Boolean?) {
    // Null counts as false and hides the view with GONE.
    visibility = if (param == true) View.VISIBLE else View.GONE
}

/**
 * Fades only the alpha and never changes visibility. The last requested state and alpha are kept
 * in tags, so repeating a call returns early. Example: (true, 0.5f) fades to 0.5 and (false, 0.5f)
 * fades to 0.
 */
fun View.animateAlphaVisibility(param: Boolean?, finalAlpha: Float?, delay: Long?) {
    val currentVisible: Any? = getTag(R.id.tag_visibility)
    val currentAlpha: Any? = getTag(R.id.tag_visibility_float)
    val alpha = if (finalAlpha != null) finalAlpha else 1.0f

    if (currentVisible == param && currentAlpha == alpha) {
        return
    }
    setTag(R.id.tag_visibility, param)
    setTag(R.id.tag_visibility_float, alpha)
    // Past the early return, param must be non-null or this throws.
    val targetAlpha = if (param!!) alpha else 0.0f
    // Cancelling first lets the new target replace any fade still running.
    animate().cancel()
    // The first call on a view, or any call while it is detached, jumps straight to the target
    // alpha without animating.
    if (currentVisible == null || !isAttachedToWindow()) {
        setAlpha(targetAlpha)
        return
    }
    animate()
        .alpha(targetAlpha)
        .setStartDelay(delay ?: 0L)
        .setDuration(300).start()
}

fun View.setVisibleOrInvisible(param: Boolean?) {
    // 0 and 4 are View.VISIBLE and View.INVISIBLE. A null param throws.
    visibility = if (param!!) 0 else 4
}

fun View.animateScaleVisibility(param: Boolean?) {
    // Showing starts from a near-zero scale and overshoots to full size and alpha over 300 ms.
    // Hiding shrinks and fades, then runs ViewVisibilityTask(1, this) when the animation ends.
    if (param == true) {
        if (visibility != View.VISIBLE) {
            animate().cancel();
            scaleX = 0.001f;
            scaleY = 0.001f;
            visibility = View.VISIBLE;
            animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1F)
                .setInterpolator(OvershootInterpolator())
                .setDuration(300)
                .withEndAction(NoOpRunnable())
                .start()
        }
    } else {
        // Hiding is skipped when the view is already GONE.
        if (visibility != View.GONE) {
            animate()
                .scaleX(0.001f)
                .scaleY(0.001f)
                .alpha(0F)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(300)
                .withEndAction(ViewVisibilityTask(1, this))
                .start()
        }
    }
}

fun View.animateSlideVisibility(param: Boolean?, finalY: Float?) {
    // Both arguments must be non-null or this throws. Showing starts one view height below and
    // slides to finalY, for example from 200 to 0 for a 200-pixel view. A view that has not been
    // laid out has height 0 and no offset.
    val finalY = finalY!!
    if (param!!) {
        if (visibility != View.VISIBLE) {
            animate().cancel();
            translationY = height.toFloat();
            visibility = View.VISIBLE;
            animate()
                .translationY(finalY)
                .setInterpolator(OvershootInterpolator())
                .withEndAction(NoOpRunnable()).start();
        }
    } else {
        if (visibility != View.GONE) {
            animate()
                .translationY(height.toFloat())
                .setInterpolator(AnticipateInterpolator())
                .withEndAction(ViewVisibilityTask(1, this)).start();
        }
    }
}
