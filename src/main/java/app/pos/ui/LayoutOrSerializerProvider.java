/*
 * Supplier picked by a kind code: kind 0 inflates a SearchListBindingBase through the layout
 * inflater of a StockTypePickerDialog source, and any other kind throws IllegalArgumentException
 * when invoked.
 */
package app.pos.ui;

import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;

import app.ui.binding.SearchListBindingBase;

import kotlin.jvm.functions.Function0;

public final class LayoutOrSerializerProvider implements Function0 {
    public final Object source;
    public final int kind;

    public LayoutOrSerializerProvider(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LayoutInflater layoutInflater = ((StockTypePickerDialog) this.source).getLayoutInflater();
                DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
                // inflateInternal gets no parent view and attaches nothing, so the caller has to
                // place the binding's root itself, for example as content; the last null argument
                // leaves data binding to use its default binding component.
                return (SearchListBindingBase) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, 2131624029, null, false, null);
            default:
                // The other kind was kotlinx-serialization's child-serializer lookup, never
                // created by the project.
                throw new IllegalArgumentException("kind");
        }
    }
}
