/*
 * Abstract binding that exposes a layout's action button and two text views to subclasses, with no
 * variables of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextsBinding extends ViewDataBinding
{
   public static final int DEFAULT_VALUE;
   public final Button actionButton;
   public final TextView firstTextView;
   public final TextView secondTextView;

   static
   {
      DEFAULT_VALUE = 0;
   }

   public ButtonTextsBinding(DataBindingComponent _bindingComponent, View _root,
                             Button actionButton, TextView firstTextView,
                             TextView secondTextView)
   {
      // A local field count of 0 reserves no observable slots, so a subclass cannot register any
      // LiveData or observable.
      super(_bindingComponent, _root, 0);
      this.actionButton = actionButton;
      this.firstTextView = firstTextView;
      this.secondTextView = secondTextView;
   }
}
