/*
 * Declares the Retrofit endpoints for reading and controlling playback of a group's sources. Each
 * endpoint defaults the group, and where present the source, to the literal path segment
 * "current". Reads return Single and commands return Completable. All POST commands declare a JSON
 * content type, but only postSeekTo sends a body. The Notifications object pairs each watched
 * current-group path with the serializer of its payload and a call that fetches the same data.
 * Code that receives change notifications for those paths can therefore decode or refetch the
 * data.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.api

import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCCoverArt
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCLatency
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCPlaybackPosition
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCSourceInfo
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCSourceList
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCStreamQuality
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface GroupsApi {

    /**
     * Descriptor paths start with a slash and spell out current. They are keys for notifications,
     * not Retrofit routes, and must match the GET route of the lambda beside them.
     */
    object Notifications {
        /**
         * The lambda calls getSources with its default groupId, so it fetches the same resource
         * that the path names.
         */
        val sources =
            NotificationDescriptor("/groups/current/sources", IPCSourceList.serializer(),
                { api -> api.getSources() })

        /**
         * Tracks the current source's info, matching getActiveSourceInfo.
         */
        val activeSource = NotificationDescriptor(
            "/groups/current/sources/current",
            IPCSourceInfo.serializer(), { api -> api.getActiveSourceInfo() }
        )

        /**
         * Tracks the current source's stream quality, matching getStreamQuality.
         */
        val streamQuality = NotificationDescriptor(
            "/groups/current/sources/current/streamQuality",
            IPCStreamQuality.serializer(), { api -> api.getStreamQuality() })

        /**
         * Tracks playback position, matching getPlaybackPosition. The same path also accepts POST
         * for postSeekTo.
         */
        val playbackPosition = NotificationDescriptor(
            "/groups/current/sources/current/playback/position",
            IPCPlaybackPosition.serializer(), { api -> api.getPlaybackPosition() }
        )
    }

    /**
     * Get the sources of a group.
     */
    @GET("groups/{groupId}/sources")
    fun getSources(@Path("groupId") groupId: String = "current"): Single<IPCSourceList>

    /**
     * Get the information of the current source of the group.
     */
    @GET("groups/{groupId}/sources/current")
    fun getActiveSourceInfo(@Path("groupId") groupId: String = "current"): Single<IPCSourceInfo>

    /**
     *  Get the stream quality of the current source of the group.
     */
    @GET("groups/{groupId}/sources/current/streamQuality")
    fun getStreamQuality(@Path("groupId") groupId: String = "current"): Single<IPCStreamQuality>

    /**
     * Unmute playback.
     */
    @Headers("Content-Type: application/json")
    @POST("groups/{groupId}/sources/current/playback/unmute")
    fun postUnmute(@Path("groupId") groupId: String = "current"): Completable

    /**
     * Mute playback.
     */
    @Headers("Content-Type: application/json")
    @POST("groups/{groupId}/sources/current/playback/mute")
    fun postMute(@Path("groupId") groupId: String = "current"): Completable

    /**
     * Starts to play on a specific source.
     */
    @Headers("Content-Type: application/json")
    @POST("groups/{groupId}/sources/{sourceId}/playback/play")
    fun postPlay(
        @Path("groupId") groupId: String = "current",
        @Path("sourceId") sourceId: String = "current"
    ): Completable

    /**
     * Pause playback on the active source.
     */
    @Headers("Content-Type: application/json")
    @POST("groups/{groupId}/sources/current/playback/pause")
    fun postPause(@Path("groupId") groupId: String = "current"): Completable


    /**
     * Skip playback to the next item.
     */
    @Headers("Content-Type: application/json")
    @POST("groups/{groupId}/sources/current/playback/next")
    fun postNext(@Path("groupId") groupId: String = "current"): Completable

    /**
     * Skip playback to the previous item.
     */
    @Headers("Content-Type: application/json")
    @POST("groups/{groupId}/sources/current/playback/previous")
    fun postPrevious(@Path("groupId") groupId: String = "current"): Completable

    /**
     * Get the current playback position.
     */
    @GET("groups/{groupId}/sources/current/playback/position")
    fun getPlaybackPosition(@Path("groupId") groupId: String = "current"): Single<IPCPlaybackPosition>

    /**
     *  Set the playback position.
     */
    @Headers("Content-Type: application/json")
    @POST("groups/{groupId}/sources/current/playback/position")
    fun postSeekTo(
        @Path("groupId") groupId: String = "current",
        @Body request: IPCPlaybackPosition.SetPosition
    ): Completable

    /**
     * Get the latency for a specific source.
     */
    @GET("groups/{groupId}/sources/{sourceId}/configuration/latency")
    fun getLatency(
        @Path("groupId") groupId: String = "current",
        @Path("sourceId") sourceId: String = "current"
    ): Single<IPCLatency>

    /**
     * Get the cover art
     */
    @GET("groups/{groupId}/sources/current/coverArt")
    fun getCoverArt(@Path("groupId") groupId: String = "current"): Single<IPCCoverArt>
}
