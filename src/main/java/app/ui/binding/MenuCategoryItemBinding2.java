/*
 * Abstract base for a menu category item binding. It holds the category item and its actions
 * listener, which MenuCategoryCardBinding sets through variable ids 7 and 4, and inflates the
 * item_menu_category_view layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import pos.ui.ItemActionsCallback;
import pos.ui.MenuCategoryItem;

public abstract class MenuCategoryItemBinding2 extends ViewDataBinding {
    public MenuCategoryItem mCategory;
    public ItemActionsCallback mCategoryListener;

    public static final int DEFAULT_FLAG = 0;

    public MenuCategoryItemBinding2(Object component, View root, int flags) {
        super(component, root, flags);
    }

    public static MenuCategoryItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_menu_category_view, root, attachToRoot, null);
    }
}
