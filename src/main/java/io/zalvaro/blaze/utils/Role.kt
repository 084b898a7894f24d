/*
 * Extension properties that sort Configuration.Role values by left or right side, giving a section
 * label resource and the mirrored role.
 */
package io.zalvaro.blaze.utils

import io.zalvaro.blaze.R
import io.zalvaro.imaslave4u.Configuration

val Configuration.Role.prettyNameRes: Int?
    get() {
        // Center, mono and custom roles have no side and yield null, so callers must handle a
        // missing label.
        return when (this) {
            Configuration.Role.FRONT_LEFT,
            Configuration.Role.REAR_LEFT ->
                R.string.systemSettings_swap_leftSection
            Configuration.Role.FRONT_RIGHT,
            Configuration.Role.REAR_RIGHT ->
                R.string.systemSettings_swap_rightSection
            else -> null
        }
    }

val Configuration.Role.opposite: Configuration.Role
    get() {
        // Swaps left and right while keeping front or rear; sideless roles map to themselves, so
        // applying it twice returns the original role.
        return when (this) {
            Configuration.Role.FRONT_RIGHT -> Configuration.Role.FRONT_LEFT
            Configuration.Role.REAR_RIGHT -> Configuration.Role.REAR_LEFT
            Configuration.Role.FRONT_LEFT -> Configuration.Role.FRONT_RIGHT
            Configuration.Role.REAR_LEFT -> Configuration.Role.REAR_RIGHT
            Configuration.Role.FRONT_CENTER -> Configuration.Role.FRONT_CENTER
            Configuration.Role.REAR_CENTER -> Configuration.Role.REAR_CENTER
            Configuration.Role.MONO -> Configuration.Role.MONO
            Configuration.Role.CUSTOM -> Configuration.Role.CUSTOM
        }
    }
