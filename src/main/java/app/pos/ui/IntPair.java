package app.pos.ui;

/**
 * Holds a width and a height. No range is enforced.
 */
public final class IntPair {
    public final int width;
    public final int height;

    public IntPair(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
