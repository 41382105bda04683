/*
 * Abstract binding over an icon and two text views, holding a list-item variable and a
 * fiscal-printer actions variable. FiscalPrinterItemBinding extends it and uses the three
 * observable slots reserved here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.pos.ui.FiscalPrinterActions;
import app.pos.ui.PosListItem;

public abstract class ImageTextsBinding extends ViewDataBinding
{
   public static final int DEFAULT_VALUE;
   public PosListItem detailHandler;
   public FiscalPrinterActions statusHandler;
   public final ImageView iconView;
   public final TextView titleView;
   public final TextView subtitleView;

   static
   {
      DEFAULT_VALUE = 0;
   }

   public ImageTextsBinding(DataBindingComponent _bindingComponent, View _root,
                            ImageView iconView, TextView titleView, TextView subtitleView)
   {
      // FiscalPrinterItemBinding registers the active, visible and log buffer LiveData in slots 0
      // to 2.
      super(_bindingComponent, _root, 3);
      this.iconView = iconView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }
}
