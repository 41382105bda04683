/*
 * Computes, as a lazily invoked Kotlin function, how many receipt items fit across one row of the
 * fragment's screen.
 */
package app.receipts.ui;

import kotlin.jvm.functions.Function0;

public final class ColumnCountProvider implements Function0 {
    public final UniformReceiptsFragment fragment;

    public ColumnCountProvider(UniformReceiptsFragment uniformReceiptsFragment) {
        fragment = uniformReceiptsFragment;
    }

    // Number of items that fit across the screen width
    @Override
    public final Object invoke() {
        int widthPixels = fragment.requireContext().getResources().getDisplayMetrics().widthPixels;
        int itemWidth = fragment.requireContext().getResources().getDimensionPixelSize(2131166085);
        // Each item gets 10% extra width as spacing, and the result is truncated. For example,
        // 1080 px over 200 px items gives 1080 / 220 = 4.9, which becomes 4.
        return (int) (widthPixels / (itemWidth * 1.1));
    }
}
