package shell

import java.io.IOException

/** Runs a command as the superuser, where the device has one, else in the plain shell. */
object Shell {
    @JvmStatic
    @Throws(IOException::class)
    fun execute(command: String): Int {
        val process = try {
            ProcessBuilder("su", "-c", command).redirectErrorStream(true).start()
        } catch (e: IOException) {
            ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start()
        }
        process.inputStream.readBytes()
        return process.waitFor()
    }
}
