/*
 * Loads, on invoke, the annotations on the field behind a property: the delegate field when
 * isDelegate is true, otherwise the backing field. A ProtoContainer comes from the stored
 * MemberDeserializer. With no container, or a null result, invoke falls back to EmptyList.a. Both
 * branches pass the loader's result through CollectionConversions.toList.
 */
package typemapping;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;

import collections.CollectionConversions;

public final class PropertyFieldAnnotationsLoader implements Function0 {
    public final MemberDeserializer memberDeserializer;
    /**
     * Final and set once at construction, so one instance always loads the same kind of field.
     */
    public final boolean isDelegate;
    public final ProtoBuf.Property property;

    public PropertyFieldAnnotationsLoader(MemberDeserializer memberDeserializer, boolean isDelegate, ProtoBuf.Property property) {
        this.memberDeserializer = memberDeserializer;
        this.isDelegate = isDelegate;
        this.property = property;
    }

    @Override
    public final Object invoke() {
        MemberDeserializer memberDeserializer = this.memberDeserializer;
        ProtoContainer container = memberDeserializer.a(memberDeserializer.a.c);
        List list;
        if (container != null) {
            boolean isDelegate = this.isDelegate;
            ProtoBuf.Property property = this.property;
            DeserializationContext context = memberDeserializer.a;
            // For example, true selects loadPropertyDelegateFieldAnnotations and false selects
            // loadPropertyBackingFieldAnnotations, both for the same container and property.
            if (isDelegate) {
                list = CollectionConversions.toList((Iterable) context.a.e.loadPropertyDelegateFieldAnnotations(container, property));
            } else {
                list = CollectionConversions.toList((Iterable) context.a.e.loadPropertyBackingFieldAnnotations(container, property));
            }
        } else {
            list = null;
        }
        return list == null ? EmptyList.a : list;
    }
}
