/*
 * Dialog list listener for choosing a provider. It takes the provider result at the clicked index,
 * shows a progress dialog that names it, and launches a MenuImporter coroutine owned by the
 * SelectionDialog with that result and the progress dialog.
 */
package app.pos.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import app.util2.AppUtils;

import java.util.ArrayList;

public final class ProviderPickListener implements DialogInterface.OnClickListener {

    public final SelectionDialog owner;
    public final ArrayList items;

    public ProviderPickListener(SelectionDialog owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which must be a valid index into items, and that entry must be a ProResult, otherwise
        // the get or the cast throws.
        ProResult result = (ProResult) items.get(which);
        int defaultValue = SelectionDialog.defaultValue;
        // The message resource is formatted with the result's name, and the returned dialog is
        // handed to MenuImporter.
        var loader = ProgressDialog.show(owner.getContext(), owner.getContext().getString(2132017496), owner.getContext().getString(2132017497, result.getName()));
        AppUtils.launchInLifecycleAuto(owner, new MenuImporter(owner, result, loader, null));
    }
}
