package mk.ebar.management.data.model

import androidx.room.ColumnInfo

/** A translatable entity (name = Translation id) with the `_del` soft-delete flag. */
abstract class DelTranslatablelIdModel : TranslatableModel() {
    @ColumnInfo(name = "_del", defaultValue = "0")
    var isDeleted: Boolean = false
}
