package androidx.databinding.library.baseAdapters;

/** Stand-in for the adapters library's BR: the id of "every property". */
public class BR {
    public static final int _all = 0;
}
