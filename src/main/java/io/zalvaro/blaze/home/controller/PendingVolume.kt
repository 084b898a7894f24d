/*
 * Immutable value pairing a displayed float volume with a requested integer volume and request id.
 */
package io.zalvaro.blaze.home.controller

internal data class PendingVolume(
    val displayVolume: Float,
    val requestedVolume: Int,
    val requestId: Int,
)
