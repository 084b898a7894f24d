/*
 * Describes a websocket connection: open and close return Completables, state and observeState
 * report its lifecycle, and observeMessages and sendMessage carry WsMessage frames.
 */
package io.zalvaro.lightmyfire.core.common.websocket

import io.reactivex.Completable
import io.reactivex.Observable

interface WsLink {
    enum class State { Closed, Connecting, Connected }

    val state: State
    val observeState: Observable<State>
    val observeMessages: Observable<WsMessage>

    val serial: String
    val url: String

    fun open(): Completable
    fun close(): Completable

    fun sendMessage(message: WsMessage): Completable
}
