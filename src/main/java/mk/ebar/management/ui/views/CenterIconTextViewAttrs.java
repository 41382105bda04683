package mk.ebar.management.ui.views;

import mk.ebar.management.R;

/**
 * The attributes CenterIconTextView reads, in resource id order (obtainStyledAttributes needs them
 * sorted): 0 android:drawablePadding, 1 iconSize, 2 iconTint.
 */
public final class CenterIconTextViewAttrs {
    public static final int[] attrs = {android.R.attr.drawablePadding, R.attr.iconSize, R.attr.iconTint};
}
