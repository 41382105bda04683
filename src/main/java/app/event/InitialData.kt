/*
 * Holds lists of records grouped under string keys, plus a timestamp, and moves them through a
 * binary stream. write emits the time, the group count, then each key, its record count and its
 * records; Reader.read consumes exactly that order, so both must change together. filterByTime and
 * forDevice return filtered copies that keep the original time.
 */
package app.event

import app.sync2.RecordData
import app.sync2.SizedWritable
import java.io.DataInputStream
import java.io.DataOutput

data class InitialData(
    val data: Map<String, List<RecordData>>,
    val time: Long,
): SizedWritable {

    /**
     * A record stays if any value with a positive updated stamp has a time other than the
     * argument, or if none is updated and sentAt differs; a null updated counts as not updated.
     * E.g. with time 5, values timed 5 and 7 keep the record.
     */
    fun filterByTime(time: Long): InitialData {
        return InitialData(
            data = data.mapValues { (_, binRecords: List<RecordData>) ->
                binRecords.filter {
                    // drop records whose updated values all belong to the given time,
                    // or that have no updated values and were sent at that time
                    val updatedValues = it.values.values.filter { value -> (value.updated ?: 0L) > 0L }
                    updatedValues.any { value -> value.time != time } ||
                        (updatedValues.isEmpty() && it.sentAt != time)
                }
            },
            time = this.time
        )
    }

    fun recordCount(): Int {
        return data.values.sumOf { it.size }
    }

    companion object {
        fun read(iis: DataInputStream): InitialData = Reader.read(iis)
    }

    object Reader {

        fun read(iis: DataInputStream): InitialData {
            val time = iis.readLong()
            val size = iis.readInt()
            // A key read twice keeps only its last list, though write never emits duplicates from
            // a map.
            val data = buildMap {
                repeat(size) {
                    val key = iis.readUTF()

                    val recordSize = iis.readInt()
                    put(
                        key = key,
                        value = List(recordSize) {
                            RecordData.read(iis)
                        }
                    )
                }
            }
            return InitialData(
                data = data,
                time = time
            )
        }
    }

    /**
     * Each group adds 10 on top of its records' estimates, so an empty group still counts 10;
     * records estimated 40 and 20 in one group give 70.
     */
    override fun estimateSize(): Long {
        return data.values.sumOf {
            it.sumOf { record -> record.estimateSize() } + 10L
        }
    }

    override fun write(oos: DataOutput) {
        oos.writeLong(time)
        oos.writeInt(data.size)

        for ((key: String, value: List<RecordData>) in data) {
            // writeUTF throws UTFDataFormatException for a key longer than 65535 encoded bytes.
            oos.writeUTF(key)
            oos.writeInt(value.size)
            value.forEach {
                it.write(oos)
            }
        }
    }

    fun size(): Int = recordCount()

    /** The records that device [deviceId] did not make itself. */
    fun forDevice(deviceId: Long): InitialData =
        InitialData(data.mapValues { (_, list) -> list.filter { it.modifier != deviceId || deviceId == 0L } }, time)
}
