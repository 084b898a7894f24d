/*
 * Probes an address by requesting device info from the IP control API on port 80 at a fixed path,
 * then turns a supported reply into an IpControlService. The request runs in the class's own
 * worker scope and is awaited. A request with no result, or a device that fails isSupported, gives
 * null.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser

import io.zalvaro.lightmyfire.ipcontrol.common.api.ApiProvider
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlService
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.isSupported
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope

import kotlinx.coroutines.async

class IpControlProbeImp(private val apiProvider: ApiProvider) : IpControlProbe {
    private val coroutineScope = workerCoroutineScope(tag = "Io.Dvlt.LightMyFire.IpControlProbe")

    override suspend fun probe(address: String, serviceOrigin: IpControlService.Origin): IpControlService? {
        return coroutineScope.async {
            apiProvider.provideIpControlApi(address, 80, "/ipcontrol/v1/")
                .getDeviceInfo()
                .awaitResult()
        }
            .await()
            .getOrNull()
            ?.takeIf { it.isSupported() }
            ?.let {
                // Port and basePath are left to the constructor's defaults, unlike the Bonjour
                // browser, which sets them from the record.
                IpControlService(
                    serial = it.serial,
                    host = address,
                    origin = serviceOrigin,
                    timestamp = System.currentTimeMillis()
                )
            }
    }
}
