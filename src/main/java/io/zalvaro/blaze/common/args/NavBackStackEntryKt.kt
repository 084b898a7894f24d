/*
 * Reads a string navigation argument and parses it as a UUID, logging and returning null when it
 * is missing or unparsable.
 */
package io.zalvaro.blaze.common.args

import androidx.navigation.NavBackStackEntry

import java.util.UUID

import timber.log.Timber

fun NavBackStackEntry.getUUIDArgument(key: String): UUID? {
    return try {
        arguments?.getString(key)?.let(UUID::fromString)
    } catch (e: Exception) {
        Timber.e("Failed to parse UUID argument: $e")
        null
    }
}
