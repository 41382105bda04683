/*
 * On every key event, posts the dialog's mode paired with the current millisecond time to a shared
 * state holder. The dialog's handleKey result then decides whether the event is consumed.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.Pair;

import app.util2.AppUtils;
import app.util2.AppUtilsKt;

import mk.ebar.management.ui.pos.PosDefaults;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final BaseDialog owner;

    public DialogKeyListener(BaseDialog baseDialog) {
        this.owner = baseDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        AppUtilsKt.postOrSetValue(PosDefaults.defaultState, new Pair(this.owner.mode, AppUtils.nowMillis()));
        return this.owner.handleKey(keyCode, keyEvent);
    }
}
