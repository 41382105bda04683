/*
 * Combines five dashboard inputs, a date, the Pos list, the department list, categories and a
 * trigger value, into a LiveData of product sales. When both lists are non-empty and a date is
 * set, it asks the receipt DAO for sells by those Pos and department ids within a window around
 * the date and maps the rows through SalesReceiptLines. Otherwise it returns a new MutableLiveData
 * that holds no value.
 */
package app.pos.ui;

import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function5;

import mk.ebar.management.data.model.Pos;
import mk.ebar.management.data.model.ProductionDepartment;

public final class ProductSellsCombiner implements Function5 {
    public final DashboardViewModel owner;
    public final app.pos.OrderViewModel repository;

    public ProductSellsCombiner(DashboardViewModel dashboardViewModel, app.pos.OrderViewModel orderViewModel) {
        this.owner = dashboardViewModel;
        this.repository = orderViewModel;
    }

    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object dateValue, Object posValue, Object departmentsValue, Object categoriesValue, Object trigger) {
        Long date = (Long) dateValue;
        List<Pos> positions = (List) posValue;
        List<ProductionDepartment> departments = (List<ProductionDepartment>) departmentsValue;
        List categories = (List) categoriesValue;
        Boolean bool = (Boolean) trigger;
        androidx.lifecycle.MutableLiveData emptyLiveData = new androidx.lifecycle.MutableLiveData();
        if (positions != null && !positions.isEmpty() && departments != null && !departments.isEmpty()) {
            // With valid lists but no date, the empty LiveData comes back too, so no query runs
            // until a date arrives.
            if (date == null) {
                return emptyLiveData;
            }
            ArrayList posIds = new ArrayList(positions.size());
            for (Pos pos : positions) {
                posIds.add(Long.valueOf(pos.getId()));
            }
            ArrayList departmentIds = new ArrayList(departments.size());
            for (ProductionDepartment productionDepartment : departments) {
                departmentIds.add(Long.valueOf(productionDepartment.getId()));
            }
            // The query window runs from previousFiveAm(date) to nextFiveAmAfter(date), so the time
            // must be set before this point.
            long from = AppUtils.previousFiveAm(date);
            long to = AppUtils.nextFiveAmAfter(date);
            // Transformations.map gives a derived LiveData that applies SalesReceiptLines to each
            // DAO result, so the mapping runs again whenever the query data changes; the date,
            // lists and categories stay as they were at this call.
            return androidx.lifecycle.Transformations.map(this.owner.getDatabase().receiptDao().getProductSells(posIds, departmentIds, from, to),
                    new SalesReceiptLines(this.repository, date, positions, departments, categories));
        }
        return emptyLiveData;
    }
}
