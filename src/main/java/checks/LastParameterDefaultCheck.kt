package checks

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

public object LastParameterDefaultCheck : (FunctionDescriptor) -> String? {
    override fun invoke(functionDescriptor: FunctionDescriptor): String? {
        val last = functionDescriptor.valueParameters.lastOrNull()
        // Fails when there are no parameters, when declaresOrInheritsDefaultValue(last) is true, or when the last parameter is
        // a vararg.
        val ok = last != null && !DescriptorUtilsKt.declaresOrInheritsDefaultValue(last) && last.varargElementType == null
        return if (ok) null else "last parameter should not have a default value or be a vararg"
    }
}
