package app.pos.ui;

import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;

import app.ui.binding.SearchListBindingBase;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 inflates the search-list binding for the picker dialog. Any other kind supplies child
 * serializers for a descriptor.
 */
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
                int i = SearchListBindingBase.v;
                DataBinderMapperImpl dataBinderMapperImpl = b0.f_2.a;
                // Inflated with no parent and not attached to one.
                return (SearchListBindingBase) b0.l_2.g(layoutInflater, 2131624029, null, false, null);
            default:
                p7.z0_2 descriptor = (p7.z0_2) this.source;
                app.cache.N_2 serializer = descriptor.b;
                // When there is no serializer, or it returns null, the value falls back to B0_2.a,
                // so the result is never null.
                if (serializer != null) {
                    l7.b_2[] childSerializers = serializer.childSerializers();
                    if (childSerializers == null) {
                        return app.cache.B0_2.a;
                    }
                    return childSerializers;
                }
                return app.cache.B0_2.a;
        }
    }
}
