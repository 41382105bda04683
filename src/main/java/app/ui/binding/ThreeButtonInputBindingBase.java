/*
 * Keeps final references to three buttons, a text input and a title view handed in by a subclass.
 * It tells the data binding base class to reserve no observable field slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ThreeButtonInputBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int NONE;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final EditText input;
    public final TextView title;

    static {
        NONE = 0;
    }

    public ThreeButtonInputBindingBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Button button, Button button2, Button button3, EditText editText, TextView textView) {
        // With zero slots no live value can be registered, which matches the subclass's
        // onFieldChange() declining every change.
        super(dataBindingComponent, view, 0);
        this.firstButton = button;
        this.secondButton = button2;
        this.thirdButton = button3;
        this.input = editText;
        this.title = textView;
    }
}
