/*
 * Labels which kind of access produced a value in merged property streams.
 */
package io.zalvaro.theblueprint.property

enum class PropertyEvent {
    READ,
    WRITE,
    CHANGE
}
