/*
 * Function0 picked by a kind code: kind 0 returns its source as an ArrayList, and any other kind
 * treats the source as a KCallableImpl and reports whether at least one of its parameters has an
 * inline class type.
 */
package app.reflect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KParameter;
import kotlin.reflect.jvm.internal.KCallableImpl;
import kotlin.reflect.jvm.internal.UtilKt;

public final class ParameterTypeCheck implements Function0 {
    public final int kind;
    public final Object source;

    /**
     * The source must match the kind; nothing is checked until invoke casts it.
     */
    public ParameterTypeCheck(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // This cast throws ClassCastException unless the source is an ArrayList.
                return (ArrayList) this.source;
            default:
                {
                    Iterable parameters = (Iterable) ((KCallableImpl) this.source).getParameters();
                    // An empty collection returns false before any iteration starts; an empty
                    // iterable that is not a Collection also ends at false, after the loop.
                    if (parameters instanceof Collection && ((Collection) parameters).isEmpty()) {
                        return false;
                    }
                    Iterator iterator = parameters.iterator();
                    // true as soon as any parameter type matches
                    while (iterator.hasNext()) {
                        if (UtilKt.isInlineClassType(((KParameter) iterator.next()).getType())) {
                            return true;
                        }
                    }
                    return false;
                }
        }
    }
}
