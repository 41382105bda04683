/*
 * Exception carrying a message and an optional underlying exception as its cause.
 */
package io.ralvenor.db

class ZeroSqlException(message: String, cause: Exception?) : Exception(message, cause)
