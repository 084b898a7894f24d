/*
 * Requests a new MTU and waits for MtuChanged, using GatewayConfig.mtuRequestTimeout in place of
 * the commands' default timeout.
 */
package io.zalvaro.theblueprint.gateway

import android.bluetooth.BluetoothGatt
import io.zalvaro.theblueprint.common.BluetoothException

class RequestMtuCommand(private val mtu: Int) : GattCommand<MtuChanged>() {

    override var timeoutMs: Long = GatewayConfig.mtuRequestTimeout

    override val targetNotificationType = MtuChanged::class.java

    override fun sendCommand(gatt: BluetoothGatt) {
        if (!gatt.requestMtu(mtu)) {
            throw BluetoothException("Failed to request mtu $mtu")
        }
    }

    /**
     * MtuChanged names no characteristic, so any MtuChanged answers this command.
     */
    override fun isNotificationRelevant(event: MtuChanged) = true

    override fun toString(): String {
        return "{ command: RequestMtu, mtu: $mtu, uuid: $uuid }"
    }
}
