package checks

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.util.ReturnsCheck

object UnitTypeProvider : (KotlinBuiltIns) -> Any? {
    override fun invoke(builtIns: KotlinBuiltIns): Any? {
        // The ReturnsUnit value is read and discarded; only builtIns.unitType is returned.
        ReturnsCheck.ReturnsUnit.INSTANCE
        return builtIns.unitType
    }
}
