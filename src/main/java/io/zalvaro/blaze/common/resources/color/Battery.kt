/*
 * Maps a battery level to a color: below 10 red, below 20 orange, otherwise green.
 */
package io.zalvaro.blaze.common.resources.color

import io.zalvaro.blaze.R

val Int.batteryColorRes
    get() = when {
        this < 10 -> R.color.battery_red
        this < 20 -> R.color.battery_orange
        else -> R.color.battery_green
    }
