/*
 * Looks up a primitive built-in type. The ReturnsCheck.ReturnsInt value read first is discarded,
 * so the result depends only on builtIns.
 */
package checks

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.util.ReturnsCheck

/**
 * Each call returns what builtIns.getPrimitiveKotlinType gives for PrimitiveType.INT.
 */
object IntTypeProvider : (KotlinBuiltIns) -> Any? {
    override fun invoke(builtIns: KotlinBuiltIns): Any? {
        ReturnsCheck.ReturnsInt.INSTANCE
        return builtIns.getPrimitiveKotlinType(PrimitiveType.INT)
    }
}
