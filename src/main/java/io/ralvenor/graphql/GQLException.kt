/*
 * Exception with no message or cause, recognised only by its type.
 */
package io.ralvenor.graphql

class GQLException : Exception()
