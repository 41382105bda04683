/*
 * Abstract binding over a menu-category header with back, more and close buttons, a
 * ConstraintLayout container and a title. It also has public slots for a visibility LiveData, a
 * category click handler, and the category both as LiveData and as a plain value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.menu.editor.MenuCategoryClickHandler;
import mk.ebar.management.data.model.MenuCategory;

public abstract class MenuCategoryBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public androidx.lifecycle.LiveData<Boolean> visibleState;
    public MenuCategoryClickHandler listAdapter;
    public androidx.lifecycle.LiveData<MenuCategory> categoryData;
    public MenuCategory category;
    public final ImageButton backButton;
    public final ImageButton moreButton;
    public final ConstraintLayout container;
    public final TextView titleView;
    public final ImageButton closeButton;

    public MenuCategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ImageButton backButton, ImageButton moreButton,
            ConstraintLayout container, TextView titleView, ImageButton closeButton) {
        // The base class allocates two observable local fields, and the class declares two
        // LiveData slots.
        super(bindingComponent, view, 2);
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.container = container;
        this.titleView = titleView;
        this.closeButton = closeButton;
    }
}
