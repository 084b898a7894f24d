/*
 * Immutable product record; as a data class, it is equal to another when all four fields match.
 */
package io.zalvaro.blaze.update.old

data class DevialetProduct(
    val serial: String,
    val modelName: String,
    val fromVersion: String,
    val ipv4: String
)
