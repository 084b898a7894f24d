package io.zalvaro.theblueprint.common

/**
 * An Android Bluetooth int constant with a readable name.
 */
interface IntCode {
    val code: Int
    val prettyName: String
}
