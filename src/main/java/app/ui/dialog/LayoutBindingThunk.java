package app.ui.dialog;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.functions.Function0;

import app.ui.binding.ThreeButtonInputBindingBase;

/**
 * Kind 0 expects a TextInputDialog target and returns its binding; no other kind is made.
 * A mismatched target throws ClassCastException when invoked.
 */
public final class LayoutBindingThunk implements Function0 {
    public final int kind;
    public final Object target;

    public LayoutBindingThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
            switch (this.kind) {
                case 0:
                    LayoutInflater inflater = ((TextInputDialog) this.target).getLayoutInflater();
                    // Inflated with no parent and without attaching, so the dialog sets the root
                    // as its content itself.
                    return (ThreeButtonInputBindingBase) DataBindingUtil.inflate(inflater, 2131624010, null, false);
                default:
                    throw new IllegalArgumentException("kind " + this.kind);
            }
    }
}
