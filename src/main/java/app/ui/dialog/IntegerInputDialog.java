/*
 * Dialog for choosing an integer: it starts with the given value selected in the input and offers
 * number buttons that overwrite the input. Its cancel, confirm and zero buttons close the dialog,
 * and confirm and zero also report through onResult. The binding is created lazily and shared by
 * onCreate and every listener.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.printing.LazyProvider;
import app.receipt.ResultCallback;
import app.ui.BaseDialog;
import app.ui.binding.ButtonsListInputBindingBase;

public final class IntegerInputDialog extends BaseDialog {
    public final int initialValue;
    public final ResultCallback onResult;
    public final kotlin.Lazy bindingLazy;

    public IntegerInputDialog(Context ctx, int initialValue, ResultCallback onResult) {
        super(ctx);
        this.initialValue = initialValue;
        this.onResult = onResult;
        // Fields are set before show() below, because show() can run onCreate during construction,
        // and onCreate reads initialValue and the binding.
        this.bindingLazy = kotlin.LazyKt.lazy(new LazyProvider(this, 2));
        setOnDismissListener(new ContextDismissCallback(ctx));
        show();
    }

    public final ButtonsListInputBindingBase getBinding() {
        return (ButtonsListInputBindingBase) this.bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, since window features cannot be
        // requested once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getBinding().input.setText(String.valueOf(this.initialValue));
        // Selecting the initial text lets the first keystroke replace it.
        getBinding().input.selectAll();
        getBinding().input.setOnEditorActionListener(new ImeDoneHideListener(this));
        getBinding().secondButton.setOnClickListener(new IntegerConfirmClickListener(this));
        getBinding().firstButton.setOnClickListener(new IntegerCancelClickListener(this));
        getBinding().thirdButton.setOnClickListener(new IntegerZeroClickListener(this));
        setOnShowListener(new ShowKeyboardListener2(this));
        // Two rows of five quick-pick number buttons (1..10).
        for (int rowIndex = 0; rowIndex < 2; rowIndex++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int col = 0; col < 5; col++) {
                View view = getLayoutInflater().inflate(2131624245, row, false);
                // If the inflated view is not a TextView, that cell is skipped, leaving that row
                // short.
                if (!(view instanceof TextView)) {
                    view = null;
                }
                TextView tv = (TextView) view;
                if (tv != null) {
                    // Row 0 gives 1 to 5 and row 1 gives 6 to 10; for example rowIndex 1, col 2
                    // gives 1*5+2+1 = 8.
                    int number = rowIndex * 5 + col + 1;
                    tv.setText(String.valueOf(number));
                    tv.setOnClickListener(new IntegerDigitClickListener(this, number));
                    tv.setEnabled(true);
                    tv.setTag(2131428412, number);
                    row.addView(tv);
                }
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            getBinding().container.addView(row, params);
        }
        setContentView(getBinding().getRoot());
    }
}
