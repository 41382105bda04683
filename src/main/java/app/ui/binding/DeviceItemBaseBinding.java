/*
 * Base binding for a device list layout. It stores the action button, the progress bar and the
 * status text, holds the ConnectorDialog variable that subclasses bind from, and inflates the
 * layout through ViewDataBinding. setDevice is abstract, so each subclass decides which dirty bit
 * a new device sets.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.pos.ui.ConnectorDialog;

public abstract class DeviceItemBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_ID;

    public final Button actionButton;
    public final ProgressBar progressBar;
    public final TextView statusText;

    public ConnectorDialog mDevice;

    static {
        DEFAULT_ID = 0;
    }

    public DeviceItemBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                                 Button actionButton, ProgressBar progressBar, TextView statusText) {
        // Two observable slots. DeviceListBinding registers the device list LiveData in slot 0 and
        // the progress LiveData in slot 1.
        super(_bindingComponent, _root, 2);
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    public abstract void setDevice(ConnectorDialog device);

    public static DeviceItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.dialog_add_fiscal_printer, root, attachToRoot, null);
    }

    /**
     * A shortcut for a binding with no parent, whose root is therefore not attached to any view
     * group.
     */
    public static DeviceItemBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
