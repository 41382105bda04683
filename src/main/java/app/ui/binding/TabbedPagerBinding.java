/*
 * Holds the views of a tabbed receipt list: a root layout, a menu button, a ViewPager2 with its
 * TabLayout, a title and three icons. It also holds references to a receipts view model and a
 * receipt list dialog. The constructor stores the resolved views, and a subclass does the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.receipt3.ReceiptsViewModel;
import pos.ui.ReceiptListDialog;

public abstract class TabbedPagerBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton menuButton;
    public final TabLayout tabLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView iconView;
    public final ViewPager2 pager;
    public final TextView titleView;
    public final ConstraintLayout rootLayout;
    public ReceiptsViewModel statusModel;
    public ReceiptListDialog tabModel;

    public TabbedPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, ImageButton menuButton, ViewPager2 pager, TabLayout tabLayout, TextView titleView, ImageView iconView, ImageView leftIcon, ImageView rightIcon) {
        // Reserves three observable slots in the base class for a subclass to register observed
        // data in.
        super(bindingComponent, root, 3);

        this.rootLayout = rootLayout;
        this.menuButton = menuButton;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
