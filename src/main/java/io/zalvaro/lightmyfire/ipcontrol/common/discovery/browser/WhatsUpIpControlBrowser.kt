/*
 * Contract for a source of IP control discovery events named WhatsUp.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser

import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlBrowser

import kotlinx.coroutines.flow.Flow

interface WhatsUpIpControlBrowser {
    fun browse(): Flow<IpControlBrowser.Event>
}
