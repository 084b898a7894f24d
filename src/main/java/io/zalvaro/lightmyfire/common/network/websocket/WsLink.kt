/*
 * Describes a WebSocket connection with an id, its url and current state, Rx streams of state
 * changes and received messages, and Completable open, close and send operations.
 */
package io.zalvaro.lightmyfire.common.network.websocket

import io.reactivex.Completable
import io.reactivex.Observable

interface WsLink {
    enum class State { Closed, Connecting, Connected }

    val id: Long

    val url: String

    val state: State

    val observeState: Observable<State>

    val observeMessages: Observable<WsMessage>

    fun open(): Completable

    fun close(): Completable

    fun sendMessage(message: WsMessage): Completable
}
