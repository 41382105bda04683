/*
 * Backs up the local database: after an optional one-minute wait it prunes week-old backups, zips
 * the database with its companion files under a timestamped name, and uploads the zip when the
 * session has a token. The cleanup and upload each report an analytics event. Any exception ends
 * the run and is only printed, so a failed backup never reaches the caller.
 */
package app.pos

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.util.Log
import app.analytics.AnalyticsProvider
import app.network.ApiClient2
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.await

class DatabaseBackupJob(private val delayFirst: Boolean, private val context: Context, private val repository: BaseRepository) {

    suspend fun run() {
        try {
            if (delayFirst)
                // 1000 × 60 = 60,000 ms, one minute.
                delay(1000 * 60)

            val path = TAG
            Log.i(path, "Database Backup...")
            val database = context.getDatabasePath("ebar-user.db")

            var filesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            if (filesDir == null)
                // Falls back to the data directory when external storage gives no folder; the
                // write check below decides whether either is usable.
                filesDir = Environment.getDataDirectory()

            Log.i(path, "Path: $filesDir")

            if (!filesDir.canWrite()) {
                Log.e(path, "Failed to create backup. Cant write!")
                return
            }

            // The same pattern names new backups and parses the stamp out of old ones, so changing
            // it makes existing files fall back to their modification time.
            val sdf = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss")

            val dest = File(filesDir, "ebar_backup")
            dest.mkdir()

            //7 days
            val earliestTime = Date().time - (1000 * 60 * 60 * 24 * 7)

            // listFiles gives null when the folder can't be read; the empty array then means
            // nothing is deleted.
            val files = dest.listFiles() ?: arrayOf()
            val toDelete = files.filter { file ->

                val name = file.nameWithoutExtension

                // For a name like ebar-user_yyyy-MM-dd_HH-mm-ss the text after the first
                // underscore is the timestamp; a name without an underscore yields the whole name,
                // which fails to parse.
                val wienerTimeStr = name.substringAfter("_")

                // If parsing fails, the file's last-modified time is used instead.
                val fileTime = try {
                    sdf.parse(wienerTimeStr)?.time
                } catch (e: Exception) {
                    null
                } ?: file.lastModified()

                fileTime < earliestTime
            }
            Log.i("backups", "Removing ${toDelete.size} old files from ${files.size} files")
            toDelete.forEach {
                // deleteRecursively also removes any old subfolders in the backup folder.
                it.deleteRecursively()
            }

            if (toDelete.isNotEmpty()) {
                val fa = AnalyticsProvider.instance
                val bundle = Bundle()
                bundle.putLong("files", toDelete.size.toLong())
                fa.logEvent("cleanup_backups", bundle)
            }

            val backupName = "${database.nameWithoutExtension}_${sdf.format(Date())}.zip"

            val destFile = File(dest, backupName)

            if (!copyFile(database, destFile))
                // A missing database ends the run before any upload.
                return

            Log.i(path, "Backup complete.")

            /*Upload...*/
            val userId = repository.container.session.getToken()
            // Uploads only when a session token exists, and that token is sent as the user id.
            if (userId != null) {
                val mediaType = "application/x-sqlite3".toMediaTypeOrNull()

                // The whole zip is read into memory for the request body.
                val requestBody = destFile.readBytes().toRequestBody(mediaType)

                // The backup name becomes the form field name; no filename is sent.
                val filePart = MultipartBody.Part.createFormData(backupName, null, requestBody)

                val response = ApiClient2.instance
                        .upload(filePart, userId)
                        .await()

                val fa = AnalyticsProvider.instance
                val bundle = Bundle()
                // Records the first string the server returns, or n/a for an empty list.
                bundle.putString("name", response.firstOrNull() ?: "n/a")
                fa.logEvent("Backup", bundle)

                Log.i(path, "Backup uploaded $response.")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    // Zips the database and its companion files; returns false when the database is missing.
    private fun copyFile(databasePath: File, destFile: File): Boolean {
        if (databasePath.exists()) {
            // Each file in the database's folder whose name contains the database name, ignoring
            // case, becomes its own entry, so files such as the database's -wal or -journal files
            // are included.
            ZipOutputStream(FileOutputStream(destFile)).use { zipOut ->
                databasePath.parentFile?.listFiles()?.forEach { fileToZip ->
                    if (fileToZip.name.contains(databasePath.nameWithoutExtension, true)) {
                        val zipEntry = ZipEntry(fileToZip.name)
                        zipOut.putNextEntry(zipEntry)
                        FileInputStream(fileToZip).use { input -> input.copyTo(zipOut) }
                    }
                }
            }
            return true
        } else {
            Log.e(TAG, "Failed to create backup. Database doesn't exist '${databasePath.absolutePath}' !")
            return false
        }
    }

    companion object {
        private const val TAG = "PosRepository"
    }
}
