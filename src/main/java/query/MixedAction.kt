/*
 * Bundles three unrelated callbacks behind one function type, chosen by kind, with captured cast
 * to whatever that branch needs: a DatabaseBase, a SelectionDialog, or a Ref holding a Disposable.
 * A captured value or argument of the wrong type throws ClassCastException at the cast.
 */
package query

import android.util.Log
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import db.schema.DatabaseBase
import app.pos.ui.SelectionDialog

class MixedAction(val captured: Any, val kind: Int) : (Any) -> Any {
    fun buildQuotingKeywords(it: Expression): String {
        val result = it.build(captured as DatabaseBase)
        // Column names that clash with SQL keywords are quoted
        return if (keywords.contains(result)) {
            "`$result`"
        } else {
            result
        }
    }

    fun setEnabledWhenZero(it: Int) {
        (captured as SelectionDialog).enabledState.value = it == 0
    }

    fun logFailureAndDispose(it: Throwable) {
        Log.i("Completable", "Failed " + it.message)
        it.printStackTrace()
        // The Ref may hold null, in which case nothing is disposed.
        val disposable = (captured as Ref.ObjectRef<*>).element as Disposable?
        disposable?.dispose()
    }

    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> buildQuotingKeywords(p1 as Expression)
            1 -> setEnabledWhenZero(p1 as Int)
            else -> logFailureAndDispose(p1 as Throwable)
        }
    }
}
