package app.ui.dialog;

import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;

import io.ktor.server.plugins.MutableOriginConnectionPoint;

import kotlin.jvm.functions.Function0;

import app.ui.binding.ThreeButtonInputBindingBase;

import b0.DataBindingUtil;

/**
 * Kind 0 expects a TextInputDialog target and returns its binding; every other kind expects a
 * MutableOriginConnectionPoint. A mismatched target throws ClassCastException when invoked.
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
                    int version = ThreeButtonInputBindingBase.DEFAULT_INDEX;
                    DataBinderMapperImpl dataBinder = DataBindingUtil.a;
                    // Inflated with no parent and without attaching, so the dialog sets the root
                    // as its content itself.
                    return (ThreeButtonInputBindingBase) b0.l_2.g(inflater, 2131624010, null, false, null);
                default:
                    return MutableOriginConnectionPoint.j((MutableOriginConnectionPoint) this.target);
            }
    }
}
