package app.sync.events;

import app.event.ChangesData;
import app.query.graph.Scope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Receives local change events and subscribe/unsubscribe notifications for a scope.
 *
 * @see ChangeEventListener for unified local + remote event handling
 * @see RemoteChangeListener for remote events
 */
public interface LocalChangeListener {

    /**
     * Called with local changes for a scope.
     * @param changes The changes data
     * @param globalScope The scope the changes belong to
     * @param timestamp Timestamp of the change event
     */
    Object onLocalChangeEvents(ChangesData changes, 
                             Scope globalScope, 
                             long timestamp, 
                             Continuation<? super Unit> $completion);

    /**
     * Called when the listener subscribes to a scope.
     */
    void onSubscribe(Scope globalScope, long subscriptionId);

    /**
     * Called when the listener unsubscribes from a scope.
     */
    void onUnSubscribe(Scope globalScope, long subscriptionId);
}
