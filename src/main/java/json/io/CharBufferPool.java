package json.io;

import kotlin.collections.ArrayDeque;

/**
 * Holds reusable char arrays in a deque alongside a separate int size counter.
 */
public class CharBufferPool {
    public final ArrayDeque<char[]> buffers = new ArrayDeque<>();
    public int size;
}
