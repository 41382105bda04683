package app.query.graph

/** What a change record does to its row; the ordinal is written in the binary and JSON forms. */
enum class ChangeType {
    INSERT,
    UPDATE,
    DELETE
}
