/*
 * A key with a display label, an enabled flag and an entity id. Equality and hashing use all three
 * fields, so two keys with the same id but different labels are not equal, while toString shows
 * only the label.
 */
package pos.ui

class NamedKey (val displayName: String, val enabled: Boolean, val entityId: Long) {
	override fun toString(): String {
		return displayName
	}
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NamedKey) return false
		if (entityId != other.entityId) return false
		if (displayName != other.displayName) return false
		if (enabled != other.enabled) return false
		return true
	}

	override fun hashCode(): Int {
		var result = entityId.hashCode()
		result = 31 * result + displayName.hashCode()
		result = 31 * result + enabled.hashCode()
		return result
	}
}
