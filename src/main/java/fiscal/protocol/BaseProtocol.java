/*
 * Frames a command and its text for a fiscal device, sends it, and reads back the matching reply,
 * checking each fixed marker byte, the sequence number and a four-nibble checksum. send advances
 * the shared sequence counter before each exchange, writes the frame, skips busy bytes, and
 * resends up to retryCount times when the device rejects it. The six status bytes of every reply
 * overwrite data, which getStatusBytes hands out directly. Subclasses change the size and sequence
 * limits by assigning the public fields.
 */
package fiscal.protocol;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BaseProtocol extends FiscalLink {

   public final byte[] data = new byte[6];
   public int sequence = 32;
   public final int retryCount = 2;
   /**
    * Must be at least maxDataLength plus 10: four header bytes, the separator, four checksum
    * characters and the end byte, so 213 + 10 = 223.
    */
   public int sendBufferSize = 223;
   public int maxDataLength = 213;
   public int maxReceiveLength = 218;
   public int maxSequence = 127;

   public BaseProtocol(InputStream is, OutputStream os) {
      super(is, os);
   }

   @Override
   public final String send(int command, String in) throws IOException {
      // The counter runs from 33 up to maxSequence and then restarts at 32; with maxSequence 127,
      // a call made at 127 sends 32.
      if(++this.sequence > maxSequence) {
         this.sequence = 32;
      }

      this.channel.clear();
      FiscalLink.LOG.finest(String.format("> (%d) %s", new Object[]{Integer.valueOf(command), in}));
      long startTime = System.currentTimeMillis();
      int tries = 0;

      while(tries < this.retryCount) {
         byte[] buffer = new byte[sendBufferSize];
         int dataLength = in != null?in.length():0;
         if(dataLength > maxDataLength) {
            throw new IllegalArgumentException("Lenght of data exceeds the limits (" + Integer.toString(maxDataLength) + "!)");
         }

         buffer[0] = 1;
         // The length byte is the data length plus 36, so 10 data characters give 46.
         buffer[1] = (byte) (dataLength + 36);
         buffer[2] = (byte) this.sequence;
         buffer[3] = (byte) command;
         FiscalLink.encode(in, buffer, 4, this.codePage);
         int pos = 4 + dataLength;
         buffer[pos++] = 5;

         // checksum over everything after the start byte up to and including the 0x05 separator
         int pos1;
         // The sum is not truncated, so only its low 16 bits reach the frame; for example, 419
         // (0x1A3) is sent as "01:3", because nibbles above 9 land past '9'.
         int crc2 = 0;
         for(pos1 = 1; pos1 < pos; ++pos1) {
            crc2 += buffer[pos1] & 255;
         }

         // checksum is sent as four ASCII nibbles, high first
         buffer[pos++] = (byte)('0' + (crc2 >> 12 & 15));
         buffer[pos++] = (byte)('0' + (crc2 >> 8 & 15));
         buffer[pos++] = (byte)('0' + (crc2 >> 4 & 15));
         buffer[pos++] = (byte)('0' + (crc2 & 15));
         buffer[pos++] = 3;
         this.write(buffer, pos);

         // 22 means the device is still busy
         do {
            this.readBytes(0, 1, buffer);
         } while((buffer[0] & 255) == 22);

         // 21 means the frame was rejected and is sent again
         if(buffer[0] == 21) {
            ++tries;
         } else {
            if(buffer[0] != 1) {
               throw new IOException("W:Invalid data received from device!");
            }

            byte[] tmpData = new byte[maxReceiveLength];
            int crc1 = this.readByte();
            // The length byte is reused here as the data length; its offset is seven more than the
            // send-side 36, matching the 0x04 marker plus six status bytes, so 53 means 10 data
            // bytes.
            crc2 = crc1 - 43;
            if(crc2 > maxReceiveLength) {
               throw new IOException("Packet exceed maximum data size!");
            }

            int seq = this.readByte();
            if(seq != this.sequence) {
               throw new IOException("Invalid packet SEQ received!");
            }

            // crc1 already holds the length byte; the sequence, command byte, data, markers and
            // status bytes are added in arrival order, covering the same span as the sent
            // checksum.
            crc1 += seq;
            crc1 += this.readByte();
            this.readBytes(0, crc2, tmpData);

            int i;
            for(i = 0; i < crc2; ++i) {
               crc1 += tmpData[i] & 255;
            }

            i = this.readByte();
            if(i != 4) {
               throw new IOException("R0:Invalid data received!");
            }

            crc1 += i;
            this.readBytes(0, this.data.length, this.data);

            for(i = 0; i < this.data.length; ++i) {
               crc1 += this.data[i] & 255;
            }

            i = this.readByte();
            if(i != 5) {
               throw new IOException("R1:Invalid data received!");
            }

            crc1 += i;
            // Each received character minus '0' is one nibble; subtracting the nibbles at their
            // weights leaves zero only when the transmitted value equals the running sum.
            i = this.readByte() - 48;
            crc1 -= i << 12;
            i = this.readByte() - 48;
            crc1 -= i << 8;
            i = this.readByte() - 48;
            crc1 -= i << 4;
            i = this.readByte() - 48;
            crc1 -= i;
            if(crc1 != 0) {
               throw new IOException("Received Invalid CRC!");
            }

            i = this.readByte();
            if(i != 3) {
               throw new IOException("R2:Invalid data received!");
            }

            String res = FiscalLink.decode(tmpData, crc2, this.codePage);
            FiscalLink.LOG.finest(String.format("< (%d) \"%s\" in %dms", new Object[]{Integer.valueOf(command), res, Integer.valueOf((int)(System.currentTimeMillis() - startTime))}));
            return res;
         }
      }

      // Reached only after retryCount rejections in a row.
      throw new IOException("Cant communicate with the device! Max retry count reached");
   }

   @Override
   public final byte[] getStatusBytes() {
      // The same array is returned each time and is overwritten by the next reply.
      return this.data;
   }
}
