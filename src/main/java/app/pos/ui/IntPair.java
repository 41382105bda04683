package app.pos.ui;

/**
 * Holds a width and a height. No range is enforced.
 */
public final class IntPair {
    public final int width;
    public final int height;
    /** The fiscal panel's tiles pair an icon (width) with a title (height). */
    public final int iconRes;
    public final int titleRes;

    public IntPair(int width, int height) {
        this.width = width;
        this.height = height;
        this.iconRes = width;
        this.titleRes = height;
    }
}
