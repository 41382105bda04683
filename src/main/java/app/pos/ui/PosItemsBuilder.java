package app.pos.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function2;

import mk.ebar.management.data.model.Pos;
import mk.ebar.management.data.model.ProductionDepartment;

/**
 * Builds the dashboard list, with POS entries first and then production departments. It also
 * caches per-id live values in the view model.
 */
public final class PosItemsBuilder implements Function2 {
    public final DashboardViewModel owner;

    public PosItemsBuilder(DashboardViewModel dashboardViewModel) {
        this.owner = dashboardViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        List<Pos> list = (List) obj;
        List<ProductionDepartment> list2 = (List) obj2;
        ArrayList arrayList = new ArrayList();
        Collection<Pos> collection = list;
        DashboardViewModel dashboardViewModel = this.owner;
        androidx.lifecycle.MutableLiveData loadingLiveData = dashboardViewModel.isLoading();
        // A null or empty list adds a warning header and sets isLoading to true. This method never
        // sets it back to false.
        if (collection == null || collection.isEmpty()) {
            arrayList.add(new ListItemHeader(2132017711, true));
            loadingLiveData.setValue(Boolean.TRUE);
        } else {
            // Only two or more POS entries get a header and rows. A single POS gets a map entry
            // only.
            if (list.size() > 1) {
                arrayList.add(new ListItemHeader(2132018092, false));
                ArrayList arrayList2 = new ArrayList(collection.size());
                for (Pos pos : collection) {
                    Long id = Long.valueOf(pos.getId());
                    LinkedHashMap linkedHashMap = dashboardViewModel.getOrdersByHour();
                    Object obj3 = linkedHashMap.get(id);
                    // An existing live value for the id is reused, so repeat calls keep the same
                    // instance for each row.
                    if (obj3 == null) {
                        obj3 = new androidx.lifecycle.MutableLiveData(Boolean.TRUE);
                        linkedHashMap.put(id, obj3);
                    }
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj3;
                    arrayList2.add(new SimpleTitledItem(pos.getId(), pos.getLocalizedName(), liveData));
                }
                arrayList.addAll(arrayList2);
            } else {
                LinkedHashMap linkedHashMap2 = dashboardViewModel.getOrdersByHour();
                // With a single POS the entry is always replaced by a new live value set to true,
                // unlike the reuse above.
                linkedHashMap2.put(((Pos) kotlin.collections.CollectionsKt.first(list)).getId(), new androidx.lifecycle.MutableLiveData(Boolean.TRUE));
            }
        }
        Collection<ProductionDepartment> collection2 = list2;
        // Departments follow the same rules: empty adds a warning and sets loading, two or more
        // add rows, one only updates revenueByHour.
        if (collection2 == null || collection2.isEmpty()) {
            arrayList.add(new ListItemHeader(2132017712, true));
            loadingLiveData.setValue(Boolean.TRUE);
        } else if (list2.size() > 1) {
            arrayList.add(new ListItemHeader(2132018094, false));
            ArrayList arrayList4 = new ArrayList(collection2.size());
            for (ProductionDepartment productionDepartment : collection2) {
                Long id2 = Long.valueOf(productionDepartment.getId());
                LinkedHashMap linkedHashMap3 = dashboardViewModel.getRevenueByHour();
                Object obj6 = linkedHashMap3.get(id2);
                if (obj6 == null) {
                    obj6 = new androidx.lifecycle.MutableLiveData(Boolean.TRUE);
                    linkedHashMap3.put(id2, obj6);
                }
                androidx.lifecycle.MutableLiveData liveData3 = (androidx.lifecycle.MutableLiveData) obj6;
                arrayList4.add(new SimpleTitledItem(productionDepartment.getId(), productionDepartment.getLocalizedName(), liveData3));
            }
            arrayList.addAll(arrayList4);
        } else {
            LinkedHashMap linkedHashMap4 = dashboardViewModel.getRevenueByHour();
            linkedHashMap4.put(((ProductionDepartment) kotlin.collections.CollectionsKt.first(list2)).getId(), new androidx.lifecycle.MutableLiveData(Boolean.TRUE));
        }
        return arrayList;
    }
}
