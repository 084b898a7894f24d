package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.Serializable

/**
 * The reply of /installations/{id}. The app reads none of its fields (the installation a device
 * belongs to comes with the device's own info), so none are decoded.
 */
@Serializable
class IPCInstallation
