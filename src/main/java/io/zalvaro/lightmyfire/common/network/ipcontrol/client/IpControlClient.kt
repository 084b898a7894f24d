/*
 * Describes a connection to one IP-control device that offers the REST calls of IpControlApi
 * alongside a stream of pushed notifications. Callers drive connect and disconnect through
 * Completables and can read or observe the connection state. Endpoints are added or removed by
 * path, and NotificationDescriptor values are turned into typed streams.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.client

import io.zalvaro.lightmyfire.common.network.ipcontrol.api.IpControlApi
import io.zalvaro.lightmyfire.common.network.ipcontrol.api.NotificationDescriptor
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCNotification
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.serialization.json.JsonElement

interface IpControlClient : IpControlApi {
  enum class State {
    Disconnected,
    Connecting,
    Connected
  }

  val uid: String
  val basePath: String

  val state: State
  val observeState: Observable<State>
  val observeNotifications: Observable<IPCNotification>

  val latestNotifications: MutableMap<String, JsonElement>
  fun <T : Any> observeEndpoint(descriptor: NotificationDescriptor<T>): Observable<T>

  val requiredSubscriptions: Set<String>
  val activeSubscriptions: Set<String>
  fun addSubscriptions(endpoints: Collection<String>)
  fun removeSubscriptions(endpoints: Collection<String>)

  fun connect(): Completable
  fun disconnect(): Completable
}
