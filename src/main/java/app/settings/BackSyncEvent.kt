package app.settings

/** Where a POS terminal's sync back from the cloud stands; a tap on its row waits while ONGOING. */
enum class BackSyncEvent { NONE, ONGOING, COMPLETED }
