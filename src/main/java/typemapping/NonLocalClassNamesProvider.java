package typemapping;

import java.util.ArrayList;

import app.collections.CollectionUtils;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl;

/**
 * Lazily lists class names from the fragment's class data finder, dropping nested class ids and ids
 * on ClassDeserializer's BLACK_LIST.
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
            ClassId id = (ClassId) o;
            if (!id.isNestedClass()) {
                if (!ClassDeserializer.Companion.getBLACK_LIST().contains(id)) {
                    list.add(o);
                }
            }
        }
        // Presized from the filtered list. Output order follows the key set's iteration order,
        // with one getShortClassName() result per kept id.
        ArrayList names = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        for (ClassId id : (ArrayList<ClassId>) list) {
            names.add(id.getShortClassName());
        }
        return names;
    }
}
