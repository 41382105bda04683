/*
 * Abstract binding base that keeps the list screen's views in final fields, set once by the
 * constructor. The dialog and view model fields are left for a subclass or caller to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pos.ui.TranslationEditDialog;
import app.pos.ui.TranslationListViewModel;

/**
 * Base with two buttons, a RecyclerView and the TextView mEmptyText. mViewModel is the
 * TranslationListViewModel and mDialog the TranslationEditDialog.
 */
public abstract class ContentCategoryListBinding extends androidx.databinding.ViewDataBinding {
    public ContentCategoryListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root,
            Button ButtonA,Button ButtonB,RecyclerView List,TextView EmptyText) {
        // Two local field slots are reserved in ViewDataBinding for observables a subclass may
        // register.
        super(_bindingComponent, root, 2);
        this.mButtonA = ButtonA;
        this.mButtonB = ButtonB;
        this.mList = List;
        this.mEmptyText = EmptyText;
    }
    public final Button mButtonA;
    public final Button mButtonB;
    public final RecyclerView mList;
    public final TextView mEmptyText;
    public TranslationEditDialog mDialog;
    public TranslationListViewModel mViewModel;
}
