/*
 * Supplies lists by kind: kind 0 invokes a captured type constructor's b function and casts the
 * result to a List, returning null when b is null. Other kinds wrap each type parameter of the
 * callable's e() in a KTypeParameterImpl owned by that callable.
 */
package app.reflect

import kotlin.jvm.functions.Function0
import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.KTypeParameterImpl
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor

class TypeParameterListProvider(val source: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> source.let { it as NewCapturedTypeConstructor }
                .b.let { if (it != null) it.invoke() as List<*> else null }
            else -> source.let { it as KCallableImpl<*> }.let { callable ->
                callable.e().typeParameters.map { KTypeParameterImpl(callable, it) }
            }
        }
}
