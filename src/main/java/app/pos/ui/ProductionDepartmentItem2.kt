/*
 * Builds a DeviceItem row for a production department that may be null, using
 * SwitchableLiveData(3) when no printer status is passed.
 */
package app.pos.ui

import app.database.SwitchableLiveData
import mk.ebar.management.data.model.ProductionDepartment

class ProductionDepartmentItem2(
    val productionDepartment: ProductionDepartment?,
    departmentName: String,
    productType: String?,
    printerStatus: SwitchableLiveData<PrinterStatusInfo>?
) : DeviceItem(departmentName, productType, printerStatus ?: SwitchableLiveData(3))
