package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.receipts.ui.TableReceiptsViewModel;
import app.receipts.ui.UniformReceiptsFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base of the tables screen of the cashier (fragment_pos_ordering): the messages, expand and print buttons, the collapse button and the tables list, with the fragment and the detail view model it binds. Slots 0-7 hold the observed LiveData.
 */
public abstract class FragmentListBinding extends ViewDataBinding {
    public final FloatingActionButton messagesFab;
    public final FloatingActionButton expandFab;
    public final FloatingActionButton printFab;
    public final ImageButton collapseButton;
    public final RecyclerView tablesRecycler;
    public UniformReceiptsFragment mFragment;
    public TableReceiptsViewModel mDetailViewModel;

    public FragmentListBinding(DataBindingComponent _bindingComponent, View _root, FloatingActionButton messagesFab, FloatingActionButton expandFab, FloatingActionButton printFab, ImageButton collapseButton, RecyclerView tablesRecycler) {
        super(_bindingComponent, _root, 8);
        this.messagesFab = messagesFab;
        this.expandFab = expandFab;
        this.printFab = printFab;
        this.collapseButton = collapseButton;
        this.tablesRecycler = tablesRecycler;
    }

    /** The tables list, under the names the fragment and the sync scroller read it by. */
    public RecyclerView getRecyclerView() {
        return tablesRecycler;
    }

    public RecyclerView getRecyclerViewTableGroups() {
        return tablesRecycler;
    }
}
