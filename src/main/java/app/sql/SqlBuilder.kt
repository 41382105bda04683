package app.sql

/** Joins a statement's text around a value: prefix, the value, suffix. */
object SqlBuilder {
    fun build(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix
}
