/*
 * Abstract data-binding holder for the printer test dialog layout: it exposes six buttons, two
 * check boxes, a spinner, a seek bar, a text input and two text views, plus a
 * PrinterSettingsDialog2 variable. The static inflate methods build the concrete binding from
 * dialog_test_printer. The accessors at the end let dialog code reach the spinner and the variable
 * under other names, with setDialog going through the subclass's setViewModel.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import app.pos.ui.PrinterSettingsDialog2;

public abstract class SettingsFormBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_FLAGS;
    
    @NonNull
    public final Button firstButton;
    
    @NonNull
    public final Button secondButton;
    
    @NonNull
    public final Button thirdButton;
    
    @NonNull
    public final Button fourthButton;
    
    @NonNull
    public final Button fifthButton;
    
    @NonNull
    public final Button sixthButton;
    
    @NonNull
    public final CheckBox enableBox;
    
    @NonNull
    public final CheckBox visibleBox;
    
    @NonNull
    public final Spinner spinner;
    
    @NonNull
    public final SeekBar seekBar;
    
    @NonNull
    public final TextInputEditText inputField;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView summaryText;
    
    public PrinterSettingsDialog2 viewModel;

    static {
        NO_FLAGS = 0;
    }
    
    public SettingsFormBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Button firstButton, final Button secondButton, final Button thirdButton, final Button fourthButton, final Button fifthButton, final Button sixthButton, final CheckBox enableBox, final CheckBox visibleBox, final Spinner spinner, final SeekBar seekBar, final TextInputEditText inputField, final TextView titleText, final TextView summaryText) {
        // Reserves seven observable local-field slots for the subclass's change tracking.
        super(dataBindingComponent, view, 7);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.enableBox = enableBox;
        this.visibleBox = visibleBox;
        this.spinner = spinner;
        this.seekBar = seekBar;
        this.inputField = inputField;
        this.titleText = titleText;
        this.summaryText = summaryText;
    }
    
    public abstract void setViewModel(@Nullable final PrinterSettingsDialog2 viewModel);

    public static SettingsFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.dialog_test_printer, root, attachToRoot, null);
    }

    public static SettingsFormBinding inflate(LayoutInflater inflater) {
        // No root and no attaching: the returned binding's root view has no parent, so the caller
        // must place it.
        return inflate(inflater, null, false);
    }

    /** The charset spinner and the dialog under the names PrinterSettingsDialog2 uses. */
    public Spinner getInputCharsetName() {
        return spinner;
    }

    /**
     * Returns the viewModel field as it stands, null until a value is assigned.
     */
    public PrinterSettingsDialog2 getDialog() {
        return viewModel;
    }

    /**
     * Routes through the abstract setViewModel instead of assigning viewModel directly, so the
     * subclass implementation handles the change.
     */
    public void setDialog(PrinterSettingsDialog2 dialog) {
        setViewModel(dialog);
    }
}
