package app.sync

/** How a conflict between a local and a remote record of the same row is settled. */
enum class ConflictResolution {
    /** Field by field, the value changed last wins. */
    APPLY_NEWER_FIELDS,
    /** The remote record replaces the local one. */
    APPLY_REMOTE,
    /** The remote record is applied, with the remote change times. */
    APPLY_REMOTE_TIME,
    /** The remote record is dropped and the local one is sent again. */
    KEEP_LOCAL,
    /** The remote record is dropped. */
    DISCARD
}
