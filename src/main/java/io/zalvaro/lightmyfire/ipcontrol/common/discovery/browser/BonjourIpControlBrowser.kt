/*
 * Contract for a source of IP control discovery events found via Bonjour.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser

import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlBrowser

import kotlinx.coroutines.flow.Flow

interface BonjourIpControlBrowser {
    fun browse(): Flow<IpControlBrowser.Event>
}
