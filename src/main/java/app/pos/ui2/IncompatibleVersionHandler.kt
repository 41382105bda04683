package app.pos.ui2

/** Told by the sync client when a device needs a newer app version; the dashboard prompts for the update. */
fun interface IncompatibleVersionHandler {
    operator fun invoke(deviceId: String, version: Int)
}
