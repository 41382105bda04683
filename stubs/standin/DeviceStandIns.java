// Starts the device stand-ins on this machine: the ESC/POS printer (tcp 9100), the fiscal printer
// (tcp 9101, model DATECS_FP3) and the network RFID reader (tcp 9105). Each line typed on the
// console is presented to the RFID reader as a card UID (hex). Ports: args[0..2].
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.Consumer;

public final class DeviceStandIns {

   public static void main(String[] args) throws Exception {
      int escPos = args.length > 0 ? Integer.parseInt(args[0]) : 9100;
      int fiscal = args.length > 1 ? Integer.parseInt(args[1]) : 9101;
      int rfid = args.length > 2 ? Integer.parseInt(args[2]) : 9105;
      EscPosPrinterStandIn printer = new EscPosPrinterStandIn(escPos);
      FiscalPrinterStandIn fiscalPrinter = new FiscalPrinterStandIn(fiscal);
      RfidReaderStandIn reader = new RfidReaderStandIn(rfid);
      System.out.println("ESC/POS printer: tcp://127.0.0.1:" + escPos + "  fiscal printer: tcp://127.0.0.1:" + fiscal
            + "?model=DATECS_FP3  RFID reader: 127.0.0.1:" + rfid);
      BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
      String line;
      while((line = console.readLine()) != null) {
         if(!line.trim().isEmpty()) {
            reader.present(line.trim());
         }
      }
      Thread.currentThread().join();
      printer.close();
      fiscalPrinter.close();
      reader.close();
   }

   /** Serves each client of the server on a daemon thread of its own, until the server closes. */
   static void serveClients(ServerSocket server, String name, String clientName, Consumer<Socket> serve) {
      Thread accept = new Thread(() -> {
         while(!server.isClosed()) {
            try {
               Socket socket = server.accept();
               Thread t = new Thread(() -> serve.accept(socket), clientName);
               t.setDaemon(true);
               t.start();
            } catch (IOException e) {
               return;
            }
         }
      }, name);
      accept.setDaemon(true);
      accept.start();
   }
}
