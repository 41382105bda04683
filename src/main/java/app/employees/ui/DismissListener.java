/*
 * Dialog dismiss listener that forwards each dismissal to AppUtilsKt.onDialogDismissed with the
 * activity captured at construction; the DialogInterface argument is not used.
 */
package app.employees.ui;

import android.content.DialogInterface;

import app.util2.AppUtilsKt;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final androidx.fragment.app.FragmentActivity fragment;

    public DismissListener(androidx.fragment.app.FragmentActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AppUtilsKt.onDialogDismissed(this.fragment);
    }
}
