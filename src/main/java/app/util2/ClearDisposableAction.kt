package app.util2

import android.util.Log
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import kotlin.jvm.internal.Ref

/**
 * When run, disposes whatever subscription the ref holds; an empty ref is skipped.
 */
class ClearDisposableAction(private val disposableRef: Ref.ObjectRef<Disposable?>) : Action {
    override fun run() {
        Log.i("Completable", "executed")

        // Dispose the stored subscription once the action has run
        disposableRef.element?.dispose()
    }

}
