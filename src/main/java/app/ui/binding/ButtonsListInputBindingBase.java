/*
 * Keeps final references to three buttons, a text input and a linear layout handed in by a
 * subclass. It tells the data binding base class that the layout observes no fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public abstract class ButtonsListInputBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int NONE;

    public final LinearLayout container;

    public final Button firstButton;

    public final EditText input;

    public final Button secondButton;

    public final Button thirdButton;

    static {
        NONE = 0;
    }

    public ButtonsListInputBindingBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Button button, Button button2, Button button3, EditText editText, LinearLayout linearLayout) {
        // The third argument 0 is the count of observable field slots, so no live value can be
        // registered through this binding.
        super(dataBindingComponent, view, 0);
        this.firstButton = button;
        this.secondButton = button2;
        this.thirdButton = button3;
        this.input = editText;
        this.container = linearLayout;
    }
}
