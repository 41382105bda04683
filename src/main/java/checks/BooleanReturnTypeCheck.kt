package checks

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

object BooleanReturnTypeCheck : (KotlinBuiltIns) -> Any? {
    /**
     * Passes the BOOLEAN primitive kind to builtIns.getPrimitiveKotlinType and returns its result.
     */
    override fun invoke(builtIns: KotlinBuiltIns) = builtIns.getPrimitiveKotlinType(
        PrimitiveType.BOOLEAN
    )
}
