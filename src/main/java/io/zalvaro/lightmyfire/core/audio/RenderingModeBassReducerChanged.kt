/*
 * AudioSettingsEvent subtype holding only a node UUID; its class alone tells it apart from the
 * others.
 */
package io.zalvaro.lightmyfire.core.audio

import java.util.UUID

data class RenderingModeBassReducerChanged(
    override val nodeId: UUID,
) : AudioSettingsEvent()
