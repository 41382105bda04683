package app.production

/** The header row above one role's employees in the employee list; the text is the role's name. */
class RoleHeaderItem(val nameResId: Int) : UniqueItemBase() {

    override val itemIdCode: Long
        get() = nameResId.toLong()

    override fun equals(other: Any?) = other is RoleHeaderItem && nameResId == other.nameResId

    override fun hashCode() = nameResId
}
