package callback;

import android.view.View;

/**
 * The click listener the data-binding build generates for an expression such as
 * android:onClick="@{() -> ...}": it hands the click to its binding with the number of the
 * expression. The bindings left over from the shrunk build import it under several package names;
 * this is the one they are pointed at.
 */
public final class ClickCallback implements View.OnClickListener {

    final Listener mListener;

    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
