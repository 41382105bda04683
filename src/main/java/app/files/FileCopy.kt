package app.files

import java.io.Closeable
import java.io.File

/** Copies this file over target (the database backup and its restore). */
fun File.copyFileTo(target: File) {
    copyTo(target, overwrite = true)
}

/** Closes, ignoring a failure to close. */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (ignored: Exception) {
    }
}
