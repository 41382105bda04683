package view.support

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.gms.internal.measurement.P5_2
import com.google.android.gms.internal.measurement.Q5_2
import app.serialization.a_2
import o2.W0_2
import q7.b_2
import q7.w_2
import json.io.r_2

class ViewElevationHelper : W0_2 {
    companion object {
        /** Returns the [ElevationStrategy] for the given type; any type other than 1 gets [ApiElevationStrategy]. */
        @JvmStatic
        fun newStrategyFor(type: Int): ElevationStrategy =
                if (type != 1) ApiElevationStrategy() else LegacyElevationStrategy()


        @JvmStatic
        fun <T> b_2.decodeWithDiscriminator(
            discriminator: String,
            element: w_2,
            deserializer: a_2<T>,
        ): T {
            val decoder = r_2(this, element, discriminator, deserializer.descriptor)
            return decoder.decodeSerializableValue(deserializer)
        }

        /** Sets the shadow elevation of the view's [ElevationDrawable] background, if it has one. */
        @JvmStatic
        fun setShadowElevation(view: ViewGroup, elevation: Float) {
            val background = view.background

            // Backgrounds of any other type are left alone without error.
            if (background is ElevationDrawable) {
                background.shadowElevation = elevation
            }
        }

        /**
         * When the drawable's shadow is enabled, stores the summed elevation of the view's ancestors
         * as the drawable's parent elevation and refreshes the shadow if that value changed.
         *
         * @param view the view backed by the drawable
         * @param drawable the drawable that backs this view
         */
        @JvmStatic
        fun applyParentElevation(view: View, drawable: ElevationDrawable) {
            val shadow = drawable.state.shadow

            // A missing or disabled shadow leaves parentElevation untouched, even if ancestors
            // changed.
            if (shadow != null && shadow.enabled) {
                // Sum the elevation of all ancestor views.
                var extraElevation = 0f
                var parent = view.parent
                // Stops at the root, whose parent is a ViewParent but not a View; parents at 2f
                // and 4f give 6f.
                while (parent is View) {
                    // Only each ancestor's own elevation is added; translationZ is not included.
                    extraElevation += ViewCompat.getElevation(parent as View)
                    parent = parent.parent
                }
                // Invalidates only on a change, so repeated refreshes with unchanged ancestors
                // cost no shadow redraw.
                if (drawable.state.parentElevation != extraElevation) {
                    drawable.state.parentElevation = extraElevation
                    drawable.invalidateShadow()
                }
            }
        }

        /**
         * Applies [applyParentElevation] to the view's background when it is an [ElevationDrawable].
         *
         * @param view the view whose background is refreshed
         */
        @JvmStatic
        fun refreshElevation(view: ViewGroup) {
            val drawable = view.background
            if (drawable is ElevationDrawable) {
                applyParentElevation(view, drawable)
            }
        }
    }

    override fun zza(): Any? {
        return (P5_2.b.a.a as Q5_2).zzb()
    }
}
