/*
 * Bulk mute helper; JvmName fixes the generated class name for Java callers.
 */
@file:JvmName("IMASlave4UManagerKt")

package io.zalvaro.blaze.installation

import io.zalvaro.masterofpuppets.System
import io.reactivex.Completable

fun IMASlave4UManager.setMuteStateOnSystems(isMute: Boolean, systems: List<System>): Completable {
    val hostIds = systems.flatMap { system ->
        system.renderers().map { renderer ->
            renderer.hostId()
        }
    }

    // mergeDelayError runs every per-host call and holds errors until all have finished, so one
    // failing host does not stop the others; an empty list completes at once.
    return Completable.mergeDelayError(hostIds.map { hostId ->
        setMuteStateOfHost(isMute, hostId)
    })
}
