/*
 * Contract that checks one address and returns its service, or null when none.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser

import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlService

interface IpControlProbe {
    suspend fun probe(address: String, serviceOrigin: IpControlService.Origin): IpControlService?
}
