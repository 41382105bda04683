/*
 * Dialog for entering a settlement amount and type. The binding is built lazily, and onCreate
 * wires the input's editor action, the confirm and cancel buttons and a selector listing each
 * SettlementType's name string. The dialog shows itself from the constructor.
 */
package app.ui.dialog;

import app.printing.ViewModelLambda;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import java.util.ArrayList;

import mk.ebar.management.data.model.SettlementType;

import app.ui.binding.InputButtonsBinding;

import settlement.AddSettlementAction;

public final class SettlementDialog extends androidx.appcompat.app.AlertDialog {
    public final AddSettlementAction onConfirm;
    public final kotlin.Lazy bindingLazy;

    public SettlementDialog(Context ctx, AddSettlementAction onConfirm) {
        super(ctx, 0);
        this.onConfirm = onConfirm;
        this.bindingLazy = kotlin.LazyKt.lazy(new ViewModelLambda(this, 1));
        // onConfirm and bindingLazy are assigned before show(), which can run onCreate straight
        // away.
        setOnDismissListener(new SettlementDismissListener(ctx, this));
        show();
    }

    public final InputButtonsBinding getBinding() {
        return (InputButtonsBinding) this.bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, while no content view exists yet.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getBinding().nameInput.setOnEditorActionListener(new ImeActionHideListener(this));
        getBinding().rightButton.setOnClickListener(new SettlementConfirmClickListener(this));
        getBinding().leftButton.setOnClickListener(new SettlementCancelClickListener(this));
        SettlementType[] types = SettlementType.values();
        // Names are added in values() order, so list position i is SettlementType.values()[i], the
        // mapping SettlementConfirmClickListener relies on.
        ArrayList names = new ArrayList(types.length);
        for (SettlementType type : types) {
            names.add(getContext().getResources().getString(type.getNameResId()));
        }
        getBinding().stateButton.setItems(0, names);
        setOnShowListener(new ShowKeyboardListener(this));
        setContentView(getBinding().getRoot());
    }
}
