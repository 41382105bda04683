/*
 * Gives the package a single top-level Gson instance.
 */
package mk.ebar.management.api.model

import com.google.gson.Gson

/**
 * A Gson instance is thread-safe, so all callers can share this one.
 */
val gson = Gson()
