/*
 * Bundles an optional initial payload and an optional change payload with a time range for
 * writing. write emits fromTime (0 when null), toTime, then for each payload a 1 byte and its
 * data, or a lone 0 byte when it is absent.
 */
package app.event

import app.sync2.SizedWritable
import java.io.DataOutput

data class SyncData(
    val initialData: InitialData? = null,
    val changesData: ChangesData? = null,
    val fromTime: Long? = null,
    val toTime: Long = 0L,
) : SizedWritable {

    override fun estimateSize(): Long =
        (initialData?.estimateSize() ?: 0L) + (changesData?.estimateSize() ?: 0L) + java.lang.Long.BYTES

    override fun write(oos: DataOutput) {
        oos.writeLong(fromTime ?: 0)
        oos.writeLong(toTime)
        if (initialData != null) {
            oos.writeByte(1)
            initialData.write(oos)
        } else {
            oos.writeByte(0)
        }
        if (changesData != null) {
            oos.writeByte(1)
            changesData.write(oos)
        } else {
            oos.writeByte(0)
        }
    }
}
