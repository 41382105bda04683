/*
 * Exception with no message or cause, told apart only by its type.
 */
package io.ralvenor.db

class ZeroUserException : Exception()
