package typemapping;

import java.util.ArrayList;

import app.collections.CollectionUtils;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl;

/**
 * Lazily lists class names from the fragment's n.d key set, dropping ids whose g() is true and ids
 * present in ClassDeserializer.d.
 */
public final class NonLocalClassNamesProvider implements Function0 {
    public final DeserializedPackageFragmentImpl fragment;

    public NonLocalClassNamesProvider(DeserializedPackageFragmentImpl fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Iterable iterable = fragment.getClassDataFinder().getAllClassIds();
        ArrayList list = new ArrayList();
        for (Object o : iterable) {
            Object o1;
            Object o2 = o1 = o;
            ClassId id = (ClassId) o1;
            if (!id.isNestedClass()) {
                ClassDeserializer.Companion.getClass();
                if (!ClassDeserializer.Companion.getBLACK_LIST().contains(id)) {
                    list.add(o2);
                }
            }
        }
        // Presized from the filtered list. Output order follows the key set's iteration order,
        // with one getShortClassName() result per kept id.
        ArrayList list1 = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        for (ClassId id : (ArrayList<ClassId>) list) {
            list1.add(id.getShortClassName());
        }
        return list1;
    }
}
