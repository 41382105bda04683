package query

import android.util.Log
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import db.schema.DatabaseBase
import app.pos.ui.SelectionDialog

/**
 * kind picks the action. captured must be a DatabaseBase, a SelectionDialog or a Ref holding a
 * Disposable, matching that branch.
 */
class MixedAction(val captured: Any, val kind: Int) : (Any) -> Any {
    fun invokeSkinTypeAction(it: Expression): String {
        val result = it.build(captured as DatabaseBase)
        // Column names that clash with SQL keywords are quoted
        val result0 = if (keywords.contains(result)) {
            "`$result`"
        } else {
            result
        }
        return result0
    }

    fun invokeSkinTypeAction0(it: Int) {
        (captured as SelectionDialog).enabledState.value = it == 0
    }

    fun invokeIBusinessPlanAction(it: Throwable) {
        Log.i("Completable", "Failed " + it.message)
        it.printStackTrace()
        // A null element skips the dispose call.
        val obj = (captured as Ref.ObjectRef<*>).element as Disposable?
        obj?.dispose()
    }

    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> invokeSkinTypeAction(p1 as Expression)
            1 -> invokeSkinTypeAction0(p1 as Int)
            else -> invokeIBusinessPlanAction(p1 as Throwable)
        }
    }
}
