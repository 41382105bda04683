/*
 * Sets a view's background from a Palette result. When the host's animate flag is set, it uses the
 * muted swatch; otherwise it uses the dark vibrant swatch.
 */
package app.util2;

import android.graphics.Color;
import android.view.View;

public final class PaletteBackgroundListener implements androidx.palette.graphics.Palette.PaletteAsyncListener {
    public final ImageViewTarget host;
    public final View view;

    public PaletteBackgroundListener(ImageViewTarget imageViewTarget, View view) {
        this.host = imageViewTarget;
        this.view = view;
    }

    @Override
    public final void onGenerated(androidx.palette.graphics.Palette palette) {
        if (this.host.animate) {
            // Alpha 100 of 255 is about 39% opacity. This fallback also applies when the palette
            // is null or lacks the swatch.
            int argb = Color.argb(100, 0, 0, 0);
            this.view.setBackgroundColor(palette != null ? palette.getColorForTarget(androidx.palette.graphics.Target.MUTED, argb) : argb);
            return;
        }
        int argb2 = Color.argb(100, 255, 255, 255);
        this.view.setBackgroundColor(palette != null ? palette.getColorForTarget(androidx.palette.graphics.Target.DARK_VIBRANT, argb2) : argb2);
    }
}
