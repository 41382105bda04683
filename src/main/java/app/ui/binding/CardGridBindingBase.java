/*
 * Holds a primary button and four card views passed in by a subclass, plus a settable
 * DeviceSettingsViewModel field that this class itself never assigns. The base data binding class
 * is told to reserve three observable field slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.restaurant.tasks.DeviceSettingsViewModel;
import mk.ebar.management.ui.views.ButtonDrawableCenter;

public abstract class CardGridBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int NONE;

    public final CardView cardFirst;

    public final CardView cardFourth;

    public final CardView cardSecond;

    public final CardView cardThird;

    public final ButtonDrawableCenter primaryButton;

    /**
     * This field is public and not final, and stays null until it is written from outside this
     * class.
     */
    public DeviceSettingsViewModel viewModel;

    static {
        NONE = 0;
    }

    public CardGridBindingBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ButtonDrawableCenter buttonDrawableCenter, CardView cardView, CardView cardView2, CardView cardView3, CardView cardView4) {
        super(dataBindingComponent, view, 3);
        this.primaryButton = buttonDrawableCenter;
        this.cardFirst = cardView;
        this.cardSecond = cardView2;
        this.cardThird = cardView3;
        this.cardFourth = cardView4;
    }
}
