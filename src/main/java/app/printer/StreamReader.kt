/*
 * Waits for a single byte from an InputStream until a time limit passes, suspending between checks
 * instead of blocking.
 */
package app.printer

import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.delay

internal object StreamReader {
    
    @JvmStatic
    suspend fun InputStream.readAvailableWithTimeout(timeoutMs: Int): Int {
        val startTime = System.currentTimeMillis()
        
        // Calls read() only after available() reports data, so read() should not wait. With no
        // data it suspends 10 ms and tries again. Once timeoutMs has passed it throws IOException;
        // a timeoutMs of zero or less throws at once.
        while (System.currentTimeMillis() - startTime < timeoutMs) {
            var byteRead: Int? = null
            if (available() > 0) {
                byteRead = read() // Read only if data is available
            }
            
            if (byteRead != null) {
                return byteRead
            }
            
            delay(10L) // Suspends the coroutine without blocking
        }
        
        throw IOException("Failed to read in $timeoutMs ms")
    }
}
