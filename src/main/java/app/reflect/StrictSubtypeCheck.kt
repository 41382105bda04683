/*
 * A bound function reference that reports whether the first type is a strict subtype of the
 * second: Int against Any gives true, while Any against Int or Int against Int gives false.
 */
package app.reflect

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeCheckerImpl
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector

class StrictSubtypeCheck(p0: Int, p1: Any?, p2: Class<*>, p3: String, p4: String, p5: Int) :
    FunctionReferenceImpl(p0, p1, p2, p3, p4, p5), Function2<KotlinType, KotlinType, Any?> {
    override fun invoke(p0: KotlinType, p1: KotlinType): Any? {
        // This cast only checks that the bound receiver is a TypeIntersector; its result is
        // unused, and a wrong receiver throws.
        receiver as TypeIntersector
        val checker: NewKotlinTypeCheckerImpl = NewKotlinTypeChecker.Companion.b
        return checker.isSubtypeOf(p0, p1) && !checker.isSubtypeOf(p1, p0)
    }
}
