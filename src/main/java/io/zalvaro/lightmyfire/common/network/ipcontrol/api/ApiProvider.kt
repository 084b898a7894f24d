/*
 * Contract for building an IpControlApi client that is bound to one host, port and base path.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.api

interface ApiProvider {
    fun provideIpControlApi(hostName: String, port: Int, basePath: String): IpControlApi
}
