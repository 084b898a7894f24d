/*
 * Declares connect and disconnect as Rx Completables that signal only completion or failure.
 */
package io.zalvaro.lightmyfire.setup.common.model

import io.reactivex.Completable

interface DevialetBleDevice {
    fun connect(): Completable
    fun disconnect(): Completable
}
