/*
 * Abstract binding base for a stock filter row with a CheckBox, an ImageButton, a title TextView
 * and two AppCompatSpinners, plus nullable StockType and StockViewModel variables for subclasses
 * to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import app.restaurant.stock.StockViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import mk.ebar.management.data.model.StockType;

public abstract class StockFilterBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public final CheckBox checkBox;

  public final ImageButton actionButton;

  public final AppCompatSpinner firstSpinner;

  public final TextView titleText;

  public final AppCompatSpinner secondSpinner;

  @Nullable
  public StockType stockType;

  @Nullable
  public StockViewModel stockViewModel;

  /**
   * Parameters come in a different order from the field declarations: callers pass actionButton
   * before checkBox and both spinners before titleText; no observable fields are registered.
   */
  public StockFilterBinding(DataBindingComponent _bindingComponent, View _root, ImageButton actionButton,
      CheckBox checkBox, AppCompatSpinner firstSpinner, AppCompatSpinner secondSpinner,
      TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.checkBox = checkBox;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.titleText = titleText;
  }
}
