package io.zalvaro.theblueprint.gateway

import android.bluetooth.BluetoothGatt

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

interface BluetoothGateway {
    val info: Info

    /**
     * Internal state
     * Do not make it public, otherwise some consumers will make some assumptions on this state.
     * Instead, prefer to make state changes available through [observeState]
     */
    val state: State

    /**
     * Observe state changes from this gateway.
     * States are the one defined by [State]
     */
    val observeState: Observable<State>

    /**
     * Observe gatt notifications received from [BluetoothGattCallback]
     */
    val observeEvents: Observable<GattEvent>

    fun connect(): Completable
    fun createBond(): Completable
    fun disconnect(now: Boolean = false): Completable
    fun <T : GattEvent> sendCommand(command: GattCommand<T>): Single<T>
    fun sendCommands(commands: List<GattCommand<*>>): Single<List<GattEvent>>

    /**
     * Only Connecting and Connected hold the GATT client and its watcher. Both are internal, so
     * code outside the module sees only the state type and, when connected, the mtu.
     */
    sealed class State {
        object Disconnected : State()

        class Connecting internal constructor(
            internal val gattClient: BluetoothGatt,
            internal val watcher: Disposable
        ) : State()

        class Connected internal constructor(
            internal val gattClient: BluetoothGatt,
            val mtu: Int,
            internal val watcher: Disposable
        ) : State()

        // Prints only the class name, e.g. "Connected", never the mtu.
        override fun toString() = javaClass.simpleName
    }

    data class Info(val address: String, val mtu: Int?)
}
