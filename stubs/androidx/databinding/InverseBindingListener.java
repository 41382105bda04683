package androidx.databinding;

/** Copy of databinding-common's InverseBindingListener, until that served jar is on the build's class path. */
public interface InverseBindingListener {
    void onChange();
}
