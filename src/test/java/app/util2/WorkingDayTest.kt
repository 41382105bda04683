package app.util2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** Settlement and the closed-receipt totals count a working day from 5 AM to the next 5 AM. */
@RunWith(RobolectricTestRunner::class)
class WorkingDayTest {

    private fun at(day: Int, hour: Int, minute: Int): Long = Calendar.getInstance().apply {
        clear()
        set(2024, Calendar.MARCH, day, hour, minute)
    }.timeInMillis

    @Test
    fun nightHoursBelongToThePreviousDay() {
        assertEquals(at(9, 5, 0), AppUtils.previousFiveAm(at(10, 4, 30)))
        assertEquals(at(10, 5, 0), AppUtils.nextFiveAmAfter(at(10, 4, 30)))
        // 5:00 itself opens a new day
        assertEquals(at(10, 5, 0), AppUtils.previousFiveAm(at(10, 5, 0)))
        assertEquals(at(11, 5, 0), AppUtils.nextFiveAmAfter(at(10, 5, 0)))
        val now = AppUtils.nowMillis()
        assertTrue(AppUtils.previousFiveAmFromNow() <= now && now < AppUtils.nextFiveAmFromNow())
    }

}
