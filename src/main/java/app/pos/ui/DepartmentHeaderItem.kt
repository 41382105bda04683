/*
 * Full-width grid header; its id code is (name hash + 65536) shifted left eight bits.
 */
package app.pos.ui

class DepartmentHeaderItem(
    @JvmField val departmentId: Int,
    @JvmField val departmentName: String
) : FullWidthItem {
    override val itemIdCode: Long get() = (departmentName.hashCode() + 65536L) shl 8
    override val fullWidth: Boolean
        get() = true
}
