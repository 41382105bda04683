/*
 * Supplier that reads the lazily held list of UnwrappedType from the captured type constructor and
 * returns a new list, in the same order, with each entry replaced by the result of its h call with
 * the stored KotlinTypeRefiner.
 */
package app.reflect;

import R5.i_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor;

public final class RefinedSupertypesProvider implements Function0 {
    public final NewCapturedTypeConstructor typeConstructor;
    public final KotlinTypeRefiner refiner;

    public RefinedSupertypesProvider(NewCapturedTypeConstructor newCapturedTypeConstructor, KotlinTypeRefiner kotlinTypeRefiner) {
        this.typeConstructor = newCapturedTypeConstructor;
        this.refiner = kotlinTypeRefiner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Lazy.getValue computes the list on first use and returns the stored list on later calls.
        List list = (List) ((Lazy) this.typeConstructor.e).getValue();
        // A null list counts as empty, which gives an empty result list rather than an exception.
        List<UnwrappedType> list2 = list == null ? EmptyList.INSTANCE : list;
        ArrayList arrayList = new ArrayList(i_2.k(list2, 10));
        for (UnwrappedType unwrappedType : list2) {
            arrayList.add(unwrappedType.h(this.refiner));
        }
        return arrayList;
    }
}
