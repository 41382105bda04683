/*
 * Abstract base holding one ImageView plus a FiscalPrinterItem item and a ConnectorEventHandler
 * binder for a subclass to bind; it reserves no observation slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import app.pos.ui.ConnectorEventHandler;
import app.pos.ui.FiscalPrinterItem;

/** Data binding wiring for Image. */
public abstract class ImageBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView imageView;
    public ImageBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageView imageView)
              {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }
    public FiscalPrinterItem item;

    public ConnectorEventHandler binder;

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

}
