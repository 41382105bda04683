/*
 * Loads a callable member's annotations each time invoke is called. It asks the stored
 * MemberDeserializer for a ProtoContainer. If one comes back, the AnnotationAndConstantLoader at
 * memberDeserializer.a.a.e reads the annotations for the stored proto under the stored
 * AnnotatedCallableKind, and the result is turned into a List. With no container, the result falls
 * back to EmptyList.a.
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

import collections.CollectionConversions;

public final class CallableAnnotationsLoader implements Function0 {
    public final MemberDeserializer memberDeserializer;
    public final GeneratedMessageLite.ExtendableMessage proto;
    public final AnnotatedCallableKind kind;

    public CallableAnnotationsLoader(MemberDeserializer memberDeserializer, GeneratedMessageLite.ExtendableMessage proto, AnnotatedCallableKind kind) {
        this.memberDeserializer = memberDeserializer;
        this.proto = proto;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MemberDeserializer memberDeserializer = this.memberDeserializer;
        ProtoContainer container = memberDeserializer.a(memberDeserializer.a.c);
        List list;
        // A null container skips loading entirely, so the loader is never called with a null
        // container.
        if (container != null) {
            AnnotationAndConstantLoader annotationLoader = memberDeserializer.a.a.e;
            AnnotatedCallableKind kind = this.kind;
            // The loader's result is cast to Iterable and passed through
            // CollectionConversions.toList; a null from that also ends in EmptyList.a.
            list = CollectionConversions.toList((Iterable) annotationLoader.loadCallableAnnotations(container, proto, kind));
        } else {
            list = null;
        }
        return list == null ? EmptyList.a : list;
    }
}
