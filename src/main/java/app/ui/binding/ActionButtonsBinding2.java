/*
 * Abstract binding base that holds six final view references supplied by a subclass constructor:
 * three buttons, an edit text, a linear layout and a multi-state text button. It declares no
 * binding variables of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import mk.ebar.management.ui.views.MultiStateTextButton;

public abstract class ActionButtonsBinding2 extends ViewDataBinding {

   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   public final Button firstButton;
   public final Button secondButton;
   public final Button thirdButton;
   public final EditText editText;
   public final LinearLayout container;
   public final MultiStateTextButton multiStateButton;

   public ActionButtonsBinding2(DataBindingComponent _bindingComponent,
         View _root, Button firstButton,
         Button secondButton, Button thirdButton, EditText editText,
         LinearLayout container, MultiStateTextButton multiStateButton) {
      // A local field count of zero means this base never registers an observable through
      // updateLiveDataRegistration.
      super(_bindingComponent, _root, 0);
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.thirdButton = thirdButton;
      this.editText = editText;
      this.container = container;
      this.multiStateButton = multiStateButton;
   }
}
