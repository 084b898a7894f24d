/*
 * Format Long readings as text: 1500 gives "1.5mV" and 2_500_000 gives "2.5V".
 */
package io.zalvaro.blaze.home.settings.views

fun phonoFormat(value: Long): String = "${"%.1f".format(value / 1000f)}mV"

fun lineFormat(value: Long): String = "${"%.1f".format(value / 1_000_000f)}V"
