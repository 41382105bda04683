/*
 * Exception without message or cause; callers can only match on its type.
 */
package io.ralvenor.manager.interfaces

class ZeroClosedException : Exception()
