/*
 * Shared singleton no-argument function that returns the default Kotlin reflection built-ins
 * instance from DefaultBuiltIns.Companion, after first reading the error module descriptor
 * singleton.
 */
package builtins;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorModuleDescriptor;

public final class BuiltInsProvider implements Function0 {
    public static final BuiltInsProvider INSTANCE = new BuiltInsProvider();

    @Override
    public final Object invoke() {
        ErrorModuleDescriptor errorModuleDescriptor = ErrorModuleDescriptor.INSTANCE;
        DefaultBuiltIns.Companion.getClass();
        return DefaultBuiltIns.Companion.getInstance();
    }
}
