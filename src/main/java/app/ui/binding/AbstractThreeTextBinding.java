/*
 * Base binding for a goods-received stock row with title, subtitle and footer TextViews. It
 * carries three nullable variables: an ItemHandler, a FragmentManager and the ReceivingItem shown.
 * The static inflate builds it from item_receiving_stock.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.inventory.receiving.ItemHandler;
import app.inventory.receiving.ReceivingItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractThreeTextBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  // variables
  @Nullable
  public ItemHandler handler;

  @Nullable
  public FragmentManager fragment;

  @Nullable
  public ReceivingItem viewModel;

  // views
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  static {
    DEFAULT_ID = 0;
  }

  public AbstractThreeTextBinding(DataBindingComponent bindings, View root, TextView titleText, TextView subtitleText, TextView footerText) {
    // Passes zero observed-field slots, so no observable can be registered by local id for this
    // row.
    super(bindings, root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

    public static AbstractThreeTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates item_receiving_stock under root, attaching only when attachToRoot is true.
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_receiving_stock, root, attachToRoot, null);
    }
}
