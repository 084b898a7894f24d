/*
 * Parses dotted version strings into four integer segments, prints them back in the same dotted
 * form, and orders versions by number rather than as text.
 */
package io.zalvaro.lightmyfire.update.model

/**
 * Canonical 4-segment version (major.minor.patch.build), ordered segment by segment.
 */
data class CanonicalVersion(val major: Int, val minor: Int, val patch: Int, val build: Int) : Comparable<CanonicalVersion> {
    override fun compareTo(other: CanonicalVersion): Int = when {
        major != other.major -> major - other.major
        minor != other.minor -> minor - other.minor
        patch != other.patch -> patch - other.patch
        else -> build - other.build
    }
    override fun toString(): String = "$major.$minor.$patch.$build"

    companion object {
        // Missing or non-numeric segments become 0.
        fun parse(version: String): CanonicalVersion {
            val parts = version.split('.').map { it.toIntOrNull() }
            return CanonicalVersion(
                major = parts.getOrNull(0) ?: 0,
                minor = parts.getOrNull(1) ?: 0,
                patch = parts.getOrNull(2) ?: 0,
                build = parts.getOrNull(3) ?: 0,
            )
        }
    }
}
