/*
 * Zero-argument supplier whose kind decides what it builds from source. Kind 0 inflates a
 * search-list data binding with a ProductSearchDialog's inflater, kind 1 reads a boolean resource
 * from a UniformReceiptsFragment, and any other kind throws.
 */
package app.pos.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.SearchListBindingBase;
import app.receipts.ui.UniformReceiptsFragment;

import kotlin.jvm.functions.Function0;


public final class LazyValueSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public LazyValueSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object source = this.source;
        switch (kind)
        {
            case 0:
                LayoutInflater inflater = ((ProductSearchDialog) source).getLayoutInflater();
                int defaultValue = SearchListBindingBase.defaultValue;
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                // The layout is inflated with a null parent and attachToParent false, so the
                // caller must attach the binding's root view itself.
                return (SearchListBindingBase) DataBindingUtil.inflate(inflater, 2131624029, (ViewGroup) null, false, null);
            case 1:
                // The boolean is boxed and returned as an Object.
                return ((UniformReceiptsFragment) source).getResources().getBoolean(2131034117);
            // Nothing creates another kind (its order API controller stands nowhere).
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
