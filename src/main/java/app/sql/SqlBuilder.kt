package app.sql

import app.concurrent.StringConcatUtils

/** Joins a statement's text around a value: prefix, the value, suffix. */
object SqlBuilder {
    fun build(value: Any?, prefix: String, suffix: String): String = StringConcatUtils.concat(prefix, value, suffix)
}
