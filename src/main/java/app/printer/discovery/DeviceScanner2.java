package app.printer.discovery;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.pos.ui.FiscalPrinterItem;
import mk.ebar.management.printer.fiscal.connector.RS232TcpAdapterType;

/** A source of printers the connector dialog lists while it is open. */
public interface DeviceScanner2 {

   LiveData<List<FiscalPrinterItem>> getDevicesLiveData();

   LiveData<Integer> getProgress();

   void start();

   void stop();

   void refreshNetworkAdapter(RS232TcpAdapterType adapterType, String host, int port);
}
