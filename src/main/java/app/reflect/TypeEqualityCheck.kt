/*
 * A bound function reference that compares two Kotlin types with equalTypes of its receiver; the
 * receiver must be a NewKotlinTypeCheckerImpl or the cast throws ClassCastException.
 */
package app.reflect

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeCheckerImpl

class TypeEqualityCheck(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<KotlinType, KotlinType, Any?> {
    override fun invoke(first: KotlinType, second: KotlinType): Any? {
        return (receiver as NewKotlinTypeCheckerImpl)
            .equalTypes(first, second)
    }
}
