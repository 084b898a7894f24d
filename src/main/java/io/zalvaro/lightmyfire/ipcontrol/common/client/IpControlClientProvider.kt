/*
 * Factory contract that builds one IpControlClient from a discovered IpControlService.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.client

import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlService

interface IpControlClientProvider {
    fun provide(service: IpControlService): IpControlClient
}
