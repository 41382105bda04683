/*
 * A serializable value that can write itself to a DataOutput and give an estimate of its size.
 */
package app.sync2;

import java.io.DataOutput;
import java.io.IOException;
import java.io.Serializable;

public interface SizedWritable extends Serializable {
    void write(DataOutput out) throws IOException;
    long estimateSize();
}
