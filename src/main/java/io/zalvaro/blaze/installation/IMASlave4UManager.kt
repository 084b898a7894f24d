/*
 * Declares per-host access to configuration and playback state. Getters take a host id and return
 * nullable enums or booleans directly, while the setters return a Completable that signals
 * completion or failure. The observe stream emits IMASlave4UEvent values naming the renderer and
 * host involved.
 */
package io.zalvaro.blaze.installation

import io.zalvaro.imaslave4u.Configuration
import io.zalvaro.imaslave4u.Playback
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID

interface IMASlave4UManager {
	fun initialize()

	val configurations: Map<UUID, Configuration>
	val playbacks: Map<UUID, Playback>
	val observe: Observable<IMASlave4UEvent>

	fun roleOfHost(hostId: UUID): Configuration.Role?
	fun setRoleOfHost(role: Configuration.Role, hostId: UUID): Completable

	fun isHostMuted(hostId: UUID): Boolean
	fun setMuteStateOfHost(isMute: Boolean, hostId: UUID): Completable

	fun orientationModeOfHost(hostId: UUID): Configuration.OrientationMode?
	fun setOrientationMode(mode: Configuration.OrientationMode, hostId: UUID): Completable

	fun deviceOrientationOfHost(hostId: UUID): Configuration.DeviceOrientation?

	fun isRoomCorrectionActive(hostId: UUID): Boolean
	fun resetRoomCorrection(hostId: UUID): Completable
}
