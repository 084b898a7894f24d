/*
 * Options for the left-hand player control slot, including None.
 */
package io.zalvaro.blaze.home.controller

enum class PlayerControlLeft {
    None,
    Previous,
    Rewind,
    Replay,
}
