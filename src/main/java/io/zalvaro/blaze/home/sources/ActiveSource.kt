/*
 * Describes the currently active source and whether it is playing.
 */
package io.zalvaro.blaze.home.sources

import io.zalvaro.lightmyfire.core.source.model.Source

import java.util.UUID

data class ActiveSource(
    val sourceId: UUID?,
    val sourceType: Source.Type,
    val isPlaying: Boolean
)
