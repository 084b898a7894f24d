/*
 * Builds an IpControlApi bound to one host, port and base path.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.api

interface ApiProvider {
    fun provideIpControlApi(host: String, port: Int, basePath: String): IpControlApi
}
