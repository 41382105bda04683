/*
 * Abstract binding base that holds two buttons and two text views, with an RfidCardDialog model
 * that a subclass receives through the abstract setModel().
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pos.ui.RfidCardDialog;

public abstract class ItemPaymentBinding extends androidx.databinding.ViewDataBinding {
    public ItemPaymentBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root,
            Button ButtonA,Button ButtonB,TextView TextA,TextView TextB) {
        // Reserves three local field slots in ViewDataBinding for observables.
        super(_bindingComponent, root, 3);
        this.mButtonA = ButtonA;
        this.mButtonB = ButtonB;
        this.mTextA = TextA;
        this.mTextB = TextB;
    }
    public final Button mButtonA;
    public final Button mButtonB;
    public final TextView mTextA;
    public final TextView mTextB;
    /**
     * Public, so writing it directly skips setModel().
     */
    public RfidCardDialog mModel;
    public abstract void setModel(RfidCardDialog Model);
    public static final int sDefaultIndex = 0;
}
