/*
 * Callback contract for the fiscal printer screen. It adds fiscal actions on POS entries, click
 * and long-click on ESC printer devices together with their status, and exposes the fiscal
 * printing service as LiveData.
 */
package app.pos.ui;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.printing.FiscalPrinter;
import app.ui.ItemEventListener;

import mk.ebar.management.data.model.UniqueItem;

public interface FiscalPrinterActions extends ItemEventListener {
    @Override
    void onItemClick(View v, UniqueItem item);

    @Override
    void release();

    void onFiscalActionClick(View v, PosListItem posListItem, FiscalPrinter fiscalPrinter);

    LiveData<FiscalPrinter> getFiscalPrintingService();

    void onEscPrinterClick(DeviceItem posEscItem, PrinterStatusInfo printerStatusInfo);

    void onEscPrinterLongClick(DeviceItem posEscItem, PrinterStatusInfo printerStatusInfo);

    /**
     * The two onSetUpEscPrinter overloads are chosen at compile time by argument type, either a
     * PosItem or a ProductionDepartmentItem.
     */
    void onSetUpEscPrinter(PosItem posItem);

    void onSetUpEscPrinter(ProductionDepartmentItem departmentItem);
}
