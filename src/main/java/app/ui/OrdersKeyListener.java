/*
 * Key listener for a dialog fragment. Each key event is logged, the fragment's behavior value is
 * posted with the current millisecond time to a shared state holder, and the fragment's
 * onDialogKey result decides whether the event is consumed.
 */
package app.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

import kotlin.Pair;

import app.util2.AppUtils;
import app.util2.AppUtilsKt;

import mk.ebar.management.ui.pos.PosDefaults;

public final class OrdersKeyListener implements DialogInterface.OnKeyListener {
    public final BaseBindingDialogFragment owner;

    public OrdersKeyListener(BaseBindingDialogFragment baseBindingDialogFragment) {
        this.owner = baseBindingDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        Log.i("OrdersActivity", "onKeyUp");
        AppUtilsKt.postOrSetValue(PosDefaults.defaultState, new Pair(this.owner.getBehavior(), AppUtils.nowMillis()));
        return this.owner.onDialogKey(keyCode, keyEvent);
    }
}
