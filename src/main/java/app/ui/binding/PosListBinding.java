package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tables2.TableSelectFragment;
import app.tables2.TableSelectViewModel;
import mk.ebar.management.ui.views.MultiStateTextButton;

/** Data binding wiring for PosList. */
public abstract class PosListBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView posList;
    public final MultiStateTextButton addButton;
    public PosListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, RecyclerView posList,
              MultiStateTextButton addButton) {
        // Passes 4, matching slots 0 to 3 that PosSelectorBinding hands to updateLiveDataRegistration() and handles in onFieldChange().
        super(_bindingComponent, _root, 4);
        this.posList = posList;
        this.addButton = addButton;
    }
    /**
     * fragment and viewModel start null; the click handler and executeBindings() in PosSelectorBinding check
     * both before use.
     */
    public TableSelectFragment fragment;

    public TableSelectViewModel viewModel;
}
