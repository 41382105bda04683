package app.util2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** combineFour publishes the transform of its four sources' latest values, whatever LiveData the fourth is. */
@RunWith(RobolectricTestRunner::class)
class CombineFourTest {

    @Test
    fun aReadOnlyFourthSourceIsCombined() {
        val fourth = object : LiveData<Any>("d") {}
        val combined = combineFour(MutableLiveData<Any>("a"), MutableLiveData<Any>("b"), MutableLiveData<Any>("c"), fourth) { a: Any?, b: Any?, c: Any?, d: Any? -> "$a$b$c$d" }
        combined.observeForever { }
        assertEquals("abcd", combined.value)
    }
}
