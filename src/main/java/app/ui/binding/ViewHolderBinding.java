/*
 * Abstract ViewDataBinding with three untyped data fields; the constructor passes its arguments
 * straight to the superclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewHolderBinding extends ViewDataBinding {
    public Object primaryData;
    public Object secondaryData;
    public Object tertiaryData;

    public ViewHolderBinding(Object component, View view, int flags) {
        super(component, view, flags);
    }
}
