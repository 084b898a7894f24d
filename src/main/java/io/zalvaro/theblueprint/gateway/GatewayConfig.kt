package io.zalvaro.theblueprint.gateway

import android.bluetooth.BluetoothGatt

object GatewayConfig {
    // how much time should we wait before aborting connection establishment (ms)
    const val connectionTimeoutMs = 15000L

    // how much time should we wait before aborting service discovery (ms)
    const val discoveryTimeoutMs = 10000L

    // how much time should we wait before aborting a command (ms)
    const val commandTimeoutMs = 3000L

    // how much time should we wait before consider an mtu request dead
    const val mtuRequestTimeout = 3000L

    // should we use one of [BluetoothGatt] connection priorities
    // see [BluetoothGatt] for details
    // set to -1 to use the default one (balanced)
    // Does not need to request a specific priority for normal operations.
    const val connectionPriority = BluetoothGatt.CONNECTION_PRIORITY_HIGH

    // how many times commands should be retried
    const val commandRetry = 3L

    // how much time should we wait between 2 commands retry
    const val commandRetryDelay = 1_000L

    // the mtu to request, the maximum allowed by the specs
    const val mtu = 517

    // the default mtu as per specs
    const val lowestMtu = 23
}
