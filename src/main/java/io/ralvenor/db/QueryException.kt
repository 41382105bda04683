/*
 * Exception for a failed SQL query; its message puts the given message in parentheses before the
 * query in backticks.
 */
package io.ralvenor.db

class QueryException(query: String, message: String?)
    : Exception("(" + message + ") Failed to execute SQL: `" + query + "`")
