/*
 * Parses dotted version text into four numbers and orders versions part by part.
 */
package io.zalvaro.lightmyfire.core.update.model

data class CanonicalVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val build: Int
) : Comparable<CanonicalVersion> {
    companion object {
        /**
         * Missing or non-numeric parts become 0 and parts past the fourth are ignored, so "1.x.3"
         * gives 1.0.3.0.
         */
        fun parse(version: String): CanonicalVersion {
            val split = version
                .split('.')
                .map { it.toIntOrNull() }

            return CanonicalVersion(
                major = split.getOrNull(0) ?: 0,
                minor = split.getOrNull(1) ?: 0,
                patch = split.getOrNull(2) ?: 0,
                build = split.getOrNull(3) ?: 0
            )
        }
    }

    override fun compareTo(other: CanonicalVersion): Int {
        // Returns the difference of the first unequal part, so 1.2 against 1.10 yields 2 - 10 =
        // -8, which gives numeric rather than textual order.
        if (major != other.major) return major - other.major
        if (minor != other.minor) return minor - other.minor
        if (patch != other.patch) return patch - other.patch
        return build - other.build
    }

    override fun toString() = "$major.$minor.$patch.$build"
}
