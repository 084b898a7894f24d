/*
 * Sealed root type for LEDs; Kotlin lets direct subclasses be declared only in this same package
 * and module.
 */
package io.zalvaro.lightmyfire.core.hardware.model

sealed class Led
