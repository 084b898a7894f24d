/*
 * Connects and disconnects a BLE device, each as a Completable.
 */
package io.zalvaro.lightmyfire.ipcontrol.setup.common.model

import io.reactivex.Completable

interface DevialetBleDevice {
    fun connect(): Completable

    fun disconnect(): Completable
}
