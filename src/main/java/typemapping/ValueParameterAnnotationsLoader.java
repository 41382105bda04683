/*
 * Loads the annotations of one value parameter when invoked. Unlike the other member annotation
 * loaders, it receives its ProtoContainer ready-made in the constructor instead of looking one up,
 * so there is no null check and no EmptyList.a fallback. The index, the ProtoBuf.ValueParameter,
 * the owning proto and its AnnotatedCallableKind go to the AnnotationAndConstantLoader. The result
 * is passed through CollectionConversions.toList.
 */
package typemapping;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationAndConstantLoader;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;

import collections.CollectionConversions;

public final class ValueParameterAnnotationsLoader implements Function0 {
    public final MemberDeserializer memberDeserializer;
    public final ProtoContainer container;
    public final GeneratedMessageLite.ExtendableMessage proto;
    public final AnnotatedCallableKind kind;
    /**
     * Passed unchanged to the loader as its index argument; no range check is made here.
     */
    public final int index;
    public final ProtoBuf.ValueParameter parameter;

    public ValueParameterAnnotationsLoader(MemberDeserializer memberDeserializer, ProtoContainer container, GeneratedMessageLite.ExtendableMessage proto,
            AnnotatedCallableKind kind, int index, ProtoBuf.ValueParameter parameter) {
        this.memberDeserializer = memberDeserializer;
        this.container = container;
        this.proto = proto;
        this.kind = kind;
        this.index = index;
        this.parameter = parameter;
    }

    @Override
    public final Object invoke() {
        AnnotationAndConstantLoader annotationLoader = memberDeserializer.a.a.e;
        ProtoContainer container = this.container;
        AnnotatedCallableKind kind = this.kind;
        ProtoBuf.ValueParameter parameter = this.parameter;
        return CollectionConversions.toList((Iterable) annotationLoader.loadValueParameterAnnotations(container, proto, kind, this.index, parameter));
    }
}
