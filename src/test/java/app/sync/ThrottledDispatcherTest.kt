package app.sync

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * The sync manager's refresh loop: a pass whose work fails ends the loop as stopped, so the next
 * refresh request starts it again instead of finding it still marked running.
 */
class ThrottledDispatcherTest {

    @Test
    fun aFailedPassLeavesTheLoopStopped() = runBlocking {
        val dispatcher = ThrottledDispatcher { throw IllegalStateException("cloud unreachable") }
        dispatcher.scheduled = true
        dispatcher.active = true
        throttleLoop(dispatcher)
        assertFalse(dispatcher.active)
    }
}
