package callback;

import android.widget.CompoundButton;

/**
 * The checked-change listener the data-binding build generates for an expression such as
 * android:onCheckedChanged="@{...}": it hands the change to its binding with the number of the
 * expression.
 */
public final class CheckedCallbackListener implements CompoundButton.OnCheckedChangeListener {

    final CheckedChangeHandler mListener;

    final int mSourceId;

    public CheckedCallbackListener(CheckedChangeHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener._internalCallbackOnCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface CheckedChangeHandler {
        void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
