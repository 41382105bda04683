package app.reflect

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeCheckerImpl

class TypeEqualityCheck(p0: Int, p1: Any?, p2: Class<*>, p3: String, p4: String, p5: Int) :
    FunctionReferenceImpl(p0, p1, p2, p3, p4, p5), Function2<KotlinType, KotlinType, Any?> {
    override fun invoke(p0: KotlinType, p1: KotlinType): Any? {
        // The receiver must be a NewKotlinTypeCheckerImpl, which decides equality of both types.
        return (receiver as NewKotlinTypeCheckerImpl)
            .equalTypes(p0, p1)
    }
}
