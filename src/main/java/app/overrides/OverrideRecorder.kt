package app.overrides

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.NonReportingOverrideStrategy

/**
 * Turns the strategy's two-argument inheritanceConflict call into a callback, always passing member first.
 */
class OverrideRecorder(private val strategy: NonReportingOverrideStrategy, private val member: CallableMemberDescriptor) : (CallableMemberDescriptor) -> Unit {
    override fun invoke(second: CallableMemberDescriptor) {
        strategy.inheritanceConflict(member, second)
    }

}
