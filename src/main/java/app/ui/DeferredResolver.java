/*
 * Lazily produces one of three values, chosen by kind. Kind 0 creates or reuses a shared update
 * component and returns its manager. Kind 1 builds a message naming a websocket frame's type. Any
 * other kind passes a byte array to FormDslKt.g.
 */
package app.ui;

import android.content.Context;

import app.update.UpdateComponent;
import app.update.UpdateManagerFactory;
import app.update.UpdateModule;

import io.ktor.client.request.forms.FormDslKt;
import io.ktor.websocket.Frame;

import kotlin.jvm.functions.Function0;

public final class DeferredResolver implements Function0 {
    public final int kind;
    public final Object payload;

    /**
     * Fixes kind 2, and the cast makes a payload that is not a byte[] fail here with
     * ClassCastException rather than later in invoke.
     */
    public DeferredResolver(Object payload) {
        kind = 2;
        this.payload = (byte[]) payload;
    }

    public DeferredResolver(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Object result;
        Object value = payload;
        switch (kind) {
            case 0: {
                UpdateActivity act = (UpdateActivity) value;
                UpdateComponent component;
                // The shared instance is created once and reused afterwards.
                synchronized (UpdateManagerFactory.class) {
                    if (UpdateManagerFactory.instance == null) {
                        Context applicationContext = act.getApplicationContext();
                        // Uses the activity itself only when getApplicationContext returns null.
                        // Otherwise the application context is used, so the shared component does
                        // not keep this activity.
                        UpdateModule module = new UpdateModule(applicationContext != null ? applicationContext : act);
                        UpdateManagerFactory.instance = new UpdateComponent(module);
                    }
                    component = UpdateManagerFactory.instance;
                }
                result = component.getManager();
                return result;
            }
            case 1: {
                result = "Unknown websocket frame type " + ((Frame) value).getFrameType();
                return result;
            }
            // Covers kind 2 and any other unknown value; the payload must be a byte[].
            default: {
                result = FormDslKt.g((byte[]) value);
                return result;
            }
        }
    }
}
