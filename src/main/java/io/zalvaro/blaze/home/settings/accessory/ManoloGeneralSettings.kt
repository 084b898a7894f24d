/*
 * Plain data class holding a device's identity text, with generated equality and copy.
 */
package io.zalvaro.blaze.home.settings.accessory

data class ManoloGeneralSettings(
        val name: String,
        val target: String,
        val productName: String,
        val serial: String,
        val firmware: String
)
