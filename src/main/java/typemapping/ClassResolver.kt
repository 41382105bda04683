/*
 * Runs one of two callbacks chosen by `$arity`. The same `$owner` is a TypeDeserializer in the
 * first and a String in the second, so each branch casts it to match.
 */
package typemapping

import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

// Selector 0 resolves a class id from the owning TypeDeserializer; any other selector
// adds an enhancement for the type name held in the owner.
class ClassResolver(
    val `$owner`: Any,
    val `$arity`: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (`$arity`) {
        0 -> {
            // toInt truncates a fractional Number, so 2.9 becomes index 2.
            val index = (p1 as Number).toInt()
            val context = (`$owner` as TypeDeserializer).a_5
            val id = NameResolverUtilKt.a(context.b, index)
            val components = context.a
            // The flag c of the resolved id picks which lookup runs, and its result is returned
            // either way.
            if (id.c) components.b(id) else FindClassInModuleKt.b(components.b, id)
        }

        else -> {
            val builder = p1 as SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder
            builder.b(`$owner` as String, PredefinedEnhancementInfoKt.b)
            Unit
        }
    }
}
