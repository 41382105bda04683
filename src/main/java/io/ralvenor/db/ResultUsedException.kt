/*
 * Exception with a fixed message saying a query result was already read.
 */
package io.ralvenor.db

class ResultUsedException : Exception("Query result is already used. Please consider reading query result data once!")
