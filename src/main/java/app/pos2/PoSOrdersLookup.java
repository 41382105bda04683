/*
 * Supplies the badgeCount of the activity hosting the fragment, read at each invoke rather than
 * captured once.
 */
package app.pos2;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.ui.pos.PoSOrdersActivity;

public final class PoSOrdersLookup implements Function0 {
    public final PosReceiptsFragment fragment;

    public PoSOrdersLookup(PosReceiptsFragment posReceiptsFragment) {
        this.fragment = posReceiptsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // getActivity may return null or another activity type; both fail the instanceof check,
        // and invoke then returns null.
        FragmentActivity activity = this.fragment.getActivity();
        PoSOrdersActivity poSOrdersActivity = null;
        if (activity instanceof PoSOrdersActivity) {
            poSOrdersActivity = (PoSOrdersActivity) activity;
        }
        if (poSOrdersActivity != null) {
            return poSOrdersActivity.badgeCount;
        }
        return null;
    }
}
