/*
 * Abstract binding for a form with two buttons, an amount field and a type spinner. It holds a
 * unit-of-measure dialog as its selected-item variable and reserves two observable slots for
 * subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.pos.ui.UnitOfMeasureDialog;

public abstract class SpinnerFormBinding extends ViewDataBinding
{
   public static final int DEFAULT_VALUE;
   public UnitOfMeasureDialog selectedItemHandler;
   public final Button firstButton;
   public final Button secondButton;
   public final EditText amountField;
   public final AppCompatSpinner typeSpinner;

   static
   {
      DEFAULT_VALUE = 0;
   }

   public SpinnerFormBinding(DataBindingComponent _bindingComponent, View _root,
                             Button firstButton, Button secondButton,
                             EditText amountField, AppCompatSpinner typeSpinner)
   {
      super(_bindingComponent, _root, 2);
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.amountField = amountField;
      this.typeSpinner = typeSpinner;
   }

   /**
    * Each concrete subclass decides how the dialog is stored and bound; this class only declares
    * the setter.
    */
   public abstract void setSelectedItem(UnitOfMeasureDialog selectedItem);
}
