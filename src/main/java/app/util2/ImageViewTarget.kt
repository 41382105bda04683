/*
 * Picasso target that shows the loaded bitmap or error drawable in an ImageView and, when a
 * container view is given, starts asynchronous Palette generation from that image with a listener
 * that receives the container. The view's tag under R.id.image_view_target marks which target
 * currently owns the view, and callbacks from a target that no longer holds the tag leave the view
 * untouched.
 */
package app.util2

import mk.ebar.management.R
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.palette.graphics.Palette
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class ImageViewTarget(private val view: ImageView, private val placeholder: Drawable?, private val container: View?, @JvmField val animate: Boolean) : Target {
    init {
        // Setting the tag here lets a newer target for the same view take over, so this target's
        // late callbacks are then ignored.
        view.setTag(R.id.image_view_target, this)
    }

    override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
        if (view.getTag(R.id.image_view_target) == this) {
            view.setTag(R.id.image_view_target, null)
            view.setImageDrawable(errorDrawable)
            if (container != null && errorDrawable != null) {
                // The error drawable is drawn into a new ARGB_8888 bitmap at its intrinsic size so
                // Palette has pixels to sample.
                val source = with(errorDrawable) {
                    Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                }
                val canvas = Canvas(source)
                errorDrawable.draw(canvas)
                val builder = Palette.Builder(source)
                val paletteBackgroundListener = PaletteColorListener(this, container, source)
                builder.generate(paletteBackgroundListener)
            }
        }
    }

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        if (view.getTag(R.id.image_view_target) == this) {
//            this hook can be used to crop images or apply some effect
            view.setImageBitmap(bitmap)
            if (container != null && bitmap != null) {
                val builder = Palette.Builder(bitmap)
                val paletteBackgroundListener = PaletteBackgroundListener(this, container)
                builder.generate(paletteBackgroundListener)
            }

            if (view.getTag(R.id.image_view_target) == this) {
                view.setTag(R.id.image_view_target, null)
            }
        }
    }

    override fun onPrepareLoad(placeholderDrawable: Drawable?) {
        // The constructor's placeholder is shown, not the one Picasso passes in.
        view.setImageDrawable(placeholder)
    }
}
