/*
 * Abstract binding that holds a button, an image view and a text view, along with two handlers: a
 * FiscalPrinterItem in firstHandler and a ConnectorListener in secondHandler. The constructor only
 * stores the views and declares two local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.pos.ui.ConnectorListener;
import app.pos.ui.FiscalPrinterItem;

public abstract class ButtonImageBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final Button button;

    public final ImageView imageView;

    public final TextView textView;

    public ConnectorListener secondHandler;

    public FiscalPrinterItem firstHandler;

    public ButtonImageBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Button button, ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, 2);
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
    }
}
