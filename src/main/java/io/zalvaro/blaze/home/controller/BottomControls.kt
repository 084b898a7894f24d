/*
 * Sealed base for the bottom-control states, so a when over them can be exhaustive.
 */
package io.zalvaro.blaze.home.controller

sealed class BottomControls
