/*
 * Builds the dashboard row list from the current Pos list and ProductionDepartment list, and keeps
 * the view model's per-id live data maps in step with them. Each list gets the same treatment:
 * null or empty adds a warning header and sets isLoading to true; more than one entry adds a
 * section header and then one SimpleTitledItem per entry, each tied to that id's live data;
 * exactly one entry adds no rows but resets that id's map entry. Pos ids key getOrdersByHour, and
 * department ids key getRevenueByHour.
 */
package app.pos.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function2;

import mk.ebar.management.data.model.Pos;
import mk.ebar.management.data.model.ProductionDepartment;

public final class PosItemsBuilder implements Function2 {
    public final DashboardViewModel owner;

    public PosItemsBuilder(DashboardViewModel dashboardViewModel) {
        this.owner = dashboardViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object posValue, Object departmentsValue) {
        List<Pos> posList = (List) posValue;
        List<ProductionDepartment> departments = (List) departmentsValue;
        ArrayList items = new ArrayList();
        DashboardViewModel dashboardViewModel = this.owner;
        // isLoading is written with setValue, so this function must run on the main thread; it
        // only ever sets the flag to true.
        androidx.lifecycle.MutableLiveData loadingLiveData = dashboardViewModel.isLoading();
        if (posList == null || posList.isEmpty()) {
            items.add(new ListItemHeader(2132017711, true));
            loadingLiveData.setValue(Boolean.TRUE);
        } else {
            // With several Pos, an existing live data for an id is reused so observers already
            // attached to it keep working, and only a missing id gets a new one that starts at
            // true.
            if (posList.size() > 1) {
                items.add(new ListItemHeader(2132018092, false));
                ArrayList posItems = new ArrayList(posList.size());
                for (Pos pos : posList) {
                    Long id = Long.valueOf(pos.getId());
                    LinkedHashMap ordersByHour = dashboardViewModel.getOrdersByHour();
                    Object rowValue = ordersByHour.get(id);
                    if (rowValue == null) {
                        rowValue = new androidx.lifecycle.MutableLiveData(Boolean.TRUE);
                        ordersByHour.put(id, rowValue);
                    }
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) rowValue;
                    posItems.add(new SimpleTitledItem(pos.getId(), pos.getLocalizedName(), liveData));
                }
                items.addAll(posItems);
            } else {
                LinkedHashMap ordersByHour = dashboardViewModel.getOrdersByHour();
                // A single Pos gets no row, and its map entry is replaced by a new live data set
                // to true even if one existed; first() cannot throw because the list was checked
                // to be non-empty.
                ordersByHour.put(((Pos) kotlin.collections.CollectionsKt.first(posList)).getId(), new androidx.lifecycle.MutableLiveData(Boolean.TRUE));
            }
        }
        // The department block runs whatever the Pos result was, so both warning headers can
        // appear, the Pos one first.
        if (departments == null || departments.isEmpty()) {
            items.add(new ListItemHeader(2132017712, true));
            loadingLiveData.setValue(Boolean.TRUE);
        } else if (departments.size() > 1) {
            items.add(new ListItemHeader(2132018094, false));
            ArrayList departmentItems = new ArrayList(departments.size());
            for (ProductionDepartment productionDepartment : departments) {
                Long id = Long.valueOf(productionDepartment.getId());
                LinkedHashMap revenueByHour = dashboardViewModel.getRevenueByHour();
                Object rowValue = revenueByHour.get(id);
                if (rowValue == null) {
                    rowValue = new androidx.lifecycle.MutableLiveData(Boolean.TRUE);
                    revenueByHour.put(id, rowValue);
                }
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) rowValue;
                departmentItems.add(new SimpleTitledItem(productionDepartment.getId(), productionDepartment.getLocalizedName(), liveData));
            }
            items.addAll(departmentItems);
        } else {
            LinkedHashMap revenueByHour = dashboardViewModel.getRevenueByHour();
            revenueByHour.put(((ProductionDepartment) kotlin.collections.CollectionsKt.first(departments)).getId(), new androidx.lifecycle.MutableLiveData(Boolean.TRUE));
        }
        // Example: two Pos and one department give a Pos header plus two rows, and the department
        // only updates revenueByHour; null for both gives two warning headers.
        return items;
    }
}
