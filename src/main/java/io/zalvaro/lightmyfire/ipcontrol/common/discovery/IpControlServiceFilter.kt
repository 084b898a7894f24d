/*
 * Decides whether a discovered Bonjour service is one this module handles.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.discovery

import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourService

interface IpControlServiceFilter {
    fun isSupported(service: BonjourService): Boolean
}
