/*
 * Fetches installation info and describes a notification whose payload is decoded as
 * IPCInstallation, with a direct query as its fallback.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCInstallation
import io.reactivex.Single

interface InstallationsApi {
    fun getInstallationsInfo(
        installationId: String = "current"
    ): Single<IPCInstallation>

    object Notifications {
        // The fallback uses the default "current" id, which matches the notification path.
        val installations: NotificationDescriptor<IPCInstallation> = NotificationDescriptor(
            path = "/installations/current",
            deserializer = IPCInstallation.serializer(),
            queryFunction = { getInstallationsInfo() }
        )
    }
}
