/*
 * Runs one of two callbacks chosen by `$arity`. The first resolves an index to an id through the
 * owning TypeDeserializer and returns a TypeAliasDescriptor or null. The second passes the String
 * owner and PredefinedEnhancementInfoKt.b to a builder and returns Unit.
 */
package typemapping

import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

// Selector 0 looks up a type alias for a class id of the owning TypeDeserializer; any other
// selector adds an enhancement for the type name held in the owner.
class TypeAliasResolver(
    val `$owner`: Any,
    val `$arity`: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (`$arity`) {
            0 -> {
                val index = (p1 as Number).toInt()
                val context = (`$owner` as TypeDeserializer).a_5
                val id = NameResolverUtilKt.a(context.b, index)
                // Unlike ClassResolver, ids with flag c set are not looked up at all and yield
                // null.
                if (!id.c) {
                    val descriptor = FindClassInModuleKt.b(context.a.b, id)
                    // A found descriptor of any other kind is discarded, so callers see null for
                    // it too.
                    if (descriptor is TypeAliasDescriptor) {
                        return descriptor
                    }
                }
                return null
            }

            else -> {
                val builder = p1 as SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder
                builder.b(`$owner` as String, PredefinedEnhancementInfoKt.b)
                return Unit
            }
        }
    }
}
