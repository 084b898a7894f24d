/*
 * Event carrying only the node id; data-class equality compares just that id.
 */
package io.zalvaro.lightmyfire.core.audio

import java.util.UUID

data class OrientationChanged(override val nodeId: UUID) : AudioSettingsEvent()
