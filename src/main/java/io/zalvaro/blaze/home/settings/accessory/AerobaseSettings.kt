/*
 * Holds an accessory's product name, serial and firmware as one immutable value, compared by all
 * three.
 */
package io.zalvaro.blaze.home.settings.accessory

data class AerobaseSettings(val productName: String, val serial: String, val firmware: String)
