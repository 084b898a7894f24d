/*
 * Models a device's Wi-Fi and Ethernet interfaces, each null when absent; both implement Interface
 * so shared address helpers apply to either, and Wi-Fi adds SSID, band and an optional signal.
 */
package io.zalvaro.lightmyfire.core.network.model

data class NetworkInterfaces(
    val wifi: Wifi?,
    val ethernet: Ethernet?,
) {
    sealed interface Interface {
        val active: Boolean
        val hardwareAddress: MacAddress?
        val networkAddresses: List<String>
    }

    data class Wifi(
        override val active: Boolean,
        override val hardwareAddress: MacAddress?,
        override val networkAddresses: List<String>,
        val ssid: String,
        val band: WiFiBand,
        val signal: Int?,
    ) : Interface {
        /**
         * The comparison is strict, so -75 is weak and -70 is not; an unknown (null) signal counts
         * as not weak.
         */
        val isSignalWeak: Boolean get() = signal?.let { it < WEAK_SIGNAL_THRESHOLD_DBA } ?: false

        companion object {
            const val WEAK_SIGNAL_THRESHOLD_DBA = -70
        }
    }

    data class Ethernet(
        override val active: Boolean,
        override val hardwareAddress: MacAddress?,
        override val networkAddresses: List<String>,
    ) : Interface
}
