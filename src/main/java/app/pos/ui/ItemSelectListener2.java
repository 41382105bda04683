package app.pos.ui;

import android.view.View;
import android.widget.AdapterView;

public final class ItemSelectListener2 implements AdapterView.OnItemClickListener {
    public final ProductSearchDialog presenter;

    public ItemSelectListener2(ProductSearchDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Dismisses first, then hands the product at the clicked position to holder. The position
        // must exist in filteredModels.
        presenter.dismiss();
        Object fixedItem = presenter.getFilteredModels().get(position);
        presenter.getHolder().invoke(fixedItem);
    }
}
