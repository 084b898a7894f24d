/*
 * Pairs a rendering configuration for each source type with the overall available modes, the
 * configured mode and the applied mode, which are held separately and can differ.
 */
package io.zalvaro.lightmyfire.core.source.model

data class RenderingModes(
    val configurations: Map<Source.Type, Configuration>,
    val availableModes: Set<Mode>,
    val configured: Mode,
    val applied: Mode
) {
    enum class Mode {
        Neutral,
        Movie,
        Music,
        Podcast,
        Spatial,
        Voice,
        Unknown
    }
    data class Configuration(val availableModes: Set<Mode>, val configuredMode: Mode)
}
