/*
 * Declares the topology API: UUID-keyed maps of systems, renderers, groups and devices, event
 * streams, per-id playback managers, the active playback, and Rx join, rename, split and eject
 * operations. Every property has a default that returns empty maps, empty observables or an empty
 * playback manager, so an implementer only has to supply the five operations.
 */
package io.zalvaro.blaze.topology

import io.zalvaro.blaze.installation.Device
import io.zalvaro.blaze.playback.base.EmptyPlaybackSourceManagerImp
import io.zalvaro.blaze.playback.base.PlaybackSourceEvent
import io.zalvaro.blaze.playback.base.PlaybackSourceManager
import io.zalvaro.masterofpuppets.Group
import io.zalvaro.masterofpuppets.Renderer
import io.zalvaro.masterofpuppets.System
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID

interface BlazeTopologyManager {
    val systems: Map<UUID, System>
        get() = emptyMap()
    val renderers: Map<UUID, Renderer>
        get() = emptyMap()
    val groups: Map<UUID, Group>
        get() = emptyMap()
    val devices: Map<UUID, Device>
        get() = emptyMap()

    val observeTopologyEvents: Observable<TopologyEvent>
        get() = Observable.empty()

    val observeSourceEvents: Observable<PlaybackSourceEvent>
        get() = Observable.empty()

    val observeActiveSourceEvents: Observable<PlaybackSourceEvent>
        get() = Observable.empty()

    val playbackManagers: Map<UUID, PlaybackSourceManager>
        get() = emptyMap()

    /**
     * The default getter builds a new EmptyPlaybackSourceManagerImp on each read, so two reads
     * never return the same instance.
     */
    var activePlayback: PlaybackSourceManager
        get() = EmptyPlaybackSourceManagerImp()
        // The default implementation ignores the new value
        set(_) {}

    fun joinGroup(group: Group, systemList: List<System>): Single<UUID>

    fun renameSystem(system: System, name: String): Completable

    fun splitSystem(rendererNames: Map<UUID, String>): Completable

    fun ejectSystem(system: System): Single<UUID>

    fun ejectGroupLeader(group: Group): Single<UUID>
}
