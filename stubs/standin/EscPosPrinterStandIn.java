// Stand-in for an ESC/POS ticket printer on TCP (the device itself is not rebuilt): answers the
// real-time status queries (DLE EOT n) with one byte and keeps the text it is sent, without the
// printer commands, one entry per connection.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class EscPosPrinterStandIn implements AutoCloseable {

   private final ServerSocket server;
   /** The text of each finished connection. */
   public final List<String> jobs = Collections.synchronizedList(new ArrayList<>());
   public volatile boolean coverOpen = false;
   public volatile boolean noPaper = false;
   /** false: the printer takes bytes but never answers a status query. */
   public volatile boolean answers = true;

   public EscPosPrinterStandIn(int port) throws IOException {
      server = new ServerSocket(port);
      DeviceStandIns.serveClients(server, "escpos-standin", "escpos-job", this::serve);
   }

   public int getPort() {
      return server.getLocalPort();
   }

   /** The lines of all jobs printed so far. */
   public List<String> lines() {
      List<String> lines = new ArrayList<>();
      synchronized(jobs) {
         for(String job : jobs) {
            lines.addAll(Arrays.asList(job.split("\n")));
         }
      }
      return lines;
   }

   private void serve(Socket socket) {
      ByteArrayOutputStream text = new ByteArrayOutputStream();
      try(Socket s = socket) {
         InputStream in = s.getInputStream();
         OutputStream out = s.getOutputStream();
         int b;
         while((b = in.read()) >= 0) {
            switch(b) {
               case 0x10: // DLE EOT n: real-time status
                  in.read();
                  int n = in.read();
                  if(answers) {
                     int status = 0x12;
                     if(n == 2 && coverOpen) status |= 0x04;
                     if(n == 4 && noPaper) status |= 0x60;
                     out.write(status);
                     out.flush();
                  }
                  break;
               case 0x1b: // ESC c [n]
                  if(in.read() != '@') in.read();
                  break;
               case 0x1c: // FS & | FS . | FS C n
                  if(in.read() == 'C') in.read();
                  break;
               case 0x1d: // GS c n, GS V m [n]
                  int c = in.read();
                  int m = in.read();
                  if(c == 'V' && (m == 'A' || m == 'B' || m == 65 || m == 66)) in.read();
                  break;
               default:
                  text.write(b);
            }
         }
      } catch (IOException ignored) {
      }
      String job = new String(text.toByteArray(), StandardCharsets.UTF_8);
      if(!job.trim().isEmpty()) {
         jobs.add(job);
         System.out.println("[escpos] printed:\n" + job);
      }
   }

   @Override
   public void close() throws IOException {
      server.close();
   }
}
