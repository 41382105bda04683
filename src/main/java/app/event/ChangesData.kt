package app.event

import app.sync2.RecordData
import app.sync2.SizedWritable
import java.io.DataOutput

/**
 * Layout is the time, the record count, then each record.
 */
data class ChangesData(
    val records: List<RecordData>,
    val time: Long,
) : SizedWritable {

    fun filterByTime(time: Long): ChangesData {
        return ChangesData(
            records = records.filter {
                // drop records whose updated values all belong to the given time,
                // or that have no updated values and were sent at that time
                val updatedValues = it.values.values.filter { value -> (value.updated ?: 0L) > 0L }
                // A value counts as updated only when updated is positive, and null counts as
                // zero. A record with no such value is kept unless sentAt equals time.
                updatedValues.any { value -> value.time != time } ||
                    (updatedValues.isEmpty() && it.sentAt != time)
            },
            time = this.time
        )
    }

    override fun estimateSize(): Long {
        return records.sumOf { record -> record.estimateSize() }
    }

    override fun write(oos: DataOutput) {
        oos.writeLong(time)
        oos.writeInt(records.size)

        records.forEach {
            it.write(oos)
        }
    }

    val changes: List<RecordData> get() = records

    /** The records that device [deviceId] did not make itself. */
    fun forDevice(deviceId: Long): ChangesData = ChangesData(records.filter { it.modifier != deviceId || deviceId == 0L }, time)
}
