/*
 * Contract for a client bound to one device by serial and host. It extends IpControlApi, tracks a
 * connection State with a change stream and streams IPCNotification values. It also keeps the
 * latest JsonElement per string key and holds active, required and ignored subscription sets.
 * connect and disconnect return Completable, while endpoint values arrive through observeEndpoint
 * or its Flow bridge below.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.client

import io.zalvaro.lightmyfire.ipcontrol.common.api.IpControlApi
import io.zalvaro.lightmyfire.ipcontrol.common.api.NotificationDescriptor
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNotification
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.rx2.asFlow
import kotlinx.serialization.json.JsonElement

interface IpControlClient : IpControlApi {
    enum class State {
        Disconnected,
        Connecting,
        Connected
    }

    val host: String
    val basePath: String
    val serial: String
    val state: State
    val observeState: Observable<State>
    val observeNotifications: Observable<IPCNotification>
    val latestNotifications: Map<String, JsonElement>
    val activeSubscriptions: Set<String>
    val requiredSubscriptions: Set<String>
    val ignoredSubscriptions: Set<String>

    fun connect(): Completable
    fun addSubscriptions(endpoints: Set<String>)
    fun removeSubscriptions(endpoints: Set<String>)
    fun disconnect(): Completable

    fun <T> observeEndpoint(
        descriptor: NotificationDescriptor<T>,
        forceRefresh: Boolean = false
    ): Observable<T>

    fun <T : Any> observeNotifications(
        endpoint: NotificationDescriptor<T>,
        forceRefresh: Boolean = false
    ): Flow<T> {
        // buffer(Channel.UNLIMITED) lets the Observable's emissions queue without bound instead of
        // waiting on a slow collector, so memory grows while the collector lags behind.
        return observeEndpoint(endpoint, forceRefresh).asFlow().buffer(Channel.UNLIMITED)
    }
}
