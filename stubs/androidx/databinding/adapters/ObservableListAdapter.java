/*
 * Adapts a list to a spinner, filling each row's TextView with the item's text. Unlike the library
 * class, this stub does not listen to an ObservableList, so changes made inside the same list
 * object do not refresh the rows by themselves.
 */
package androidx.databinding.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the data-binding adapters' ObservableListAdapter: the spinner adapter that
 * android:entries binds, showing each item's text in the given row layouts.
 */
public class ObservableListAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final int mResource;
    private final int mDropDownResource;
    private final int mTextViewResourceId;
    private List<T> mList;

    public ObservableListAdapter(Context context, List<T> list, int resource, int dropDownResource,
            int textViewResourceId) {
        mContext = context;
        mResource = resource;
        mDropDownResource = dropDownResource;
        mTextViewResourceId = textViewResourceId;
        mList = list;
    }

    public void setList(List<T> list) {
        if (mList == list) {
            return;
        }
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getViewForResource(mResource, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getViewForResource(mDropDownResource, position, convertView, parent);
    }

    private View getViewForResource(int resourceId, int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(resourceId, parent, false);
        TextView text = (TextView) (mTextViewResourceId == 0 ? view : view.findViewById(mTextViewResourceId));
        Object item = mList.get(position);
        text.setText(item instanceof CharSequence ? (CharSequence) item : String.valueOf(item));
        return view;
    }
}
