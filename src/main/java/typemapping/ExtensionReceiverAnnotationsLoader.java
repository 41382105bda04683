/*
 * Produces, on each invoke, the annotations on the extension receiver parameter of the stored
 * proto. The stored MemberDeserializer supplies a ProtoContainer. When it is present, the
 * AnnotationAndConstantLoader is asked for the receiver annotations under the stored
 * AnnotatedCallableKind. When it is null, the result falls back to EmptyList.a.
 */
package typemapping;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationAndConstantLoader;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;

public final class ExtensionReceiverAnnotationsLoader implements Function0 {
    public final MemberDeserializer memberDeserializer;
    public final GeneratedMessageLite.ExtendableMessage proto;
    public final AnnotatedCallableKind kind;

    public ExtensionReceiverAnnotationsLoader(MemberDeserializer memberDeserializer, GeneratedMessageLite.ExtendableMessage proto, AnnotatedCallableKind kind) {
        this.memberDeserializer = memberDeserializer;
        this.proto = proto;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MemberDeserializer memberDeserializer = this.memberDeserializer;
        ProtoContainer container = memberDeserializer.a(memberDeserializer.a.c);
        List list;
        if (container != null) {
            AnnotationAndConstantLoader annotationLoader = memberDeserializer.a.a.e;
            AnnotatedCallableKind kind = this.kind;
            // The loader's List is returned as it is, with no CollectionConversions.toList step
            // like the callable-annotation loader's, and a null return from it also falls back to
            // EmptyList.a.
            list = annotationLoader.loadExtensionReceiverParameterAnnotations(container, proto, kind);
        } else {
            list = null;
        }
        return list == null ? EmptyList.a : list;
    }
}
