/*
 * Joins LocalChangeListener and RemoteChangeListener so one object receives local and remote
 * change batches plus subscribe and unsubscribe notices. The overrides add no behaviour, and each
 * change callback has the Continuation-and-Object shape of a Kotlin suspend function.
 */
package app.sync.events;

import app.event.ChangesData;
import app.event.InitialData;
import app.query.graph.Scope;

import kotlin.coroutines.Continuation;

/**
 * Listener for both local and remote change events.
 *
 * @see LocalChangeListener
 * @see RemoteChangeListener
 */
public interface ChangeEventListener extends LocalChangeListener, RemoteChangeListener {
    @Override
    Object onLocalChangeEvents(ChangesData changes, Scope globalScope, long timestamp, Continuation $completion);

    @Override
    Object onRemoteChangeEvents(String source, InitialData initialData, ChangesData changesData, Continuation $completion);

    @Override
    void onSubscribe(Scope globalScope, long subscriptionId);

    @Override
    void onUnSubscribe(Scope globalScope, long subscriptionId);
}
