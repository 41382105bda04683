/*
 * Implements ChangeEventListener with callbacks that all do nothing, so a subclass can override
 * only the events it needs.
 */
package app.sync2

import app.event.ChangesData
import app.event.InitialData
import app.query.graph.Scope
import app.sync.events.ChangeEventListener

open class DefaultChangeListener : ChangeEventListener {
    override fun onSubscribe(scope: Scope, contextId: Long) {

    }

    override fun onUnSubscribe(scope: Scope, contextId: Long) {

    }

    override suspend fun onLocalChangeEvents(data: ChangesData, scope: Scope, contextId: Long) {

    }

    override suspend fun onRemoteChangeEvents(
        deviceId: String,
        initialData: InitialData?,
        changesData: ChangesData?
    ) {

    }

    /**
     * This open hook is separate from the interface's onUnSubscribe: its parameters come in the
     * reverse order, and the interface method does not call it.
     */
    open fun onUnsubscribe(contextId: Long, scope: Scope) {

    }


    open fun onSubscribe(contextId: Long, scope: Scope) {

    }
}
