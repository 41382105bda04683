package app.pos.ui

import androidx.lifecycle.MediatorLiveData
import app.database.FirstMergeAction
import app.database.SecondMergeAction
import app.database.ThirdMergeAction
import converters.MergeActionOne
import converters.MergeActionTwo
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dashboard's chart input, DashboardViewModel's merge of its five sources, is published once all five have a value. */
@RunWith(RobolectricTestRunner::class)
class DashboardMergeTest {
    /** Each of the first four sources delivering last but the trigger publishes nothing; the trigger's value then publishes. */
    @Test
    fun noSourcePublishesBeforeTheTriggerHasAValue() {
        for (last in 0..3) {
            val r = List(5) { Ref.BooleanRef() }
            val v = List(5) { Ref.ObjectRef<Any?>() }
            val merged = MediatorLiveData<Any?>()
            val combiner = ProductSellsCombiner(null, null)
            // The actions as DashboardViewModel makes them, for startOfDay, posData, departmentData and categories.
            val actions = listOf<(Any?) -> Unit>(
                MergeActionOne(v[0], r[0], r[1], r[2], r[3], r[4], combiner, v[1], v[2], v[3], v[4], merged),
                MergeActionTwo(v[1], r[1], r[0], r[2], r[3], r[4], combiner, v[0], v[2], v[3], v[4], merged),
                FirstMergeAction(v[2], r[2], r[0], r[1], r[3], r[4], combiner, v[0], v[1], v[3], v[4], merged),
                SecondMergeAction(v[3], r[3], r[0], r[1], r[2], r[4], combiner, v[0], v[1], v[2], v[4], merged)
            )
            (0..3).filter { it != last }.forEach { actions[it](null) }
            actions[last](null)
            assertNull("source ${last + 1} delivered last", merged.value)
            ThirdMergeAction(v[4], r[4], r[0], r[1], r[2], r[3], combiner, v[0], v[1], v[2], v[3], merged)(false)
            assertNotNull(merged.value)
        }
    }
}
