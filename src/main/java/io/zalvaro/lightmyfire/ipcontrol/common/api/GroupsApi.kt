/*
 * Declares the group-level remote-control calls for a networked audio device as RxJava operations.
 * Every parameter defaults to "current", so callers can target the active group and source without
 * knowing their ids. Reads return a Single of a model type. Writes return Completable, except
 * leaving a group, which returns a GroupResult. The nested Notifications object pairs each watched
 * endpoint path with the serializer for its payload and a query that fetches the same state on
 * demand.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCActiveSource
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCAdaptiveVolumeLevel
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCAutoSwitch
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCCoverArt
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCGroup
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCLatency
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNightMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPhonoInputSettings
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPlaybackPosition
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPreAmplificationOutput
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSourceList
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCStreamQuality
import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.IPCActiveSourceSerializer
import io.reactivex.Completable
import io.reactivex.Single

interface GroupsApi {

    /**
     * Joining emits only completion or error. Leaving (below) also emits a GroupResult.
     */
    fun postJoinGroup(
        groupId: String = "current",
        request: IPCGroup.AddSystem
    ): Completable

    fun postLeaveGroup(
        groupId: String = "current",
        request: IPCGroup.RemoveSystem
    ): Single<IPCGroup.GroupResult>

    /**
     * Takes no request body. The trailing comma after groupId is plain Kotlin syntax and adds no
     * parameter.
     */
    fun getSources(
        groupId: String = "current",
    ): Single<IPCSourceList>

    fun getActiveSourceInfo(
        groupId: String = "current"
    ): Single<IPCActiveSource>

    fun getStreamQuality(
        groupId: String = "current"
    ): Single<IPCStreamQuality>

    fun postPrevious(
        groupId: String = "current"
    ): Completable

    fun postNext(
        groupId: String = "current"
    ): Completable

    fun getPlaybackPosition(
        groupId: String = "current"
    ): Single<IPCPlaybackPosition>

    /**
     * The target position comes in the SetPosition request. Compare getPlaybackPosition, whose
     * result type encloses that request type.
     */
    fun postSeekTo(
        groupId: String = "current",
        request: IPCPlaybackPosition.SetPosition
    ): Completable

    /**
     * The only transport call that also takes a sourceId. With both defaults it starts playback of
     * the current source in the current group.
     */
    fun postPlay(
        groupId: String = "current",
        sourceId: String = "current"
    ): Completable

    fun postPause(
        groupId: String = "current"
    ): Completable

    fun postMute(
        groupId: String = "current"
    ): Completable

    fun postUnmute(
        groupId: String = "current"
    ): Completable

    fun getCoverArt(
        groupId: String = "current"
    ): Single<IPCCoverArt>

    /**
     * From here on, settings come as get/post pairs keyed by group and source. Each post takes the
     * Set-type request nested in the model that the matching get returns.
     */
    fun getLatency(
        groupId: String = "current",
        sourceId: String = "current",
    ): Single<IPCLatency>

    fun postLatency(
        groupId: String = "current",
        sourceId: String = "current",
        request: IPCLatency.SetLatency
    ): Completable

    fun getAutoSwitch(
        groupId: String = "current",
        sourceId: String = "current",
    ): Single<IPCAutoSwitch>

    fun postAutoSwitch(
        groupId: String = "current",
        sourceId: String = "current",
        request : IPCAutoSwitch.SetAutoSwitch
    ): Completable

    fun getPhonoInputSettings(
        groupId: String = "current",
        sourceId: String = "current",
    ): Single<IPCPhonoInputSettings>

    fun postPhonoInputSettings(
        groupId: String = "current",
        sourceId: String = "current",
        request : IPCPhonoInputSettings.SetPhonoInputSettings
    ): Completable

    fun getPreOut(
        groupId: String = "current",
        sourceId: String = "current",
    ): Single<IPCPreAmplificationOutput>

    fun postPreOut(
        groupId: String = "current",
        sourceId: String = "current",
        request : IPCPreAmplificationOutput.SetPreOut
    ): Completable

    /**
     * Here the post comes before its get. Declaration order has no effect on callers.
     */
    fun postAdaptiveVolumeLevel(
        groupId: String = "current",
        sourceId: String = "current",
        request: IPCAdaptiveVolumeLevel.SetVolumeLevel
    ): Completable

    fun getAdaptiveVolumeLevel(
        groupId: String = "current",
        sourceId: String = "current"
    ): Single<IPCAdaptiveVolumeLevel>

    fun postNightMode(
        groupId: String = "current",
        sourceId: String = "current",
        request: IPCNightMode.SetMode
    ): Completable

    fun getNightMode(
        groupId: String = "current",
        sourceId: String = "current"
    ): Single<IPCNightMode>

    /**
     * The val descriptors are built once, and their paths are fixed to the current group and
     * source. The functions build a new descriptor on every call, using the given sourceId in both
     * the path and the query. The group segment stays "current" in every path.
     */
    object Notifications {

        // The query is a reference to IpControlApi's method of the same name, not to GroupsApi's.
        val sources = NotificationDescriptor<IPCSourceList>(
            path = "/groups/current/sources",
            deserializer = IPCSourceList.serializer(),
            queryFunction = IpControlApi::getSources
        )

        // The only descriptor that uses a hand-written serializer object instead of the model's
        // generated serializer().
        val activeSource = NotificationDescriptor<IPCActiveSource>(
            path = "/groups/current/sources/current",
            deserializer = IPCActiveSourceSerializer,
            queryFunction = IpControlApi::getActiveSourceInfo
        )

        val streamQuality = NotificationDescriptor<IPCStreamQuality>(
            path = "/groups/current/sources/current/streamQuality",
            deserializer = IPCStreamQuality.serializer(),
            queryFunction = IpControlApi::getStreamQuality
        )

        val playbackPosition = NotificationDescriptor<IPCPlaybackPosition>(
            path = "/groups/current/sources/current/playback/position",
            deserializer = IPCPlaybackPosition.serializer(),
            queryFunction = IpControlApi::getPlaybackPosition
        )

        // Example: latency("x") yields the path /groups/current/sources/x/configuration/latency.
        // Its query calls getLatency with sourceId "x" and the default groupId "current", so the
        // path and the query refer to the same group and source.
        fun latency(sourceId: String = "current") = NotificationDescriptor<IPCLatency>(
            path = "/groups/current/sources/$sourceId/configuration/latency",
            deserializer = IPCLatency.serializer(),
            queryFunction = { getLatency(sourceId = sourceId) }
        )

        fun autoSwitch(sourceId: String = "current") = NotificationDescriptor<IPCAutoSwitch>(
            path = "/groups/current/sources/$sourceId/configuration/autoSwitch",
            deserializer = IPCAutoSwitch.serializer(),
            queryFunction = { getAutoSwitch(sourceId = sourceId) }
        )

        // This path stops at the configuration segment, which is the parent of the latency and
        // autoSwitch paths above, rather than naming a child endpoint.
        fun phonoInputSettings(sourceId: String = "current") = NotificationDescriptor<IPCPhonoInputSettings>(
            path = "/groups/current/sources/$sourceId/configuration",
            deserializer = IPCPhonoInputSettings.serializer(),
            queryFunction = { getPhonoInputSettings(sourceId = sourceId) }
        )

        // This descriptor and the two after it sit under settings/audio, not configuration. Each
        // query passes only sourceId and leaves groupId at "current", as the path does.
        fun preOutControl(sourceId: String = "current") = NotificationDescriptor<IPCPreAmplificationOutput>(
            path = "/groups/current/sources/$sourceId/settings/audio/preOut",
            deserializer = IPCPreAmplificationOutput.serializer(),
            queryFunction = { getPreOut(sourceId = sourceId) }
        )

        fun adaptiveVolumeLevelSetting(sourceId: String = "current") = NotificationDescriptor<IPCAdaptiveVolumeLevel>(
            path = "/groups/current/sources/$sourceId/settings/audio/adaptiveVolumeLevel",
            deserializer = IPCAdaptiveVolumeLevel.serializer(),
            queryFunction = { getAdaptiveVolumeLevel(sourceId = sourceId) }
        )

        fun nightMode(sourceId: String = "current") = NotificationDescriptor<IPCNightMode>(
            path = "/groups/current/sources/$sourceId/settings/audio/nightMode",
            deserializer = IPCNightMode.serializer(),
            queryFunction = { getNightMode(sourceId = sourceId) }
        )
    }
}
