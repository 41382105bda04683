/*
 * Room entity for a user, with its id from AppUtils.nextId() and language from the current app
 * locale by default.
 */
package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import mk.ebar.management.data.AppLocale as App
import app.util2.AppUtils

@Entity(
    tableName = "User", indices = []
)
data class User(
    @PrimaryKey(autoGenerate = true)
    override var id: Long = AppUtils.nextId(),
    var lang: String = App.currentLanguage,
): BaseIdModel()
