/*
 * Value kinds a configuration entry can hold.
 */
package mk.ebar.management.data.model

enum class ConfigType {
    BOOLEAN,

    INTEGER,

    DECIMAL
}
