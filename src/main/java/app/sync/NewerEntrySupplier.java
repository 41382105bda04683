/*
 * Turns the stored target into a result chosen by kind: a log string or an item click adapter.
 * Kinds 1 and 2 throw IllegalArgumentException. The adapter path reads the activity's view model
 * and builds the listener from the activity and that view model before creating the adapter.
 */
package app.sync;


import kotlin.jvm.functions.Function0;

import app.text.Joiner;
import app.menu.editor.MenuEditorViewModel;
import app.menu.editor.MenuItemClickListener;
import mk.ebar.management.ui.settings.menu.MenuEditorActivity;

/**
 * Kind 0 is newer-entry log text, kind 1 and kind 2 were Ktor's own (nothing here creates them), and any
 * other kind builds an item click adapter.
 */
public final class NewerEntrySupplier implements Function0 {
    public final int kind;
    public final Object target;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The target is cast per kind only inside invoke. A target of the wrong type is therefore
        // not caught at construction, only later as a ClassCastException.
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                return Joiner.join(new StringBuilder(), (String) obj, ": newer entry");
            case 1:
            case 2:
                throw new IllegalArgumentException("kind");
            default:
                int i = MenuEditorActivity.REQUEST_NONE;
                MenuEditorActivity menuEditorActivity = (MenuEditorActivity) obj;
                MenuEditorViewModel viewModel = menuEditorActivity.getViewModel();
                MenuItemClickListener menuItemClickListener = new MenuItemClickListener(menuEditorActivity, viewModel);
                // ItemClickAdapter is an inner class, so it is created on this activity instance
                // and keeps a reference to it.
                return menuEditorActivity.new ItemClickAdapter(menuItemClickListener);
        }
    }

    public NewerEntrySupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
