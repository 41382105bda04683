/*
 * Wraps l as a function object over callable member descriptors; a null argument throws
 * NullPointerException at the !! assertion.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.l

class CallableRootMapper : Function1<CallableMemberDescriptor?, Any?> {
    override fun invoke(it: CallableMemberDescriptor?): Any? {
        return l(it!!)
    }
}
