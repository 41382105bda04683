package mk.ebar.management.data.model

/**
 * Compares by Role declaration order, so reordering Role changes results; a null role never
 * qualifies.
 */
fun Role?.isAtLeast(role: Role): Boolean {
    return this != null && this.ordinal >= role.ordinal
}

/**
 * A null or out-of-range index falls back to defaultValue.
 */
fun Int?.toRole(defaultValue: Role): Role {
    return this?.let { Role.entries.getOrNull(it) } ?: defaultValue
}
