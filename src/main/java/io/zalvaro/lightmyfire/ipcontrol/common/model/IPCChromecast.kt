package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.Serializable

/**
 * The Chromecast service state of a device: whether its terms of service were accepted and
 * whether the user allows data sharing. Missing fields decode as false.
 */
@Serializable
data class IPCChromecast(
    val termsAccepted: Boolean = false,
    val allowDataSharing: Boolean = false,
) {
    @Serializable
    data class SetTermsOfService(val termsAccepted: Boolean)

    @Serializable
    data class SetDataSharingPolicy(val allowDataSharing: Boolean)
}
