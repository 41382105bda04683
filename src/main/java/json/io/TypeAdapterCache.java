package json.io;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TypeAdapterCache {
    /**
     * Outer key is the descriptor; each value is an inner map keyed by Key.
     */
    public final ConcurrentHashMap entries = new ConcurrentHashMap<>(16);

    // Returns the value stored for the descriptor under the given key, or null.
    public final <T> T lookup(kotlinx.serialization.descriptors.SerialDescriptor descriptor, Key<T> key) {
        Map contextual = (Map) entries.get(descriptor);
        Object value = contextual != null ? contextual.get(key) : null;
        if (value == null) return null;
        return (T) value;
    }

    /**
     * Key has no equals override, so inner lookups match by identity.
     */
    public static final class Key<T> {}
}
