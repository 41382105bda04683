/*
 * Wraps a fiscal printer connector as a list row whose id comes from the connector and which
 * carries live connection state and status text for its binding.
 */
package app.pos.ui

import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.printer.fiscal.connector.AbstractConnector

class FiscalPrinterItem(val connector: AbstractConnector, val isConfigurator: Boolean
) : UniqueItem {
    override val itemIdCode: Long get() = connector.itemIdCode
    val isConnected: androidx.lifecycle.MutableLiveData<Boolean> = androidx.lifecycle.MutableLiveData(false)
    val statusText: androidx.lifecycle.MutableLiveData<String> = androidx.lifecycle.MutableLiveData("")

    /**
     * Equality and hashCode use only connector and isConfigurator, so the LiveData fields never
     * make two rows unequal.
     */
    override fun equals(other: Any?) = other is FiscalPrinterItem &&
            other.connector == connector && other.isConfigurator == isConfigurator

    override fun hashCode() = connector.hashCode() * 31 + if (isConfigurator) 1231 else 1237

    override fun toString() = "FDPrinterItem(connector=$connector, isConfigurator=$isConfigurator)"
}
