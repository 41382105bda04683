/*
 * Builds, when invoked, a nullable lazy value from the StorageManager found at
 * memberDeserializer.a.a.a. The computation handed to that lazy value is an ExitClickListener made
 * from the same deserializer, property proto and DeserializedPropertyDescriptor. invoke itself
 * runs none of that work; it only wraps it.
 */
package typemapping;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class PropertyBackingLazyValue implements Function0 {
    public final MemberDeserializer memberDeserializer;
    public final ProtoBuf.Property property;
    public final DeserializedPropertyDescriptor descriptor;

    public PropertyBackingLazyValue(MemberDeserializer memberDeserializer, ProtoBuf.Property property, DeserializedPropertyDescriptor descriptor) {
        this.memberDeserializer = memberDeserializer;
        this.property = property;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        MemberDeserializer memberDeserializer = this.memberDeserializer;
        StorageManager storageManager = memberDeserializer.a.a.a;
        DeserializedPropertyDescriptor descriptor = this.descriptor;
        ProtoBuf.Property property = this.property;
        // Each invoke creates a new lazy value; nothing here caches it between calls.
        return storageManager.createNullableLazyValue(new ExitClickListener(memberDeserializer, property, descriptor));
    }
}
