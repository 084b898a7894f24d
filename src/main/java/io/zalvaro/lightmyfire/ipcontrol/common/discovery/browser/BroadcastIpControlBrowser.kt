/*
 * Contract for a source of IP control discovery events obtained by broadcast.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser

import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlBrowser

import kotlinx.coroutines.flow.Flow

interface BroadcastIpControlBrowser {
    fun browse(): Flow<IpControlBrowser.Event>
}
