/*
 * Declares the sealed state type and its success case, which wraps the RalveNorManager. Equality,
 * hashing and toString all go through that manager alone, in the same way the failure case uses
 * its exception.
 */
package app.pos

import app.deviceid.RalveNorManager

/** The sync library instance's state: created, or failed with its exception. */
sealed interface RalveNorInstanceState

class InstanceCreated(val ralveNor: RalveNorManager) : RalveNorInstanceState {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InstanceCreated) {
            return false
        }
        return ralveNor == other.ralveNor
    }

    override fun hashCode(): Int {
        return ralveNor.hashCode()
    }

    override fun toString(): String {
        return "RalveNorInstanceCreated(ralveNor=$ralveNor)"
    }
}
