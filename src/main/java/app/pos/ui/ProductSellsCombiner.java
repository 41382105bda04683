package app.pos.ui;

import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function5;

import mk.ebar.management.data.model.Pos;
import mk.ebar.management.data.model.ProductionDepartment;

/**
 * Combines the selected time, POS list and department list into a live query of product sells. It
 * yields an empty live value until every input is present.
 */
public final class ProductSellsCombiner implements Function5 {
    public final DashboardViewModel owner;
    public final app.pos.OrderViewModel repository;

    public ProductSellsCombiner(DashboardViewModel dashboardViewModel, app.pos.OrderViewModel orderViewModel) {
        this.owner = dashboardViewModel;
        this.repository = orderViewModel;
    }

    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        Long l = (Long) obj;
        List<Pos> list = (List) obj2;
        List<ProductionDepartment> list2 = (List<ProductionDepartment>) obj3;
        List list3 = (List) obj4;
        Boolean bool = (Boolean) obj5;
        androidx.lifecycle.MutableLiveData emptyLiveData = new androidx.lifecycle.MutableLiveData();
        Collection<Pos> collection = list;
        // Both lists must be non-empty before a null time is looked at. A missing input of any
        // kind gives the same empty live value.
        if (collection != null && !collection.isEmpty() && list2 != null && !list2.isEmpty()) {
            if (l == null) {
                return emptyLiveData;
            }
            ArrayList arrayList = new ArrayList(collection.size());
            for (Pos pos : collection) {
                arrayList.add(Long.valueOf(pos.getId()));
            }
            ArrayList arrayList2 = new ArrayList(list2.size());
            for (ProductionDepartment productionDepartment : list2) {
                arrayList2.add(Long.valueOf(productionDepartment.getId()));
            }
            // The query window runs from previousFiveAm(l) to nextFiveAmAfter(l), so the time must
            // be set before this point.
            long jPreviousFiveAm = AppUtils.previousFiveAm(l);
            long jNextFiveAmAfter = AppUtils.nextFiveAmAfter(l);
            // The mapper gets the original lists and the time, not the id lists built above.
            return androidx.lifecycle.Transformations.map(this.owner.getDatabase().receiptDao().getProductSells(arrayList, arrayList2, jPreviousFiveAm, jNextFiveAmAfter),
                    new SalesReceiptLines(this.repository, l, list, list2, list3));
        }
        return emptyLiveData;
    }
}
