package mk.ebar.management

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (not a test: its name escapes surefire's *Test pattern, so only -Dtest=Start
 * runs it). It starts the backend stand-in, opens the app from App and LoginActivity as the
 * launcher does, then reads a person's actions one a line from the file named by the system
 * property start.actions - the actions of Screen.perform (README "Start"); # starts a comment - and
 * prints after each what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val screen = Screen.launch()
        println(screen.describe())
        val actions = System.getProperty("start.actions")?.takeIf { it.isNotBlank() }?.let { File(it).readLines() }
            ?: System.`in`.bufferedReader().readLines()
        for (line in Screen.actions(actions)) {
            println("> $line")
            try {
                screen.perform(line)
            } catch (e: IllegalArgumentException) {
                println("  ! ${e.message}")
            }
            println(screen.describe())
        }
    }
}
