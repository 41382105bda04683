package app.ui.binding;

import android.view.View;

import b0.l_2;

/**
 * Three untyped fields for subclasses to fill. Nothing here reads them.
 */
public abstract class ViewHolderBinding extends l_2 {
    public Object primaryData;
    public Object secondaryData;
    public Object tertiaryData;

    public ViewHolderBinding(Object component, View view, int flags) {
        super(component, view, flags);
    }
}
