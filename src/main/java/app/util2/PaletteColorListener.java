/*
 * Chooses a view's background from a Palette in the same way as PaletteBackgroundListener. It also
 * holds the source bitmap and recycles it once generation finishes.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

public final class PaletteColorListener implements androidx.palette.graphics.Palette.PaletteAsyncListener {
    public final Bitmap bitmap;
    public final ImageViewTarget host;
    public final View view;

    public PaletteColorListener(ImageViewTarget imageViewTarget, View view, Bitmap bitmap2) {
        this.host = imageViewTarget;
        this.view = view;
        this.bitmap = bitmap2;
    }

    @Override
    public final void onGenerated(androidx.palette.graphics.Palette palette) {
        // With animate set, the muted swatch is used over translucent black (alpha 100 of 255);
        // otherwise dark vibrant is used over translucent white.
        if (this.host.animate) {
            int argb = Color.argb(100, 0, 0, 0);
            this.view.setBackgroundColor(palette != null ? palette.getColorForTarget(androidx.palette.graphics.Target.MUTED, argb) : argb);
        } else {
            int argb2 = Color.argb(100, 255, 255, 255);
            this.view.setBackgroundColor(palette != null ? palette.getColorForTarget(androidx.palette.graphics.Target.DARK_VIBRANT, argb2) : argb2);
        }
        // This runs after either branch. Recycling frees the pixels, so nothing may draw or reuse
        // the bitmap after this callback.
        this.bitmap.recycle();
    }
}
