package mk.ebar.management.data.model

import androidx.room.ColumnInfo

/** An entity with an id and the `_del` soft-delete flag (stored 1/0, default 0). */
abstract class DelIdModel : BaseIdModel() {
    @ColumnInfo(name = "_del", defaultValue = "0")
    var isDeleted: Boolean = false
}
