/*
 * Abstract binding that carries a PosItem view model and a FragmentManager stored in a field named
 * fragment.
 */
package app.ui.binding;

import android.view.View;

import app.production.PosItem;

public abstract class FragmentBinding extends androidx.databinding.ViewDataBinding {

    public PosItem viewModel;
    public androidx.fragment.app.FragmentManager fragment;

    public FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
