/*
 * Holds a tabbed screen's views: a container frame, a back button, a ViewPager2 with its
 * TabLayout, a title and three icons. It also has settable pageState and viewModel fields that
 * this class never assigns. It declares no NONE constant and no inflate() method, unlike the other
 * bases here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import pos.ui.TableReceiptsDialog;
import app.receipt3.ReceiptViewModel3;

public abstract class MainTabsBindingBase extends androidx.databinding.ViewDataBinding {
    public final ImageButton backButton;

    public final FrameLayout container;

    public final ImageView iconFirst;

    public final ImageView iconSecond;

    public final ImageView iconThird;

    public final TabLayout tabLayout;

    public final TextView titleText;

    public final ViewPager2 viewPager;

    public TableReceiptsDialog pageState;

    public ReceiptViewModel3 viewModel;

    public MainTabsBindingBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout, ImageButton imageButton, ViewPager2 viewPager2, TabLayout tabLayout, TextView textView, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        // Three observable field slots are reserved for a subclass to register live values in. The
        // parameter order is not the field order: the frame comes first, then the back button,
        // pager and tabs.
        super(dataBindingComponent, view, 3);
        this.container = frameLayout;
        this.backButton = imageButton;
        this.viewPager = viewPager2;
        this.tabLayout = tabLayout;
        this.titleText = textView;
        this.iconFirst = imageView;
        this.iconSecond = imageView2;
        this.iconThird = imageView3;
    }
}
