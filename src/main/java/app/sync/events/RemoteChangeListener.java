package app.sync.events;

import app.event.ChangesData;
import app.event.InitialData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Receives remote change events.
 *
 * @see ChangeEventListener for unified local + remote event handling
 * @see LocalChangeListener for local change events
 */
public interface RemoteChangeListener {

    /**
     * Called with changes received from a remote source.
     * @param source The source of the remote changes
     * @param initialData Initial data from the remote source
     * @param changesData The changes data
     */
    Object onRemoteChangeEvents(String source, 
                              InitialData initialData, 
                              ChangesData changesData, 
                              Continuation<? super Unit> $completion);
}
