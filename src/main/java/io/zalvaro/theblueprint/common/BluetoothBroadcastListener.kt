/*
 * Exposes Bluetooth broadcasts as an Rx stream once it is registered with a context.
 */
package io.zalvaro.theblueprint.common

import android.content.Context
import io.reactivex.Observable

interface BluetoothBroadcastListener {
    val observeEvents: Observable<BluetoothBroadcast>

    fun register(context: Context)
}
