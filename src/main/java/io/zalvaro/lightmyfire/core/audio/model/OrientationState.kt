/*
 * Holds a selected and a detected orientation drawn from one enum.
 */
package io.zalvaro.lightmyfire.core.audio.model

data class OrientationState(
    val selected: Orientation,
    val detected: Orientation,
) {
    enum class Orientation { Auto, Wall, Shelf, Unknown }
}
