// Stand-in for the network RFID reader (the device itself is not rebuilt): a TCP server that
// answers each "P:<ms>" keep-alive line with its own, and sends "C:<hex UID>" to every connected
// client when a card is presented.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RfidReaderStandIn implements AutoCloseable {

   private final ServerSocket server;
   private final List<OutputStream> clients = new CopyOnWriteArrayList<>();

   public RfidReaderStandIn(int port) throws IOException {
      server = new ServerSocket(port);
      DeviceStandIns.serveClients(server, "rfid-standin", "rfid-client", this::serve);
   }

   public int getPort() {
      return server.getLocalPort();
   }

   public int clientCount() {
      return clients.size();
   }

   /** Sends the card's line, e.g. present("04A1B2C3"). */
   public void present(String hexUid) {
      for(OutputStream out : clients) {
         write(out, "C:" + hexUid + "\n");
      }
   }

   private void serve(Socket socket) {
      OutputStream out = null;
      try(Socket s = socket) {
         out = s.getOutputStream();
         clients.add(out);
         BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
         String line;
         while((line = in.readLine()) != null) {
            if(line.startsWith("P:")) {
               write(out, "P:" + System.currentTimeMillis() + "\n");
            }
         }
      } catch (IOException ignored) {
      } finally {
         clients.remove(out);
      }
   }

   private static void write(OutputStream out, String text) {
      try {
         synchronized(out) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.flush();
         }
      } catch (IOException ignored) {
      }
   }

   @Override
   public void close() throws IOException {
      server.close();
   }
}
