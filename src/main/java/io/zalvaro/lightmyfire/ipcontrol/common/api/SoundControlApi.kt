/*
 * Reads and changes the volume of a node chosen by type and id, defaulting to the current group.
 * It also describes volume notifications for the current system and the current group, each with a
 * direct query as fallback.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCVolume
import io.reactivex.Completable
import io.reactivex.Single

interface SoundControlApi {
    fun getVolume(
        nodeType: String = "groups",
        nodeId: String = "current"
    ): Single<IPCVolume>

    /**
     * Completes with no value and reports only success or error.
     */
    fun postVolume(
        nodeType: String = "groups",
        nodeId: String = "current",
        request: IPCVolume.SetVolume
    ): Completable

    fun postVolumeDown(
        nodeType: String = "groups",
        nodeId: String = "current"
    ): Completable

    fun postVolumeUp(
        nodeType: String = "groups",
        nodeId: String = "current"
    ): Completable

    object Notifications {
        /**
         * The path is under systems, so the fallback must pass "systems" and not rely on the
         * "groups" default.
         */
        val systemVolume: NotificationDescriptor<IPCVolume> = NotificationDescriptor(
            path = "/systems/current/sources/current/soundControl/volume",
            deserializer = IPCVolume.serializer(),
            queryFunction = { getVolume("systems") }
        )
        val groupVolume: NotificationDescriptor<IPCVolume> = NotificationDescriptor(
            path = "/groups/current/sources/current/soundControl/volume",
            deserializer = IPCVolume.serializer(),
            queryFunction = { getVolume("groups") }
        )
    }
}
