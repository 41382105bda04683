/*
 * Abstract data-binding holder for the menu editor screen. It exposes ten views (three
 * RecyclerViews, a LinearLayout container, five text views and a toolbar) and two bindable
 * variables, the editor view model and its activity. The concrete subclass implements the two
 * setters; this class only keeps the view references and the variable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.editor.MenuEditorViewModel;

import mk.ebar.management.ui.settings.menu.MenuEditorActivity;

public abstract class MenuEditorBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView subtitleText;
    
    @NonNull
    public final TextView hintText;
    
    @NonNull
    public final RecyclerView firstList;
    
    @NonNull
    public final RecyclerView secondList;
    
    @NonNull
    public final RecyclerView thirdList;
    
    @NonNull
    public final LinearLayout container;
    
    @NonNull
    public final TextView emptyText;
    
    @NonNull
    public final TextView countText;
    
    @NonNull
    public final Toolbar toolbar;
    
    public MenuEditorViewModel menu;
    public MenuEditorActivity activity;
    
    public MenuEditorBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final int n, final TextView titleText, final TextView subtitleText, final TextView hintText, final RecyclerView firstList, final RecyclerView secondList, final RecyclerView thirdList, final LinearLayout container, final TextView emptyText, final TextView countText, final Toolbar toolbar) {
        // Unlike the fixed counts in the sibling bindings, the number of observable local-field
        // slots comes from the subclass through n.
        super(dataBindingComponent, view, n);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.container = container;
        this.emptyText = emptyText;
        this.countText = countText;
        this.toolbar = toolbar;
    }
    
    /**
     * Marked nullable, so callers may clear the activity and subclass code has to accept a null
     * reference.
     */
    public abstract void setActivity(@Nullable final MenuEditorActivity activity);
    
    /**
     * Also accepts null to detach the view model.
     */
    public abstract void setMenu(@Nullable final MenuEditorViewModel menu);
}
