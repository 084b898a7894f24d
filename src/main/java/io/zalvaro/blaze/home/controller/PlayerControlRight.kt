/*
 * Options for the right-hand player control slot, including None.
 */
package io.zalvaro.blaze.home.controller

enum class PlayerControlRight {
    None,
    Next,
    Forward,
}
