/*
 * Defines the RestaurantConfigTxt entity, a per-restaurant text setting for one type and language.
 * Its toConfigMap extension turns a live list of such rows into a live map with exactly one entry
 * per RestaurantConfigTxtType, filling gaps with built-in defaults.
 */
package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import mk.ebar.management.data.AppLocale as App
import app.util2.AppUtils

/**
 * Default entries made by toConfigMap carry restaurantId 0, and that value is how they are told
 * apart from stored rows.
 */
@Entity(tableName = "RestaurantConfigTxt")
data class RestaurantConfigTxt(
        @PrimaryKey(autoGenerate = true)
        override var id: Long,
        val restaurantId: Long,
        val config:RestaurantConfigTxtType,
        val lang:String = "",
        val value:String
) : BaseIdModel()

fun LiveData<List<RestaurantConfigTxt>>.toConfigMap(): LiveData<Map<RestaurantConfigTxtType, RestaurantConfigTxt>> {
        /**
         * Runs again on every emission of the source list, so default entries get new ids from
         * AppUtils.nextId each time.
         */
        return this.map { configs ->

                val result = mutableMapOf<RestaurantConfigTxtType, RestaurantConfigTxt>()

                // Start with the built-in default text of every type
                RestaurantConfigTxtType.values().forEach { type ->
                        result[type] = RestaurantConfigTxt(
                                AppUtils.nextId(),
                                0,
                                type,
                                App.currentLanguage,
                                type.defaultValue
                        )
                }

                // A text in the current language always wins; one in another language only replaces a built-in default
                configs.forEach { item ->
                        if (
                                item.lang.equals(App.currentLanguage, ignoreCase = true)
                                ||
                                result[item.config]?.restaurantId == 0L
                        ) {
                                // Worked example in current language de: for rows [A en, A de], A
                                // en first replaces the default and A de then wins. For rows [A
                                // de, A en], A de stays, because A en is not current and the entry
                                // no longer has restaurantId 0.
                                result[item.config] = item
                        }
                }

                result
        }
}
