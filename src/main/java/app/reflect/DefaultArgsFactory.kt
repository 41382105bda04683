/*
 * Supplies argument arrays by kind: kind 0 returns the captured ArrayList as is. Other kinds build
 * a padded array for a KCallableImpl, pre-filled for optional and vararg parameters and followed
 * by Int 0 mask slots and one trailing null slot.
 */
package app.reflect

import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.reflect.KParameter
import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.UtilKt
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.javaType

class DefaultArgsFactory(val source: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> source.let { it as ArrayList<Any?> }
        else -> source.let { it as KCallableImpl<*> }.let { callable ->
            val parameters = callable.parameters
            // A suspend callable gets one extra slot after the declared parameters, which is left
            // null here.
            val size: Int = parameters.size + if (callable.isSuspend) 1 else 0
            val valueParameterCount: Int =
                if ((callable.f as Lazy<*>).value as Boolean) {
                    parameters.sumOf { if (it.kind == KParameter.Kind.VALUE) callable.f(it) else 0 }
                } else {
                    parameters.count { it.kind == KParameter.Kind.VALUE }
                }
            // One 32-bit mask slot per started group of 32 value parameters
            val maskSize = (valueParameterCount + 31) / 32
            // The layout is parameter slots, then maskSize Int slots, then one more; for example,
            // 5 non-suspend value parameters give maskSize 1 and an array of 7, with index 5 set
            // to 0 and index 6 null.
            val javaOptionalArgs = arrayOfNulls<Any?>(size + maskSize + 1)
            for (element in parameters) {
                if (element.isOptional) {
                    val kotlinType = (element.type as? KTypeImpl)?.a
                    // Optional parameters whose type fails the c check get UtilKt.e of their Java
                    // type and skip the vararg step; all others fall through to it.
                    if (kotlinType == null || !InlineClassesUtilsKt.c(kotlinType)) {
                        javaOptionalArgs[element.index] = UtilKt.e(element.type.javaType)
                        continue
                    }
                }
                if (element.isVararg) {
                    javaOptionalArgs[element.index] =
                        KCallableImpl.a(element.type)
                }
            }
            for (i in 0 until maskSize) {
                javaOptionalArgs[size + i] = 0
            }
            javaOptionalArgs
        }
    }
}
