/*
 * Click listener whose action depends on kind: kind 0 dismisses the target as a DiscountDialog,
 * and any other kind calls performAction on the target as an ActionHolder.
 */
package app.ui.dialog;

import android.view.View;

import app.actions.ActionHolder;

public final class DismissOrActionClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;

    public DismissOrActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // A target of the wrong class for its kind throws ClassCastException on click.
        switch (this.kind) {
            case 0:
                ((DiscountDialog) this.target).dismiss();
                break;
            default:
                ((ActionHolder) this.target).performAction();
                break;
        }
    }
}
