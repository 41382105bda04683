package callback;

import app.customersearch.OnItemSelectListener;
import app.customersearch.SearchItem;

/**
 * The item-select listener the data-binding build generates for an expression such as
 * onItemSelect="@{(item) -> ...}": it hands the selected search item to its binding with the
 * number of the expression.
 */
public final class ItemSelectCallback implements OnItemSelectListener {

    final ItemSelectListener mListener;

    final int mSourceId;

    public ItemSelectCallback(ItemSelectListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onItemSelect(SearchItem callbackArg_0) {
        mListener._internalCallbackOnItemSelect(mSourceId, callbackArg_0);
    }

    public interface ItemSelectListener {
        void _internalCallbackOnItemSelect(int sourceId, SearchItem callbackArg_0);
    }
}
