/*
 * Base binding for a printer detail layout. It holds five icons, a progress bar, title, subtitle
 * and detail texts, a divider and a footer view. It also holds a DeviceItem variable and a
 * FiscalPrinterActions variable for a subclass to bind. Passing 3 to the superclass reserves three
 * slots for observables that the subclass may register.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.pos.ui.DeviceItem;
import app.pos.ui.FiscalPrinterActions;

public abstract class PrinterDetailBindingBase extends ViewDataBinding {
    public DeviceItem handler;
    public FiscalPrinterActions printerHandler;

    public PrinterDetailBindingBase(final DataBindingComponent _bindingComponent, View _root,
         final ImageView firstIcon, final ImageView secondIcon,
         final ImageView thirdIcon, final ImageView fourthIcon,
         final ImageView fifthIcon, final ProgressBar progressBar,
         final TextView titleText, final TextView subtitleText,
         final TextView detailText, final View dividerView, final View footerView) {
        super(_bindingComponent, _root, 3);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.dividerView = dividerView;
        this.footerView = footerView;
    }
    public static final int DEFAULT_INDEX = 0;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final ImageView fifthIcon;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final View dividerView;
    public final View footerView;

}
