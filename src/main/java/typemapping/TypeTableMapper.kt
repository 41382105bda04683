package typemapping

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.ProtoTypeTableUtilKt
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

// Selector 0 maps a type through the owner's type table; any other selector
// adds an enhancement for the type name held in the owner.
class TypeTableMapper(
    val `$owner`: Any,
    val `$arity`: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (`$arity`) {
        0 -> {
            val type = p1 as ProtoBuf.Type
            // The type table comes from the owner's context, so the result depends on that
            // TypeDeserializer, not on p1 alone.
            ProtoTypeTableUtilKt.a(type, (`$owner` as TypeDeserializer).a_5.d)
        }

        else -> {
            val builder = p1 as SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder
            // Unlike ClassResolver and TypeAliasResolver, this branch calls a rather than b on the
            // builder.
            builder.a(`$owner` as String, PredefinedEnhancementInfoKt.b)
            Unit
        }
    }
}
