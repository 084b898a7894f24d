/*
 * Declares Retrofit calls that read, set, raise and lower the current source's volume on a node
 * chosen by type and id. It also declares two notification descriptors for the system and group
 * volume. Each descriptor's fallback passes only the node type to getVolume, so nodeId takes its
 * default "current". That makes the request target the same resource named by the descriptor's
 * path.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.api

import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCVolume
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface SoundControlApi {

  object Notifications {
    /**
     * For example, the fallback resolves to systems/current/sources/current/soundControl/volume.
     */
    val systemVolume = NotificationDescriptor(
      path = "/systems/current/sources/current/soundControl/volume",
      serializer = IPCVolume.serializer(),
      initializationFallback = { getVolume("systems") }
    )

    val groupVolume = NotificationDescriptor(
      path = "/groups/current/sources/current/soundControl/volume",
      serializer = IPCVolume.serializer(),
      initializationFallback = { getVolume("groups") }
    )
  }

  /**
   * With both defaults, a bare getVolume() reads groups/current. The relative path is resolved
   * against the Retrofit base URL.
   */
  @GET("{nodeType}/{nodeId}/sources/current/soundControl/volume")
  fun getVolume(
    @Path("nodeType") nodeType: String = "groups",
    @Path("nodeId") nodeId: String = "current"
  ): Single<IPCVolume>

  /**
   * Sends the full SetVolume body to the same volume resource that getVolume reads.
   */
  @Headers("Content-Type: application/json")
  @POST("{nodeType}/{nodeId}/sources/current/soundControl/volume")
  fun postVolume(
    @Path("nodeType") nodeType: String = "groups",
    @Path("nodeId") nodeId: String = "current",
    @Body request: IPCVolume.SetVolume
  ): Completable

  /**
   * The step up or down carries no request body.
   */
  @Headers("Content-Type: application/json")
  @POST("{nodeType}/{nodeId}/sources/current/soundControl/volumeUp")
  fun postVolumeUp(
    @Path("nodeType") nodeType: String = "groups",
    @Path("nodeId") nodeId: String = "current"
  ): Completable

  @Headers("Content-Type: application/json")
  @POST("{nodeType}/{nodeId}/sources/current/soundControl/volumeDown")
  fun postVolumeDown(
    @Path("nodeType") nodeType: String = "groups",
    @Path("nodeId") nodeId: String = "current"
  ): Completable
}
