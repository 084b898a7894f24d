/*
 * Identifies the product to update and how to reach it.
 */
package io.zalvaro.blaze.update

data class DevialetProduct(val serial: String, val modelName: String, val fromVersion: String, val ipv4: String)
