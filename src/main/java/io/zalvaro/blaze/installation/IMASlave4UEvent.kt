/*
 * Closed set of events, each tying a renderer id to a host id. No subclass adds fields, so a
 * subscriber learns only which kind of change happened and where; the new value has to be looked
 * up elsewhere, for example through the query methods of IMASlave4UManager.
 */
package io.zalvaro.blaze.installation

import java.util.UUID

/**
 * Sealed, so a when expression over these subclasses is exhaustive and must be updated whenever a
 * subclass is added.
 */
sealed class IMASlave4UEvent(val rendererId: UUID, val hostId: UUID) {
	class RoleChanged(rendererId: UUID, hostId: UUID): IMASlave4UEvent(rendererId, hostId)

	class ConfigAdded(rendererId: UUID, hostId: UUID): IMASlave4UEvent(rendererId, hostId)
	class ConfigRemoved(rendererId: UUID, hostId: UUID): IMASlave4UEvent(rendererId, hostId)

	class PlaybackAdded(rendererId: UUID, hostId: UUID): IMASlave4UEvent(rendererId, hostId)
	class PlaybackRemoved(rendererId: UUID, hostId: UUID): IMASlave4UEvent(rendererId, hostId)

	class AudioStreamMuteChanged(rendererId: UUID, hostId: UUID): IMASlave4UEvent(rendererId, hostId)

	class OrientationModeChanged(rendererId: UUID, hostId: UUID): IMASlave4UEvent(rendererId, hostId)

	class DeviceOrientationChanged(rendererId: UUID, hostId: UUID): IMASlave4UEvent(rendererId, hostId)

	class VolumeOffsetChanged(rendererId: UUID, hostId: UUID): IMASlave4UEvent(rendererId, hostId)

	class IsRoomCorrectionActiveChanged(rendererId: UUID, hostId: UUID): IMASlave4UEvent(rendererId, hostId)
}
