/*
 * Reads the annotations on one type proto when invoked. It uses the AnnotationAndConstantLoader
 * and NameResolver taken from the TypeDeserializer's DeserializationContext.
 */
package typemapping;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationAndConstantLoader;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer;

public final class TypeAnnotationsLoader implements Function0 {
    public final TypeDeserializer typeDeserializer;
    public final ProtoBuf.Type proto;

    /**
     * Takes proto first and the deserializer second, the reverse of the field order; the two types
     * differ, so swapped arguments do not compile.
     */
    public TypeAnnotationsLoader(ProtoBuf.Type proto, TypeDeserializer typeDeserializer) {
        this.typeDeserializer = typeDeserializer;
        this.proto = proto;
    }

    @Override
    public final Object invoke() {
        DeserializationContext context = typeDeserializer.a_5;
        AnnotationAndConstantLoader annotationLoader = context.a.e;
        NameResolver nameResolver = context.b;
        // No container lookup or empty-list fallback happens here; the loader's result is returned
        // directly.
        return annotationLoader.loadTypeAnnotations(this.proto, nameResolver);
    }
}
