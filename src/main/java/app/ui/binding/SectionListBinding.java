/*
 * Base binding for a section with a list, a title and a subtitle, with a FiscalPrinterFragment and
 * a PosViewModel as its variables. Three observable slots are reserved for the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pos.ui.FiscalPrinterFragment;
import app.pos.ui.PosViewModel;

public abstract class SectionListBinding extends ViewDataBinding {
    public FiscalPrinterFragment sectionHandler;
    public PosViewModel itemHandler;

    public SectionListBinding(final DataBindingComponent _bindingComponent, View _root,
         final RecyclerView recyclerView, final TextView titleText,
         final TextView subtitleText) {
        super(_bindingComponent, _root, 3);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;

}
