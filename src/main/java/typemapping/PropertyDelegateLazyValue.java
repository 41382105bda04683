/*
 * On invoke, wraps an AuthRepository built from the stored MemberDeserializer, ProtoBuf.Property
 * and DeserializedPropertyDescriptor in a nullable lazy value from the StorageManager at
 * memberDeserializer.a.a.a. The AuthRepository is passed in as the value's computation rather than
 * run here, so invoke returns the wrapper, not a computed result.
 */
package typemapping;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class PropertyDelegateLazyValue implements Function0 {
    public final MemberDeserializer memberDeserializer;
    public final ProtoBuf.Property property;
    public final DeserializedPropertyDescriptor descriptor;

    public PropertyDelegateLazyValue(MemberDeserializer memberDeserializer, ProtoBuf.Property property, DeserializedPropertyDescriptor descriptor) {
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
        // A fresh lazy value is made per invoke, so two calls yield two separate values.
        return storageManager.createNullableLazyValue(new AuthRepository(memberDeserializer, property, descriptor));
    }
}
